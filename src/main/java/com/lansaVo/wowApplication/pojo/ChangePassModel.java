/*
 * Request body for a password change, filled through setters and written by Gson under the shown
 * keys, holding the current password and the new one entered twice.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePassModel {

    @SerializedName("oldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;
    /**
     * The test's direct server call fills this with the same value as newPassword, as the screen
     * sends it when both fields match.
     */
    @SerializedName("repeatPassword")
    @Expose
    private String repeatPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }

}
