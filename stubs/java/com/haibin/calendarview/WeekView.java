package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for CalendarView's WeekView (com.haibin:calendarview, served by no registry): draws one
 * week as a row of seven cells through the hooks its subclass gives (as MonthView, with the
 * cell's left edge x only).
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar selected = delegate == null ? null : delegate.getSelectedCalendar();
        for (int i = 0; i < items.size() && i < 7; i++) {
            Calendar day = items.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = day.hasScheme();
            // As in MonthView and unlike CalendarView, onDrawText gets onDrawSelected's result,
            // and onDrawScheme runs even when onDrawSelected returns false.
            boolean isSelected = day.equals(selected) && onDrawSelected(canvas, day, x, hasScheme);
            if (hasScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }
}
