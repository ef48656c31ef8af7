/*
 * Drawable that paints three dots spaced evenly across its bounds. A looping 0-to-1 ValueAnimator
 * drives their sizes, and each dot is offset by a third of a cycle so they pulse in turn. The
 * animator exists only between start and stop.
 */
package com.lorvinix.loading.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 默认加载指示器：三个依次缩放的圆点
 */
public class DefaultIndicator extends Drawable implements Animatable {

    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public DefaultIndicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float space = bounds.width() / (float) DOTS;
        // For bounds 96 x 48: space is 32, and maxRadius is min(32, 48) / 2 * 0.8 = 12.8, with
        // centres at x 16, 48 and 80.
        float maxRadius = Math.min(space, bounds.height()) / 2f * 0.8f;
        for (int i = 0; i < DOTS; i++) {
            // 每个点相差 1/3 周期
            float phase = (progress + i / (float) DOTS) % 1f;
            // Scale is 1.0 at phase 0 and drops to 0.4 at phase 0.5. At progress 0 the radii are
            // 12.8, 7.68 and 7.68.
            float scale = 0.4f + 0.6f * Math.abs(1f - 2f * phase);
            canvas.drawCircle(bounds.left + space * (i + 0.5f), bounds.exactCenterY(), maxRadius * scale, paint);
        }
    }

    @Override
    public void start() {
        // A running animator is kept, so repeated start calls do not stack listeners.
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // One full pulse every 750 ms, repeated until stop and linear, so the phase spacing stays
        // even.
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference means the next start builds a new animator.
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT because the dots leave most of the bounds empty.
        return PixelFormat.TRANSLUCENT;
    }
}
