/*
 * Gson holder for a player's contest statistics, read from JSON. It covers tested words, total
 * incorrect, total reputation, gold, silver, bronze and diamond badge counts, WoW, MaxRepeat, days
 * played, rank, accuracy and LastSeen. Each field is filled from the key in its @SerializedName,
 * wherever the declaration sits among the accessors. Numeric fields are Integer, so a key absent
 * from the response leaves null, and unboxing such a getter into an int throws
 * NullPointerException.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContestProfile {

    /**
     * Stored as received; the class does no lookup on the code.
     */
    @SerializedName("MappedGroupCode")
    @Expose
    private Integer mappedGroupCode;


    public Integer getTestedWords() {
        return testedWords;
    }

    public void setTestedWords(Integer testedWords) {
        this.testedWords = testedWords;
    }

    @SerializedName("TestedWords")
    @Expose
    private Integer testedWords;

    public Integer getTotalReputation() {
        return totalReputation;
    }

    public void setTotalReputation(Integer totalReputation) {
        this.totalReputation = totalReputation;
    }

    @SerializedName("TotalReputation")
    @Expose
    private Integer totalReputation;
    @SerializedName("TotalGoldBadges")
    @Expose
    private Integer totalGoldBadges;
    @SerializedName("TotalSilverBadges")
    @Expose
    private Integer totalSilverBadges;
    @SerializedName("TotalBronzeBadges")
    @Expose
    private Integer totalBronzeBadges;

    public Integer getTotalIncorrect() {
        return totalIncorrect;
    }

    public void setTotalIncorrect(Integer totalIncorrect) {
        this.totalIncorrect = totalIncorrect;
    }

    @SerializedName("TotalIncorrect")
    @Expose
    private Integer totalIncorrect;

    public Integer getTotalGoldBadges() {
        return totalGoldBadges;
    }

    public void setTotalGoldBadges(Integer totalGoldBadges) {
        this.totalGoldBadges = totalGoldBadges;
    }

    public Integer getTotalSilverBadges() {
        return totalSilverBadges;
    }

    public void setTotalSilverBadges(Integer totalSilverBadges) {
        this.totalSilverBadges = totalSilverBadges;
    }

    public Integer getTotalBronzeBadges() {
        return totalBronzeBadges;
    }

    public void setTotalBronzeBadges(Integer totalBronzeBadges) {
        this.totalBronzeBadges = totalBronzeBadges;
    }


    public Integer getMappedGroupCode() {
        return mappedGroupCode;
    }

    public void setMappedGroupCode(Integer mappedGroupCode) {
        this.mappedGroupCode = mappedGroupCode;
    }

    /**
     * The accessor name follows the field woW, which maps to the JSON key WoW.
     */
    public Integer getWoW() {
        return woW;
    }

    public void setWoW(Integer woW) {
        this.woW = woW;
    }

    @SerializedName("WoW")
    @Expose
    private Integer woW;

    public Integer getDiamondBadges() {
        return diamondBadges;
    }

    public void setDiamondBadges(Integer diamondBadges) {
        this.diamondBadges = diamondBadges;
    }

    /**
     * Named without the Total prefix the other badge tiers use, matching its JSON key
     * DiamondBadges.
     */
    @SerializedName("DiamondBadges")
    @Expose
    private Integer diamondBadges;
    @SerializedName("MaxRepeat")
    @Expose
    private Integer maxRepeat;
    @SerializedName("DaysPlayed")
    @Expose
    private Integer daysPlayed;
    /**
     * Kept as delivered; nothing here orders, ranks or checks the value.
     */
    @SerializedName("Rank")
    @Expose
    private Integer rank;
    /**
     * Arrives as a String, not a number, so it must be parsed before any arithmetic.
     */
    @SerializedName("Accuracy")
    @Expose
    private String accuracy;
    @SerializedName("LastSeen")
    @Expose
    private String lastSeen;

    public Integer getMaxRepeat() {
        return maxRepeat;
    }

    public void setMaxRepeat(Integer maxRepeat) {
        this.maxRepeat = maxRepeat;
    }

    public Integer getDaysPlayed() {
        return daysPlayed;
    }

    public void setDaysPlayed(Integer daysPlayed) {
        this.daysPlayed = daysPlayed;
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
}
