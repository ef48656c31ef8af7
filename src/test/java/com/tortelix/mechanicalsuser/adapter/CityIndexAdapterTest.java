package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CityIndexAdapterTest {

    /** The city list groups the opened cities under the first pinyin letter of their name. */
    @Test
    public void citiesShowUnderTheInitialOfTheirName() {
        Context context = RuntimeEnvironment.getApplication();
        IndexableLayout layout = new IndexableLayout(context);
        layout.setLayoutManager(new LinearLayoutManager(context));
        CityIndexAdapter adapter = new CityIndexAdapter(context);
        layout.setAdapter(adapter);
        GetOpenedCityListBean.DataBean.OpenedCityListBean shanghai = city("上海");
        adapter.setData(Arrays.asList(shanghai, city("北京")));

        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_index);
            shown.add((text != null ? text : (TextView) holder.itemView.findViewById(R.id.tv_city)).getText().toString());
        }
        assertEquals(Arrays.asList("B", "北京", "S", "上海"), shown);
        // The pinyin the layout worked out is what the search box matches against.
        assertEquals("SHANGHAI", shanghai.getPinyin());
    }

    private static GetOpenedCityListBean.DataBean.OpenedCityListBean city(String name) {
        return new Gson().fromJson("{\"cityName\":\"" + name + "\"}", GetOpenedCityListBean.DataBean.OpenedCityListBean.class);
    }
}
