/*
 * Renders whole activities into a bitmap with Robolectric's native graphics and checks their
 * pixels. draw() paints the decor view onto an ARGB canvas the size of the window. drawn() scans
 * one view's rectangle in that bitmap for more than one colour. Activities must be set up and made
 * visible first, so that the decor view is laid out with a non-zero size before createBitmap is
 * called.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.WebViewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawn with native graphics, the base title bar shows its title over its own background and the
 * screen's content shows below it (a WebView draws nothing under Robolectric: only its place is checked).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {

    private static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A view with drawn text in it holds more than one colour. */
    private static void drawn(Bitmap bitmap, View view) {
        int[] at = new int[2];
        // Window coordinates equal bitmap coordinates because the bitmap is the decor view drawn
        // from its own origin.
        view.getLocationInWindow(at);
        // A zero-sized view would leave the colour set empty. Size is checked first so that the
        // colour check cannot fail for the wrong reason.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        Set<Integer> colours = new HashSet<>();
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        // A single colour means only a flat fill was drawn, for example no text at all or text the
        // colour of its background.
        assertTrue(colours.size() > 1);
    }

    @Test
    public void webViewActivityDrawsItsTitleBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "服务条款").putExtra("url", "http://localhost/rules");
        // visible() attaches the window, so the decor view is measured and laid out before it is
        // drawn.
        Activity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
        Bitmap bitmap = draw(activity);
        drawn(bitmap, activity.findViewById(R.id.tv_base_title));
        // The title bar is taken to be the title text view's parent.
        View titleBar = (View) activity.findViewById(R.id.tv_base_title).getParent();
        int[] bar = new int[2];
        titleBar.getLocationInWindow(bar);
        View webView = activity.findViewById(R.id.webView);
        int[] at = new int[2];
        webView.getLocationInWindow(at);
        // The web view must begin at or below the title bar's bottom edge, so the two never
        // overlap.
        assertTrue(at[1] >= bar[1] + titleBar.getHeight());
    }

    @Test
    public void feedBackResultActivityDrawsItsTitleBarAndText() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The result screen is opened through its own start helper and the fired intent is
        // replayed, so the extras it reads are exactly the ones the helper writes.
        FeedBackResultActivity.startWithResultAndHint(caller, "请求成功", "等待车主确认");
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(FeedBackResultActivity.class, started).setup().visible().get();
        Bitmap bitmap = draw(activity);
        drawn(bitmap, (View) activity.findViewById(R.id.tv_base_title).getParent());
        drawn(bitmap, activity.findViewById(R.id.content));
        drawn(bitmap, activity.findViewById(R.id.content_hint));
    }
}
