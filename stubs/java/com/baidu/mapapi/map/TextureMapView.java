// Stand-in for the Baidu Map SDK's TextureMapView (no map renderer here): the same empty view as the
// MapView stand-in, under the name the layouts use.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
