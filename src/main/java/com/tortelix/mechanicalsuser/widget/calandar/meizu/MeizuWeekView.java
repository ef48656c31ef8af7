/*
 * Draws the day cells of a single week row for the calendar library's WeekView base, using the
 * same look as the month grid. The base class supplies only each cell's x, so every vertical
 * position is measured from the top of the view. onDrawSelected fills an inset rectangle.
 * onDrawScheme draws a haloed circle with white scheme text in the cell's top-right corner, and
 * onDrawText draws the day number over the lunar text.
 */
package com.tortelix.mechanicalsuser.widget.calandar.meizu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 魅族风格
 */
@SuppressWarnings("unused")
public class MeizuWeekView extends WeekView {

    /**
     * 文本
     */
    private Paint mTextPaint = new Paint();


    //魅族标记
    private float mCircleRadius;
    /**
     * 标记的圆点
     */
    private Paint mSchemePaint = new Paint();
    /**
     * Baseline offset of the scheme text below the padded top, computed once from font metrics and
     * the circle radius.
     */
    private float mSchemeBaseLine;
    //魅族标记

    private int mPadding;

    public MeizuWeekView(Context context) {
        super(context);

        mTextPaint.setTextSize(dpToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        // This starting color is replaced by the day's scheme color in each onDrawScheme call.
        mSchemePaint.setColor(0xffed5353);
        mSchemePaint.setFakeBoldText(true);

        mCircleRadius = dpToPx(getContext(), 7);
        mPadding = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemePaint.getFontMetrics();
        // Baseline = radius - descent + half the font's full height + 1 dp, which drops the text
        // toward the middle of the circle centered mCircleRadius below the padding.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);//基线中间点的y轴计算公式

        // The software layer is needed for the SOLID BlurMaskFilter halo to render at all.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Rounds half up: 4 dp at density 1.5 gives 6.0 + 0.5 = 6.5, truncated to 6 px.
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * The rectangle spans the full row height minus mPadding at top and bottom. Returning true
     * lets the base class still draw the scheme on the selected day.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding,
                mPadding,
                x + mItemWidth - mPadding,
                mItemHeight - mPadding,
                mSelectedPaint);


        return true;
    }

    /**
     * The circle's center is mCircleRadius/2 in from the padded right edge. The text is shifted
     * left by half its measured width so it centers on that x.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + mCircleRadius, mCircleRadius, mSchemePaint);
        canvas.drawText(calendar.getScheme(),
                x + mItemWidth - mPadding - mCircleRadius / 2 - measureText(calendar.getScheme()) / 2,
                mPadding + mSchemeBaseLine,
                mTextPaint);
    }


    private float measureText(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Negative offset lifts the day number mItemHeight/6 above mTextBaseLine; with mItemHeight
        // 120 that is 20 px. The lunar line sits mItemHeight/10, or 12 px, below it.
        int cy = -mItemHeight / 6;
        boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //标记的文字
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        } else {
            // Unlike the lunar paint's current-month branch, today and current-month numbers both
            // need isInRange; a day out of range falls to mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() && isInRange ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

}
