package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.lorvinix.util.ClickUtil;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J26: the settings screen (clear cache, about, feedback, logout) as the homes open it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(null).start();
        ApiClient.init(backend.url());
        // CommonModel keeps the service of the first server it met in a static field
        Field service = CommonModel.class.getDeclaredField("apiService");
        service.setAccessible(true);
        service.set(null, null);
        UserInfo2 user = new UserInfo2();
        user.setToken("t-26");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("not reached");
    }

    private static void tap(Activity activity, int id) throws Exception {
        // ClickUtil's last tap time is static and outlives the clock of an earlier test
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
    }

    /** Taps the sure button of the dialog that the last tap opened. */
    private static void confirm() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
    }

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void clearsTheCacheOpensAboutAndLogsOut() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img").toPath(), new byte[2048]);
        SystemSetting setting = Robolectric.buildActivity(SystemSetting.class).setup().get();
        TextView cache = setting.findViewById(R.id.cache_tv);
        await(() -> "2KB".equals(cache.getText().toString()));
        tap(setting, R.id.clear_cache_r);
        confirm();
        await(() -> "0KB".equals(cache.getText().toString()));

        tap(setting, R.id.about_rl);
        assertEquals(AboutMechanicalsActivity.class.getName(), nextScreen(setting));

        tap(setting, R.id.login_out);
        confirm();
        await(() -> AppState.getToken().isEmpty());
        assertEquals("t-26", backend.last("/user/jxcUser/logout").header("token"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginNewActivity.class.getName(), nextScreen(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsATypedOne() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        tap(feedback, R.id.next_tv);
        ShadowLooper.idleMainLooper();
        assertNull(backend.last("/system/jxcPlatformFeedback/insert"));

        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("派单太慢");
        tap(feedback, R.id.next_tv);
        await(feedback::isFinishing);
        assertTrue(backend.last("/system/jxcPlatformFeedback/insert").body.contains("\"feedbackContent\":\"派单太慢\""));
        assertEquals(FeedBackResultActivity.class.getName(), nextScreen(feedback));
    }
}
