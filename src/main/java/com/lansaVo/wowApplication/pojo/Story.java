/*
 * Read-only story fields as Gson fills them from a list answer; StoryDetailModel extends this
 * class, so these keys are shared by the single-story answer, and the author arrives as a nested
 * User object.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One story of a list. Counter is the author's counter. StoryLiked is primitive, so an absent
 * key reads as false.
 */
public class Story {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The key is spelled RewritedText as the server sends it, so the annotation must keep that
     * spelling even if the field is renamed.
     */
    @SerializedName("RewritedText")
    @Expose
    private String rewritedText;
    @SerializedName("UpVotes")
    @Expose
    private Integer upVotes;
    /**
     * May be null if the answer carries no User object, so callers reading the author's name
     * should check it first.
     */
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
    @SerializedName("Book")
    @Expose
    private String book;
    @SerializedName("Lesson")
    @Expose
    private String lesson;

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

    /**
     * Named getStoryLiked, not isStoryLiked; StoryDetailModel adds isStoryLiked, which just
     * returns this value.
     */
    public boolean getStoryLiked() {
        return storyLiked;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCounter() {
        return counter;
    }

    public String getBook() {
        return book;
    }

    public String getLesson() {
        return lesson;
    }

}
