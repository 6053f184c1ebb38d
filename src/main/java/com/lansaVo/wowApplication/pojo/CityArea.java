/*
 * Gson holder for a city area with a state code, area code and name, each filled from the
 * capitalised JSON key in its @SerializedName. Any missing key leaves its field null.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityArea {

    @SerializedName("StateCode")
    @Expose
    private Integer stateCode;

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getStateCode() {
        return stateCode;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public String getCityAreaName() {
        return cityAreaName;
    }

    public void setCityAreaName(String cityAreaName) {
        this.cityAreaName = cityAreaName;
    }

    /**
     * Declared after the accessors. Gson matches fields by annotation, not by position, so the
     * order of declarations does not matter.
     */
    @SerializedName("AreaCode")
    @Expose
    private Integer areaCode;
    @SerializedName("CityAreaName")
    @Expose
    private String cityAreaName;


}
