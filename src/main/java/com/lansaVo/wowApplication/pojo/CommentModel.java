/*
 * Gson holder for a comment on a story: comment text, story id and a fromApp value, keyed by the
 * lower-camel JSON names in @SerializedName. All three are null until set or read from JSON.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentModel {

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("storyId")
    @Expose
    private Integer storyId;
    /**
     * Boxed, so when it is null, Gson's default settings leave it out of the serialised output.
     */
    @SerializedName("fromApp")
    @Expose
    private Integer fromApp;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getStoryId() {
        return storyId;
    }

    public void setStoryId(Integer storyId) {
        this.storyId = storyId;
    }

    public Integer getFromApp() {
        return fromApp;
    }

    public void setFromApp(Integer fromApp) {
        this.fromApp = fromApp;
    }

}
