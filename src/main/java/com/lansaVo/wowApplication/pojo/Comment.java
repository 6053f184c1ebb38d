/*
 * One comment on a story, filled by Gson from the Comments list of a StoryDetailModel and only
 * read through its getters.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Comment")
    @Expose
    private String comment;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Boxed like id, so a body that leaves out UpVotes gives null here rather than 0, and callers
     * that unbox it must handle that.
     */
    @SerializedName("UpVotes")
    @Expose
    private Integer upVotes;
    @SerializedName("CreatedAt")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getName() {
        return name;
    }

    public Integer getUpVotes() {
        return upVotes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

}
