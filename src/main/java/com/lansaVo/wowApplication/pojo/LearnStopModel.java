/*
 * Gson maps a single answer record to and from JSON: the answer, user, learn and word ids, plus a
 * correctness value held as text.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearnStopModel {

    @SerializedName("LearnAnswerId")
    @Expose
    private Integer learnAnswerId;

    @SerializedName("UserId")
    @Expose
    private Integer userId;
    @SerializedName("LearnId")
    @Expose
    private Integer learnId;
    @SerializedName("WordId")
    @Expose
    private Integer wordId;
    /**
     * This is a String, unlike the Integer IsCorrect in DetailAnswer. A value set as "1" is
     * written as the JSON string "1", not the number 1, and a JSON number read here arrives as its
     * text.
     */
    @SerializedName("IsCorrect")
    @Expose
    private String isCorrect;


    public Integer getLearnAnswerId() {
        return learnAnswerId;
    }

    public void setLearnAnswerId(Integer learnAnswerId) {
        this.learnAnswerId = learnAnswerId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getLearnId() {
        return learnId;
    }

    public void setLearnId(Integer learnId) {
        this.learnId = learnId;
    }

    public Integer getWordId() {
        return wordId;
    }

    public void setWordId(Integer wordId) {
        this.wordId = wordId;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

}
