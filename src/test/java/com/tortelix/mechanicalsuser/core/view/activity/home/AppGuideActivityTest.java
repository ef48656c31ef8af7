/*
 * Checks the three-page guide screen under Robolectric. The test builds the activity, runs the
 * main looper so the pager's fragments attach, and checks which views each page shows. It then
 * moves to the last page and taps its button. The tap must store the seen-guide flag in the
 * session, start the login screen and finish the guide.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppGuideActivityTest {

    @Test
    public void threePagesTheLastLeadsToLoginAndRemembersTheGuideWasSeen() {
        // setup() runs create, start and resume, but the pager's fragments are only added once the
        // queued main-thread work runs on the next line.
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<Fragment> pages = guide.getSupportFragmentManager().getFragments();
        // The fragment manager holds exactly the three guide pages, so index 0 to 2 in the asserts
        // below are pages one to three.
        assertEquals(3, pages.size());
        // The first page hides its ok button, and the second page shows its image.
        assertEquals(View.GONE, pages.get(0).getView().findViewById(R.id.ok).getVisibility());
        assertEquals(View.VISIBLE, pages.get(1).getView().findViewById(R.id.second_img).getVisibility());

        // Index 2 is the last page, the only one whose ok button is expected to be visible.
        guide.fragmentViewpager.setCurrentItem(2);
        View ok = pages.get(2).getView().findViewById(R.id.ok);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // The flag must start out false, so that the true value read after the tap can only come
        // from the tap.
        assertFalse(UserSession.getInstance.isClickExperience(guide));
        ok.performClick();
        // ButterKnife's tap guard opens again on the next frame
        ShadowLooper.idleMainLooper();

        assertTrue(UserSession.getInstance.isClickExperience(guide));
        // getNextStartedActivity returns the intent the guide launched, here the login screen.
        assertEquals(LoginNewActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide finishes itself once it has started the login screen.
        assertTrue(guide.isFinishing());
    }
}
