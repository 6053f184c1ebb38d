package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A single story with its comments. StoryImageKey is "" when the story has no image.
 */
public class StoryDetailModel {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("RewritedText")
    @Expose
    private String rewritedText;
    @SerializedName("UpVotes")
    @Expose
    private Integer upVotes;
    @SerializedName("User")
    @Expose
    private User user;
    @SerializedName("StoryLiked")
    @Expose
    private boolean storyLiked;
    @SerializedName("CreatedAt")
    @Expose
    private String createdAt;
    @SerializedName("Counter")
    @Expose
    private Integer counter;
    @SerializedName("StoryImageKey")
    @Expose
    private String storyImageKey;
    @SerializedName("TeacherComment")
    @Expose
    private String teacherComment;
    @SerializedName("Comments")
    @Expose
    private List<Comment> comments = null;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRewritedText() {
        return rewritedText;
    }

    public Integer getUpVotes() {
        return upVotes;
    }

    public User getUser() {
        return user;
    }

    public boolean isStoryLiked() {
        return storyLiked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCounter() {
        return counter;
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
