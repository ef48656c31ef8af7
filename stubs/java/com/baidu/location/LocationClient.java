// Stand-in for the Baidu Location SDK's LocationClient: there is no location device or location
// server here. start() hands each registered listener one BDLocation built from the system
// properties baidu.location.latitude / .longitude / .city / .province / .adcode; with none of
// them set the fix is reported as failed (BDLocation.TypeServerError).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Gives one fix per start(), and the option's scanSpan is ignored; the SDK repeats fixes at
     * that interval when it is 1000 ms or more.
     */
    public void start() {
        started = true;
        // Like the SDK, the fix arrives later on the main thread, and only while still started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = BDLocation.fromSettings();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
