/*
 * Drives SplashActivity under Robolectric and checks where it sends the user after its delay,
 * based on what the user session holds. nextAfterSplash builds a fresh splash, checks its layout
 * and that nothing has started yet, then runs the main looper three seconds ahead and returns the
 * next started intent. The session written through UserSession and the static AppState.appType
 * decide the target, so each test sets them before calling the helper.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.content.Intent;
import android.widget.ImageView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.AppGuideActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each call builds a new SplashActivity, so one test can call it again after changing the
     * session and see a different target. It asserts that the title bar has zero height and that
     * the logo has a drawable and a laid-out width, then returns the intent started once the delay
     * has run.
     */
    private Intent nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, splash.findViewById(R.id.ll_base_title).getHeight());
        ImageView logo = splash.findViewById(R.id.logo_icon);
        assertTrue(logo.getDrawable() != null && logo.getWidth() > 0);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The earlier null check proves navigation is delayed. Idling the looper three seconds
        // ahead runs the posted navigation, so a delay longer than three seconds would make this
        // return null.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutSessionGoesToTheGuideThenToLoginOnceExperienced() {
        assertEquals(AppGuideActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        // The session store keeps its state between the two helper calls, so marking the
        // experience as clicked turns the second splash's target from the guide into the login
        // screen.
        UserSession.getInstance.setClickExperience(RuntimeEnvironment.getApplication(), true);
        assertEquals(LoginNewActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    /**
     * The flag passed in decides the branch: 0 leads to SetPswActivity and 1 lets the splash
     * continue to a home screen.
     */
    private void saveSession(int isPswEmpty) {
        UserInfo2 user = new UserInfo2();
        user.setToken("t-1");
        user.setRoleType(6);
        user.setIsPswEmpty(isPswEmpty);
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void withSessionAndEmptyPasswordGoesToSetPassword() {
        saveSession(0);
        assertEquals(SetPswActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void withSessionGoesToTheHomeOfTheAppType() {
        saveSession(1);
        assertEquals(HomePageActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        // AppState.appType is static and shared by every test in the JVM, so it is saved here and
        // restored in finally. Otherwise the CAR or ABSORPTION value would carry over into later
        // tests.
        int appType = AppState.appType;
        try {
            AppState.appType = AppState.CAR;
            assertEquals(HomeActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
            AppState.appType = AppState.ABSORPTION;
            assertEquals(AbsorptionHomePageActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
        } finally {
            AppState.appType = appType;
        }
    }
}
