/*
 * Opens date and week pickers for an order, starting from a date string, and passes the user's
 * choice to the caller's listener. The single-date path parses both strings into Calendars and
 * hands them to PickerUtils. The week path builds a week list with DateUtils.getWeekDates and
 * gives it to a WeekSelectDialog. Each path returns without doing anything when its input strings
 * are too short.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tortelix.mechanicalsuser.core.data.bean.WeekDate;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.PickerUtils;
import com.tortelix.mechanicalsuser.widget.pop.WeekSelectDialog;

import java.util.Calendar;
import java.util.List;

/**
 * 时间选择
 */
public class DatePickerHelper {
    /**
     * A start string shorter than 10 characters ends the call without opening a picker or calling
     * the listener. The View that PickerUtils passes back is dropped, and only the date string is
     * forwarded.
     */
    public static void showDatePicker(Activity activity, String currentDateStr, String endData, OnDateSelectListener listener) {
        if (TextUtils.isEmpty(currentDateStr) || currentDateStr.length() < 10) {
            return;
        }
        Calendar currentCalendar = DateUtils.parseCalendar(currentDateStr);
        Calendar endCalendar = DateUtils.parseCalendar(endData);
        PickerUtils.getInstance().showDatePicker(activity, currentCalendar, endCalendar, new PickerUtils.OnDateSelectListener() {
            @Override
            public void onSelect(String date, View view) {
                if (listener != null) {
                    listener.onSelect(date);
                }
            }
        });
    }

    /**
     * Both strings must have at least 10 characters, and only their first 10 are used, so a
     * 16-character value with a time suffix is cut down to its date part.
     */
    public static void showWeekPicker(Activity activity, String currentDateStr, String endData, OnWeekSelectListener listener) {
        if (TextUtils.isEmpty(currentDateStr) || currentDateStr.length() < 10) {
            return;
        }
        if (TextUtils.isEmpty(endData) || endData.length() < 10) {
            return;
        }
        List<WeekDate> dates = DateUtils.getWeekDates(currentDateStr.substring(0, 10), endData.substring(0, 10));
        // A null or empty week list ends the call before any dialog is created.
        if (dates == null || dates.isEmpty()) {
            return;
        }
        WeekSelectDialog dialog = new WeekSelectDialog(activity, dates);
        // The listener is checked for null at selection time, so passing null is allowed.
        dialog.setWeekSelectListener(new WeekSelectDialog.OnWeekSelectListener() {
            @Override
            public void onSelect(WeekDate date) {
                if (listener != null) {
                    listener.onSelect(date);
                }
            }
        });
    }

    public interface OnDateSelectListener {
        void onSelect(String date);
    }

    public interface OnWeekSelectListener {
        void onSelect(WeekDate date);
    }
}
