package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for CalendarView (com.haibin:calendarview, served by no registry): shows a month (or,
 * shrunk, one week) through a MonthView / WeekView subclass, pages with scrollToPre() /
 * scrollToNext(), selects the tapped day and reports it, marks the days of setSchemeDate, keeps a
 * selectable range and gives each day its lunar text (through the platform's ICU ChineseCalendar).
 * scrollToCurrent/scrollToNext/scrollToPre(boolean) go to today / the next page / the previous
 * page, setWeekStarWithSun/Mon/Sat() make weeks start on Sunday / Monday / Saturday, isExpand()
 * tells whether the month is shown, shrink()/expand() shrink to the week / expand to the month,
 * setAllMode()/setOnlyCurrentMode()/setFixMode() show other months' days / only this month's /
 * always six rows, setRange(int x 6) the range, setOnCalendarLongClickListener(listener, boolean)
 * the long-click listener (true: a long click does not select); listeners
 * OnCalendarInterceptListener, OnCalendarLongClickListener, OnCalendarSelectListener.
 */
public class CalendarView extends FrameLayout {

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final int MODE_ALL = 0;
    private static final int MODE_ONLY_CURRENT = 1;
    private static final int MODE_FIX = 2;

    private MonthView monthView;
    private WeekView weekView;
    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private Calendar shownWeekStart;
    private boolean expanded = true;
    private int weekStart = java.util.Calendar.SUNDAY;
    private int mode = MODE_ALL;
    private int minKey = 19000101;
    private int maxKey = 20991231;
    private final Map<String, Calendar> schemes = new HashMap<>();

    private OnCalendarInterceptListener interceptListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        today.currentDay = true;
        selected = today;
        shownWeekStart = weekStartOf(today);
        shownYear = today.year;
        shownMonth = today.month;
        // Only month_view and week_view are read. The library's other CalendarView attributes,
        // such as colours, calendar_height, the week start, the year range and the select mode,
        // have no effect here.
        String month = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view");
        String week = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "week_view");
        // The views are stacked in the FrameLayout with no row of weekday names above them, unlike
        // the library's WeekBar.
        setMonthView(month == null ? DefaultMonthView.class : classFor(month, MonthView.class));
        setWeekView(week == null ? DefaultWeekView.class : classFor(week, WeekView.class));
    }

    private static <T> Class<? extends T> classFor(String name, Class<T> type) {
        try {
            return Class.forName(name).asSubclass(type);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no such calendar view class: " + name, e);
        }
    }

    private <T extends BaseView> T create(Class<?> cls) {
        try {
            @SuppressWarnings("unchecked")
            T view = (T) cls.getConstructor(Context.class).newInstance(getContext());
            view.delegate = this;
            return view;
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + cls, e);
        }
    }

    public void setMonthView(Class<?> cls) {
        if (monthView != null) {
            removeView(monthView);
        }
        monthView = create(cls);
        addView(monthView);
        refresh();
    }

    public void setWeekView(Class<?> cls) {
        if (weekView != null) {
            removeView(weekView);
        }
        weekView = create(cls);
        addView(weekView);
        refresh();
    }

    // ---- days ----

    private Calendar day(int year, int month, int dayOfMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        Calendar day = new Calendar();
        day.year = c.get(java.util.Calendar.YEAR);
        day.month = c.get(java.util.Calendar.MONTH) + 1;
        day.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        day.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        day.lunar = lunar(c);
        if (today != null) {
            day.currentDay = day.equals(today);
        }
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) {
            day.scheme = scheme.scheme;
            day.schemeColor = scheme.schemeColor;
        }
        return day;
    }

    /**
     * Gives only the lunar month or day, while the library's getLunar puts a festival or
     * solar-term name in place of the day when there is one.
     */
    private static String lunar(java.util.Calendar date) {
        ChineseCalendar chinese = new ChineseCalendar(date.getTime());
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            String month = LUNAR_MONTHS[chinese.get(ChineseCalendar.MONTH)];
            return chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + month : month;
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return LUNAR_TENS[lunarDay / 10] + LUNAR_DIGITS[lunarDay % 10 - 1];
    }

    private Calendar plusDays(Calendar from, int days) {
        return day(from.year, from.month, from.day + days);
    }

    private Calendar weekStartOf(Calendar date) {
        int offset = ((date.week + 1) - weekStart + 7) % 7;
        return plusDays(date, -offset);
    }

    private List<Calendar> monthDays() {
        Calendar first = day(shownYear, shownMonth, 1);
        Calendar start = weekStartOf(first);
        int daysInMonth = day(shownYear, shownMonth + 1, 0).day;
        int offset = (first.week + 1 - weekStart + 7) % 7;
        int rows = mode == MODE_FIX ? 6 : (offset + daysInMonth + 6) / 7;
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < rows * 7; i++) {
            Calendar day = plusDays(start, i);
            day.currentMonth = day.year == shownYear && day.month == shownMonth;
            days.add(day);
        }
        return days;
    }

    private List<Calendar> weekDays() {
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar day = plusDays(shownWeekStart, i);
            day.currentMonth = day.year == shownYear && day.month == shownMonth;
            days.add(day);
        }
        return days;
    }

    private void refresh() {
        if (monthView == null || weekView == null) {
            return;
        }
        monthView.items = monthDays();
        weekView.items = weekDays();
        monthView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        weekView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        monthView.requestLayout();
        monthView.invalidate();
        weekView.requestLayout();
        weekView.invalidate();
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= minKey && calendar.key() <= maxKey;
    }

    boolean showsOtherMonths() {
        return mode != MODE_ONLY_CURRENT;
    }

    // ---- taps ----

    void onDayClicked(Calendar day) {
        if (!isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(day)) {
            interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        select(day, true);
    }

    void onDayLongClicked(Calendar day) {
        if (longClickListener == null) {
            return;
        }
        if (!isInRange(day)) {
            longClickListener.onCalendarLongClickOutOfRange(day);
            return;
        }
        longClickListener.onCalendarLongClick(day);
        if (!preventLongPressedSelected) {
            onDayClicked(day);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        shownWeekStart = weekStartOf(day);
        if (day.year != shownYear || day.month != shownMonth) {
            showMonth(day.year, day.month);
        } else {
            refresh();
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonth(int year, int month) {
        Calendar first = day(year, month, 1);
        boolean yearChanged = first.year != shownYear;
        shownYear = first.year;
        shownMonth = first.month;
        refresh();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(shownYear);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    /**
     * Paging has no bound here. The library's pager only holds the months inside the range, so it
     * cannot page past the range.
     */
    private void page(int step) {
        if (expanded) {
            showMonth(shownYear, shownMonth + step);
        } else {
            shownWeekStart = plusDays(shownWeekStart, 7 * step);
            refresh();
            if (weekChangeListener != null) {
                weekChangeListener.onWeekChange(weekView.items);
            }
        }
    }

    // ---- what the app calls ----

    public int getCurYear() {
        return today.year;
    }

    public int getCurMonth() {
        return today.month;
    }

    public int getCurDay() {
        return today.day;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public List<Calendar> getCurrentWeekCalendars() {
        return weekDays();
    }

    public Calendar getMinRangeCalendar() {
        return day(minKey / 10000, minKey / 100 % 100, minKey % 100);
    }

    public Calendar getMaxRangeCalendar() {
        return day(maxKey / 10000, maxKey / 100 % 100, maxKey % 100);
    }

    /**
     * Marks days: each key is a day's toString(), each value carries its scheme text and colour.
     */
    public void setSchemeDate(Map<String, ? extends Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        selected = day(selected.year, selected.month, selected.day);
        refresh();
    }

    public void scrollToPre() {
        page(-1);
    }

    public void scrollToNext() {
        page(1);
    }

    /**
     * smoothScroll is ignored, and every move is instant. The library pages with a swipeable
     * ViewPager, while this view cannot be swiped between months or weeks at all.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(today, false);
    }

    public void scrollToNext(boolean smoothScroll) {
        page(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        page(-1);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        refresh();
    }

    public void setWeekStarWithSun() {
        weekStart = java.util.Calendar.SUNDAY;
        shownWeekStart = weekStartOf(selected);
        refresh();
    }

    public void setWeekStarWithMon() {
        weekStart = java.util.Calendar.MONDAY;
        shownWeekStart = weekStartOf(selected);
        refresh();
    }

    public void setWeekStarWithSat() {
        weekStart = java.util.Calendar.SATURDAY;
        shownWeekStart = weekStartOf(selected);
        refresh();
    }

    public boolean isExpand() {
        return expanded;
    }

    public void shrink() {
        setExpanded(false);
    }

    public void expand() {
        setExpanded(true);
    }

    private void setExpanded(boolean expanded) {
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        shownWeekStart = weekStartOf(selected);
        refresh();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(expanded);
        }
    }

    public void setAllMode() {
        mode = MODE_ALL;
        refresh();
    }

    public void setOnlyCurrentMode() {
        mode = MODE_ONLY_CURRENT;
        refresh();
    }

    public void setFixMode() {
        mode = MODE_FIX;
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /**
     * Intercept listener: onCalendarIntercept(day) true keeps a tap from selecting the day,
     * onCalendarInterceptClick(day, isClick) is then told of the tap.
     */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /**
     * Long-click listener: onCalendarLongClickOutOfRange(day) for a day out of the range,
     * onCalendarLongClick(day) for one inside it.
     */
    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    /**
     * Select listener: onCalendarOutOfRange(day) for a tap out of the range,
     * onCalendarSelect(day, isClick) for a selection.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /**
     * The month drawn when the layout names no month view: the day and its lunar text.
     */
    public static class DefaultMonthView extends MonthView {
        public DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemeTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            int cx = x + mItemWidth / 2;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y - mItemHeight / 6,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    isSelected ? mSelectedLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * The week drawn when the layout names no week view.
     */
    public static class DefaultWeekView extends WeekView {
        public DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawRect(x, 0, x + mItemWidth, mItemHeight, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemeTextPaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            int cx = x + mItemWidth / 2;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine - mItemHeight / 6,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    isSelected ? mSelectedLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
