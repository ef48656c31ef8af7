/*
 * Lists Baidu map POI results, with one row showing the name and address, and highlights a single
 * selected row. convert binds each row from its PoiInfo. selectedPosition decides which row shows
 * the selection image and blue text, while the other rows show grey text and no image.
 * setSelectedPosition changes the choice, which appears once the rows are bound again.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseRecyclerAdapter<PoiInfo> {
    private Context context2;
    /**
     * This is 0 until it is set, so the first row starts out highlighted.
     */
    private int selectedPosition;

    public LocationAdapter(Context context, @Nullable List<PoiInfo> data, int item_location_layout) {
        super(context, data, item_location_layout);
        // Kept here for the color lookups in convert.
        context2=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiInfo item, int position, List<Object> payloads) {
        if(item==null){
            return;
        }
        RelativeLayout root_rl = (RelativeLayout) holder.findView(R.id.root_rl);
        // Stores the row's position on the root layout, so a click handler can read which entry
        // was tapped.
        root_rl.setTag(position);
        TextView name = (TextView) holder.findView(R.id.name);
        TextView address_tv = (TextView) holder.findView(R.id.address_tv);
        ImageView select_img = (ImageView) holder.findView(R.id.select_img);
        name.setText(item.getName());
        address_tv.setText(item.getAddress());
        // Both branches set the image visibility and both text colors, so a recycled row never
        // keeps the highlight from its earlier position.
        if(selectedPosition==position){
            select_img.setVisibility(View.VISIBLE);
            name.setTextColor(ContextCompat.getColor(context2,R.color.color_108EE9_100));
            address_tv.setTextColor(ContextCompat.getColor(context2,R.color.color_108EE9_100));
        }else{
            name.setTextColor(ContextCompat.getColor(context2,R.color.color_333333));
            address_tv.setTextColor(ContextCompat.getColor(context2,R.color.color_999999));
            select_img.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index. The highlight moves when convert runs again for the old and new rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
