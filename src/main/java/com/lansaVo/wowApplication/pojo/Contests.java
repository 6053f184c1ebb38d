/*
 * Wrapper for the server's Contests key, holding the list of ContestModel entries, or null when
 * the key is absent.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Contests {

    @SerializedName("Contests")
    @Expose
    private List<ContestModel> contests = null;

    public List<ContestModel> getContests() {
        return contests;
    }

}
