/*
 * Finishes the given activity after five minutes with no call to onActivity. It uses a main-looper
 * Handler that each onActivity call re-arms. cancel only drops the pending finish until the next
 * onActivity, while shutdown stops re-arming for good.
 */
package com.tortelix.mechanicalsuser.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页无操作 5 分钟后关闭页面
 */
public class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;
    private boolean shutdown;

    public InactivityTimer(Activity activity) {
        finishTask = activity::finish;
        onActivity();
    }

    /**
     * 有操作时重新计时
     */
    public void onActivity() {
        // Removing first keeps at most one finish pending, so repeated calls push the deadline out
        // instead of stacking.
        cancel();
        if (!shutdown) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public void cancel() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        shutdown = true;
        cancel();
    }
}
