/*
 * Gson binds a response holding only an up-vote count, which is null when the key is absent.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResLikeModel {

    @SerializedName("UpVotes")
    @Expose
    private Integer upVotes;

    public Integer getUpVotes() {
        return upVotes;
    }

    public void setUpVotes(Integer upVotes) {
        this.upVotes = upVotes;
    }

}
