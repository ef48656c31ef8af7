/*
 * ViewPager that ignores swipes once setScanScroll(false) is called, which leaves setCurrentItem
 * as the only way to change pages; swiping is enabled by default.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动切换的 ViewPager：setScanScroll(false) 后只能通过 setCurrentItem 切换页面
 */
public class NoSlideViewPager extends ViewPager {

    private boolean scanScroll = true;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动切换
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is disabled, touches are neither intercepted from the pages' children nor
        // consumed as drags, so taps inside pages still work.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
