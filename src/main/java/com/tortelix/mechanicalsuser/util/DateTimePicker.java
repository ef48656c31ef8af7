/*
 * Builds a three-column picker for the next ten days: day, hour and ten-minute slot, with today's
 * columns trimmed to start near the current time. The constructor fills four parallel lists once:
 * year-month-day labels, month-day labels, per-day hour labels and per-day-per-hour minute labels.
 * show() gives the month-day, hour and minute lists to an OptionsPickerView as linked columns. On
 * confirm, the chosen indices are read back through the same lists, and two formatted strings plus
 * the indices go to the caller. The times on offer match the moment of construction, not the
 * moment show() is called.
 */
package com.tortelix.mechanicalsuser.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.PickerViewData;
import com.tortelix.mechanicalsuser.core.data.bean.ProvinceBean;
import com.tortelix.mechanicalsuser.core.data.bean.TimeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {

    /**
     * Ten year-month-day labels, one per day starting today, parallel by index to monthDayList;
     * only read to build the timeShow string.
     */
    private ArrayList<ProvinceBean> dateList = new ArrayList<>();
    /**
     * Ten month-day labels shown as the first picker column; index 0 is today.
     */
    private ArrayList<TimeBean> monthDayList = new ArrayList<>();
    /**
     * Hour labels per day: entry 0 starts at today's first offered hour, and entries 1 to 9 hold
     * all 24 hours. Entry i must line up with monthDayList entry i.
     */
    private ArrayList<ArrayList<String>> hourList = new ArrayList<>();
    /**
     * Minute labels per day and per hour; for each day the outer list must have one row per hour
     * label in hourList, so the second and third columns stay in step.
     */
    private ArrayList<ArrayList<ArrayList<com.contrarywind.interfaces.IPickerViewData>>> minuteList = new ArrayList<>();
    private Context context;
    private Calendar calendar;
    /**
     * Today's date, captured once in the constructor; month is 1-based (Calendar.MONTH plus one).
     */
    private int year, month, day;
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    /**
     * Records today's date and builds every list at once, so show() can be called right away and
     * again later with the same data.
     */
    public DateTimePicker(Context context) {
        this.context = context;
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        initData();
    }

    /**
     * Each loop runs ten times, so every list ends up with exactly ten day entries in day order.
     */
    private void initData() {
        // 未来10天的日期（年-月-日）
        for (int i = 0; i < 10; i++) {
            calendar = Calendar.getInstance();
            // Calendar is lenient by default, so an overflowing day rolls into the next month: on
            // the 30th of a 31-day month, i = 3 gives the 2nd of the next month with the month
            // field moved on.
            calendar.set(year, month - 1, day + i);
            // These locals shadow the fields only from here to the end of the loop body, so the
            // set() call above, on every pass, still uses today's date.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            dateList.add(new ProvinceBean(year + "-" + month + "-" + day));
        }
        // 未来10天的日期（月日）
        for (int i = 0; i < 10; i++) {
            calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day + i);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DATE);
            monthDayList.add(new TimeBean(m + "月" + d + "日"));
        }
        // 初始化第一天时间
        ArrayList<String> hours;
        // Day 0 gets the trimmed hour list, so hours already past can't be picked.
        hours = buildFirstDayHours();
        hourList.add(hours);
        for (int i = 1; i < 10; i++) {
            hours = buildHours();
            hourList.add(hours);
        }
        // 每天各小时对应的分钟
        ArrayList<com.contrarywind.interfaces.IPickerViewData> countries;
        // Uses the same half-hour rule as buildFirstDayHours, so day 0 has one minute row per
        // offered hour.
        ArrayList<ArrayList<com.contrarywind.interfaces.IPickerViewData>> cities = buildFirstDayMinuteLists();
        minuteList.add(cities);
        for (int i = 1; i < 10; i++) {
            countries = new ArrayList();
            cities = buildMinuteLists();
            minuteList.add(cities);

        }
    }

    /**
     * Builds a new picker on each call; confirm goes to onTimeSelectListener and the cancel button
     * to onTopbarClickListener, and either may be null.
     */
    public void show(OnTimeSelectListener onTimeSelectListener, OnTopbarClickListener onTopbarClickListener) {

        com.bigkoo.pickerview.view.OptionsPickerView optionsPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Drops the last character, the unit suffix, so "9点" or "14时" becomes "9" or "14";
                // hours are not zero-padded.
                String hour = hourList.get(options1).get(options2).substring(0, hourList.get(options1).get(options2).length() - 1);
                // Minute labels lose their "分" suffix the same way, leaving "00", "10" and so on
                // up to "50".
                String minute = minuteList.get(options1).get(options2).get(options3).getPickerViewText().
                        substring(0, minuteList.get(options1).get(options2).get(options3).getPickerViewText().length() - 1);
                String time = "";
                // For today the month-day text comes from the stored fields; other days take it
                // from monthDayList.
                if (options1 == 0) {
                    time = month + "月" + day + "日 " + hour + ":" + minute;
                } else {
                    time = monthDayList.get(options1).getPickerViewText() + " " + hour + ":" + minute;
                }
                // Takes the year-month-day label at the same day index, so this string has the
                // year and time does not.
                String timeShow = dateList.get(options1).getPickerViewText() + " " + hour + ":" + minute;
                if (onTimeSelectListener != null) {
                    // The year-month-day string is passed first and the month-day string second,
                    // followed by the three column indices.
                    onTimeSelectListener.onTimeSelect(timeShow, time, options1, options2, options3);
                }

            }

        }).setSubmitColor(context.getResources().getColor(R.color.color_108EE9_100))
                .setCancelColor(context.getResources().getColor(R.color.color_999999))
                .setTitleBgColor(context.getResources().getColor(R.color.color_EEEEEE))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCyclic(false).addOnCancelClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onTopbarClickListener != null) {
                            onTopbarClickListener.onClick();
                        }
                    }
                })
                .build();
        // 三级联动效果
        optionsPicker.setPicker(monthDayList, hourList, minuteList);

        optionsPicker.show();
    }

    /**
     * Static helper, separate from the picker state: formats with yyyy-MM-dd HH:mm in the default
     * locale and time zone, using a new formatter on each call.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    private int getMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(calendar.MINUTE);
    }

    private int getHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(calendar.HOUR_OF_DAY);
    }

    private int getNextHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(calendar.HOUR_OF_DAY) + 1;
    }

    /**
     * Today's start is the current hour, or the next hour once more than 30 minutes have passed,
     * except at hour 23, where it stays. At 14:45 the list runs "15点" to "23点", nine entries; at
     * 14:20 it runs "14点" to "23点".
     */
    private ArrayList<String> buildFirstDayHours() {
        int startHour = getHour();
        //超出半个小时下单时，开始时间从下个小时开始
        if (startHour < 23) {
            int minute = getMinute();
            boolean overHalfHour = minute > 30;
            if (overHalfHour) {
                startHour++;
            }
        }
        ArrayList<String> hours = new ArrayList<>();
        // Today's labels end in "点" and later days' labels in "时"; both suffixes are one
        // character, which the confirm handler relies on.
        for (int i = startHour; i < 24; i++) {
            hours.add(i + "点");
        }
        return hours;
    }

    /**
     * 24 labels, "0时" to "23时", for the days after today.
     */
    private ArrayList<String> buildHours() {
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i + "时");
        }
        return hours;
    }

    /**
     * Six slots ten minutes apart; slot 0 is written "00分" so it shows two digits, and the rest
     * run "10分" to "50分".
     */
    private ArrayList<com.contrarywind.interfaces.IPickerViewData> buildMinutes() {
        ArrayList<com.contrarywind.interfaces.IPickerViewData> minutes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                minutes.add(new PickerViewData("00分"));
            } else {
                minutes.add(new PickerViewData((10 * i) + "分"));
            }
        }
        return minutes;
    }

    /**
     * One separate minute list for each of the 24 hours.
     */
    private ArrayList<ArrayList<com.contrarywind.interfaces.IPickerViewData>> buildMinuteLists() {
        ArrayList<ArrayList<com.contrarywind.interfaces.IPickerViewData>> cities = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            cities.add(buildMinutes());
        }
        return cities;
    }

    /**
     * Minute rows for today, one for each hour offered by buildFirstDayHours.
     */
    private ArrayList<ArrayList<com.contrarywind.interfaces.IPickerViewData>> buildFirstDayMinuteLists() {
        int hour = getHour();
        int currentMinute = getMinute();
        //超出半个小时下单时，开始时间从下个小时开始
        if (hour < 23 && currentMinute > 30) {
            hour += 1;
        }
        // This is a row count, not an hour.
        int startHour = 24 - hour;
        ArrayList<ArrayList<com.contrarywind.interfaces.IPickerViewData>> cities = new ArrayList<>();
        for (int i = 0; i < startHour; i++) {
            // Only the first offered hour is trimmed by the current minute; the later hours keep
            // all six slots.
            if (i == 0) {
                ArrayList<com.contrarywind.interfaces.IPickerViewData> minutes = buildFirstHourMinutes();
                cities.add(minutes);
            } else {
                cities.add(buildMinutes());
            }
        }
        return cities;
    }

    /**
     * Chooses the first ten-minute slot index from the current minute. Minute 5 falls in (0, 10],
     * giving index 3 and slots "30分", "40分", "50分". Minute 45 gives index 1, so slots start at
     * "10分". Minute 25 gives index 5, only "50分". Minute 0 gives index 2.
     */
    private ArrayList<com.contrarywind.interfaces.IPickerViewData> buildFirstHourMinutes() {
        int currentMinute = getMinute();
        int startMinute = 0;
        // Minutes 31 to 40 give index 0 because in that case the first offered hour is already the
        // next hour, so all of its slots stay open.
        if (currentMinute > 30 && currentMinute <= 40) {
            startMinute = 0;
        } else if (currentMinute > 40 && currentMinute <= 50) {
            startMinute = 1;
        } else if (currentMinute > 50 && currentMinute <= 59) {
            startMinute = 2;
        } else if (currentMinute == 0) {
            startMinute = 2;
        } else if (currentMinute > 0 && currentMinute <= 10) {
            startMinute = 3;
        } else if (currentMinute > 10 && currentMinute <= 20) {
            startMinute = 4;
        } else if (currentMinute > 20 && currentMinute <= 30) {
            startMinute = 5;
        }
        ArrayList<com.contrarywind.interfaces.IPickerViewData> minutes = new ArrayList<>();
        for (int i = startMinute; i < 6; i++) {
            if (i == 0) {
                minutes.add(new PickerViewData("00分"));
            } else {
                minutes.add(new PickerViewData((10 * i) + "分"));
            }
        }
        return minutes;
    }

    /**
     * Gets the two strings built in show() plus the three column indices, which can index the same
     * lists again.
     */
    public interface OnTimeSelectListener {
        //返回 年-月-日 时:分，月日 时:分，所在一级List下标，所在2级List下标，所在三级List下标
        public void onTimeSelect(String time, String timeShow, int options1, int options2, int options3);
    }

    /**
     * Fired only by the picker's cancel button.
     */
    public interface OnTopbarClickListener {
        public void onClick();
    }
}
