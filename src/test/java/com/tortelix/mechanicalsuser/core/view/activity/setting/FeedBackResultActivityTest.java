/*
 * Checks both static starters of FeedBackResultActivity. Each test calls a starter with a plain
 * activity as the context. startedScreen then takes the intent that was recorded, checks its
 * target, and builds the result screen from it, so the texts shown can only arrive through the
 * starter's extras.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result screen that other screens open through startWithResult / startWithResultAndHint.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackResultActivityTest {

    /** The screens that open the result screen pass themselves as the context. */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Must be called once after each starter call: getNextStartedActivity consumes the recorded
     * intent and returns null when there is none, and the dereference that follows then fails.
     */
    private FeedBackResultActivity startedScreen() {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FeedBackResultActivity.class, started).setup().get();
    }

    @Test
    public void startWithResultShowsTheText() {
        FeedBackResultActivity.startWithResult(caller, "绑卡成功");
        FeedBackResultActivity activity = startedScreen();
        assertEquals("绑卡成功", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        // With a single text the title view is also expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_base_title).getVisibility());
    }

    @Test
    public void startWithResultAndHintShowsTheHintToo() {
        FeedBackResultActivity.startWithResultAndHint(caller, "请求成功", "等待车主确认");
        FeedBackResultActivity activity = startedScreen();
        assertEquals("请求成功", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        TextView hint = activity.findViewById(R.id.content_hint);
        // The hint view's visibility is checked only here, where a hint is passed; the single-text
        // test leaves it unchecked.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("等待车主确认", hint.getText().toString());
    }
}
