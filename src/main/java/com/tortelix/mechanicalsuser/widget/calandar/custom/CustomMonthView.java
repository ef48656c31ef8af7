/*
 * Draws month-page day cells for the calendar library, which calls these hooks with each cell's
 * top-left corner (x, y). A selected day gets a filled circle, and a marked day gets a small dot
 * near the cell bottom in its scheme colour. The day number and lunar text are centred, each with
 * a paint chosen by the day's state.
 */
package com.tortelix.mechanicalsuser.widget.calandar.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 圆形风格的月视图：选中日为实心圆，有标记的日期在数字下方画一个圆点
 */
public class CustomMonthView extends MonthView {

    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Two density-independent pixels converted to pixels, for example 6px at density 3.
     */
    private final float dotRadius;

    public CustomMonthView(Context context) {
        super(context);
        dotRadius = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // The radius is 2/5 of the cell's shorter side, so a 100×80 cell gets 32px.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 2 / 5f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        schemePaint.setColor(calendar.getSchemeColor());
        // The dot's centre sits three radii above the cell bottom: with a 6px radius it is 18px
        // up, leaving 12px below the dot.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 3 * dotRadius, dotRadius, schemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;
        // Days outside the shown month or outside the allowed range are drawn with the other-month
        // paints.
        boolean inMonth = calendar.isCurrentMonth() && isInRange(calendar);
        // Priority order is selected, then today, then outside the month, then marked, then
        // ordinary.
        Paint dayPaint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                : !inMonth ? mOtherMonthTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        Paint lunarPaint = isSelected ? mSelectedLunarTextPaint : calendar.isCurrentDay() ? mCurDayLunarTextPaint
                : inMonth ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint;
        // The number is raised a sixth of the cell height and the lunar text lowered a tenth from
        // the shared baseline; in a 60px cell that is -10 and +6.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, dayPaint);
        canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, lunarPaint);
    }
}
