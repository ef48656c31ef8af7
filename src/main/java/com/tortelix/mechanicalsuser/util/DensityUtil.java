/*
 * Converts a dp length to whole pixels using the screen's display density.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 1.75 is 17.5
        // + 0.5, which gives 18.
        return (int) (dpValue * scale + 0.5f);
    }
}
