// Stand-in for the Baidu Map SDK's SearchResult (no search server here): the error code that
// every search answer carries.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Only two of the SDK's many error codes exist here.
     */
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
