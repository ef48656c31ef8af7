/*
 * View that draws a DefaultIndicator inside its padded area and ties the animation to its own
 * state: it runs only while the view is attached and visible and stops on hide or detach. The
 * indicator's invalidate callback points at this view, and verifyDrawable accepts it, so each
 * animation frame triggers a redraw.
 */
package com.lorvinix.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorvinix.loading.indicator.DefaultIndicator;

/**
 * 显示并播放加载指示器的 View
 */
public class AVLoadingIndicatorView extends View {

    private DefaultIndicator indicator;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Width and height are still 0 here, so the bounds are empty until onSizeChanged sets
        // them.
        setIndicator(new DefaultIndicator());
    }

    public void setIndicator(DefaultIndicator d) {
        // Setting the same instance again is a no-op, so a running animation is not restarted.
        if (indicator == d) {
            return;
        }
        if (indicator != null) {
            // The old indicator is unhooked and stopped so it no longer invalidates this view.
            indicator.setCallback(null);
            indicator.stop();
        }
        indicator = d;
        if (d != null) {
            d.setCallback(this);
            d.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            if (isAttachedToWindow() && getVisibility() == VISIBLE) {
                d.start();
            }
        }
        // postInvalidate also works off the UI thread.
        postInvalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this check, invalidateSelf from the indicator would not redraw the view.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indicator != null && getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Visibility changes of ancestors are ignored; only this view's own visibility starts or
        // stops the animation.
        if (indicator == null || changedView != this) {
            return;
        }
        if (visibility == VISIBLE && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (indicator != null) {
            indicator.stop();
        }
        super.onDetachedFromWindow();
    }
}
