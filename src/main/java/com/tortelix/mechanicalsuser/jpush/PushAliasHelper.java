/*
 * Saves a non-blank push alias into local preferences.
 */
package com.tortelix.mechanicalsuser.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.util.SpUtils;

/**
 * 推送别名（用户的 thirdId）。应用中没有推送 SDK，别名保存在本地（SpUtils 的 "pushAlias"）
 */
public class PushAliasHelper {

    public static final String aliasKey = "pushAlias";

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty, so "  " is rejected.
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.trim());
    }

    public static void setAlias(Context context, String alias) {
        // A null Context or a blank alias leaves the stored value unchanged.
        if (context == null || isEmpty(alias)) return;
        SpUtils.putString(context, aliasKey, alias);
    }
}
