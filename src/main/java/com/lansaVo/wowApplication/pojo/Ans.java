package com.lansaVo.wowApplication.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

/**
 * Parcels a position together with a TextView reference.
 */
public class Ans implements Parcelable {
    private TextView tv;
    private int pos;

    public Ans() {
    }

    public Ans(int pos, TextView tv) {
        this.tv = tv;
        this.pos = pos;
    }

    public TextView getTv() {
        return tv;
    }

    public int getPos() {
        return pos;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, pos first and then tv, or reads get
        // misaligned.
        dest.writeInt(this.pos);
        dest.writeValue(this.tv);
    }

    protected Ans(Parcel in) {
        this.pos = in.readInt();
        // Reads back in the same order as writeToParcel.
        this.tv = (TextView) in.readValue(Object.class.getClassLoader());
    }

    public static final Parcelable.Creator<Ans> CREATOR = new Parcelable.Creator<Ans>() {
        @Override
        public Ans createFromParcel(Parcel source) {
            return new Ans(source);
        }

        @Override
        public Ans[] newArray(int size) {
            return new Ans[size];
        }
    };
}
