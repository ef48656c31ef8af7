/*
 * Base popup for the calendar. It keeps the host Activity so it can show itself at the bottom of
 * that window and dim the window through its alpha. It also formats a date label from a calendar
 * day.
 */
package com.tortelix.mechanicalsuser.widget.calandar;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.haibin.calendarview.Calendar;

/**
 * 日历弹框的基类：从屏幕底部弹出，弹出时压暗背后的页面
 */
public class BasePopupWindow extends PopupWindow {

    private final Activity hostActivity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }

    /**
     * 压暗（true）或恢复（false）页面背景
     */
    public void dimBackground(boolean dim) {
        WindowManager.LayoutParams params = hostActivity.getWindow().getAttributes();
        // The alpha applies to the whole activity window at 0.6, and it stays dimmed until a
        // caller passes false.
        params.alpha = dim ? 0.6f : 1.0f;
        hostActivity.getWindow().setAttributes(params);
    }

    /**
     * 在页面底部显示；contentView 是弹框自己的内容，尚未依附窗口，所以以页面的根布局定位
     */
    public void showPopup(View contentView) {
        // Anchored on the activity's decor view at the bottom edge, with zero offsets.
        showAtLocation(hostActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 例如 2019年5月3日 三月廿九
     */
    public String getCalendarText(Calendar calendar) {
        // Month and day are not zero-padded, and the lunar text follows after a single space.
        return calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日 " + calendar.getLunar();
    }
}
