package com.zyao89.view.zloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ZLoading's ZLoadingView (com.zyao89:zloading, served by no registry): a spinning
 * loading mark in the colour given by setColorFilter, its shape chosen by setLoadingBuilder.
 */
public class ZLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Z_TYPE type = Z_TYPE.CIRCLE;

    public ZLoadingView(Context context) {
        this(context, null);
    }

    public ZLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
    }

    public void setLoadingBuilder(Z_TYPE type) {
        this.type = type == null ? Z_TYPE.CIRCLE : type;
        invalidate();
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Draws simple arcs and circles here, not ZLoading's own animations; they turn once a second,
     * since the angle is uptime mod 1000 ms times 0.36, so 250 ms gives 90 degrees.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12;
        paint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2 - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float angle = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        switch (type) {
            case DOUBLE_CIRCLE:
                canvas.drawArc(oval, angle, 90, false, paint);
                canvas.drawArc(oval, angle + 180, 90, false, paint);
                break;
            case ROTATE_CIRCLE:
                canvas.drawCircle(cx + r * (float) Math.cos(Math.toRadians(angle)),
                        cy + r * (float) Math.sin(Math.toRadians(angle)), stroke, paint);
                break;
            case SINGLE_CIRCLE:
                canvas.drawCircle(cx, cy, r * (0.5f + 0.5f * (float) Math.abs(Math.sin(Math.toRadians(angle)))), paint);
                break;
            default:
                canvas.drawArc(oval, angle, 270, false, paint);
                break;
        }
        postInvalidateOnAnimation();
    }
}
