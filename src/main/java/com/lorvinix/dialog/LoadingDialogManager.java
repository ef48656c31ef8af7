/*
 * Builds ZLoadingDialog instances from the zloading library, choosing the animation from the
 * Z_TYPE values by index. loadingTypes is a static cache of Z_TYPE.values(), filled by the first
 * constructor call and shared by every manager. showLoading dismisses the current dialog, builds a
 * fresh one into loadingDialog and returns it for the caller to show. dismissLoading and
 * cancelLoading then act on whichever dialog was built last.
 */
package com.lorvinix.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class LoadingDialogManager {
    private ZLoadingDialog loadingDialog;
    private static Z_TYPE[] loadingTypes;
    private int counter = 0;
    private static LoadingDialogManager instance;
    private Activity activity;

    public LoadingDialogManager(Activity activity) {
        if (loadingTypes == null) {
            loadingTypes = Z_TYPE.values();
        }
        createLoading(activity, 2);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public ZLoadingDialog showLoading(Activity activity) {
        dismissLoading();
        createLoading(activity, 2);
        return loadingDialog;
    }

    public void createLoading(Activity activity, int type) {
        if (type < 0) return;
        // The index wraps with modulo, so any non-negative type is accepted and negative types
        // return early above. Example: with 10 values, type 12 would pick index 2.
        Z_TYPE ZLoadingType = loadingTypes[type % loadingTypes.length];
        Log.e("dialog_type", type + "");
        loadingDialog = new ZLoadingDialog(activity);
        loadingDialog.setLoadingBuilder(ZLoadingType).setCanceledOnTouchOutside(false).setLoadingColor(Color.parseColor("#ff5305")).setHintText("正在加载中...")
                .setHintTextColor(Color.GRAY).setDialogBackgroundColor(Color.parseColor("#cc111111"));
    }

    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Blocks its own background thread for 15 seconds; the dismissal itself is posted
                // to the UI thread through the activity.
                Thread.sleep(15 * 1000);
                if (loadingDialog != null && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            // Clearing activity makes the null check above skip the dismissal on
                            // any later run.
                            activity = null;
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    public void release() {
    }

    public void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void startTimeout() {
        // Each call starts a new thread, so overlapping calls each schedule their own timed
        // dismissal.
        new Thread(timeoutRunnable).start();

    }
}
