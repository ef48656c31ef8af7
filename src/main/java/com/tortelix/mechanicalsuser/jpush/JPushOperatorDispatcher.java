/*
 * Receives the results of push tag, tag check, alias and mobile number operations and writes each
 * one to the log under the "JPushOperator" tag; nothing else is done with them.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 推送的标签、别名、手机号操作结果（由 MyJPushMessageReceiver 转发），记录日志
 */
public class JPushOperatorDispatcher {

    private static final String TAG = "JPushOperator";
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final JPushOperatorDispatcher instance = new JPushOperatorDispatcher();

    public static JPushOperatorDispatcher getInstance() {
        return instance;
    }

    public void handleTagResult(Context context, JPushMessage message) {
        // The message is logged in its toString form.
        Log.i(TAG, "tag result: " + message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag result: " + message);
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result: " + message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result: " + message);
    }
}
