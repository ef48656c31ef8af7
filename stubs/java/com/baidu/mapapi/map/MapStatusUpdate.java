// Stand-in for the Baidu Map SDK's MapStatusUpdate (no map renderer here): a change to the map
// status, made by MapStatusUpdateFactory and applied by the stand-in BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(MapStatus status, LatLng target, Float zoom) {
        this.status = status;
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) return status;
        return new MapStatus(target != null ? target : current.target, current.targetScreen,
                zoom != null ? zoom : current.zoom);
    }
}
