/*
 * Gson binds the reply to a verification-code request: a username, a profile-filled flag and the
 * phone number.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResVerifyCodeModel {

    @SerializedName("Username")
    @Expose
    private String username;
    /**
     * This is a boxed Boolean, so it is null when the key is missing and an if on it would throw.
     * Boolean.TRUE.equals(getProfileFilled()) treats null as false.
     */
    @SerializedName("ProfileFilled")
    @Expose
    private Boolean profileFilled;
    @SerializedName("CellPhoneNum")
    @Expose
    private String cellPhoneNum;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Boolean getProfileFilled() {
        return profileFilled;
    }

    public void setProfileFilled(Boolean profileFilled) {
        this.profileFilled = profileFilled;
    }

    public String getCellPhoneNum() {
        return cellPhoneNum;
    }

    public void setCellPhoneNum(String cellPhoneNum) {
        this.cellPhoneNum = cellPhoneNum;
    }

}
