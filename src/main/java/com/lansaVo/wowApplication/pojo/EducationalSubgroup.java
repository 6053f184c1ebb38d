/*
 * Gson binds one subgroup record from JSON: an Integer group code, a String main code and a
 * display name, each under its capitalized key.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EducationalSubgroup {

    @SerializedName("GroupCode")
    @Expose
    private Integer groupCode;
    /**
     * MainCode is a String while GroupCode is an Integer, so matching the two codes needs an
     * explicit conversion.
     */
    @SerializedName("MainCode")
    @Expose
    private String mainCode;
    @SerializedName("GroupName")
    @Expose
    private String groupName;

    public Integer getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(Integer groupCode) {
        this.groupCode = groupCode;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
