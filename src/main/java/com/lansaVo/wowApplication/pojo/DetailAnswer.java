/*
 * Gson binds one answer record to the JSON keys named in each @SerializedName: a word id, an
 * integer correctness flag and the nested Word object.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailAnswer {

    @SerializedName("WordId")
    @Expose
    private Integer wordId;
    /**
     * IsCorrect is an Integer here, so the JSON must carry a number; a missing key leaves it null.
     */
    @SerializedName("IsCorrect")
    @Expose
    private Integer isCorrect;
    @SerializedName("Word")
    @Expose
    private Word word;

    public Integer getWordId() {
        return wordId;
    }

    public void setWordId(Integer wordId) {
        this.wordId = wordId;
    }

    public Integer getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(Integer isCorrect) {
        this.isCorrect = isCorrect;
    }

    public Word getWord() {
        return word;
    }

    public void setWord(Word word) {
        this.word = word;
    }

}
