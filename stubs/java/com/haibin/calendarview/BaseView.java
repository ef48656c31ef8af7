package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the CalendarView stand-in (com.haibin:calendarview, served by no registry): what
 * MonthView and WeekView share, the cell size, the text baseline, the paints their subclasses
 * draw with, and the taps on a cell, which go to the CalendarView.
 */
abstract class BaseView extends View {

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /**
     * Colours and text sizes are fixed here, while the library's BaseView takes them from the
     * CalendarView's layout attributes.
     */
    protected Paint mCurMonthTextPaint = paint(Color.parseColor("#333333"), 16);
    protected Paint mOtherMonthTextPaint = paint(Color.parseColor("#cccccc"), 16);
    protected Paint mCurMonthLunarTextPaint = paint(Color.parseColor("#999999"), 10);
    protected Paint mOtherMonthLunarTextPaint = paint(Color.parseColor("#dddddd"), 10);
    protected Paint mSchemeTextPaint = paint(Color.parseColor("#333333"), 16);
    protected Paint mSelectTextPaint = paint(Color.WHITE, 16);
    protected Paint mSelectedLunarTextPaint = paint(Color.WHITE, 10);
    protected Paint mCurDayTextPaint = paint(Color.parseColor("#ff5305"), 16);
    protected Paint mCurDayLunarTextPaint = paint(Color.parseColor("#ff5305"), 10);
    protected Paint mSelectedPaint = paint(Color.parseColor("#108ee9"), 16);

    CalendarView delegate;
    List<Calendar> items = new ArrayList<>();
    private final GestureDetector gestures;

    BaseView(Context context) {
        super(context);
        // Always 56dp here, while the library takes the height from the calendar_height attribute,
        // which defaults to 56dp.
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null && delegate != null) {
                    delegate.onDayClicked(day);
                }
                return day != null;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null && delegate != null) {
                    delegate.onDayLongClicked(day);
                }
            }
        });
    }

    private Paint paint(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                android.content.res.Resources.getSystem().getDisplayMetrics()));
        return paint;
    }

    protected final boolean isInRange(Calendar calendar) {
        return delegate == null || delegate.isInRange(calendar);
    }

    boolean isShown(Calendar day) {
        return day.isCurrentMonth() || delegate == null || delegate.showsOtherMonths();
    }

    private Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int index = (int) (y / mItemHeight) * 7 + (int) (x / mItemWidth);
        if (x < 0 || y < 0 || index < 0 || index >= items.size() || x >= mItemWidth * 7) {
            return null;
        }
        Calendar day = items.get(index);
        return isShown(day) ? day : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, (items.size() + 6) / 7);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
