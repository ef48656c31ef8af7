/*
 * Stores and reads the signed-in user's data in SharedPreferences obtained through PrefsHelper,
 * through a single enum constant used as a shared instance. Most values go into the store named by
 * USER_SESSION_NAME_KEY, while the user name with the click-experience flag, the head image and
 * the driver image URL each use a store named by their own key. Setters that apply after each put
 * and then commit work on one editor, so the closing commit also stores puts that had no apply.
 * Login can be checked two ways: the stored boolean flag, or a non-empty token.
 */
package com.lorvinix.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PrefsHelper;

public enum UserSession {
    /**
     * Only constant of the enum; callers reach every method through it.
     */
    getInstance;

    public static final String USER_SESSION_NAME_KEY = "user_info";
    public static final String USER_NAME_KEY = "user_name";
    public static final String USER_HEAD_IMAGE_KEY = "user_head_image";
    public static final String USER_PASSWORD_KEY = "user_psd";
    public static final String USER_PHONE_KEY = "user_phone";
    public static final String USER_TOKEN_KEY = "user_token";
    public static final String HEAD_IMG_URL_KEY = "head_img_url";
    public static final String USER_RONG_TOKEN_KEY = "rongCloudToken";//融云用户token
    /**
     * Fallbacks that getUserInfo passes for absent string, int and long values.
     */
    public static final String USER_ERROR_INFO_KEY = "";
    public static final int USER_ERROR_INT = 0;
    public static final long USER_ERROR_LONG = 0;
    public static final String USER_ROLE_TYPE = "role_type";
    public static final String USER_THIRD_ID = "third_id";
    public static final String USER_ID = "user_id";
    public static final String USER_IS_LOGIN = "login_status";
    public static final String USER_CLICK_EXPERIENCE = "click_experience";
    public static final String LOGIN_WAY = "token_refresh";
    public static final String IS_PSW_EMPTY = "is_psw_empty1";



    /**
     * 设置用户信息
     *
     * @param info 用户信息对象
     */
    public void setUserInfo(Context context, UserInfo2 info) {
        // Each put is applied on this one editor; the closing commit is what stores role type,
        // user id and the login flag, which get no apply of their own.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_NAME_KEY, info.getUsername()).apply();
        editor.putString(USER_PHONE_KEY, info.getPhone()).apply();
        editor.putString(USER_TOKEN_KEY, info.getToken()).apply();
        editor.putString(USER_RONG_TOKEN_KEY, info.getRongCloudToken()).apply();
        editor.putString(USER_PASSWORD_KEY, info.getPassword()).apply();
        editor.putString(USER_THIRD_ID, info.getThird_id()).apply();
        editor.putInt(IS_PSW_EMPTY, info.getIsPswEmpty()).apply();

        editor.putInt(USER_ROLE_TYPE, info.getRoleType());
        editor.putLong(USER_ID, info.getUserId());
        editor.putBoolean(USER_IS_LOGIN, true);
        editor.commit();
    }


