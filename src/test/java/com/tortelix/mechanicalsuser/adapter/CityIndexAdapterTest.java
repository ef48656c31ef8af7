/*
 * Drives CityIndexAdapter inside an IndexableLayout under Robolectric. Two cities are parsed from
 * JSON with Gson and handed over unsorted. The layout is measured and laid out at a fixed size so
 * that its RecyclerView creates rows. Each row is then read back as either an index label or a
 * city name, and one row is tapped to check what the click listener receives.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import static org.junit.Assert.assertEquals;

/**
 * The city list binds an index letter row and a city-name row per city, grouped by the first
 * letter of the city's pinyin, and a tap hands the tapped city on.
 */
@RunWith(RobolectricTestRunner.class)
public class CityIndexAdapterTest {

    @Test
    public void bindsIndexAndCityRowsAndReportsTheTappedCity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first city's pinyin starts with W and the second's with B. Expecting the B group
        // first shows that the adapter orders rows by pinyin rather than by input order.
        List<GetOpenedCityListBean.DataBean.OpenedCityListBean> cities = new Gson().fromJson(
                "{\"data\":[{\"openedCityList\":[{\"cityName\":\"武汉\"},{\"cityName\":\"北京\"}]}]}",
                GetOpenedCityListBean.class).getData().get(0).getOpenedCityList();
        IndexableLayout layout = new IndexableLayout(activity);
        layout.setLayoutManager(new LinearLayoutManager(activity));
        CityIndexAdapter adapter = new CityIndexAdapter(activity);
        layout.setAdapter(adapter);
        adapter.setData(cities);
        List<String> tapped = new ArrayList<>();
        adapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) ->
                tapped.add(entity.getCityName() + originalPosition));
        activity.setContentView(layout);
        // Without an explicit measure and layout pass the RecyclerView has no size and creates no
        // child rows, so the loop below would read nothing. The 720x1280 size leaves room for all
        // four rows.
        layout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 1280);

        // The list is taken as the layout's first child; the cast fails if IndexableLayout places
        // another view there.
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView index = row.findViewById(R.id.tv_index);
            // A row holding tv_index is a letter header and is recorded with a leading #. Every
            // other row must hold tv_city, or the cast chain throws.
            rows.add(index != null ? "#" + index.getText() : ((TextView) row.findViewById(R.id.tv_city)).getText().toString());
        }
        assertEquals(Arrays.asList("#B", "北京", "#W", "武汉"), rows);
        // setData writes the pinyin back onto the bean itself, in upper case, as read here from
        // the first city.
        assertEquals("WUHAN", cities.get(0).getPinyin());

        // Child 3 is the fourth row, the first city's name row. originalPosition is that city's
        // index in the given list (0), not its place on screen (3), so the listener records the
        // name followed by 0.
        list.getChildAt(3).performClick();
        assertEquals(Arrays.asList("武汉0"), tapped);
    }
}
