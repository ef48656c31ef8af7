package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.lorvinix.util.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server stand-in on a folder of src/test/resources, and a saved session, for the order jobs' tests. */
public abstract class BackendTest {
    protected Backend backend;

    /** The answers' folder under src/test/resources, or null for empty answers. */
    protected abstract String folder();

    @Before
    public void startBackend() throws Exception {
        // ClickUtil's last click time outlives a test, while the clock starts again in the next.
        java.lang.reflect.Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000L);
        backend = new Backend(folder() == null ? null : new File("src/test/resources", folder())).start();
        ApiClient.init(backend.url());
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setRoleType(6);
        user.setIsPswEmpty(1);
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the requests' threads and the main looper run until the condition holds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** A tap, after the screens' guard against fast repeated clicks has passed. */
    protected void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected void waitForRequest(String path) throws Exception {
        waitFor(() -> backend.last(path) != null);
    }

    protected static android.app.Dialog latestDialogOrNull() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    protected static android.app.Dialog latestDialog() {
        android.app.Dialog dialog = latestDialogOrNull();
        assertTrue(dialog != null);
        return dialog;
    }

    /** The view under root that shows this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
