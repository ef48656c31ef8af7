/*
 * Checks that one tap on a measured RatingBarView reports the star under the finger to the rating
 * listener exactly once.
 */
package com.tortelix.mechanicalsuser.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RatingBarViewTest {

    @Test
    public void tappingAStarReportsItsNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatingBarView ratingBar = new RatingBarView(activity);
        List<Integer> ratings = new ArrayList<>();
        // 评价页：先默认 5 星（不回调），再等用户点星
        ratingBar.setRating(5, false);
        ratingBar.setOnRatingListener((view, rating) -> ratings.add(rating));
        // UNSPECIFIED is passed as a whole spec (its value is 0), which lets the view choose its
        // own size; the bar is then laid out at exactly that size.
        ratingBar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ratingBar.layout(0, 0, ratingBar.getMeasuredWidth(), ratingBar.getMeasuredHeight());

        // The test takes the five stars to share the width equally. x = 2.5 star widths lies
        // mid-way in the third slot (between 2 and 3 widths), so the DOWN and UP pair must yield
        // one callback with 3.
        float starWidth = ratingBar.getWidth() / 5f;
        float x = starWidth * 2.5f;
        ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        ratingBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 10, 0));

        assertEquals("[3]", ratings.toString());
    }
}
