package com.tortelix.mechanicalsuser.core.view.activity.information;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.network.ApiClient;
import com.lorvinix.util.ClickUtil;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab of the BUILD home: its lists, an item's detail with like and favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("src/test/resources/news")).start();
        ApiClient.init(backend.url());
        UserInfo2 user = new UserInfo2();
        user.setToken("t-news");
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

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(Activity activity, int id) throws Exception {
        // ClickUtil's last tap time is static and outlives the clock of an earlier test
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
    }

    @Test
    public void opensANewsItemAndLikesAndCollectsIt() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.main_TabLayout)).getTabAt(2).select();
        await(() -> shownList(home.getWindow().getDecorView()) != null);
        View row = shownList(home.getWindow().getDecorView()).getChildAt(0);
        assertEquals("渣土运输新规", ((TextView) row.findViewById(R.id.information_title_tv)).getText().toString());
        row.performClick();

        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView likes = detail.findViewById(R.id.information_shape_count_tv);
        await(() -> "4".equals(likes.getText().toString()));
        assertTrue(backend.last("/infor/jxcInforInformation/queryById").body.contains("\"id\":31"));

        tap(detail, R.id.information_shape_count_rl);
        await(() -> "5".equals(likes.getText().toString()));
        assertTrue(backend.last("/market/jxcMarketPointRecord/insert").body.contains("\"pointStatus\":1"));

        tap(detail, R.id.information_star_count_rl);
        TextView stars = detail.findViewById(R.id.information_star_count_tv);
        await(() -> "3".equals(stars.getText().toString()));
        assertTrue(backend.last("/market/jxcMarketCollectionRecord/editUserCollectionRecord").body.contains("\"collectionType\":3"));
    }
}
