/*
 * Handles JPush broadcasts by intent action. Custom messages with an order type are posted on
 * EventBus. A received notification shows a red dot, and opening one hides the dot and starts
 * SysMessageActivity. The dot lives in a static hostView. Its state is stored per user as "1" or
 * "2" in SpUtils, so restorePushSwitch must be given a view before setPushEnabled has any effect.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tortelix.mechanicalsuser.core.view.activity.message.SysMessageActivity;
import com.tortelix.mechanicalsuser.util.DebugLog;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String logTag = "JIGUANG-Example";
    public static final String messageReceivedAction = "com.tortelix.mechanicalsuser" + ".MESSAGE_RECEIVED_ACTION";
    public static final String titleKey = "title";
    public static final String messageKey = "message";
    public static final String extrasKey = "extras";
    public static final String alertKey = "cn.jpush.android.ALERT";
    /**
     * Value of "type" in the extras JSON that marks an order message; also the code of the posted
     * Message2.
     */
    public static final int ORDER_TYPE = 143;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            ViewHelper.logTest(logTag, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));
            log("getValue", getAlert(bundle));
            // Only the custom-message, notification-received and notification-opened actions
            // change app state; the other actions are only logged.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                DebugLog.info(logTag, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                DebugLog.info(logTag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                DebugLog.info(logTag, "[MyReceiver] 接收到推送下来的通知");
                DebugLog.info(logTag, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                //重置小红点可见
                log("notify", getAlert(bundle));
                // Shows the dot and, when a user id exists, stores "1".
                setPushEnabled(true);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                DebugLog.info(logTag, "[MyReceiver] 用户点击打开了通知");
                //消除小红点
                setPushEnabled(false);
                //打开自定义的Activity
                Intent i = new Intent(context, SysMessageActivity.class);
                // All push extras are forwarded, so SysMessageActivity receives the same keys the
                // receiver got.
                i.putExtras(bundle);
                //由于在Activity之外，所以这里开启更新界面必须使用新任务
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                DebugLog.info(logTag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                //state 表示连接状态
                boolean state = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                // The connection flag defaults to false when the extra is missing.
                DebugLog.warn(logTag, "[MyReceiver]" + intent.getAction() + " connected state change to " + state);
            } else {
                DebugLog.info(logTag, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Any Exception thrown while handling is caught and logged here, so it does not leave
            // onReceive.
            log("onReceiver", e.toString());
        }
    }

    // 拼接所有的 intent extra 数据
    private static String extrasToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Typed getters read the notification id and connection flag. The EXTRA JSON is expanded
        // one line per field; an empty EXTRA is skipped, and invalid JSON only logs an error.
        // Example: EXTRA {"type":143} adds "key:cn.jpush.android.EXTRA, value: [type - 143]".
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    DebugLog.verbose(logTag, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    DebugLog.error(logTag, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void log(String log, String value) {
        ViewHelper.logTest(log, value);
    }

    //获取JPush传递过来的推送消息
    private String getAlert(Bundle bundle) {
        // Returns an empty string when the bundle has no alert key.
        String alert = "";
        for (String key : bundle.keySet()) {
            if (key.equals(alertKey)) {
                alert = bundle.get(key).toString();
                break;
            }
        }
        return alert;
    }

    /**
     * 处理自定义消息
     */
    private void handleCustomMessage(Context context, Bundle bundle) {
        String msg = bundle.getString("cn.jpush.android.MESSAGE");
        String extraStr = bundle.getString("cn.jpush.android.EXTRA");
        Log.e("pushdebug",msg+" message "+extraStr+" extras");
        if (!PushAliasHelper.isEmpty(extraStr)) {
            try {
                JSONObject jsonObject = new JSONObject(extraStr);
                // An empty JSON object is skipped. A missing "type" or "orderId" throws
                // JSONException, caught below, so nothing is posted. Example:
                // {"type":143,"orderId":12} posts Message2(143) with data {orderId=12}; any other
                // type is ignored.
                if (jsonObject.length() > 0) {
                    int orderType = jsonObject.getInt("type");
                    //如果是订单消息
                    if (orderType == ORDER_TYPE) {
                        long orderId = jsonObject.getLong("orderId");
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("orderId", orderId);
                        Message2 message = new Message2(ORDER_TYPE);
                        message.setData(hashMap);
                        EventBus.getDefault().post(message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Last view passed to restorePushSwitch; while it is null, setPushEnabled does nothing and
     * getPointKey returns an empty string.
     */
    public static View hostView;

    /**
     * 根据键值，恢复小红点
     */
    public static void restorePushSwitch(View view) {
        if (view == null) {
            return;
        } else {
            //对应的变量赋值
            hostView = view;
        }
        // A missing stored value counts as empty. "1" shows the
        // dot, any other non-empty value hides it, and empty leaves visibility unchanged.
        String result = SpUtils.getString(hostView.getContext(), getPointKey());
        result = ClickUtil.nullToEmpty(result);
        if (!TextUtils.isEmpty(result)) {
            setPushEnabled(TextUtils.equals(result, "1"));
        }
    }

    public static void setPushEnabled(boolean isShow) {
        // Does nothing until restorePushSwitch has supplied a view.
        if (hostView == null) {
            return;
        }

        //1.根据需求进行显示或隐藏
        ViewHelper.setViewVisible(hostView, isShow);
        //2.通知SpUtils，做出对应的变化
        String pointKey = getPointKey();
        // With no user id the visibility still changes, but nothing is stored.
        if (!TextUtils.isEmpty(pointKey)) {
            if (isShow) {
                // "1" means shown and "2" hidden; restorePushSwitch reads "2" as hidden because it
                // is non-empty and not "1".
                SpUtils.putString(hostView.getContext(), pointKey, 1 + "");
            } else {
                SpUtils.putString(hostView.getContext(), pointKey, 2 + "");
            }
        }

    }

    private static String getPointKey() {
        if (hostView == null) {
            return "";
        }
        Context context = hostView.getContext();
        // No thirdId means no key, so dot state is neither read nor written for that session.
        if (TextUtils.isEmpty(UserSession.getInstance.getThirdId(context))) {
            return "";
        }
        // The key is per user, formed from the thirdId plus "_point", so each account
        // keeps its own red-dot state.
        String pointKey = ClickUtil.nullToEmpty(UserSession.getInstance.getThirdId(context)) + "_point";
        return pointKey;
    }
}
