// Stand-in for the Baidu Map SDK's Overlay (no map renderer here): an item kept by the stand-in
// BaiduMap, with the options it was made from; remove() takes it off the map.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;
    private final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        if (map != null) map.remove(this);
        map = null;
    }
}
