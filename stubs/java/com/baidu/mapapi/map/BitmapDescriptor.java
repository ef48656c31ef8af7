// Stand-in for the Baidu Map SDK's BitmapDescriptor (no map renderer here): holds the resource id
// or the view that a marker icon is made from; nothing is rendered.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    private int resourceId;
    private View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /**
     * Only the fields are dropped here, since no bitmap is ever made; the SDK's recycle frees the
     * bitmap behind the descriptor.
     */
    public void recycle() {
        resourceId = 0;
        view = null;
    }
}
