/*
 * Immutable pair of a path and a description, made Parcelable so it can travel in an Intent or
 * Bundle.
 */
package com.tortelix.mechanicalsuser.util.pic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 看大图页面的一张图片：路径（本地或网络）和说明
 */
public class PicturePathBean implements Parcelable {

    private final String path;
    private final String desc;

    public PicturePathBean(String path, String desc) {
        this.path = path;
        this.desc = desc;
    }

    /**
     * Fields must be read in the order writeToParcel writes them, path then desc; reordering
     * either side swaps the values.
     */
    protected PicturePathBean(Parcel in) {
        path = in.readString();
        desc = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<PicturePathBean> CREATOR = new Creator<PicturePathBean>() {
        @Override
        public PicturePathBean createFromParcel(Parcel in) {
            return new PicturePathBean(in);
        }

        @Override
        public PicturePathBean[] newArray(int size) {
            return new PicturePathBean[size];
        }
    };
}
