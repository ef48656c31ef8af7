/*
 * Checks that the city screen fills its indexed list from the opened cities cached under
 * "opened_city_list" and posts the tapped city. The test writes the cache first, because the
 * activity reads it when it is built. It subscribes itself to the default EventBus, so onEvent
 * collects what the screen posts. rows() turns the visible list children into strings that can be
 * compared. The last row is then tapped and the first captured message is checked.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvinix.event.Message2;
import com.tortelix.mechanicalsuser.JobScreens;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.util.CacheManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The city list shows the opened cities that a home cached, grouped by the first letter of
 * their pinyin, and a tapped city goes out as event 105.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {
    /**
     * Filled by onEvent. The default subscribe mode delivers on the posting thread, so a post made
     * during performClick is already here when the click returns.
     */
    private final List<Message2> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Message2 message) {
        events.add(message);
    }

    /**
     * Reads each laid-out child as either a section header, marked with a leading "#" and the
     * header text, or a city row holding only its name. Children with neither view are skipped.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView index = row.findViewById(R.id.tv_index);
            TextView city = row.findViewById(R.id.tv_city);
            // A header row is recognised by its tv_index view, which takes precedence over tv_city
            // when a row has both.
            if (index != null || city != null) {
                rows.add(index != null ? "#" + index.getText() : city.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void listsTheCachedCitiesByLetterAndHandsOnTheTappedOne() throws Exception {
        // The cached bean holds three cities, of which only the first is flagged hotCity 1. It
        // must be in the cache before the activity is built.
        CacheManager.get(RuntimeEnvironment.getApplication()).put("opened_city_list", new Gson().fromJson(
                "{\"code\":200,\"data\":[{\"openedCityList\":[{\"cityName\":\"武汉\",\"hotCity\":1},{\"cityName\":\"北京\"},{\"cityName\":\"保定\"}]}]}",
                GetOpenedCityListBean.class));
        EventBus.getDefault().register(this);
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().visible().get();
        IndexableLayout layout = activity.findViewById(R.id.lay_city);
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        // The indexed list fills after layout, so the test waits until all seven expected rows are
        // laid out before reading them.
        JobScreens.await(() -> rows(list).size() >= 7);
        // Three cities give seven rows. There is the hot-city header with its one hot city, then
        // the B header with two cities, then the W header with one city, so 2 + 3 + 2 = 7. The hot
        // city is listed twice, once under the hot header and once under its own letter.
        assertEquals(Arrays.asList("#☆  热门城市", "武汉", "#B", "北京", "保定", "#W", "武汉"), rows(list));

        // The last child is the city under the W header, not the copy in the hot section.
        list.getChildAt(list.getChildCount() - 1).performClick();
        // The event has already arrived synchronously during the click, so unregistering here
        // loses nothing and keeps later tests from feeding this list.
        EventBus.getDefault().unregister(this);
        // A tap posts one Message2 with code 105, with the chosen city bean stored in its bundle
        // under "city".
        assertEquals(105, events.get(0).getCode());
        assertEquals("武汉", ((GetOpenedCityListBean.DataBean.OpenedCityListBean)
                events.get(0).getBundle().getSerializable("city")).getCityName());
        assertTrue(activity.isFinishing());
    }
}
