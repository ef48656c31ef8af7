/*
 * Immutable value for one grid cell, which is either a chosen picture identified by its path or a
 * non-picture cell shown by a drawable resource id; the isPicture flag tells them apart.
 */
package com.tortelix.mechanicalsuser.util.pic.gallery.choose_pics.adapter;

/**
 * 图片网格的一格：已选图片（path）或添加按钮（resId 图标，isPicture 为 false）
 */
public class PhotoItem {

    private final String path;
    private final int resId;
    private final boolean isPicture;

    public PhotoItem(String path, int resId, boolean isPicture) {
        this.path = path;
        this.resId = resId;
        this.isPicture = isPicture;
    }

    public String getPath() {
        return path;
    }

    public int getResId() {
        return resId;
    }

    public boolean isPicture() {
        return isPicture;
    }

    @Override
    public String toString() {
        // The resource id is left out of the text.
        return "PhotoItem{path='" + path + "', isPicture=" + isPicture + "}";
    }
}
