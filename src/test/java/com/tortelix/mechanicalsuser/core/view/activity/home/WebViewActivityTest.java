/*
 * Starts WebViewActivity under Robolectric with a title extra and a url extra. It checks that the
 * title appears in the base title bar's text view and that the url is the last one the WebView
 * loaded.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebViewActivity shows the "title" extra in the base title bar and loads the "url" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Builds the launch intent with both extras and runs create, start and resume through setup(),
     * so whatever the activity does with the extras on creation has happened before any check
     * reads the views.
     */
    private WebViewActivity start(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("title", title).putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleInTheBaseTitleBarAndLoadsTheUrl() {
        WebViewActivity activity = start("服务条款", "http://localhost/rules");
        TextView title = activity.findViewById(R.id.tv_base_title);
        assertEquals("服务条款", title.getText().toString());
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://localhost/rules", shadowOf(webView).getLastLoadedUrl());
    }
}
