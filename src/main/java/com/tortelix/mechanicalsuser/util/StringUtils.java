/*
 * Stateless string helpers for formatting resources, MD5 hashing, phone and password validation,
 * and turning null-like text into "".
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.text.TextUtils;

import java.security.MessageDigest;

public class StringUtils {
    /**
     * The lookaheads reject all-digit and all-letter strings; the body allows 6 to 20 ASCII
     * letters or digits. Example: abc123 passes, 123456 and abcdef fail, ab_123 fails on the
     * underscore.
     */
    public final static String PASSWORD_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";

    /*
  获取指定格式的string，如通过placeholder传入需要替换的字符串 : %、%$1、%$2等
 */
    public static String getFormattedString(Context context, int resId, Object... placeholder) {
        // resId 0 returns "" instead of letting getString throw on an invalid id.
        if (resId == 0) return "";
        return String.format(context.getResources().getString(resId), placeholder);
    }

    public static String md5(String strSrc) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return "";
        }

        // Each char is narrowed to its low 8 bits before hashing; strSrc must not be null.
        char[] charArray = strSrc.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val = ((int) md5Bytes[i]) & 0xff;
            // Pads bytes below 16 so each byte yields two hex digits, giving a 32-character
            // lowercase string; 0x0a becomes 0a, not a.
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * 判断字符串是否符合手机号码格式
     */
    public static boolean isValidPhone(String phoneNum) {
        // Exactly 11 digits starting with 1; a null argument throws.
        String str = "^1[0-9]{10}$";
        return phoneNum.matches(str);
    }

    /**
     * 判断字符串是否符合密码格式 6-20位字母或数字，不能全为数字或全为字母
     */
    public static boolean isValidPassword(String pwd) {
        return pwd.matches(PASSWORD_PATTERN);
    }

    public static String emptyIfNull(String text) {
        // The literal text null is treated like null or empty, and all three return "".
        if (TextUtils.isEmpty(text) || TextUtils.equals("null", text)) {
            return "";
        }
        return text;
    }
}
