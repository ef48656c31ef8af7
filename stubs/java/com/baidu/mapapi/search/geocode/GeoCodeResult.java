// Stand-in for the Baidu Map SDK's GeoCodeResult (no search server here): the type of a forward
// geocode answer, which the stand-in GeoCoder never gives (the app asks none).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
