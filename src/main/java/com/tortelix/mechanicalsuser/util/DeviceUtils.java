/*
 * Static readers for device and app identity: locale, OS release, model and brand, a device
 * identifier, the channel meta-data and the app's PackageInfo. getDeviceId layers fallbacks,
 * trying a telephony identifier first, then the Settings.Secure ANDROID_ID when telephony throws,
 * then the literal "android" if anything else fails; getAndroidId itself also returns "android"
 * when the setting is empty.
 */
package com.tortelix.mechanicalsuser.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class DeviceUtils {

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }


    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }


    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // Any Exception from the telephony path, such as a SecurityException without phone-state
        // permission or a null manager, falls back to getAndroidId; the outer Throwable catch
        // covers failures of that fallback too.
        try {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getImei exists only from API 26 (O); older devices use getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return manager.getImei();
                } else {
                    return manager.getDeviceId();
                }
            } catch (Exception e) {
                Log.e("http_getDeviceId", e.toString());
                ViewHelper.logTest("getDeviceId", e.toString());
                return getAndroidId(context);
            }
        } catch (Throwable t) {
            // 兜底：任何错误都返回默认值
            return "android";
        }
    }

    /**
     * Exceptions from the telephony call reach the caller here; only a null manager falls back to
     * getAndroidId.
     */
    public static String getTelephonyDeviceId(Context context){
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(manager != null){
          return  manager.getDeviceId();
        }
        return getAndroidId(context);
    }
    public static String getAndroidId(Context context) {
        String aId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID becomes "android", so the result is never empty.
        return TextUtils.isEmpty(aId) ? "android" : aId;
    }


    /**
     * Returns the UMENG_CHANNEL manifest meta-data value, or "" when the bundle, the key or its
     * value is missing or empty.
     */
    public static String getChannelName(Context ctx) {
        String chn="";
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                if(appInfo.metaData!=null){
                    String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                    if (msg != null && !msg.isEmpty()) chn = msg;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return chn;
    }


    /**
     * Returns null when the lookup throws, so callers must null-check before reading versionName
     * or versionCode.
     */
    public static PackageInfo getPackageInfo2(Context ctx) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }
}
