/*
 * Opens a named private SharedPreferences file or an editor for it; each getEditor call makes a
 * new editor that must be applied or committed.
 */
package com.lorvinix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名取 SharedPreferences
 */
public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context, String name) {
        return getPreferences(context, name).edit();
    }
}
