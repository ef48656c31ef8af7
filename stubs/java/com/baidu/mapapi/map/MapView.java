// Stand-in for the Baidu Map SDK's MapView (no map renderer here): a real View that shows an empty
// area and hands out one stand-in BaiduMap; the lifecycle calls have nothing to drive.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty here, so no scale or zoom controls ever appear; the SDK's view shows or hides them on
     * its map.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }
}
