/*
 * Gson serializes this login request body, whose only field is a phone number sent as a JSON
 * string under CellPhoneNum.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReqLoginMobileModel {

    @SerializedName("CellPhoneNum")
    @Expose
    private String cellPhoneNum;

    public String getCellPhoneNum() {
        return cellPhoneNum;
    }

    public void setCellPhoneNum(String cellPhoneNum) {
        this.cellPhoneNum = cellPhoneNum;
    }

}
