/*
 * Builds its wheels once from the builder's options; unlike the library's TimePickerView, it has
 * no setDate to change the shown date after building and no lunar calendar mode.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for PickerView's TimePickerView (Android-PickerView, served by no registry): one wheel
 * for each of year, month, day, hour, minute and second that the builder's type shows, kept inside
 * the builder's range (1900 to 2100 when none is given); submit hands the chosen date to the
 * listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[6];
    private final WheelView[] wheelViews = new WheelView[6];

    public TimePickerView(Context context, PickerOptions options, OnTimeSelectListener listener) {
        super(context, options);
        this.listener = listener;
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        for (int k = 0; k < 6; k++) {
            values[k] = date.get(FIELDS[k]);
        }
        for (int k = 0; k < 6; k++) {
            if (options.type[k]) {
                final int field = k;
                wheelViews[k] = addWheel(options.centerLabelOnly ? options.labels[k] : null);
                wheelViews[k].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        values[field] = min(field) + index;
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    /**
     * Whether the fields left of k all equal those of the given bound.
     */
    private boolean atBound(int k, Calendar bound) {
        for (int j = 0; j < k; j++) {
            if (values[j] != bound.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    private int min(int k) {
        if (k == 0 || atBound(k, start)) {
            return start.get(FIELDS[k]);
        }
        return k == 2 ? 1 : 0;
    }

    private int max(int k) {
        if (k == 0 || atBound(k, end)) {
            return end.get(FIELDS[k]);
        }
        switch (k) {
            case 1:
                return 11;
            case 2:
                return calendar(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * Keeps each value inside its range, from year down, and refills the wheels.
     */
    private void refresh() {
        for (int k = 0; k < 6; k++) {
            int min = min(k);
            int max = Math.max(min, max(k));
            values[k] = Math.max(min, Math.min(max, values[k]));
            if (wheelViews[k] != null) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(text(k, v));
                }
                wheelViews[k].setAdapter(new ListAdapter(items));
                wheelViews[k].setCurrentItem(values[k] - min);
            }
        }
    }

    private String text(int k, int value) {
        String text = String.valueOf(k == 1 ? value + 1 : value);
        if (k >= 3 && value < 10) {
            text = "0" + text;
        }
        if (!options.centerLabelOnly) {
            text += options.labels[k];
        }
        if (k == 2 && options.showWeek) {
            text += " " + WEEK[calendar(values[0], values[1], value, 0, 0, 0).get(Calendar.DAY_OF_WEEK) - 1];
        }
        return text;
    }

    @Override
    protected void returnData(View submit) {
        if (listener != null) {
            listener.onTimeSelect(calendar(values[0], values[1], values[2], values[3], values[4], values[5]).getTime(), submit);
        }
    }
}
