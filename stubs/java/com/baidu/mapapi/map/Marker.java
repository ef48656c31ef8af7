// Stand-in for the Baidu Map SDK's Marker (no map renderer here): keeps its position, rotation and
// extra info; showInfoWindow puts the window on the marker's map.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private float rotate;
    private final Bundle extraInfo;

    Marker(MarkerOptions options) {
        super(options);
        position = options.position;
        extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPositionWithInfoWindow(LatLng position) {
        this.position = position;
        if (map != null && map.infoWindow != null) {
            map.infoWindow = new InfoWindow(map.infoWindow.view, position, map.infoWindow.yOffset);
        }
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        if (map != null) map.infoWindow = infoWindow;
    }
}
