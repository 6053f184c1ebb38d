/*
 * Gson binds one JSON page of answers: the DetailAnswer list plus a Pagination object read from
 * the same response.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailAnswersModel {

    /**
     * The list stays null when the JSON has no DetailAnswers key, so callers must check for null
     * before iterating.
     */
    @SerializedName("DetailAnswers")
    @Expose
    private List<DetailAnswer> detailAnswers = null;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public List<DetailAnswer> getDetailAnswers() {
        return detailAnswers;
    }

    public void setDetailAnswers(List<DetailAnswer> detailAnswers) {
        this.detailAnswers = detailAnswers;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
