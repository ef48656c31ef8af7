package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.util.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J25: my disposal sites -> a site's detail (its coupons, priced) -> confirm the order -> payment;
 * the sites of the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsorptionSitesTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("src/test/resources/absorption")).start();
        ApiClient.init(backend.url());
        UserInfo2 user = new UserInfo2();
        user.setToken("t-25");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
        System.setProperty("baidu.location.city", "武汉市");
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("baidu.location.city");
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer arrived");
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void buysCouponsOfOneOfMySites() throws Exception {
        MyAbsorptionFieldActivity sites = Robolectric.buildActivity(MyAbsorptionFieldActivity.class).setup().get();
        RecyclerView list = sites.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals("东湖消纳场", ((TextView) list.getChildAt(0).findViewById(R.id.item_absorption_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.item_absorption_ll).performClick();

        AbsorptionDetailActivity detail = Robolectric.buildActivity(AbsorptionDetailActivity.class,
                next(sites, AbsorptionDetailActivity.class)).setup().get();
        TextView name = detail.findViewById(R.id.activity_absorption_name);
        await(() -> "东湖消纳场".equals(name.getText().toString()));
        assertTrue(backend.last("/order/jxcSite/querySiteDetail").body.contains("\"siteId\":5"));
        ListView coupons = detail.findViewById(R.id.list_view);
        coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.adapter_card_ticke_add_rl).performClick();
        assertEquals("25.50", ((TextView) detail.findViewById(R.id.activity_absorption_amount_sum)).getText().toString());
        detail.findViewById(R.id.activity_absorption_but_rl).performClick();

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                next(detail, ConfirmOrderActivity.class)).setup().get();
        confirm.findViewById(R.id.activity_absorption_but_rl).performClick();
        await(() -> confirm.isFinishing());
        String order = backend.last("/order/jxcSite/addSiteOrder").body;
        assertTrue(order, order.contains("\"siteId\":5") && order.contains("\"couponTypeId\":11") && order.contains("\"num\":1"));
        assertEquals(901L, next(confirm, PaymentMethodActivity.class).getLongExtra("orderId", 0));
    }

    @Test
    public void moreSitesListsTheSitesOfTheLocatedCity() throws Exception {
        CacheManager.get(RuntimeEnvironment.getApplication()).put("opened_city_list", new Gson().fromJson(
                "{\"data\":[{\"openedCityList\":[{\"cityName\":\"武汉\",\"cityId\":420100}]}]}", GetOpenedCityListBean.class));
        MoreAbsorptionListActivity more = Robolectric.buildActivity(MoreAbsorptionListActivity.class).setup().get();
        await(() -> more.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) more.findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        assertEquals("青山消纳场", ((TextView) list.getChildAt(0).findViewById(R.id.item_absorption_name)).getText().toString());
        assertTrue(backend.last("/order/jxcSite/moreSiteList").body.contains("\"cityCode\":420100"));
    }
}
