/*
 * Request body holding the answered words as a list of Answer entries under the answers key, null
 * until setAnswers is called.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LearnAnswersModel {

    @SerializedName("answers")
    @Expose
    private List<Answer> answers = null;

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

}
