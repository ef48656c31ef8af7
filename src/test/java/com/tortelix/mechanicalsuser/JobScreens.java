/*
 * Helpers shared by the job screen tests. serve starts a Backend on a folder of JSON answers and
 * points ApiClient at it, answer writes those files, and saveSession stores a logged-in user and a
 * cached profile. await, answered, click and firstRowShown drive the main looper until the screen
 * reaches a state. The tap helpers reset static double-tap guards through reset, since those
 * statics keep values from earlier tests. A test calls serve before starting screens and stop at
 * the end.
 */
package com.tortelix.mechanicalsuser;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.lorvinix.util.ClickUtil;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: a server stand-in on a folder, a saved session, taps and waiting. */
public final class JobScreens {
    private JobScreens() {
    }

    /** Starts the server stand-in on the folder and points the app (CommonModel's kept service too) at it. */
    public static Backend serve(File folder) throws Exception {
        Backend backend = new Backend(folder).start();
        ApiClient.init(backend.url());
        // Clears the kept service so the app's next call does not use one made for an earlier
        // server.
        reset(CommonModel.class, "apiService", null);
        return backend;
    }

    /** Stops the server once the answers still on their way (a reload after a change) have arrived in this test, not the next. */
    public static void stop(Backend backend) throws Exception {
        // Three rounds of a 100 ms sleep and a main-looper idle give answers already under way
        // time to arrive and be delivered.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
    }

    /** The tap guards as a new test finds them (their times outlive a test, while the clock starts again). */
    public static void releaseTaps() throws Exception {
        // -10,000 ms puts the last tap well before the restarted clock's zero, so the next tap
        // passes whatever interval the guard checks.
        reset(ClickUtil.class, "lastClickTime", -10_000L);
        reset(ClickUtil.class, "lastDoubleClickTime", -10_000L);
        reset(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A logged-in owner (token t-1, user 7) as the splash applies it, whose profile the home has loaded and cached. */
    public static void saveSession(String profileJson) {
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setUserId(7);
        user.setRoleType(6);
        user.setIsPswEmpty(1);
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        AccountHelper.applyUserInfo(RuntimeEnvironment.getApplication());
        // The profile is wrapped in a data field so PersonInfor can parse it, and only the inner
        // object is cached under personUserBeanKey.
        CacheManager.get(RuntimeEnvironment.getApplication()).put(AppConstants.personUserBeanKey,
                JsonUtil.fromJson("{\"data\":" + profileJson + "}", PersonInfor.class).getData());
    }

    /** Writes the server's answer for a path: the app's envelope around data. */
    public static void answer(File folder, String path, String data) throws Exception {
        File file = new File(folder, path + ".json");
        // A path with slashes becomes nested folders; "job/list" is written to job/list.json.
        file.getParentFile().mkdirs();
        // Every answer carries code 200 with an empty message and error_code; only data varies.
        Files.write(file.toPath(), ("{\"code\":200,\"message\":\"\",\"error_code\":\"\",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the io thread answer and the main looper deliver, until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds with a 10 ms sleep each, so roughly ten seconds plus looper work
        // before the AssertionError.
        for (int i = 0; i < 1000; i++) {
            // Idling before the first check lets an answer already queued meet the condition with
            // no sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("did not happen");
    }

    /** Waits for the request to path, then lets its answer arrive and the main looper deliver it. */
    public static void answered(Backend backend, String path) throws Exception {
        await(() -> backend.last(path) != null);
        // A recorded request does not mean its reply has been posted yet; the fixed 300 ms covers
        // the reply's trip back before the looper is drained.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap once the double-tap guards have let go (their last tap may be an earlier test's, in its own looper). */
    public static void click(View view) throws Exception {
        releaseTaps();
        // Advancing the looper clock by a second runs delayed tasks and moves past any time-based
        // guard before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        // ButterKnife lets taps through again on the next frame, which may not come in this test.
        reset(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Waits until the list shows its rows as a user sees them: the list on screen, its first row laid out inside it with a height. */
    public static View firstRowShown(RecyclerView list) throws Exception {
        // A height above zero means the row has been laid out, not only attached.
        await(() -> list.isShown() && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        View row = list.getChildAt(0);
        // The row must start inside the list's bounds and be at least partly visible on screen.
        assertTrue(row.getTop() >= 0 && row.getTop() < list.getHeight() && row.getGlobalVisibleRect(new Rect()));
        return row;
    }

    /** The view under root that shows this text, or null. */
    public static View withText(View root, String text) {
        // The whole text must match; text that only contains it does not count. The search is
        // depth-first in child order, so the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver means only static fields can be set this way.
        field.set(null, value);
    }
}
