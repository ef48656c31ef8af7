// Stand-in for the Baidu Map SDK's PoiSearch (no search server here): searchInCity answers the
// listener, later on the main thread, with the result a test gave to answerWith, else with
// SearchResult.ERRORNO.RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private static PoiResult given;
    private OnGetPoiSearchResultListener listener;

    /** A test's own call: the answer to every search from now on (null: not found). */
    public static void answerWith(PoiResult result) {
        given = result;
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The city and keyword are ignored, so every search gets the same answer; the SDK searches
     * that city for that keyword.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = given != null ? given : new PoiResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
