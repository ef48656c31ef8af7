/*
 * Draws each day cell of a month grid for the calendar library's MonthView base. A selected day
 * gets a filled inset rectangle, a day with a scheme gets a small haloed circle in its top-right
 * corner with the scheme text in white, and every cell shows the day number above its lunar text.
 * The base class calls onDrawSelected, onDrawScheme and onDrawText per cell with the cell's
 * top-left corner. The first two share mPadding and the circle sizes computed once in the
 * constructor.
 */
package com.tortelix.mechanicalsuser.widget.calandar.meizu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 魅族风格
 */
@SuppressWarnings("unused")
public class MeiZuMonthView extends MonthView {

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
     * Baseline offset of the scheme text from the padded cell top. It is fixed in the constructor,
     * so onDrawScheme only adds y + mPadding.
     */
    private float mSchemeBaseLine;
    //魅族标记

    private int mPadding;

    public MeiZuMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dpToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setFakeBoldText(true);

        // Both sizes are whole device pixels from dpToPx; at density 1.5 the radius is 11 px and
        // the padding 6 px.
        mCircleRadius = dpToPx(getContext(), 7);
        mPadding = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemePaint.getFontMetrics();
        // Places the baseline (bottom - top)/2 - descent below the circle's center, which sits
        // mCircleRadius below the padded top, plus 1 dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);//基线中间点的y轴计算公式

        // BlurMaskFilter is not rendered on a hardware-accelerated canvas, so the view uses a
        // software layer; the SOLID blur draws a soft halo around each circle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Rounds half up to whole pixels: 7 dp at density 1.5 gives 10.5 + 0.5 = 11.
     */
    private static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Fills the cell inset by mPadding on every side. Returning true lets the base class also draw
     * the scheme on a selected day.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x,
                                     int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + mPadding,
                y + mPadding,
                x + mItemWidth - mPadding,
                y + mItemHeight - mPadding,
                mSelectedPaint);

        return true;
    }

    /**
     * The circle takes the day's own scheme color. The text is centered on the circle's x by
     * subtracting half its width, measured with mTextPaint, the same paint that draws it.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, y + mPadding + mCircleRadius, mCircleRadius, mSchemePaint);
        canvas.drawText(calendar.getScheme(),
                x + mItemWidth - mPadding - mCircleRadius / 2 - measureText(calendar.getScheme()) / 2,
                y + mPadding + mSchemeBaseLine,
                mTextPaint);

    }


    private float measureText(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y - mItemHeight / 6;
        boolean isInRange = isInRange(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            //标记的文字
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    mCurMonthLunarTextPaint);
        } else {
            // Priority after selection and scheme: today, then a current-month day in range,
            // otherwise the other-month paint. Today's number ignores the range here.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

}
