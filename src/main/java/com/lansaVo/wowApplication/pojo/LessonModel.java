/*
 * Gson binds one lesson entry from JSON: its ids, a name and a Persian title, and four counts. All
 * counts are boxed Integers, so each is null when its key is absent.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonModel {

    /**
     * LessonId and BookId are boxed, so comparing two of them with == compares object references.
     * Use equals() or intValue() instead.
     */
    @SerializedName("LessonId")
    @Expose
    private Integer lessonId;
    @SerializedName("BookId")
    @Expose
    private Integer bookId;
    @SerializedName("LessonName")
    @Expose
    private String lessonName;
    @SerializedName("PersianTitle")
    @Expose
    private String persianTitle;
    @SerializedName("AllWords")
    @Expose
    private Integer allWords;
    @SerializedName("WordCount")
    @Expose
    private Integer wordCount;
    /**
     * Unboxing a missing count throws NullPointerException. For example, trueAnswers +
     * wrongAnswers fails when either key was absent from the JSON.
     */
    @SerializedName("WrongAnswers")
    @Expose
    private Integer wrongAnswers;
    @SerializedName("TrueAnswers")
    @Expose
    private Integer trueAnswers;


    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getPersianTitle() {
        return persianTitle;
    }

    public void setPersianTitle(String persianTitle) {
        this.persianTitle = persianTitle;
    }

    public Integer getAllWords() {
        return allWords;
    }

    public void setAllWords(Integer allWords) {
        this.allWords = allWords;
    }

    public Integer getWordCount() {
        return wordCount;
    }

    public void setWordCount(Integer wordCount) {
        this.wordCount = wordCount;
    }

    public Integer getWrongAnswers() {
        return wrongAnswers;
    }

    public void setWrongAnswers(Integer wrongAnswers) {
        this.wrongAnswers = wrongAnswers;
    }

    public Integer getTrueAnswers() {
        return trueAnswers;
    }

    public void setTrueAnswers(Integer trueAnswers) {
        this.trueAnswers = trueAnswers;
    }

}
