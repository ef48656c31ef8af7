/*
 * Opens the coupon wallet for site 5, with a ScreenRule built with "coupons" serving the answers.
 * It checks the rule text and good-coupon count that the screen renders, and that the coupon-list
 * request named the site. A session for user 7 is saved before each test.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.content.Intent;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coupon wallet: a site's good coupons from the server, opened on the good tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCashCouponActivityTest {
    @Rule
    public ScreenRule server = new ScreenRule("coupons");

    @Before
    public void setUp() throws Exception {
        // The session is saved before the wallet screen is built, so it is already in place when
        // the screen starts.
        JobScreens.saveSession("{\"userId\":7}");
    }

    @Test
    public void theWalletShowsTheServersCoupons() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCashCouponActivity.class)
                .putExtra("siteId", 5).putExtra("SiteName", "东湖消纳场");
        MyCashCouponActivity wallet = Robolectric.buildActivity(MyCashCouponActivity.class, intent).setup().visible().get();
        // The test polls until the rule view can be found, and only then reads the texts.
        JobScreens.await(() -> wallet.findViewById(R.id.rule) != null);
        assertEquals("规则：10方/车使用", ((TextView) wallet.findViewById(R.id.rule)).getText().toString());
        assertEquals("好土券：1张", ((TextView) wallet.findViewById(R.id.ticker_count)).getText().toString());
        String sent = server.backend.last("/order/jxcSite/mySiteCouponList").body;
        // The body doubles as the failure message, so a failing run shows what was actually sent.
        assertTrue(sent, sent.contains("\"siteId\":5"));
    }
}
