// Stand-in for Umeng analytics' MobclickAgent: its calls do nothing (reportError(Context, Throwable)
// reports an error, onProfileSignIn(String) signs a profile in). The served
// com.umeng.umsdk:common 9.8.9 has this class, but its bytecode fails the JVM's verifier under
// Robolectric (VerifyError: no stack map frames), and there is no analytics server to report to.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
