package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Stand-in for CalendarView's Calendar (com.haibin:calendarview, served by no registry): one day
 * of the calendar with its month (1-12), weekday (0 = Sunday), lunar text and scheme mark.
 */
public class Calendar implements Serializable {

    /**
     * These fields have no public setters here, unlike the library's Calendar with setYear,
     * setMonth, setDay, setScheme and setSchemeColor. Only this package can fill in a day, so app
     * code cannot build the scheme days that setSchemeDate expects.
     */
    int year;
    int month;
    int day;
    int week;
    String lunar = "";
    String scheme;
    int schemeColor;
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public String getLunar() {
        return lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /**
     * Days compare as numbers yyyyMMdd.
     */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return String.valueOf(key());
    }
}
