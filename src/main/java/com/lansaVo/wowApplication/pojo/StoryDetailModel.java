package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A single story with its comments: the keys of Story, plus these. StoryImageKey is "" when the
 * story has no image.
 */
public class StoryDetailModel extends Story {

    @SerializedName("StoryImageKey")
    @Expose
    private String storyImageKey;
    @SerializedName("TeacherComment")
    @Expose
    private String teacherComment;
    @SerializedName("Comments")
    @Expose
    private List<Comment> comments = null;

    public boolean isStoryLiked() {
        return getStoryLiked();
    }

    public String getStoryImageKey() {
        return storyImageKey;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public List<Comment> getComments() {
        return comments;
    }

}
