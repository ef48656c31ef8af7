// Stand-in for the Baidu Map SDK's GeoCoder (no search server here): reverseGeoCode answers the
// listener, later on the main thread, with the result a test gave to answerWith, else with
// SearchResult.ERRORNO.RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    private static ReverseGeoCodeResult given;
    private OnGetGeoCoderResultListener listener;

    /** A test's own call: the answer to every reverse geocode from now on (null: not found). */
    public static void answerWith(ReverseGeoCodeResult result) {
        given = result;
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option's location is ignored, so every point gets the same answer; the SDK looks up that
     * point.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = given != null ? given : new ReverseGeoCodeResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }
}
