// Stand-in for the Baidu Map SDK's PoiResult (no search server here): not found, unless a test
// makes one with its places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> allPoi;

    public PoiResult() {
    }

    public PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
        error = ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