    /**
     * Same effect as setToken; both replace only the stored token.
     */
    public void refreshToken(Context context, String token) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_TOKEN_KEY, token).apply();
        editor.commit();
    }

    public String getToken(Context context) {
        String s = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getString(USER_TOKEN_KEY, "");
        return s;
    }

    public String getRongToken(Context context) {
        String s = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getString(USER_RONG_TOKEN_KEY,"");
        return s;
    }

    public void setToken(Context context, String token) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_TOKEN_KEY, token).apply();
        editor.commit();
    }

    public boolean getUserIsLogin(Context context) {

        boolean bool = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getBoolean(USER_IS_LOGIN, false);
        return bool;
    }

    /**
     * 清空用户数据
     */
    public void clearUserData(Context context) {
        // Blanks the strings and sets id 0 and the login flag false rather than removing keys;
        // phone, role type, password-empty flag and login way keep their values, and stores under
        // other names are untouched.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_NAME_KEY, "").apply();
        editor.putString(USER_TOKEN_KEY, "").apply();
        editor.putString(USER_RONG_TOKEN_KEY, "").apply();
        editor.putString(USER_PASSWORD_KEY, "").apply();
        editor.putString(USER_THIRD_ID, "").apply();
        editor.putLong(USER_ID, 0);
        editor.putBoolean(USER_IS_LOGIN, false);
        editor.commit();
    }

    /**
     * 获取用户信息对象
     *
     * @return 信息对象
     */
    public UserInfo2 getUserInfo(Context context) {
        // Missing keys come back as the USER_ERROR_ fallbacks, so an absent id reads as 0 and an
        // absent role as 0.
        SharedPreferences preferences = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        );
        UserInfo2 user = new UserInfo2();
        user.setUsername(preferences.getString(USER_NAME_KEY, USER_ERROR_INFO_KEY));
        user.setHeadimage(preferences.getString(USER_HEAD_IMAGE_KEY, USER_ERROR_INFO_KEY));
        user.setPassword(preferences.getString(USER_PASSWORD_KEY, USER_ERROR_INFO_KEY));
        user.setPhone(preferences.getString(USER_PHONE_KEY, USER_ERROR_INFO_KEY));
        user.setToken(preferences.getString(USER_TOKEN_KEY, USER_ERROR_INFO_KEY));
        user.setThird_id(preferences.getString(USER_THIRD_ID, USER_ERROR_INFO_KEY));
        user.setUserId(preferences.getLong(USER_ID, USER_ERROR_LONG));
        user.setRoleType(preferences.getInt(USER_ROLE_TYPE, USER_ERROR_INT));
        return user;
    }


    public void setUserName(Context context, String name) {
        // Writes to the store named by USER_NAME_KEY, not the session store, so clearUserData
        // leaves this name in place.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_NAME_KEY);
        editor.putString(USER_NAME_KEY, name);
        editor.commit();
    }

    public String getUserName(Context context) {
        String name = PrefsHelper.getPreferences(
                context,
                USER_NAME_KEY
        ).getString(USER_NAME_KEY, "");
        return name;
    }

    /**
     * Stored in the session store under LOGIN_WAY; getLoginWay returns 0 until it is set, and
     * clearUserData does not reset it.
     */
    public void setLoginWay(Context context, int type) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putInt(LOGIN_WAY, type).apply();
        editor.commit();

    }

    public int getLoginWay(Context context) {

        int loginType = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getInt(LOGIN_WAY, 0);
        return loginType;
    }

    public boolean isLogin(Context context) {
        // Depends on the token only: after resetPsw blanks it this returns false even though
        // getUserIsLogin may still return true.
        return !TextUtils.isEmpty(getToken(context));
    }

    public int getUserRoleType(Context context) {
        int roleType = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getInt(USER_ROLE_TYPE, 0);
        return roleType;
    }


    /**
     * Callers must commit or apply the returned editor for their puts to be stored.
     */
    public SharedPreferences.Editor getPsEdit(Context context) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        return editor;
    }

    /**
     * 重置密码
     */
    public void resetPsw(Context context, String ps) {
        // A null context returns with nothing changed.
        if(context == null){
            return;
        }
        // The value from ClickUtil.encrypt is what gets stored, and the token is blanked in the
        // same editor.
        String psEnc = ClickUtil.encrypt(ps);
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_PASSWORD_KEY, psEnc).apply();
        editor.putString(USER_TOKEN_KEY, "").apply(); // 修改密码，清除token
        editor.commit();
    }

    public void setUserRoleType(Context context, int type) {
        // getPsEdit hands back an editor for the session store, the same store the getters read.
        SharedPreferences.Editor editor = getPsEdit(context);
        editor.putInt(USER_ROLE_TYPE, type).apply();
        editor.commit();
    }

    public void setThirdId(Context context, String id) {
        SharedPreferences.Editor editor = getPsEdit(context);
        editor.putString(USER_THIRD_ID, id).apply();
        editor.commit();
    }

    public String getThirdId(Context context) {
        // Any failure yields an empty string: an Exception is logged and falls through to the
        // final return, and any other Throwable is caught by the outer block.
        try {
            try {
                SharedPreferences preferences = PrefsHelper.getPreferences(
                        context,
                        USER_SESSION_NAME_KEY
                );
                return preferences.getString(USER_THIRD_ID, "");
            } catch (Exception e) {
                Log.e("test_getThirdId", e.toString());
            }
        } catch (Throwable e) {
            // 其余错误同样按空值处理
            return "";
        }

        return "";
    }

    public void setUserId(Context context, long id) {
        SharedPreferences.Editor editor = getPsEdit(context);
        editor.putLong(USER_ID, id).apply();
        editor.commit();
    }

    public long getUserId(Context context) {

        long id = PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getLong(USER_ID, 0);
        return id;
    }


    public void setHeadImg(Context context, String url) {
        // Head image URLs live in a store of their own named by USER_HEAD_IMAGE_KEY.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_HEAD_IMAGE_KEY);
        editor.putString(USER_HEAD_IMAGE_KEY, url);
        editor.commit();
    }

    public String getHeadImg(Context context) {

        String url = PrefsHelper.getPreferences(
                context,
                USER_HEAD_IMAGE_KEY
        ).getString(USER_HEAD_IMAGE_KEY, "");
        return url;
    }

    public void setClickExperience(Context context, boolean clicked) {
        // The click-experience flag shares the USER_NAME_KEY store with the user name set by
        // setUserName.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_NAME_KEY);
        editor.putBoolean(USER_CLICK_EXPERIENCE, clicked);
        editor.commit();
    }

    public boolean isClickExperience(Context context) {

        boolean clicked = PrefsHelper.getPreferences(
                context,
                USER_NAME_KEY
        ).getBoolean(USER_CLICK_EXPERIENCE, false);
        return clicked;
    }

    public void setDriverImgUrl(Context context, String driverImgUrl) {
        // Kept in a store named by HEAD_IMG_URL_KEY, separate from the head image store.
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, HEAD_IMG_URL_KEY);
        editor.putString(HEAD_IMG_URL_KEY, driverImgUrl);
        editor.commit();
    }

    public String getDriverImgUrl(Context context) {

        String url = PrefsHelper.getPreferences(
                context,
                HEAD_IMG_URL_KEY
        ).getString(HEAD_IMG_URL_KEY, "");
        return url;
    }


    /**
     * Returns 0 when never set; the value is written by setUserInfo or setIsPswEmpty.
     */
    public int getIsPswEmpty(Context context){
        return PrefsHelper.getPreferences(
                context,
                USER_SESSION_NAME_KEY
        ).getInt(IS_PSW_EMPTY,0);
    }

    public void setIsPswEmpty(Context context,int isPswEmpty) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putInt(IS_PSW_EMPTY,isPswEmpty);
        editor.commit();
    }

    public void removeKey(Context context, String key) {
        // Clears every entry in the store named by key, not a single entry; removeKey(context,
        // USER_NAME_KEY) wipes both the user name and the click-experience flag.
        PrefsHelper.getEditor(context, key).clear().commit();
    }
}
