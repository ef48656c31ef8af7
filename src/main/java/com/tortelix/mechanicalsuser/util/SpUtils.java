/*
 * Reads and writes string and boolean values in one private SharedPreferences file named
 * "mechanical_user". Each method looks the file up again from the given Context, and saveToken
 * stores under the "token" key through putString.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 关于sharepreference的工具类
 */

public class SpUtils {
    private static final String prefsName = "mechanical_user";
    private static final String tokenKey = "token";
    /**
     * Reassigned on every call, so it holds the file taken from the latest Context passed in.
     */
    private static SharedPreferences prefs;

    public static void putString(Context context, String key, String value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        // commit() writes on the calling thread, and its boolean result is not checked.
        edit.commit();
    }

    public static String getString(Context context, String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        return prefs.getString(key, "");
    }


    /**
     * 保存token
     */
    public static void saveToken(Context context, String token) {
        putString(context, tokenKey, token);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key yields false.
        return prefs.getBoolean(key, false);
    }
}
