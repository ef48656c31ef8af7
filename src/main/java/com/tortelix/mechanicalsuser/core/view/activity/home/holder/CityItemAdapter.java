/*
 * Shows each city name as one text cell in the nested grids of CityAdapter, removing the 市
 * character before display.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BaseRecyclerAdapter;
import com.tortelix.mechanicalsuser.base.BaseViewHolder;

import java.util.List;

public class CityItemAdapter extends BaseRecyclerAdapter<String> {
    public CityItemAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_location_city_choose_txt);
    }

    /**
     * An empty name leaves the cell's text untouched. String.replace removes every 市 in the name,
     * not only a trailing one, so "北京市" shows as "北京".
     */
    @Override
    protected void convert(BaseViewHolder holder, String city, int position, List payloads) {
        if (!TextUtils.isEmpty(city)) {
            if (city.contains("市")) {
                TextView textView = (TextView) holder.findView(R.id.city_choose_city_txt);
                String cityName = city.replace("市", "");
                textView.setText(cityName);
                return;
            }

            TextView textView = (TextView) holder.findView(R.id.city_choose_city_txt);
            textView.setText(city);
        }
    }
}
