/*
 * One filter entry with an id, a title and a count; every field is boxed, so a key the server
 * leaves out reads as null rather than 0.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUserFilterModel {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Count")
    @Expose
    private Integer count;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCount() {
        return count;
    }

}
