/*
 * One state entry, a numeric code with its name; stateCode is primitive, so a missing StateCode
 * key reads as 0.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateModel {

    @SerializedName("StateCode")
    @Expose
    private int stateCode;
    @SerializedName("StateName")
    @Expose
    private String stateName;

    public int getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

}
