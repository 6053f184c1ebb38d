/*
 * Holds one contest result read from JSON and can travel inside a Parcel between Android
 * components. writeToParcel and the Parcel constructor must handle the same ten fields in the same
 * order, because Parcel data carries no field names. CREATOR is the hook Android uses to rebuild
 * an instance from a Parcel. writeValue and readValue are used instead of writeInt so that null
 * Integers survive the round trip.
 */
package com.lansaVo.wowApplication.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContestModel implements Parcelable {

    @SerializedName("ContestId")
    @Expose
    private Integer contestId;
    @SerializedName("NumOfCorrect")
    @Expose
    private Integer numOfCorrect;
    @SerializedName("ReputationEffect")
    @Expose
    private Integer reputationEffect;
    @SerializedName("NumOfIncorrect")
    @Expose
    private Integer numOfIncorrect;
    @SerializedName("NotAnsweredNum")
    @Expose
    private Integer notAnsweredNum;
    @SerializedName("NumOfTestingWords")
    @Expose
    private Integer numOfTestingWords;
    @SerializedName("SavedTime")
    @Expose
    private Integer savedTime;
    @SerializedName("NewWords")
    @Expose
    private Integer newWords;
    @SerializedName("BookName")
    @Expose
    private String bookName;
    @SerializedName("StartTime")
    @Expose
    private String startTime;

    /**
     * Reads fields in the exact order writeToParcel wrote them. Swapping two Integer lines would
     * silently put one count into another field, and moving a String read into an Integer slot
     * would throw ClassCastException on the cast.
     */
    protected ContestModel(Parcel in) {
        // readValue returns the boxed value, or null, as it was written, so a missing count stays
        // null instead of becoming 0.
        contestId = (Integer) in.readValue(Integer.class.getClassLoader());
        numOfCorrect = (Integer) in.readValue(Integer.class.getClassLoader());
        reputationEffect = (Integer) in.readValue(Integer.class.getClassLoader());
        numOfIncorrect = (Integer) in.readValue(Integer.class.getClassLoader());
        notAnsweredNum = (Integer) in.readValue(Integer.class.getClassLoader());
        numOfTestingWords = (Integer) in.readValue(Integer.class.getClassLoader());
        savedTime = (Integer) in.readValue(Integer.class.getClassLoader());
        newWords = (Integer) in.readValue(Integer.class.getClassLoader());
        bookName = (String) in.readValue(String.class.getClassLoader());
        startTime = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No-argument constructor used by Gson and for building instances by hand.
     */
    public ContestModel() {

    }

    /**
     * Android looks up this static field by name to recreate ContestModel objects from a Parcel.
     * newArray makes typed arrays for parcelled lists.
     */
    public static final Creator<ContestModel> CREATOR = new Creator<ContestModel>() {
        @Override
        public ContestModel createFromParcel(Parcel in) {
            return new ContestModel(in);
        }

        @Override
        public ContestModel[] newArray(int size) {
            return new ContestModel[size];
        }
    };

    public Integer getContestId() {
        return contestId;
    }

    public void setContestId(Integer contestId) {
        this.contestId = contestId;
    }

    public Integer getNumOfCorrect() {
        return numOfCorrect;
    }

    public void setNumOfCorrect(Integer numOfCorrect) {
        this.numOfCorrect = numOfCorrect;
    }

    public Integer getReputationEffect() {
        return reputationEffect;
    }

    public void setReputationEffect(Integer reputationEffect) {
        this.reputationEffect = reputationEffect;
    }

    public Integer getNumOfIncorrect() {
        return numOfIncorrect;
    }

    public void setNumOfIncorrect(Integer numOfIncorrect) {
        this.numOfIncorrect = numOfIncorrect;
    }

    public Integer getNotAnsweredNum() {
        return notAnsweredNum;
    }

    public void setNotAnsweredNum(Integer notAnsweredNum) {
        this.notAnsweredNum = notAnsweredNum;
    }

    public Integer getNumOfTestingWords() {
        return numOfTestingWords;
    }

    public void setNumOfTestingWords(Integer numOfTestingWords) {
        this.numOfTestingWords = numOfTestingWords;
    }

    public Integer getSavedTime() {
        return savedTime;
    }

    public void setSavedTime(Integer savedTime) {
        this.savedTime = savedTime;
    }

    public Integer getNewWords() {
        return newWords;
    }

    public void setNewWords(Integer newWords) {
        this.newWords = newWords;
    }


    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public int describeContents() {
        // 0 means none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the layout the Parcel constructor expects, so any added field needs the
        // same position in both methods.
        dest.writeValue(contestId);
        dest.writeValue(numOfCorrect);
        dest.writeValue(reputationEffect);
        dest.writeValue(numOfIncorrect);
        dest.writeValue(notAnsweredNum);
        dest.writeValue(numOfTestingWords);
        dest.writeValue(savedTime);
        dest.writeValue(newWords);
        dest.writeValue(bookName);
        dest.writeValue(startTime);
    }
}
