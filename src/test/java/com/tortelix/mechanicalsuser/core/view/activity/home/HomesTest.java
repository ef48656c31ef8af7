package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomesTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(null).start();
        ApiClient.init(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Activity opens(Class<? extends Activity> home) {
        Activity activity = Robolectric.buildActivity(home).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        return activity;
    }

    private void showsTabs(Activity home) {
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        assertTrue(tabs.getTabCount() > 1);
    }

    @Test
    public void buildHome() {
        showsTabs(opens(HomePageActivity.class));
    }

    @Test
    public void carHome() {
        opens(HomeActivity.class);
    }

    @Test
    public void absorptionHome() {
        showsTabs(opens(AbsorptionHomePageActivity.class));
    }
}
