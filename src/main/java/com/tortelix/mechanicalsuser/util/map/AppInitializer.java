/*
 * Holds two shared marker icons in static fields, created lazily from mipmap resources and
 * recycled together. init can be called repeatedly. After release the fields are null, so callers
 * must call init again before using them.
 */
package com.tortelix.mechanicalsuser.util.map;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.tortelix.mechanicalsuser.R;

/**
 * 地图页用到的轨迹起点、终点图标：init 时创建，release 时回收
 */
public class AppInitializer {

    public static BitmapDescriptor startIcon;
    public static BitmapDescriptor endIcon;

    public static void init() {
        if (startIcon == null) {
            startIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_start);
        }
        if (endIcon == null) {
            endIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_my);
        }
    }

    public static void release() {
        if (startIcon != null) {
            // Recycling frees the bitmap, and nulling the field lets a later init create a new
            // descriptor instead of reusing a recycled one.
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
    }
}
