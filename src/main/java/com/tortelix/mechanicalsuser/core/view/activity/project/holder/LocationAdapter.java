/*
 * Shows Baidu map PoiInfo search results as recycler rows built from item_search_location_layout.
 * Each row gets the point's name as its title and the point's address as its detail line.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project.holder;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BaseRecyclerAdapter;
import com.tortelix.mechanicalsuser.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseRecyclerAdapter<PoiInfo> {
    public LocationAdapter(Context context, List<PoiInfo> list) {
        super(context, list, R.layout.item_search_location_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiInfo poiInfo, int position, List payloads) {
        // Both views are looked up through holder.findView on every bind, so the row layout must
        // contain both ids.
        TextView tvTitle = (TextView) holder.findView(R.id.search_item_title);
        TextView tvDetail = (TextView) holder.findView(R.id.search_item_detail);
        tvTitle.setText(poiInfo.getName());
        tvDetail.setText(poiInfo.getAddress());
    }


}
