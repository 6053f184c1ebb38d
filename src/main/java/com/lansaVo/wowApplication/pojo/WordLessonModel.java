/*
 * Holds a word's id, text and lesson id, which Gson reads from JSON and which can be sent through
 * a Parcel. It also has a use flag that exists only in memory. The Parcel constructor reads the
 * three values in the same order writeToParcel writes them.
 */
package com.lansaVo.wowApplication.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WordLessonModel implements Parcelable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Word")
    @Expose
    private String word;
    @SerializedName("LessonId")
    @Expose
    private Integer lessonId;

    /**
     * Transient, so Gson skips it, and it is not parcelled either. A rebuilt instance therefore
     * always starts with isUse false.
     */
    private transient boolean isUse;

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean use) {
        isUse = use;
    }


    protected WordLessonModel(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        // The word is written with writeValue, which puts a type tag before the data, so it must
        // be read back with readValue. Switching only one side to writeString or readString would
        // misalign every later read.
        word = (String) in.readValue(String.class.getClassLoader());
        lessonId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public WordLessonModel() {

    }

    /**
     * Android looks up this CREATOR field by name through reflection when rebuilding instances
     * from a Parcel.
     */
    public static final Creator<WordLessonModel> CREATOR = new Creator<WordLessonModel>() {
        @Override
        public WordLessonModel createFromParcel(Parcel in) {
            return new WordLessonModel(in);
        }

        @Override
        public WordLessonModel[] newArray(int size) {
            return new WordLessonModel[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(word);
        dest.writeValue(lessonId);
    }
}
