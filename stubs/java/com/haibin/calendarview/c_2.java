package com.haibin.calendarview;

/**
 * Stand-in for CalendarView's Calendar under its obfuscated name com.haibin.calendarview.c_2
 * (com.haibin:calendarview, served by no registry): the same class as Calendar, every day
 * CalendarView hands out is one, so it goes where either name is wanted.
 */
public class c_2 extends Calendar {
}
