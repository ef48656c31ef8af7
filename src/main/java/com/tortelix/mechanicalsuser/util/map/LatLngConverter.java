/*
 * Copies latitude and longitude from a trace-SDK LatLng into a map-SDK LatLng, without any
 * coordinate conversion.
 */
package com.tortelix.mechanicalsuser.util.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 鹰眼轨迹点的坐标转为地图坐标
 */
public class LatLngConverter {

    public static LatLng toLatLng(com.baidu.trace.model.LatLng location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
