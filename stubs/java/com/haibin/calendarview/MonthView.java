package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for CalendarView's MonthView (com.haibin:calendarview, served by no registry): draws a
 * month as rows of seven cells through the hooks its subclass gives: onDrawSelected for the
 * selected day, onDrawScheme for a marked day, onDrawText for every day, each with the cell's
 * top-left corner (x, y).
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar selected = delegate == null ? null : delegate.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            if (!isShown(day)) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = day.hasScheme();
            // Here onDrawText gets what onDrawSelected returned, and onDrawScheme always runs;
            // CalendarView passes the plain selection and skips onDrawScheme when onDrawSelected
            // returns false.
            boolean isSelected = day.equals(selected) && onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
