/*
 * Gson holder for one book. Each field is filled from the JSON key named in its @SerializedName,
 * and @Expose marks it for Gson instances set to use only exposed fields. All fields are String or
 * boxed Integer, so a key missing from the JSON leaves its field null.
 */
package com.lansaVo.wowApplication.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookModel {
    @SerializedName("GroupCodeName")
    @Expose
    private String groupCodeName;
    @SerializedName("GroupCodeId")
    @Expose
    private Integer groupCodeId;
    @SerializedName("PersianName")
    @Expose
    private String persianName;
    @SerializedName("AbvName")
    @Expose
    private String abvName;
    /**
     * Kept exactly as received, since nothing here builds or checks the value.
     */
    @SerializedName("BookImage")
    @Expose
    private String bookImage;

    public String getGroupCodeName() {
        return groupCodeName;
    }

    public void setGroupCodeName(String groupCodeName) {
        this.groupCodeName = groupCodeName;
    }

    public Integer getGroupCodeId() {
        return groupCodeId;
    }

    public void setGroupCodeId(Integer groupCodeId) {
        this.groupCodeId = groupCodeId;
    }

    public String getPersianName() {
        return persianName;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }

    public String getAbvName() {
        return abvName;
    }

    public void setAbvName(String abvName) {
        this.abvName = abvName;
    }

    public String getBookImage() {
        return bookImage;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

}
