package com.lansaVo.wowApplication.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

/**
 * A position together with a TextView reference. Only the position is parcelled: a view can't be
 * written to a Parcel, so an Ans read back from one has no TextView.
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
        // Must match the Parcel constructor, which reads pos back.
        dest.writeInt(this.pos);
    }

    protected Ans(Parcel in) {
        this.pos = in.readInt();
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
