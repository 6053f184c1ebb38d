package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the login calls: the token the later calls send as the Authorization header.
 */
public class ResLoginMobileModel {

    @SerializedName("Token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

}
