/*
 * Base class for the order-screen tests. Before each test it starts a Backend on the subclass's
 * folder() and stores a UserInfo2 (token, role type 6, setIsPswEmpty 1) in UserSession; after each
 * test it stops that backend. Subclasses reach the server through the protected backend field and
 * may stop and replace it mid-test, provided the field ends up holding the instance to stop. The
 * helpers give all tests one way to tap, wait for requests, find dialogs and read started
 * activities.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.JobScreens;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server stand-in on a folder of src/test/resources, and a saved session, for the order jobs' tests. */
public abstract class BackendTest {
    /**
     * Tests that restart the server with other answers reassign this; stopBackend stops whichever
     * instance it holds when the test ends.
     */
    protected Backend backend;

    /** The answers' folder under src/test/resources, or null for empty answers. */
    protected abstract String folder();

    @Before
    public void startBackend() throws Exception {
        // A null folder() is passed on as null rather than wrapped in a File.
        backend = JobScreens.serve(folder() == null ? null : new File("src/test/resources", folder()));
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setRoleType(6);
        user.setIsPswEmpty(1);
        // The session is set on the application here, before any test builds its first activity.
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void stopBackend() throws Exception {
        JobScreens.stop(backend);
    }

    /** A tap, after the screens' guard against fast repeated clicks has passed. */
    protected void tap(View view) {
        // One second of main-looper time passes first, so a click guard timed from an earlier tap
        // lets this one through. The assertion fails if performClick finds no click listener, and
        // the idle afterwards runs what the click posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the backend has recorded any request on the path. It cannot tell a new request
     * from one already recorded earlier in the same test.
     */
    protected void waitForRequest(String path) throws Exception {
        await(() -> backend.last(path) != null);
    }

    /**
     * Returns the last entry ShadowDialog has recorded as shown, or null when no dialog has been
     * shown in this test.
     */
    protected static android.app.Dialog latestDialogOrNull() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    protected static android.app.Dialog latestDialog() {
        android.app.Dialog dialog = latestDialogOrNull();
        assertTrue(dialog != null);
        return dialog;
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call gives the next started activity
     * or null.
     */
    protected String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
