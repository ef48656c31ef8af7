/*
 * Registers and unregisters receivers for in-app broadcasts through one LocalBroadcastManager, so
 * the broadcasts stay inside this process.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 应用内推送消息广播（MyReceiver.messageReceivedAction）的注册与注销
 */
public class JPushManager {

    private static JPushManager instance;
    /**
     * Built from the application Context, so it does not matter which Context first calls
     * getInstance.
     */
    private final LocalBroadcastManager broadcastManager;

    private JPushManager(Context context) {
        broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized JPushManager getInstance(Context context) {
        if (instance == null) {
            instance = new JPushManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // A null receiver is ignored here as well, matching unregisterReceiver.
        if (receiver == null) return;
        broadcastManager.registerReceiver(receiver, filter);
    }

    /**
     * 未注册过（receiver 为 null）时不处理
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver == null) return;
        broadcastManager.unregisterReceiver(receiver);
    }
}
