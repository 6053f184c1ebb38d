package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile of one user: the profile answer, a top-user row and a story's author.
 * ProfileImage is "" when the user has none.
 */
public class User {

    @SerializedName("Counter")
    @Expose
    private Integer counter;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("ContestProfile")
    @Expose
    private ContestProfile contestProfile;
    @SerializedName("ProfileImage")
    @Expose
    private String profileImage;

    public Integer getCounter() {
        return counter;
    }

    public String getFullName() {
        return fullName;
    }

    public ContestProfile getContestProfile() {
        return contestProfile;
    }

    public String getProfileImage() {
        return profileImage;
    }

}
