// Stand-in for the Baidu Map SDK's ReverseGeoCodeResult (no search server here): not found, unless
// a test makes one with its area code and places.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private int adcode;
    private List<PoiInfo> poiList;

    public ReverseGeoCodeResult() {
    }

    public ReverseGeoCodeResult(int adcode, List<PoiInfo> poiList) {
        this.adcode = adcode;
        this.poiList = poiList;
        error = ERRORNO.NO_ERROR;
    }

    public int getAdcode() {
        return adcode;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
