/*
 * Checks that NoSlideViewPager turns pages on a swipe by default, and that setScanScroll(false)
 * blocks paging by touch while setCurrentItem still moves it. Each test builds a 400 by 400 pager
 * with two TextView pages and lays it out by hand, then feeds it a synthetic leftward fling.
 */
package com.tortelix.mechanicalsuser.widget;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoSlideViewPagerTest {

    private NoSlideViewPager pagerWithTwoPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoSlideViewPager pager = new NoSlideViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so identity is
                // the right match here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText("page " + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 400));
        // Measuring and laying out by hand gives the pager its 400 px width at once; ViewPager
        // needs a non-zero width to work out page offsets, or no swipe could change the page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 400);
        return pager;
    }

    /** 从右向左快速滑动 */
    private void swipeLeft(NoSlideViewPager pager) {
        // Trace: down at x 350, then ten moves of 30 px every 10 ms reaching x 50, then up at x 50
        // after 110 ms. That is 300 px leftwards at about 3 px per ms, well past ViewPager's slop
        // and fling thresholds, so an unblocked pager settles on page 1.
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 350, 200, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 350 - i * 30, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 50, 200, 0));
    }

    @Test
    public void swipeTurnsThePageWhileScrollingIsOn() {
        NoSlideViewPager pager = pagerWithTwoPages();
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void swipeIsIgnoredWhenScrollingIsOff() {
        NoSlideViewPager pager = pagerWithTwoPages();
        pager.setScanScroll(false);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        // Paging from code must still work while scrolling is off, so the flag may only affect
        // touch handling.
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }
}
