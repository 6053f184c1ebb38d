/*
 * One main group read from the server, a code and a display name; the code is an int, so a missing
 * MainCode key reads as 0.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Main group entry. Unlike EducationalSubgroup, mainCode is numeric here.
 */
public class EducationalMainGroup {

    @SerializedName("MainCode")
    @Expose
    private int mainCode;
    @SerializedName("MainName")
    @Expose
    private String mainName;

    public int getMainCode() {
        return mainCode;
    }

    public String getMainName() {
        return mainName;
    }

}
