/*
 * Static date helpers that parse and format yyyy-MM-dd, yyyy-MM-dd HH:mm:ss and ISO-style
 * timestamps, split a date range into seven-day WeekDate spans, and turn a past timestamp into a
 * relative label. Each call builds its own SimpleDateFormat. Parse failures are printed and mapped
 * to 0 or an empty string instead of being thrown. formatRelativeTime relies on
 * parseDateTimeMillis and writes the shared static elapsedMillis. getWeekDates walks a lenient
 * Calendar, so day values past a month's end roll into the next month.
 */
package com.tortelix.mechanicalsuser.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.core.data.bean.WeekDate;
import com.lorvinix.util.ClickUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Extends ClickUtil, whose static nullToEmpty is used by extractYear.
 */
@SuppressLint("WrongConstant")
public class DateUtils extends ClickUtil {

    /**
     *标准时间格式
     */
    public static final String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * 分钟的毫秒数
     */
    private static final long minuteMillis = 60 * 1000;
    /**
     * 小时的毫秒数
     */
    private static final long hourMillis = 60 * minuteMillis;
    /**
     * 天的毫秒数
     */
    private static final long dayMillis = 24 * hourMillis;
    /**
     * 大月的毫秒数
     */
    private static long thirtyOneDayMillis = 31 * dayMillis;
    /**
     *年份的毫秒数
     */
    private static long yearMillis = 365 * dayMillis;
    /**
     *二月的毫秒数
     */
    private static long twentyEightDayMillis = 28 * dayMillis;
    /**
     *小月的毫秒数
     */
    private static long thirtyDayMillis = 30 * dayMillis;
    /**
     *月(31天)的毫秒数
     */
    private static long monthMillis = 31 * dayMillis;
    /**
     * 大月
     */
    private static int[] longMonths = new int[]{1, 3, 5, 7, 8, 10, 12};
    /**
     * 小月
     */
    private static int[] shortMonths = new int[]{4, 6, 9, 11};

    private static boolean initialized = false;

    private static boolean enabled = true;
    /**
     * 时间差
     */
    private static long elapsedMillis = 0;

    private static long timestamp = 0;

    private static long cachedMillis = 0;

    private static int mode = 0;
    private static int level = 0;
    private static int index = 0;


/**
     * 获取每周时间
     */
    public static List<WeekDate> getWeekDates(String startDate, String endDate) {

        // days holds the number of whole seven-day weeks and circleTimes the leftover days of the
        // inclusive range; if either date fails to parse, both stay 0 and no WeekDate is added.
        long days = 0;
        long circleTimes = 0;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date dateStart = sdf.parse(startDate);
            Date dateEnd = sdf.parse(endDate);
            // Adding one day makes the span inclusive: 2024-01-01 to 2024-01-10 gives 10 days, so
            // one full week here and 3 leftover days below.
            days = (dateEnd.getTime() + dayMillis - dateStart.getTime()) / dayMillis / 7;
            circleTimes = (dateEnd.getTime() + dayMillis - dateStart.getTime()) / dayMillis % 7;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        List<WeekDate> mWeekDateList = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one; the time of day from getInstance is
        // kept, but only the date fields are read later.
        c.set(Integer.valueOf(startDate.split("-")[0]), Integer.valueOf(startDate.split("-")[1]) - 1, Integer.valueOf(startDate.split("-")[2]));

        for (int i = 0; i < days; i++) {

            WeekDate weekDate = new WeekDate();

            int year1 = c.get(Calendar.YEAR);
            int month1 = c.get(Calendar.MONTH) + 1;
            int day1 = c.get(Calendar.DAY_OF_MONTH);

            String startDate11 = "";

            // Zero-pads month and day so each start string matches the yyyy-MM-dd input format.
            if (month1  >= 10) {
                startDate11 = month1 + "";
            } else {
                startDate11 = "0" + month1;
            }

            String startTime = "";

            if (day1  >= 10) {
                startTime = year1 + "-" + startDate11 + "-" + day1;
            } else {
                startTime = year1 + "-" + startDate11 + "-" + "0" + day1;
            }

            weekDate.setStartDate(startTime);


            Calendar c1 = Calendar.getInstance();
            // The end is six days after the start; the lenient Calendar rolls the overflow, so a
            // start of Jan 29 yields an end of Feb 4.
            c1.set(year1, month1 - 1, day1 + 7 - 1);
            int year2 = c1.get(Calendar.YEAR);
            int month2 = c1.get(Calendar.MONTH) + 1;
            int day2 = c1.get(Calendar.DAY_OF_MONTH);

            String endDate12 = "";

            if (month2 >= 10) {
                endDate12 = month2 + "";
            } else {
                endDate12 = "0" + month2;
            }

            String endTime = "";

            if (day2 >= 10) {
                endTime = year2 + "-" + endDate12 + "-" + day2;
            } else {
                endTime = year2 + "-" + endDate12 + "-" + "0" + day2;
            }

            weekDate.setEndDate(endTime);
            mWeekDateList.add(weekDate);
            // Moves c to the day after this week's end, which becomes the next week's start.
            c.set(year2, month2 - 1, day2 + 1);
        }

        // Leftover days form a shorter final span from the next start up to endDate exactly as
        // passed in, e.g. 2024-01-08 to 2024-01-10.
        if (circleTimes != 0) {

            int year1 = c.get(Calendar.YEAR);
            int month1 = c.get(Calendar.MONTH) + 1;
            int day1 = c.get(Calendar.DAY_OF_MONTH);

            String startDate11 = "";

            if (month1 >= 10) {
                startDate11 = month1 + "";
            } else {
                startDate11 = "0" + month1;
            }

            String startTime = "";

            if (day1 >= 10) {
                startTime = year1 + "-" + startDate11 + "-" + day1;
            } else {
                startTime = year1 + "-" + startDate11 + "-" + "0" + day1;
            }

            WeekDate weekDate = new WeekDate();
            weekDate.setStartDate(startTime);
            weekDate.setEndDate(endDate);
            mWeekDateList.add(weekDate);
        }
        return mWeekDateList;
    }

