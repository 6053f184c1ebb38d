package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the ranking plus its "Pagination" block, which the app does not read.
 */
public class TopUserModel {

    @SerializedName("Users")
    @Expose
    private List<User> users = null;
    @SerializedName("Pagination")
    @Expose
    private Pagination pagination;

    public List<User> getUsers() {
        return users;
    }

}
