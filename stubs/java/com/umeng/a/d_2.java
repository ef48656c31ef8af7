// Stand-in for Umeng analytics' inner delegate under the code's obfuscated name com.umeng.a.d_2:
// a(Context, Throwable) reports an error and c(String) signs a profile in. Like MobclickAgent's
// stand-in, the calls do nothing (no analytics server here).
package com.umeng.a;

import android.content.Context;

public class d_2 {
    public static void a(Context context, Throwable error) {
    }

    public static void c(String userId) {
    }
}
