// Stand-in for RongCloud IMKit's RongIM (no IM server here). connect answers onError, later on the
// main thread, unless the system property rongim.userId or a test's call to answerConnectWith
// names the user id to answer onSuccess with. The other calls work locally: user infos are kept,
// unread counts are 0 (nothing arrives), startPrivateChat opens the app's ConversationActivity
// through its rong:// data URI, and sendMessage keeps the message and succeeds only when connected.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static String givenUserId;

    private String connectedUserId;
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final List<Message> sentMessages = new ArrayList<>();

    /** A test's own call: the user id that connect answers with from now on (null: no IM server). */
    public static void answerConnectWith(String userId) {
        givenUserId = userId;
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, final RongIMClient.ConnectCallbackEx callback) {
        // The id comes from answerConnectWith first, then from the rongim.userId property; the
        // token is never checked, so onTokenIncorrect and OnDatabaseOpened are never called,
        // unlike RongCloud's client.
        final String userId = givenUserId != null ? givenUserId : System.getProperty("rongim.userId");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (userId == null) {
                    callback.onError(RongIMClient.ErrorCode.IM_SERVER_UNAVAILABLE);
                } else {
                    instance.connectedUserId = userId;
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public void logout() {
        connectedUserId = null;
        currentUserInfo = null;
    }

    public String getConnectedUserId() {
        return connectedUserId;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * Returns only what refreshUserInfoCache stored, else null; IMKit also asks its user info
     * provider for an unknown id.
     */
    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId,
                               final RongIMClient.ResultCallback<Integer> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0);
            }
        });
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        sentMessages.add(message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                callback.onAttached(message);
                if (connectedUserId != null) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, RongIMClient.ErrorCode.IM_SERVER_UNAVAILABLE);
                }
            }
        });
    }

    public List<Message> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }
}
