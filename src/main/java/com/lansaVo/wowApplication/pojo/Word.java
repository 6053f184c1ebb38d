/*
 * Holds one word entry with its translation, example sentences, blank sentence, answer choices and
 * a picture URL. Gson fills it from JSON, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor are a pair that must handle the same fields
 * in the same order. The transient ans field is left out of both and out of Gson, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.lansaVo.wowApplication.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Word implements Parcelable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Word")
    @Expose
    private String word;
    @SerializedName("LessonId")
    @Expose
    private Integer lessonId;
    @SerializedName("IsPicWord")
    @Expose
    private Integer isPicWord;
    @SerializedName("Translation")
    @Expose
    private String translation;
    @SerializedName("ExampleSentence")
    @Expose
    private String exampleSentence;

    @SerializedName("TranslationOfExampleSentence")
    @Expose
    private String translationOfExampleSentence;

    @SerializedName("PicWordUrl")
    @Expose
    private String picWordUrl;

    public String getPicWordUrl() {
        return picWordUrl;
    }

    public void setPicWordUrl(String picWordUrl) {
        this.picWordUrl = picWordUrl;
    }

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: String, Double, ArrayList
     * or LinkedTreeMap. writeValue later accepts only types Parcel knows how to write and throws a
     * RuntimeException for any other.
     */
    @SerializedName("Synonyms")
    @Expose
    private Object synonyms;


    @SerializedName("BlankSentence")
    @Expose
    private String blankSentence;

    /**
     * The field defaults to null, but after a round trip through a Parcel it is never null.
     * writeList(null) writes a length of -1, and readList then adds nothing, so a Word with null
     * choices comes back with an empty list.
     */
    @SerializedName("Choices")
    @Expose
    private List<String> choices = null;
    @SerializedName("TrueWord")
    @Expose
    private String trueWord;

    @SerializedName("PhaseThree")
    @Expose
    private String phaseThree;

    /**
     * Transient, so Gson neither reads nor writes it. It is not parcelled either: it holds the tapped
     * TextView, which a Parcel can't write.
     */
    private transient Ans ans;

    public Ans getAns() {
        return ans;
    }

    public void setAns(Ans ans) {
        this.ans = ans;
    }

    public Word() {

    }


    // Reads fields in the same order writeToParcel writes them
    protected Word(Parcel in) {
        // readValue returns null where writeValue wrote null, so a missing id stays null instead
        // of turning into 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        word = in.readString();
        lessonId = (Integer) in.readValue(Integer.class.getClassLoader());
        isPicWord = (Integer) in.readValue(Integer.class.getClassLoader());
        // picWordUrl is read fifth, matching the write order but not the order the fields are
        // declared in. A new field must go in at the same position in both methods.
        picWordUrl=in.readString();
        translation = in.readString();
        trueWord = in.readString();
        phaseThree = in.readString();
        synonyms = in.readValue(Object.class.getClassLoader());
        blankSentence = in.readString();
        exampleSentence = in.readString();
        translationOfExampleSentence = in.readString();
        // readList appends into the list it is given, so a fresh list has to exist before the
        // call.
        choices = new ArrayList<>();
        in.readList(choices,String.class.getClassLoader());
    }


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

    public Integer getIsPicWord() {
        return isPicWord;
    }

    public void setIsPicWord(Integer isPicWord) {
        this.isPicWord = isPicWord;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getTrueWord() {
        return trueWord;
    }

    public void setTrueWord(String trueWord) {
        this.trueWord = trueWord;
    }

    public String getPhaseThree() {
        return phaseThree;
    }

    public void setPhaseThree(String phaseThree) {
        this.phaseThree = phaseThree;
    }

    public Object getSynonyms() {
        return synonyms;
    }

    public void setSynonyms(Object synonyms) {
        this.synonyms = synonyms;
    }

    public String getBlankSentence() {
        return blankSentence;
    }

    public void setBlankSentence(String blankSentence) {
        this.blankSentence = blankSentence;
    }

    public String getExampleSentence() {
        return exampleSentence;
    }

    public void setExampleSentence(String exampleSentence) {
        this.exampleSentence = exampleSentence;
    }

    public String getTranslationOfExampleSentence() {
        return translationOfExampleSentence;
    }

    public void setTranslationOfExampleSentence(String translationOfExampleSentence) {
        this.translationOfExampleSentence = translationOfExampleSentence;
    }


    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, lessonId and isPicWord may be missing from the JSON, so they go as values that may
        // be null.
        dest.writeValue(id);
        dest.writeString(word);
        dest.writeValue(lessonId);
        dest.writeValue(isPicWord);
        dest.writeString(picWordUrl);
        dest.writeString(translation);
        dest.writeString(trueWord);
        dest.writeString(phaseThree);
        dest.writeValue(synonyms);
        dest.writeString(blankSentence);
        dest.writeString(exampleSentence);
        dest.writeString(translationOfExampleSentence);
        dest.writeList(choices);
    }

    /**
     * Android finds the static field named CREATOR by reflection, so renaming it breaks rebuilding
     * a Word from a Parcel.
     */
    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel in) {
            return new Word(in);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
