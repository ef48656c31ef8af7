/*
 * Turns a HorizontalScrollView into a side drawer. On the first measure the menu child is set to
 * 4/5 of the screen width and the content child to the full width. Layout parks the scroll at
 * menuWidth so only the content shows, and a finger release or toggle() smooth-scrolls to 0 (open)
 * or menuWidth (closed). The open flag is shared by the touch, toggle and layout paths, so a
 * relayout keeps the current state.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑菜单：唯一的子布局为横向 LinearLayout，第一个子 View 是菜单（屏宽的 4/5），第二个是内容（屏宽）。
 * 菜单初始隐藏，toggle() 切换打开/关闭，手指抬起时滑过一半即打开
 */
public class SlidingMenu1 extends HorizontalScrollView {

    /**
     * Scroll offset that hides the menu; 0 when the wrapper has fewer than two children.
     */
    private int menuWidth;
    private boolean open;
    /**
     * Ensures the child widths are forced only once, before the first measure.
     */
    private boolean measured;

    public SlidingMenu1(Context context) {
        this(context, null);
    }

    public SlidingMenu1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measured && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080px screen gives an 864px menu and a 1080px content pane, making the
            // inner row 1944px wide.
            menuWidth = screenWidth * 4 / 5;
            if (wrapper.getChildCount() > 1) {
                // The layout params are changed before super.onMeasure, so this same pass already
                // uses the new widths.
                wrapper.getChildAt(0).getLayoutParams().width = menuWidth;
                wrapper.getChildAt(1).getLayoutParams().width = screenWidth;
            } else {
                menuWidth = 0;
            }
            measured = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Scrolls only when the layout actually changed, so ordinary passes leave a running smooth
        // scroll alone; the first layout lands closed because open starts false.
        if (changed) {
            scrollTo(open ? 0 : menuWidth, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Half-way rule: with menuWidth 864, a release at scrollX 431 opens the menu and a
            // release at 432 closes it.
            open = getScrollX() < menuWidth / 2;
            smoothScrollTo(open ? 0 : menuWidth, 0);
            // Consuming the up skips the scroll view's own fling, so only the snap moves the view.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void openMenu() {
        open = true;
        smoothScrollTo(0, 0);
    }

    private void closeMenu() {
        open = false;
        smoothScrollTo(menuWidth, 0);
    }

    /**
     * 切换菜单
     */
    public void toggle() {
        if (open) {
            closeMenu();
        } else {
            openMenu();
        }
    }
}
