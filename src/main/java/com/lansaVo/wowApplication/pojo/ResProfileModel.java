/*
 * Gson binds a user's profile and scores from JSON. Timestamps, the counter and the accuracy stay
 * as raw strings, and the nested User sits under the lowercase "user" key. The getters for the
 * four badge totals replace a missing value with 0 and keep it, while every other boxed field can
 * come back null.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because of Serializable, the profile can be passed through Java serialization, for example in an
 * Intent extra. Every non-null field value must then be serializable as well.
 */
public class ResProfileModel implements Serializable {

    @SerializedName("ContestProfileId")
    @Expose
    private Integer contestProfileId;
    /**
     * CreationDate and LastSeen stay as the exact strings from the JSON and are not parsed into
     * dates, so any date arithmetic needs the caller to parse them.
     */
    @SerializedName("CreationDate")
    @Expose
    private String creationDate;
    @SerializedName("TotalReputation")
    @Expose
    private Integer totalReputation;
    @SerializedName("IsActive")
    @Expose
    private Integer isActive;
    @SerializedName("TotalGoldBadges")
    @Expose
    private Integer totalGoldBadges;
    @SerializedName("TotalSilverBadges")
    @Expose
    private Integer totalSilverBadges;
    @SerializedName("TotalBronzeBadges")
    @Expose
    private Integer totalBronzeBadges;
    @SerializedName("LastSeen")
    @Expose
    private String lastSeen;
    @SerializedName("ProfileViews")
    @Expose
    private Integer profileViews;
    @SerializedName("Counter")
    @Expose
    private String counter;
    @SerializedName("TotalCorrect")
    @Expose
    private Integer totalCorrect;
    @SerializedName("TotalIncorrect")
    @Expose
    private Integer totalIncorrect;
    @SerializedName("MappedGroupCode")
    @Expose
    private Integer mappedGroupCode;
    @SerializedName("WoW")
    @Expose
    private Integer woW;
    @SerializedName("MaxRepeat")
    @Expose
    private Integer maxRepeat;
    @SerializedName("StoryScore")
    @Expose
    private Integer storyScore;
    @SerializedName("HaveUpdatedScore")
    @Expose
    private Integer haveUpdatedScore;
    @SerializedName("DiamondBadges")
    @Expose
    private Integer diamondBadges;
    @SerializedName("DaysPlayed")
    @Expose
    private Integer daysPlayed;
    /**
     * The keys "profimage" and "user" are lowercase, unlike the others. Gson matches keys
     * case-sensitively, so these spellings must follow the JSON exactly.
     */
    @SerializedName("profimage")
    @Expose
    private String profimage;
    @SerializedName("Rank")
    @Expose
    private Integer rank;
    /**
     * When the profile goes through Java serialization, a non-null User must itself be
     * Serializable, or writing the profile throws NotSerializableException.
     */
    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("Accuracy")
    @Expose
    private String accuracy;

    public Integer getContestProfileId() {
        return contestProfileId;
    }

    public void setContestProfileId(Integer contestProfileId) {
        this.contestProfileId = contestProfileId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Integer getTotalReputation() {
        return totalReputation;
    }

    public void setTotalReputation(Integer totalReputation) {
        this.totalReputation = totalReputation;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * A missing value becomes 0 and is stored back in the field, so later reads and Gson output
     * see 0 instead of an omitted key. Summing gold, silver and bronze therefore never unboxes
     * null. With gold absent, silver 2 and bronze 5, the sum is 0 + 2 + 5 = 7.
     */
    public Integer getTotalGoldBadges() {
        if (totalGoldBadges == null)
            totalGoldBadges = 0;
        return totalGoldBadges;
    }

    public void setTotalGoldBadges(Integer totalGoldBadges) {
        this.totalGoldBadges = totalGoldBadges;
    }

    /**
     * Same rule as the gold total: null becomes a stored 0.
     */
    public Integer getTotalSilverBadges() {
        if (totalSilverBadges == null)
            totalSilverBadges = 0;
        return totalSilverBadges;
    }

    public void setTotalSilverBadges(Integer totalSilverBadges) {
        this.totalSilverBadges = totalSilverBadges;
    }

    /**
     * Same rule: a missing bronze total is stored and returned as 0.
     */
    public Integer getTotalBronzeBadges() {
        if (totalBronzeBadges == null)
            totalBronzeBadges = 0;
        return totalBronzeBadges;
    }

    public void setTotalBronzeBadges(Integer totalBronzeBadges) {
        this.totalBronzeBadges = totalBronzeBadges;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public Integer getProfileViews() {
        return profileViews;
    }

    public void setProfileViews(Integer profileViews) {
        this.profileViews = profileViews;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    /**
     * TotalCorrect has no such default, unlike the badge getters. It returns null when the key was
     * absent, so unboxing it needs a null check.
     */
    public Integer getTotalCorrect() {
        return totalCorrect;
    }

    public void setTotalCorrect(Integer totalCorrect) {
        this.totalCorrect = totalCorrect;
    }

    public Integer getTotalIncorrect() {
        return totalIncorrect;
    }

    public void setTotalIncorrect(Integer totalIncorrect) {
        this.totalIncorrect = totalIncorrect;
    }

    public Integer getMappedGroupCode() {
        return mappedGroupCode;
    }

    public void setMappedGroupCode(Integer mappedGroupCode) {
        this.mappedGroupCode = mappedGroupCode;
    }

    public Integer getWoW() {
        return woW;
    }

    public void setWoW(Integer woW) {
        this.woW = woW;
    }

    public Integer getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(Integer maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public Integer getStoryScore() {
        return storyScore;
    }

    public void setStoryScore(Integer storyScore) {
        this.storyScore = storyScore;
    }

    public Integer getHaveUpdatedScore() {
        return haveUpdatedScore;
    }

    public void setHaveUpdatedScore(Integer haveUpdatedScore) {
        this.haveUpdatedScore = haveUpdatedScore;
    }

    /**
     * Diamond badges follow the same rule as the other three badge totals: null becomes a stored
     * 0.
     */
    public Integer getDiamondBadges() {
        if (diamondBadges == null)
            diamondBadges = 0;
        return diamondBadges;
    }

    public void setDiamondBadges(Integer diamondBadges) {
        this.diamondBadges = diamondBadges;
    }

    public Integer getDaysPlayed() {
        return daysPlayed;
    }

    public void setDaysPlayed(Integer daysPlayed) {
        this.daysPlayed = daysPlayed;
    }

    public String getProfimage() {
        return profimage;
    }

    public void setProfimage(String profimage) {
        this.profimage = profimage;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
