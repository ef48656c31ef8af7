/*
 * Reports through a callback whether the system currently allows this app to show notifications.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限是否打开，结果回调给调用方
 */
public class PushStateNotifier {

    public interface OnPushStateListener {
        void onPushState(boolean enabled);
    }

    public static void checkPushState(Context context, OnPushStateListener listener) {
        if (context == null || listener == null) return;
        // The listener is called at once on the calling thread; if either argument is null, it is
        // never called.
        listener.onPushState(NotificationManagerCompat.from(context).areNotificationsEnabled());
    }
}
