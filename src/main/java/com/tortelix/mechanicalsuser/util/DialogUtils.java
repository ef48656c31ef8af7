package com.tortelix.mechanicalsuser.util;

import android.content.Context;

import com.tortelix.mechanicalsuser.widget.pop.CommonSelectDialog;
import com.tortelix.mechanicalsuser.widget.pop.TimeSelectDialog;

import java.util.List;

/**
 * Static helpers that forward a dialog's callback to a caller's listener.
 */
public class DialogUtils {
    /**
     * 共用方法，显示公共的单选窗口
     */
    public static void showCommonSelectDialog(Context context, List<String> list, String title, final OnCommonSelectListener listener) {
        // The listener may be null, in which case selections are dropped.
        CommonSelectDialog dialog = new CommonSelectDialog(context);
        dialog.setTitle(title);
        dialog.setItemsList(list);
        dialog.setOnSelectListener(new CommonSelectDialog.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                if(listener != null){
                    listener.onSelect(position);
                }
            }
        });
    }

    /**
     * 共用方法，显示时间区间选择窗口
     */
    public static void showTimeRangeDialog(Context context, final TimeRangeListener listener) {
        // The dialog is not kept, so the chosen times reach the caller only through the listener,
        // which may be null.
        new TimeSelectDialog(context).setOnTimeSelectListener(new TimeSelectDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String startTime, String endTime) {
                if(listener != null){
                    listener.onTimeSelected(startTime, endTime);
                }
            }
        });
    }

    // 公共选择监听器
    public interface OnCommonSelectListener {
        void onSelect(int position);
    }

    // 时间区间监听器
    public interface TimeRangeListener {
        void onTimeSelected(String startTime, String endTime);
    }
}
