package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of stories plus its "Pagination" block, which the app does not read.
 */
public class StoryListModel {

    @SerializedName("Stories")
    @Expose
    private List<Story> stories = null;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public List<Story> getStories() {
        return stories;
    }

}
