/*
 * Builds and sends the message-center API requests and handles a tapped push notification.
 * handleNotification parses the extras JSON into a PushPayload, takes orderId from its ExtraParams
 * and fetches that message through requestMsgDetail. The returned items are saved into both
 * MsgDbManager and JpushMsgManager. The unread checks query JpushMsgManager's table for rows with
 * IsRead false. Every request sends AppState.getToken() as the token and passes the server result
 * to a SingleCallback.
 */
package com.tortelix.mechanicalsuser.jpush.msg;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.App;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.greendao.JpushMsgItemDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.JpushMsgItemDbBean;
import com.tortelix.mechanicalsuser.greendao.manager.JpushMsgManager;
import com.tortelix.mechanicalsuser.greendao.manager.MsgDbManager;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgListResponse;
import com.tortelix.mechanicalsuser.jpush.msg.bean.MsgTypeNames;
import com.tortelix.mechanicalsuser.jpush.msg.bean.PushPayload;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.google.gson.JsonSyntaxException;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 极光推送消息解析帮助类
 */

public class PushMessageHelper {


    /**
     * The result is cast to T without a check. A mismatch shows up inside callback.onResult and is
     * caught and logged under "postGetModel", together with any other exception the callback
     * throws.
     */
    public static <T> void postRequest(CommonModel model, HashMap<String, Object> map, SingleCallback<T> callback) {
        model.postRequest(model.getApiService().getMsgList(AppState.getToken(), map),
                result -> {
                    try {
                        callback.onResult((T) result);
                    } catch (Exception e) {
                        ViewHelper.logTest("postGetModel", e.toString());
                    }
                });
    }

    /**
     * Unlike the other requests, this one checks the callback for null and does not catch
     * exceptions the callback throws.
     */
    public static void requestMsgDetail(CommonModel model, String orderId, String userId, SingleCallback<MsgListResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        String id = ClickUtil.nullToEmpty(orderId);
        // msgId is sent only when orderId is non-empty. Without it the request carries just
        // userId.
        if (!TextUtils.isEmpty(id)) map.put("msgId", id);
        map.put("userId", ClickUtil.nullToEmpty(userId));
        model.postRequest(model.getApiService().getMsgList(AppState.getToken(),
                map), new SingleCallback<MsgListResponse>() {
            @Override
            public void onResult(MsgListResponse detailResponse) {
                if (callback != null) {
                    callback.onResult(detailResponse);
                }
            }
        });

    }

    public static void requestMsgList(CommonModel model, long createTime, int readFlag, long userId, SingleCallback<MsgListResponse> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The createTime argument is sent under the key msgId, and readFlag is sent under type1.
        map.put("msgId", createTime);
        map.put("type1", readFlag);
        map.put("userId", userId);
        model.postRequest(model.getApiService().getMsgList(AppState.getToken(), map),
                result -> {
                    try {
                        callback.onResult(result);
                    } catch (Exception e) {
                        ViewHelper.logTest("postGetMsgList", e.toString());
                    }
                });
    }

    public static void requestMsgListByType(CommonModel model, int msgTypeId, long userId, SingleCallback<RequestResultBean> callback) {
        // Uses a separate endpoint that takes the type id and user id as direct arguments rather
        // than a map. Callback failures are logged under the same tag as requestMsgList.
        model.postRequest(model.getApiService().getMsgListByType(AppState.getToken(), msgTypeId, userId), result -> {
            try {
                callback.onResult(result);
            } catch (Exception e) {
                ViewHelper.logTest("postGetMsgList", e.toString());
            }
        });
    }

    /**
     * Returns null for malformed JSON, so callers test for null rather than catching.
     */
    public static PushPayload parsePayload(String s) {
        try {
            return JsonUtil.fromJson(s, PushPayload.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Each early return ends the flow silently: empty extras, unparseable JSON, missing
     * extraParams and no logged-in user all skip the request.
     */
    public static void handleNotification(Activity activity, CommonModel model, String extras) {
        String s = ClickUtil.nullToEmpty(extras);
        logDebug("extras", s);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        PushPayload payload = parsePayload(s);
        if (payload == null) {
            return;
        }
        PushPayload.ExtraParams extraParams = payload.getExtraParams();
        if (extraParams == null) {
            return;
        }
        // The returned title is not kept. The call's effect here is the log line MsgTypeNames
        // writes for the push code.
        MsgTypeNames.getPushTitle(extraParams.getPushCode());
        String orderId = extraParams.getOrderId();

        Context context = App.getInstance().getContext();
        UserInfo2 info = UserSession.getInstance.getUserInfo(context);
        if (info == null) return;
        // The user's third id is sent as userId, so the server returns messages for this user.
        String sub_id = ClickUtil.nullToEmpty(info.getThird_id());

        ViewHelper.logTest("orderId", orderId);
        ViewHelper.logTest("userId", sub_id);

        requestMsgDetail(model, orderId, sub_id, response -> {
            if (response == null || response.getData() == null) return;
            List<MsgListResponse.MsgListData.MsgItem> items = response.getData().getItems();
            // Only a non-empty item list is stored. The same list goes to both managers so both
            // tables stay in step.
            if (items != null && items.size() > 0) {
                MsgDbManager.getInstance().saveMessages(items);
                JpushMsgManager.getInstance().saveMessages(items);
                MsgListResponse.MsgListData.MsgItem item = items.get(0);
                if (item != null) {
                    // The first item's type codes are looked up only for the log lines these
                    // methods write.
                    MsgTypeNames.getMsgTypeName(item.getMsgType());
                    MsgTypeNames.getPushMsgName(item.getPushType());
                }
            }

        });
    }

    /**
     * Reads the same third id that handleNotification and the WebSocket URL use.
     */
    public static String getCurrentUserId() {
        Context context = App.instance.getContext();
        String sub_id = UserSession.getInstance.getThirdId(context);
        return ClickUtil.nullToEmpty(sub_id);
    }

    public static boolean hasUnreadMessages() {
        JpushMsgManager dbManager = JpushMsgManager.getInstance();
        boolean exists = false;
        if (dbManager != null) {
            // Stops at the first unread row. The answer is true if any exists and false if there
            // are none or the manager is null.
            JpushMsgItemDbBean bean = dbManager.queryFirst(
                    dbManager.getDao(),
                    JpushMsgItemDbBeanDao.Properties.IsRead.eq(false));
            exists = bean != null;
        }
        return exists;
    }

    /**
     * The type1 argument is matched against the stored MsgType column, together with IsRead false.
     */
    public static boolean hasUnreadMessageOfType(int type1) {
        JpushMsgManager dbManager = JpushMsgManager.getInstance();
        boolean exists = false;
        if (dbManager != null) {
            JpushMsgItemDbBean bean = dbManager.queryFirst(
                    dbManager.getDao(),
                    JpushMsgItemDbBeanDao.Properties.IsRead.eq(false),
                    JpushMsgItemDbBeanDao.Properties.MsgType.eq(type1));
            exists = bean != null;
        }
        return exists;
    }

    private static void logDebug(String tag, String log) {
        ViewHelper.logTest(tag, log);
    }


}
