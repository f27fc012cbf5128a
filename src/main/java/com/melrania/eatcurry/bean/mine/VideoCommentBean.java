package com.melrania.eatcurry.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The comment a work carries in ContentBean. No screen reads its fields, so it parcels as an empty
 * record and only keeps ContentBean's parcel layout.
 */
public class VideoCommentBean implements Parcelable {

    public VideoCommentBean() {
    }

    public VideoCommentBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<VideoCommentBean> CREATOR = new Creator<VideoCommentBean>() {
        @Override
        public VideoCommentBean createFromParcel(Parcel source) {
            return new VideoCommentBean(source);
        }

        @Override
        public VideoCommentBean[] newArray(int size) {
            return new VideoCommentBean[size];
        }
    };
}
