/*
 * Moves a title bar's content below the status bar by setting its top padding to the platform
 * status_bar_height dimension, and only when the layout is immersive.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Build;
import android.widget.RelativeLayout;

/**
 * 功能描述：沉浸式状态栏下的标题栏
 */
public class TitleBarUtil {

    /**
     * 沉浸式时标题栏顶部留出状态栏的高度
     *
     * @param titleBar  标题栏
     * @param immersive 是否沉浸式状态栏
     */
    public static void adjustTitleBar(RelativeLayout titleBar, boolean immersive) {
        // With a null bar, a non-immersive layout or an API level below KITKAT, the padding is
        // left untouched.
        if (titleBar == null || !immersive || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = 0;
        int resourceId = titleBar.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is absent, and then the top padding becomes
        // 0. Left, right and bottom padding are always kept.
        if (resourceId > 0) {
            statusBarHeight = titleBar.getResources().getDimensionPixelSize(resourceId);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), statusBarHeight, titleBar.getPaddingRight(),
                titleBar.getPaddingBottom());
    }
}
