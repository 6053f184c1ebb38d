/*
 * Registration form values set one by one and written by Gson under the capitalized keys below;
 * the class has no getters, so the app only writes it.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Registration body. The fields are boxed, so one never set (Sex when no sex is chosen) is
 * left out of the JSON.
 */
public class DetailUserModel {

    /**
     * Name, family, username, password and phone are sent as given, with no trimming or checks in
     * this class.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Family")
    @Expose
    private String family;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("CellphoneNumber")
    @Expose
    private String cellphoneNumber;
    /**
     * A Boolean rather than boolean, so three states are possible: true, false, or unset and left
     * out.
     */
    @SerializedName("Sex")
    @Expose
    private Boolean sex;
    /**
     * State, area, main and group codes are numbers, not names, and the app passes in the code it
     * holds for each chosen entry.
     */
    @SerializedName("State")
    @Expose
    private Integer state;
    @SerializedName("AreaCode")
    @Expose
    private Integer areaCode;
    /**
     * Integer here, in line with the numeric MainCode of EducationalMainGroup, so a chosen main
     * group's code can be passed in directly.
     */
    @SerializedName("MainCode")
    @Expose
    private Integer mainCode;
    @SerializedName("GroupCode")
    @Expose
    private Integer groupCode;
    /**
     * Boxed like Sex, so a caller that never sets it sends no IsStu key instead of a false value.
     */
    @SerializedName("IsStu")
    @Expose
    private Boolean isStu;
    @SerializedName("Email")
    @Expose
    private String email;
    /**
     * Also boxed: unless setFromApp is called, the request carries no FromApp key at all.
     */
    @SerializedName("FromApp")
    @Expose
    private Boolean fromApp;

    public void setName(String name) {
        this.name = name;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCellphoneNumber(String cellphoneNumber) {
        this.cellphoneNumber = cellphoneNumber;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public void setMainCode(Integer mainCode) {
        this.mainCode = mainCode;
    }

    public void setGroupCode(Integer groupCode) {
        this.groupCode = groupCode;
    }

    public void setIsStu(Boolean isStu) {
        this.isStu = isStu;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromApp(Boolean fromApp) {
        this.fromApp = fromApp;
    }

}
