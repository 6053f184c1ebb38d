/*
 * Gson holder for lesson id, book id, contest type and fromApp values. lessonId is a primitive
 * int, so it defaults to 0 and is always serialised. The Integer fields stay null until set, and
 * Gson's default settings then omit them from the output.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateLessonModel {
    @SerializedName("lessonId")
    @Expose
    private int lessonId;
    @SerializedName("bookId")
    @Expose
    private Integer bookId;
    @SerializedName("contestType")
    @Expose
    private Integer contestType;
    @SerializedName("fromApp")
    @Expose
    private Integer fromApp;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }


    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getContestType() {
        return contestType;
    }

    public void setContestType(Integer contestType) {
        this.contestType = contestType;
    }

    public Integer getFromApp() {
        return fromApp;
    }

    public void setFromApp(Integer fromApp) {
        this.fromApp = fromApp;
    }

}
