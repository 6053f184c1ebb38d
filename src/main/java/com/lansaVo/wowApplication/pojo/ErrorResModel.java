package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a 422 answer: the server's messages and the names of the fields they are about.
 * Both lists start empty, so a key the body leaves out reads as an empty list.
 */
public class ErrorResModel {

    @SerializedName("Messages")
    @Expose
    private List<String> messages = new ArrayList<>();
    @SerializedName("Keys")
    @Expose
    private List<String> keys = new ArrayList<>();

    public List<String> getMessages() {
        return messages;
    }

    public List<String> getKeys() {
        return keys;
    }

}
