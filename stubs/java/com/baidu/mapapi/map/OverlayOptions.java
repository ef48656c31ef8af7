// Stand-in for the Baidu Map SDK's OverlayOptions (no map renderer here): what BaiduMap.addOverlay
// turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
