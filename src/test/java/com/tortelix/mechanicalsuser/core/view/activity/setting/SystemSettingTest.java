/*
 * Walks through the settings screen: the cache size shown and cleared, the about screen, logout,
 * and the feedback screen. setUp stores a user with token t-26 so the logout request can be
 * checked for it. confirm taps the sure button of the most recent dialog, which both clear cache
 * and logout open. next reports the class that a screen started, and the tests compare it with the
 * expected screen's name.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.widget.EditText;
import android.widget.TextView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen (clear cache, about, feedback, logout) as the homes open it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    @Before
    public void setUp() {
        UserInfo2 user = new UserInfo2();
        // This token is expected later as the token header of the logout request.
        user.setToken("t-26");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Taps the sure button of the dialog that the last tap opened. */
    private static void confirm() {
        // getLatestDialog returns the most recent dialog, so this must run straight after the tap
        // that opened the dialog to confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
    }

    @Test
    public void clearsTheCacheOpensAboutAndLogsOut() throws Exception {
        // 2048 bytes in the cache directory is expected to show as "2KB", since 2048 / 1024 = 2.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img").toPath(), new byte[2048]);
        SystemSetting setting = Robolectric.buildActivity(SystemSetting.class).setup().get();
        TextView cache = setting.findViewById(R.id.cache_tv);
        await(() -> "2KB".equals(cache.getText().toString()));
        click(setting.findViewById(R.id.clear_cache_r));
        confirm();
        // Once confirmed, the cache is emptied and the label is expected to fall to "0KB".
        await(() -> "0KB".equals(cache.getText().toString()));

        click(setting.findViewById(R.id.about_rl));
        assertEquals(AboutMechanicalsActivity.class.getName(), next(setting));
        // Built without the started intent; only the version text, V1.0, is checked.
        TextView version = Robolectric.buildActivity(AboutMechanicalsActivity.class).setup().get().findViewById(R.id.verson_name);
        assertEquals("V1.0", version.getText().toString());

        click(setting.findViewById(R.id.login_out));
        confirm();
        // Waits until AppState's token is empty before the logout request is inspected.
        await(() -> AppState.getToken().isEmpty());
        // The header still carries the token from setUp, so the request was built with the token
        // from before the session was cleared.
        assertEquals("t-26", screen.backend.last("/user/jxcUser/logout").header("token"));
        // Runs delayed tasks due within one second so that the start of the login screen has been
        // recorded.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginNewActivity.class.getName(), next(setting));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsATypedOne() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback.findViewById(R.id.next_tv));
        // Tapping next with an empty text must record no feedback request.
        assertNull(screen.backend.last("/system/jxcPlatformFeedback/insert"));

        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("派单太慢");
        click(feedback.findViewById(R.id.next_tv));
        // sent returns the recorded body as a JsonObject, and its feedbackContent must be the
        // typed text.
        assertEquals("派单太慢", screen.sent("/system/jxcPlatformFeedback/insert").get("feedbackContent").getAsString());
        assertEquals(FeedBackResultActivity.class.getName(), next(feedback));
        // After starting the result screen, the feedback screen finishes itself.
        assertTrue(feedback.isFinishing());
    }
}
