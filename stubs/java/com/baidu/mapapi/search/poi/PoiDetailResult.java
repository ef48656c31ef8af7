// Stand-in for the Baidu Map SDK's PoiDetailResult (no search server here): only the type of a listener
// callback that the stand-in PoiSearch never calls (the app asks for no details).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
