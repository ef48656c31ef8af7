// Stand-in for the Baidu Trace SDK's OnTrackListener (no trace server here): the stand-in client
// calls only onHistoryTrackCallback; the others do nothing unless overridden.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }

    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
