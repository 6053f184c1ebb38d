/*
 * Gson binds one JSON object carrying two parallel lists, main groups and subgroups. Their keys
 * are lower camel case, unlike the capitalized keys of the other models, and must match the JSON
 * exactly.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupEducationalModel {

    /**
     * Both lists default to null, and a response missing either key leaves that list null rather
     * than empty.
     */
    @SerializedName("educationalMainGroups")
    @Expose
    private List<EducationalMainGroup> educationalMainGroups = null;
    @SerializedName("educationalSubgroups")
    @Expose
    private List<EducationalSubgroup> educationalSubgroups = null;

    public List<EducationalMainGroup> getEducationalMainGroups() {
        return educationalMainGroups;
    }

    public void setEducationalMainGroups(List<EducationalMainGroup> educationalMainGroups) {
        this.educationalMainGroups = educationalMainGroups;
    }

    public List<EducationalSubgroup> getEducationalSubgroups() {
        return educationalSubgroups;
    }

    public void setEducationalSubgroups(List<EducationalSubgroup> educationalSubgroups) {
        this.educationalSubgroups = educationalSubgroups;
    }

}
