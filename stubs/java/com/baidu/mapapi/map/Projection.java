// Stand-in for the Baidu Map SDK's Projection (no map renderer here): with nothing drawn, every
// screen point maps to the map status's target, the centre the app last set.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        return status.target;
    }
}
