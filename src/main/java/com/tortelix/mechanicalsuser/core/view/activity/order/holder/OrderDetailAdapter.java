/*
 * Shows each dump site of an order detail in item_dump_place_layout, including its pricing mode,
 * price per truck, site name and estimated one-way distance.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order.holder;

import android.content.Context;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.BaseRecyclerAdapter;
import com.tortelix.mechanicalsuser.base.BaseViewHolder;
import com.tortelix.mechanicalsuser.core.data.bean.OrderDetailInfo;

import java.util.List;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderDetailInfo.DataBean.SiteListBean> {


    public OrderDetailAdapter(Context mContext, List<OrderDetailInfo.DataBean.SiteListBean> dataList) {
        super(mContext, dataList, R.layout.item_dump_place_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailInfo.DataBean.SiteListBean item, int position, List<Object> payloads) {
        // Pricing mode 1 shows the fixed price. Any other mode sets the estimate labels and shows
        // the estimated price instead. The km_hint and price_hint texts are written only in that
        // second branch.
        if (item.getPricingMode() == 1) {
            ((TextView) holder.findView(R.id.price_mode)).setText("一口价");
            ((TextView) holder.findView(R.id.order_per_car)).setText(item.getFixedPrice() + "元/车");
        } else {
            ((TextView) holder.findView(R.id.km_hint)).setText("预计公里数:");
            ((TextView) holder.findView(R.id.price_hint)).setText("预计单价:");
            ((TextView) holder.findView(R.id.price_mode)).setText("按实际里程计价");
            ((TextView) holder.findView(R.id.order_per_car)).setText(item.getEstimatePrice() + "元/车");
        }
        ((TextView) holder.findView(R.id.order_dump_place)).setText(item.getSiteName());
        ((TextView) holder.findView(R.id.order_per_distance)).setText(item.getEstimateMiles() + "公里/单程");

    }

}
