package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answered word. id is the contest id or the learn id, depending on the mode.
 */
public class Answer {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("wordId")
    @Expose
    private int wordId;
    @SerializedName("isCorrect")
    @Expose
    private int isCorrect;

    public void setId(int id) {
        this.id = id;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

}
