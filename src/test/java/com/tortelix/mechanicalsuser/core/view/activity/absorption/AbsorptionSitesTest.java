/*
 * Robolectric tests that walk the disposal-site screens end to end against the ScreenRule's
 * backend, which answers each request path with JSON registered here and records every request
 * body. setUp registers the site list, one site's detail, the order answer and the city list,
 * saves a session token and sets the located city as a system property. Each test builds a real
 * activity, clicks its views, follows the intent it starts with next into the following screen,
 * and then checks both what that screen shows and what the backend received. tearDown clears the
 * city property so it does not reach other tests.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.core.view.activity.order.GivenVouchersOrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.GivenVouchersOrderDetailActivity;
import com.tortelix.mechanicalsuser.util.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static com.tortelix.mechanicalsuser.JobScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My disposal sites -> a site's detail (its coupons, priced) -> confirm the order -> payment;
 * the sites of the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsorptionSitesTest {
    @Rule
    public ScreenRule screen = new ScreenRule();

    @Before
    public void setUp() throws Exception {
        // Site 5 is the one row of the user's site list; its detail offers a single good-soil
        // coupon, id 11 at 25.5, and no bad-soil coupon, which is what the purchase test counts
        // on.
        screen.answerData("order/jxcSite/mySiteList", "{\"mySiteList\":[{\"siteId\":5,"
                + "\"siteName\":\"东湖消纳场\",\"openFlag\":1,\"intoFlag\":1,\"state\":1}]}");
        screen.answerData("order/jxcSite/querySiteDetail", "{\"siteDetail\":{\"siteId\":5,"
                + "\"siteName\":\"东湖消纳场\",\"openFlag\":1,\"siteCouponTypeList\":{\"goodSoil\":[{\"id\":11,"
                + "\"couponType\":1,\"price\":25.5}],\"badSoil\":[]}}}");
        // The new order's id 901 is what the payment screen must receive as its orderId extra.
        screen.answerData("order/jxcSite/addSiteOrder", "{\"orderId\":901}");
        screen.answerData("order/jxcSite/moreSiteList", "{\"pageCount\":1,"
                + "\"queryResult\":[{\"siteId\":6,\"siteName\":\"青山消纳场\",\"openFlag\":1}]}");
        // The session token t-25 is saved before any screen is built, so every screen in these
        // tests starts logged in.
        UserInfo2 user = new UserInfo2();
        user.setToken("t-25");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        // The located city is read from this property; moreSitesListsTheSitesOfTheLocatedCity
        // relies on it being 武汉市.
        System.setProperty("baidu.location.city", "武汉市");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location.city");
    }

    /**
     * Pops the next intent the activity started and asserts its target class. If nothing was
     * started the intent is null and the test stops with a NullPointerException.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The Buy button is pressed twice: first with nothing chosen, when no screen may open, and
     * then after one coupon has been added.
     */
    @Test
    public void buysCouponsOfOneOfMySites() throws Exception {
        // setup() runs create, start and resume, so the list request is already sent when the
        // activity is returned.
        MyAbsorptionFieldActivity sites = Robolectric.buildActivity(MyAbsorptionFieldActivity.class).setup().get();
        RecyclerView list = sites.findViewById(R.id.recycler_view);
        View row = JobScreens.firstRowShown(list);
        assertEquals("东湖消纳场", ((TextView) row.findViewById(R.id.item_absorption_name)).getText().toString());
        row.findViewById(R.id.item_absorption_ll).performClick();

        AbsorptionDetailActivity detail = Robolectric.buildActivity(AbsorptionDetailActivity.class,
                next(sites, AbsorptionDetailActivity.class)).setup().get();
        TextView name = detail.findViewById(R.id.activity_absorption_name);
        // The detail loads asynchronously; waiting for the name makes sure the request has gone
        // out before its body is checked.
        await(() -> "东湖消纳场".equals(name.getText().toString()));
        assertTrue(screen.backend.last("/order/jxcSite/querySiteDetail").body.contains("\"siteId\":5"));
        // no coupon bought: the site stays
        JobScreens.click(detail.findViewById(R.id.activity_absorption_but_rl));
        assertNull(shadowOf(detail).getNextStartedActivity());
        ListView coupons = detail.findViewById(R.id.list_view);
        // getView builds the first coupon row outside the list and clicks its add control. One
        // coupon at 25.5 gives a sum shown with two decimals, 25.50.
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.adapter_card_ticke_add_rl).performClick();
        assertEquals("25.50", ((TextView) detail.findViewById(R.id.activity_absorption_amount_sum)).getText().toString());
        JobScreens.click(detail.findViewById(R.id.activity_absorption_but_rl));

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                next(detail, ConfirmOrderActivity.class)).setup().get();
        confirm.findViewById(R.id.activity_absorption_but_rl).performClick();
        await(() -> confirm.isFinishing());
        String order = screen.backend.last("/order/jxcSite/addSiteOrder").body;
        // The order names site 5, coupon type 11 and a count of 1, the single coupon added above;
        // the message shows the whole body if the check fails.
        assertTrue(order, order.contains("\"siteId\":5") && order.contains("\"couponTypeId\":11") && order.contains("\"num\":1"));
        assertEquals(901L, next(confirm, PaymentMethodActivity.class).getLongExtra("orderId", 0));
    }

    /**
     * The navigation control is clicked straight after setup, with location switched on and no
     * await for the detail answer; the test expects no screen to start.
     */
    @Test
    public void navigationBeforeTheSiteDetailLeavesTheSite() {
        AbsorptionDetailActivity site = Robolectric.buildActivity(AbsorptionDetailActivity.class,
                new Intent().putExtra("siteId", 5)).setup().get();
        shadowOf((LocationManager) site.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        site.findViewById(R.id.activity_absorption_navigation).performClick();
        assertNull(shadowOf(site).getNextStartedActivity());
    }

    @Test
    public void moreSitesListsTheSitesOfTheLocatedCity() throws Exception {
        // The opened-city list is cached as 武汉 with id 420100; the test expects the located 武汉市 to
        // be matched to it and that id sent as cityCode.
        CacheManager.get(RuntimeEnvironment.getApplication()).put("opened_city_list", new Gson().fromJson(
                "{\"data\":[{\"openedCityList\":[{\"cityName\":\"武汉\",\"cityId\":420100}]}]}", GetOpenedCityListBean.class));
        MoreAbsorptionListActivity more = Robolectric.buildActivity(MoreAbsorptionListActivity.class).setup().get();
        // The list view is checked for null first, so the condition can be polled before the
        // layout exists.
        await(() -> more.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) more.findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        assertEquals("青山消纳场", ((TextView) list.getChildAt(0).findViewById(R.id.item_absorption_name)).getText().toString());
        assertTrue(screen.backend.last("/order/jxcSite/moreSiteList").body.contains("\"cityCode\":420100"));
    }

    @Test
    public void listsASitesOrdersAndCancelsOne() throws Exception {
        // Order list and detail answers used only by this test: one order 901 of three type-1
        // coupons at 76.50.
        screen.answerData("order/jxcSite/mySiteOrderList", "{\"totalCouponCount\":3,\"totalPayMoney\":\"76.50\","
                + "\"siteOrderList\":{\"pageCount\":1,\"queryResult\":[{\"id\":901,\"orderFlag\":0,\"totalAmount\":\"76.50\","
                + "\"siteCouponOrderList\":[{\"couponType\":1,\"num\":3}]}]}}");
        screen.answerData("order/jxcSite/querySiteOrderDetail", "{\"siteOrderDetail\":{\"orderId\":901,"
                + "\"orderFlag\":0,\"totalAmount\":\"76.50\",\"siteCouponOrderList\":{\"goodSoil\":[],\"badSoil\":[]}}}");
        screen.answer("order/jxcSite/cancelSiteOrder", "{\"code\":200}");
        AbsorptionDetailActivity site = Robolectric.buildActivity(AbsorptionDetailActivity.class,
                new Intent().putExtra("siteId", 5)).setup().get();
        await(() -> "东湖消纳场".equals(((TextView) site.findViewById(R.id.activity_absorption_name)).getText().toString()));
        site.findViewById(R.id.view_order_list_rl).performClick();
        GivenVouchersOrderActivity orders = Robolectric.buildActivity(GivenVouchersOrderActivity.class,
                next(site, GivenVouchersOrderActivity.class)).setup().get();
        TextView total = orders.findViewById(R.id.total_tv);
        // The header total comes from totalCouponCount, 3, not from counting the rows.
        await(() -> "总计购买：3张".equals(total.getText().toString()));
        assertTrue(screen.backend.last("/order/jxcSite/mySiteOrderList").body.contains("\"siteId\":5"));
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        // couponType 1 with num 3 is shown as the good-soil line 好土券：3张.
        assertEquals("好土券：3张", ((TextView) list.getChildAt(0).findViewById(R.id.good_earth_stamps_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.action_view).performClick();

        GivenVouchersOrderDetailActivity detail = Robolectric.buildActivity(GivenVouchersOrderDetailActivity.class,
                next(orders, GivenVouchersOrderDetailActivity.class)).setup().get();
        await(() -> "901".equals(((TextView) detail.findViewById(R.id.item_tv8)).getText().toString()));
        assertEquals("东湖消纳场", ((TextView) detail.findViewById(R.id.project_name_tv)).getText().toString());
        // Cancelling first opens a confirmation dialog; only its sure button sends the request,
        // after which the screen finishes.
        ScreenRule.click(detail.findViewById(R.id.cancel_order_tv));
        ScreenRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        await(() -> detail.isFinishing());
        assertTrue(screen.backend.last("/order/jxcSite/cancelSiteOrder").body.contains("\"id\":901"));
    }
}
