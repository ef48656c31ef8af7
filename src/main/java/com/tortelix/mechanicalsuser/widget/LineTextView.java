/*
 * Draws the text as usual, then a one-dp line across the padded width at the bottom edge in the
 * current text color.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文字下方带一条细线的 TextView（银行卡号）
 */
public class LineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is read on every draw, so the line follows text color changes such as
        // state-based colors.
        linePaint.setColor(getCurrentTextColor());
        // The line sits one stroke width above the bottom so it is not cut off.
        float y = getHeight() - linePaint.getStrokeWidth();
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
    }
}
