/*
 * Pulls only move the content and show that edge's header, and release springs the content back
 * without starting a refresh or calling back, unlike the library's layout, which can hold the
 * header open and report a start- or end-side refresh.
 */
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for HorizontalRefreshLayout (xiao.free, served by no registry): a FrameLayout whose
 * first child (the content) can be pulled sideways past its start or end, showing the header set
 * for that edge with setRefreshHeader(header, 0 = start | 1 = end); on release the content springs
 * back.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    private final View[] headers = new View[2];
    private float downX;
    private int pulledSide = -1;

    public HorizontalRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the header shown at the start (0) or the end (1) edge; null leaves that edge plain.
     */
    public void setRefreshHeader(RefreshHeader header, int side) {
        if (headers[side] != null) {
            removeView(headers[side]);
            headers[side] = null;
        }
        if (header == null) {
            return;
        }
        View view = header.getView(this);
        view.setVisibility(View.INVISIBLE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                (side == 0 ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL));
        headers[side] = view;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headers[0] && child != headers[1]) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pulledSide = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (dx > 0 && headers[0] != null && !content.canScrollHorizontally(-1)) {
                    pulledSide = 0;
                } else if (dx < 0 && headers[1] != null && !content.canScrollHorizontally(1)) {
                    pulledSide = 1;
                }
                return pulledSide >= 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || pulledSide < 0) {
            return super.onTouchEvent(ev);
        }
        View header = headers[pulledSide];
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = (ev.getX() - downX) / 2;
                float max = header.getWidth();
                dx = pulledSide == 0 ? Math.max(0, Math.min(dx, max)) : Math.min(0, Math.max(dx, -max));
                content.setTranslationX(dx);
                header.setVisibility(View.VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationX(0).start();
                header.setVisibility(View.INVISIBLE);
                pulledSide = -1;
                return true;
            default:
                return true;
        }
    }
}
