/*
 * Gson serializes a push-token registration body: a device id, a driver string and three boolean
 * flags. The flags are read only through these accessors.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenPushModel {

    @SerializedName("deviceID")
    @Expose
    private String deviceID;
    @SerializedName("driver")
    @Expose
    private String driver;
    /**
     * All three flags are boxed and start as null. With Gson's default settings, null fields are
     * left out of the output, so a body built without setEnable carries no enable key at all.
     */
    @SerializedName("enable")
    @Expose
    private Boolean enable;
    @SerializedName("delete")
    @Expose
    private Boolean delete;
    @SerializedName("fromApp")
    @Expose
    private Boolean fromApp;

    public Boolean getFromApp() {
        return fromApp;
    }

    public void setFromApp(Boolean fromApp) {
        this.fromApp = fromApp;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

}
