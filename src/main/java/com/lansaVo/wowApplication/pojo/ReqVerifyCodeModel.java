/*
 * Request body carrying one verification code under the code key, kept as a String so leading
 * zeros survive.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReqVerifyCodeModel {

    @SerializedName("code")
    @Expose
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

}