    /**
     * Returns null for null input; otherwise it measures now minus the parsed time, stores it in
     * the static elapsedMillis, and picks the coarsest unit that is exceeded.
     */
    public static String formatRelativeTime(String time) {
        if (time == null) {
            return null;
        }
        elapsedMillis = new Date().getTime() - parseDateTimeMillis(time);
        String[] split = time.split(" ");
        // Beyond a day the label is just the date part before the space; text that fails to parse
        // gives 0 millis, so it lands here too.
        if (elapsedMillis > dayMillis) {
            long days = elapsedMillis / dayMillis;
            return split[0];
        } else if (elapsedMillis > hourMillis) {
            // Integer division truncates: 90 minutes elapsed gives 1个小时前.
            long hours = elapsedMillis / hourMillis;
            return hours + "个小时前";
        } else if (elapsedMillis > minuteMillis) {
            long seconds = elapsedMillis / minuteMillis;
            return seconds + "分钟前";
        } else {
            // One minute or less, including future times whose elapsed value is negative, gives
            // 刚刚.
            return "刚刚";
        }
    }

    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
        return sdf.format(date);
    }

    /**
     * Returns epoch millis in the default time zone, or 0 when the text does not match yyyy-MM-dd
     * HH:mm:ss.
     */
    public static long parseDateTimeMillis(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateTimeFormat);
        try {
            Date date = sdf.parse(dateTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getCurrentMonth() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    public static Calendar parseCalendar(String str) {
        Calendar c = Calendar.getInstance();
        // Accepts unpadded parts such as 2024-3-5, since each part goes through Integer.valueOf; a
        // string with fewer than three dash-separated parts throws.
        c.set(Integer.valueOf(str.split("-")[0]), Integer.valueOf(str.split("-")[1]) - 1, Integer.valueOf(str.split("-")[2]));
        return c;
    }

    /**
     * Inverse of parseCalendar with zero-padding of month and day: March 5 becomes 2024-03-05.
     */
    public static String formatCalendarDate(Calendar c) {

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        String monthStr = "";
        if (month >= 10) {
            monthStr = month + "";
        } else {
            monthStr = "0" + month;
        }

        String dayStr = "";
        if (day >= 10) {
            dayStr = day + "";
        } else {
            dayStr = "0" + day;
        }

        return year + "-" + monthStr + "-" + dayStr;

    }


    public static  String formatIsoDate(String isoTime){
        if(TextUtils.isEmpty(isoTime)) return "";
        // Z expects an RFC 822 offset such as +0800, so 2024-03-05T10:20:30.000+0800 parses; the
        // output uses the device's default time zone, which can shift the date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
            Date date = sdf.parse(isoTime);
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static  String formatIsoDateTime(String isoTime){
        if(TextUtils.isEmpty(isoTime)) return "";
        // Same parsing as formatIsoDate, but the output keeps the time of day in yyyy-MM-dd
        // HH:mm:ss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        try {
            Date date = sdf.parse(isoTime);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gives the millis of local midnight on that date; empty or unparseable input returns 0.
     */
    public static long parseDateMillis(String date){
        if(TextUtils.isEmpty(date)) return 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(date);
            return date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Keeps the first ten characters, so 2024-03-05 10:20:30 becomes 2024-03-05; shorter input
     * yields an empty string.
     */
    public static String truncateToDate(String datetime) {
        if(TextUtils.isEmpty(datetime)) return "";
        // 确保字符串长度足够
        if (datetime.length() >= 10) {
            return datetime.substring(0, 10);
        } else {
            // 长度不足时返回空字符串
            return "";
        }
    }
    /**
     * nullToEmpty guards against null; the length must exceed 4, so 2024-03 gives 2024 but a bare
     * 2024 gives an empty string.
     */
    public static String extractYear(String date){
        String dateStr = ClickUtil.nullToEmpty(date);
        if(dateStr.length() > 4) return dateStr.substring(0,4);
        return "";
    }
  }
