// Stand-in for the Baidu Trace SDK's LBSTraceClient (no trace server here): queryHistoryTrack
// answers, later on the main thread, with the page asked for of the track points that a test gave
// to answerWith; else with an empty response whose status is not 0.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    private static List<TrackPoint> given;

    /** A test's own call: the track of every query from now on (null: no trace server). */
    public static void answerWith(List<TrackPoint> points) {
        given = points == null ? null : new ArrayList<>(points);
    }

    public LBSTraceClient(Context context) {
    }

    /**
     * Only the page index and page size are read from the request; the entity, time range and
     * other filters, which the SDK's server applies, have no effect here.
     */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        final HistoryTrackResponse response;
        if (given == null) {
            response = new HistoryTrackResponse(1, "no trace server", 0, new ArrayList<TrackPoint>());
        } else {
            int size = Math.max(request.getPageSize(), 1);
            int from = Math.min((Math.max(request.getPageIndex(), 1) - 1) * size, given.size());
            int to = Math.min(from + size, given.size());
            response = new HistoryTrackResponse(0, "成功", given.size(), new ArrayList<>(given.subList(from, to)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }
}
