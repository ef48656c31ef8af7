/*
 * Reads the mode.lsc asset, shifts each character back with ecodeString, parses the result as JSON
 * and maps its "mode" string to an int code. A missing asset, bad JSON or an unknown value leaves
 * -1.
 */
package com.ice.util_jar;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Mode {
    /**
     * 字符串逐字符偏移：偶数位减 2，奇数位加 2
     */
    private static String ecodeString(String src) {
        int len = src.length();
        char[] chars = src.toCharArray();
        for (int i = 0; i < len; i++) {
            // Even indices drop by 2 and odd ones rise by 2, so "ab" becomes "_d".
            if (i % 2 == 0)
                chars[i] = (char) (chars[i] - 2);
            else
                chars[i] = (char) (chars[i] + 2);
        }
        String betold = String.valueOf(chars);
        return betold;
    }

    /**
     * 读取 assets 中 mode.lsc 的识别模式：PK 为 2，TF 为 1，BT 为 0，否则为 -1
     */
    public static int getMode(String mipass, Context context) {
        int mode = -1;
        String str = OperateFile.readFileFormAssets("mode.lsc", context);
        if (str != null) {
            str = ecodeString(str);
            String modestr = null;
            try {
                JSONObject object = new JSONObject(str);
                modestr = object.getString("mode");// 获取当前识别模式
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSON failure leaves modestr null, which matches none of the three checks, so the
            // result stays -1.
            if ("PK".equals(modestr)) {
                mode = 2;
            }
            if ("TF".equals(modestr)) {
                mode = 1;
            }
            if ("BT".equals(modestr)) {
                mode = 0;
            }
        }

        return mode;
    }

}
