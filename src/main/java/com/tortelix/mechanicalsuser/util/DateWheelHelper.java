/*
 * Drives two or three WheelView columns for picking a date between a start and an end. init parses
 * the bounds, picks the first selection and attaches listeners. Every year or month scroll calls
 * refresh, which rebuilds the month and day lists for the new year and month and clamps the
 * selection into them; the listener then gets the formatted date. The year, month and day fields
 * hold the current selection and are the state the wheels and the range helpers share.
 */
package com.tortelix.mechanicalsuser.util;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月（日）滚轮：范围取自起止日期（"yyyy-MM" 或 "yyyy-MM-dd"），初始选中今天（超出范围时取最近的一端），
 * 每次滚动后以 "yyyy-MM"（或 "yyyy-MM-dd"）回调
 */
public class DateWheelHelper {

    public interface OnDateChangedListener {
        void onDateChanged(String date);
    }

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    /**
     * start and end hold year, month and day, with any part missing from the input taken from the
     * fallback.
     */
    private int[] start;
    private int[] end;
    private int year;
    private int month;
    private int day;
    private OnDateChangedListener listener;

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    public void initYearMonth(String startDate, String endDate, WheelView yearWheel, WheelView monthWheel) {
        init(startDate, endDate, yearWheel, monthWheel, null);
    }

    public void initYearMonthDay(String startDate, String endDate, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        init(startDate, endDate, yearWheel, monthWheel, dayWheel);
    }

    private void init(String startDate, String endDate, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        start = parse(startDate, new int[]{1970, 1, 1});
        // Parts absent from the text take fallback values, so an end of "2021-06" becomes
        // 2021-06-31 and lastDay trims the day to 30. A part that cannot be parsed discards the
        // whole text.
        end = parse(endDate, new int[]{2100, 12, 31});
        Calendar today = Calendar.getInstance();
        int[] now = {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        // now is compared field by field with each bound, so the initial selection is today, or
        // start when today is earlier, or end when today is later.
        int[] selected = compare(now, start) < 0 ? start : compare(now, end) > 0 ? end : now;
        year = selected[0];
        month = selected[1];
        day = selected[2];
        yearWheel.setOnItemSelectedListener(index -> {
            // Wheel index 0 is the first item of the current list, so the index is offset by the
            // first value: year wheel item 2 with a start of 2019 means 2021.
            year = start[0] + index;
            refresh();
            notifyChanged();
        });
        monthWheel.setOnItemSelectedListener(index -> {
            month = firstMonth() + index;
            refresh();
            notifyChanged();
        });
        if (dayWheel != null) {
            dayWheel.setOnItemSelectedListener(index -> {
                // Changing the day alters no range, so only the listener is notified.
                day = firstDay() + index;
                notifyChanged();
            });
        }
        // init shows the initial selection but does not call the listener.
        refresh();
    }

    /**
     * 按当前年月重设月、日的范围，选中值超出时取边界
     */
    private void refresh() {
        yearWheel.setAdapter(new NumberAdapter(start[0], end[0], 4));
        yearWheel.setCurrentItem(year - start[0]);
        // Month is clamped before the day because firstDay and lastDay depend on it. For example,
        // with a start of 2019-03-15, moving the year to 2019 while month 1 is selected gives
        // month 3 and a day list beginning at 15.
        month = Math.max(firstMonth(), Math.min(lastMonth(), month));
        monthWheel.setAdapter(new NumberAdapter(firstMonth(), lastMonth(), 2));
        monthWheel.setCurrentItem(month - firstMonth());
        if (dayWheel != null) {
            day = Math.max(firstDay(), Math.min(lastDay(), day));
            dayWheel.setAdapter(new NumberAdapter(firstDay(), lastDay(), 2));
            dayWheel.setCurrentItem(day - firstDay());
        }
    }

    private int firstMonth() {
        return year == start[0] ? start[1] : 1;
    }

    private int lastMonth() {
        return year == end[0] ? end[1] : 12;
    }

    private int firstDay() {
        return year == start[0] && month == start[1] ? start[2] : 1;
    }

    private int lastDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // getActualMaximum gives the real length of the month, for example 29 for February 2020.
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == end[0] && month == end[1] ? Math.min(max, end[2]) : max;
    }

    private void notifyChanged() {
        if (listener == null) return;
        // Zero-padded, for example "2020-02-29" when the day wheel is present.
        String date = String.format(Locale.CHINA, "%04d-%02d", year, month);
        if (dayWheel != null) {
            date += String.format(Locale.CHINA, "-%02d", day);
        }
        listener.onDateChanged(date);
    }

    private static int[] parse(String date, int[] fallback) {
        int[] result = fallback.clone();
        if (date == null) return result;
        String[] parts = date.trim().split("-");
        try {
            for (int i = 0; i < parts.length && i < 3; i++) {
                result[i] = Integer.parseInt(parts[i]);
            }
        } catch (NumberFormatException e) {
            // A fresh copy is returned, so callers never share the fallback array.
            return fallback.clone();
        }
        return result;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            // Compares year, then month, then day, and returns -1, 0 or 1.
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }

    /**
     * from 到 to 的数字，按位数补零
     */
    private static class NumberAdapter implements com.contrarywind.adapter.WheelAdapter {
        private final List<String> items = new ArrayList<>();

        NumberAdapter(int from, int to, int digits) {
            for (int i = from; i <= to; i++) {
                // A digits value of 2 turns 3 into "03"; when from is above to, the list is empty.
                items.add(String.format(Locale.CHINA, "%0" + digits + "d", i));
            }
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index);
        }

        @Override
        public int indexOf(Object item) {
            return items.indexOf(item);
        }
    }
}
