/*
 * Serves only as a holder for a nested Parcelable entity that carries one selected photo URL; the
 * outer class has no members of its own.
 */
package com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册多选的图片（选图页返回的 "selectPhotos"）
 */
public class SelectPhotoAdapter {

    public static class SelectPhotoEntity implements Parcelable {

        /**
         * Public and mutable; it may be null, since writeString and readString carry null through.
         */
        public String url;

        public SelectPhotoEntity(String url) {
            this.url = url;
        }

        protected SelectPhotoEntity(Parcel in) {
            // Reads back the single string written by writeToParcel.
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "SelectPhotoEntity{url='" + url + "'}";
        }

        /**
         * Declared in the static nested class, so CREATOR is found on SelectPhotoEntity itself
         * when unparcelling.
         */
        public static final Creator<SelectPhotoEntity> CREATOR = new Creator<SelectPhotoEntity>() {
            @Override
            public SelectPhotoEntity createFromParcel(Parcel in) {
                return new SelectPhotoEntity(in);
            }

            @Override
            public SelectPhotoEntity[] newArray(int size) {
                return new SelectPhotoEntity[size];
            }
        };
    }
}
