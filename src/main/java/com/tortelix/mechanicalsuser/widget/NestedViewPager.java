/*
 * ViewPager whose swipe handling can be turned off with setLocked(true); pages then change only
 * through code such as setCurrentItem.
 */
package com.tortelix.mechanicalsuser.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套在可滚动布局中的 ViewPager，setLocked(true) 后不响应左右滑动，只能点击标签切换
 */
public class NestedViewPager extends ViewPager {

    private boolean locked = false;

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, returning false means the pager neither steals touches from child views
        // nor handles drags itself.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
