/*
 * Drives the home screen's news tab and the favourites screen against answers written through
 * ScreenRule, then follows a tapped news row into InformationDetailActivity. Every check that
 * depends on a server reply polls with await, because the replies are handled after the test's own
 * calls return. shownList finds the visible list without the test knowing which fragment owns it.
 * The token stored before each test is what the screens read as a logged-in user. Requests the
 * screens sent are inspected afterwards through screen.sent and screen.backend.
 */
package com.tortelix.mechanicalsuser.core.view.activity.information;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule;
import com.tortelix.mechanicalsuser.core.view.activity.setting.MyCollectActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.CollectInformationFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.tortelix.mechanicalsuser.JobScreens.await;
import static com.tortelix.mechanicalsuser.core.view.activity.login.ScreenRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab of the BUILD home: its lists, an item's detail with like and favourite.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * JUnit builds a new rule per test, so each test gets its own answer folder and server, and
     * answers written in one test never reach another.
     */
    @Rule
    public ScreenRule screen = new ScreenRule();

    /**
     * Searches the view tree depth-first for the first RecyclerView that is shown and already has
     * at least one row. A hidden or still-empty list is passed over and its children are searched
     * instead, and the first match in child order wins. Returns null when nothing qualifies, which
     * lets callers poll with await until a list has been filled.
     */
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

    /**
     * Stores a user with a token in UserSession before any screen starts, so the screens find a
     * session already present.
     */
    @Before
    public void setUp() {
        UserInfo2 user = new UserInfo2();
        user.setToken("t-news");
        UserSession.getInstance.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void opensANewsItemAndLikesAndCollectsIt() throws Exception {
        // Answers the page query with one item, id 31, and the detail query with 4 likes and 2
        // favourites; later checks expect these to grow to 5 and 3.
        screen.answerData("infor/jxcInforInformation/front/findByPage", "{\"pageCount\":1,\"queryResult\":[{\"id\":31,\"title\":\"渣土运输新规\"}]}");
        screen.answerData("infor/jxcInforInformation/queryById",
                "{\"inforUrl\":\"http://127.0.0.1/news/31\",\"pointCount\":4,\"collectionCount\":2}");
        // visible() attaches the window so that isShown() in shownList can return true; tab index
        // 2 is the tab this test drives.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().visible().get();
        ((TabLayout) home.findViewById(R.id.main_TabLayout)).getTabAt(2).select();
        await(() -> shownList(home.getWindow().getDecorView()) != null);
        // The first row holds the only item answered above.
        View row = shownList(home.getWindow().getDecorView()).getChildAt(0);
        assertEquals("渣土运输新规", ((TextView) row.findViewById(R.id.information_title_tv)).getText().toString());
        row.performClick();

        // The row tap only records an intent on the home's shadow, so the detail screen is built
        // by hand from that intent and receives whatever id the row put into it.
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView likes = detail.findViewById(R.id.information_shape_count_tv);
        // The like count reads 4 only after the detail answer has been handled; the detail request
        // must have carried the tapped item's id, 31.
        await(() -> "4".equals(likes.getText().toString()));
        assertEquals(31, screen.sent("/infor/jxcInforInformation/queryById").get("id").getAsInt());

        // A like tap must raise the count from 4 to 5 and send a point record with pointStatus 1.
        click(detail.findViewById(R.id.information_shape_count_rl));
        await(() -> "5".equals(likes.getText().toString()));
        assertEquals(1, screen.sent("/market/jxcMarketPointRecord/insert").get("pointStatus").getAsInt());

        // A favourite tap must raise 2 to 3 and send collectionType 3, the same type the
        // favourites test below filters on.
        click(detail.findViewById(R.id.information_star_count_rl));
        TextView stars = detail.findViewById(R.id.information_star_count_tv);
        await(() -> "3".equals(stars.getText().toString()));
        assertEquals(3, screen.sent("/market/jxcMarketCollectionRecord/editUserCollectionRecord").get("collectionType").getAsInt());
    }

    @Test
    public void backOnTheHomeTheNewsTabKeepsItsFourTabsAndAsksForTheFirstPageAgain() throws Exception {
        // With pageCount 2 a second page exists, so the later check that every reload asks for
        // pageNo 1 rules out the screen moving on to page 2.
        screen.answerData("infor/jxcInforInformation/front/findByPage", "{\"pageCount\":2,\"queryResult\":[{\"id\":31,\"title\":\"渣土运输新规\"}]}");
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup().visible();
        HomePageActivity home = controller.get();
        ((TabLayout) home.findViewById(R.id.main_TabLayout)).getTabAt(2).select();
        await(() -> shownList(home.getWindow().getDecorView()) != null);
        // Later checks skip this many requests, so they look only at what the stop and resume
        // cycle caused.
        int before = screen.backend.requests().size();

        // another screen comes over the home and is closed again
        controller.pause().stop().restart().start().resume();
        // Waits until the resumed home has asked for the news page again; skip(before) leaves out
        // the first load.
        await(() -> screen.backend.requests().stream().skip(before).anyMatch(r -> r.path.equals("/infor/jxcInforInformation/front/findByPage")));
        // The tab strip is the first child of the tab layout in the fragment tagged
        // InformationHomeFragment; exactly four children shows the tabs were not added a second
        // time on resume.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.getSupportFragmentManager().findFragmentByTag("InformationHomeFragment")
                .getView().findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(4, strip.getChildCount());
        assertEquals("推荐", ((TextView) strip.getChildAt(0)).getText().toString());
        assertTrue(screen.backend.requests().stream().skip(before).filter(r -> r.path.equals("/infor/jxcInforInformation/front/findByPage"))
                .allMatch(r -> r.body.contains("\"pageNo\":1")));
        // After the reload the list still shows the item from the first page.
        assertEquals("渣土运输新规", ((TextView) shownList(home.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.information_title_tv)).getText().toString());
    }

    @Test
    public void theCollectedNewsAreTheServers() throws Exception {
        // In this answer each favourite wraps its news item in an inforInformation object.
        screen.answerData("market/jxcMarketCollectionRecord/queryCollectionInfo",
                "{\"queryResult\":[{\"inforInformation\":{\"id\":31,\"title\":\"渣土运输新规\"}}]}");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().visible().get();
        ViewPager pager = collect.findViewById(R.id.view_pager);
        // Waits for the pager's adapter before jumping to page 2 without animation.
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2, false);
        // Takes the list from the recyclerView field of the fragment that the adapter returns for
        // page 2.
        RecyclerView list = ((CollectInformationFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2)).recyclerView;
        await(() -> list.getChildCount() > 0);
        assertEquals("渣土运输新规", ((TextView) list.getChildAt(0).findViewById(R.id.information_title_tv)).getText().toString());
        // The news page asks for type 3; the other pages' asks (type 1) may come after it.
        assertTrue(screen.backend.requests().stream().anyMatch(r -> r.path.equals("/market/jxcMarketCollectionRecord/queryCollectionInfo")
                && r.body.contains("\"collectionType\":3")));

        // The first collection record (id 1) counts as collected: a tap removes it.
        screen.answerData("infor/jxcInforInformation/queryById", "{\"collectionCount\":2,\"collectionId\":1}");
        list.getChildAt(0).performClick();
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class,
                shadowOf(collect).getNextStartedActivity()).setup().get();
        TextView stars = detail.findViewById(R.id.information_star_count_tv);
        // The star count first shows the answered 2. Because the answer carries a collectionId,
        // the tap then lowers it to 1, the opposite of the like test above, whose answer had none.
        await(() -> "2".equals(stars.getText().toString()));
        click(detail.findViewById(R.id.information_star_count_rl));
        await(() -> "1".equals(stars.getText().toString()));
    }
}
