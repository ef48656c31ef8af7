/*
 * Item binder for collection rows. Each entry wraps a market release whose title, machine type
 * name and area name are shown. A tap opens MechanicalTradingDetailActivity with the release id as
 * the string extra "id" and the release's realeseType.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

/**
 * 我的收藏的一行：收藏的发布的标题、机械类型和地区，点击打开详情
 */
public class MyCollectHolder extends AbsItemHolder<MyCollectionBean.DataBean.QueryResultBean, MyCollectHolder.ViewHolder> {
    /**
     * 收藏列表当前的 Tab（0 求购、1 出售、2 求租、3 出租）
     */
    private int type;

    public MyCollectHolder(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    /**
     * Lets the current tab change without a new binder being created.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_my_collect;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyCollectionBean.DataBean.QueryResultBean item) {
        // Rows whose release is null are skipped and keep whatever they were last bound with.
        final NewMechanicalBean bean = item.getMarketRelease();
        if (bean == null) {
            return;
        }
        holder.titleTv.setText(bean.getTitle());
        holder.typeTv.setText(bean.getMachineTypeName());
        holder.areaTv.setText(bean.getAreaName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, MechanicalTradingDetailActivity.class);
            // The id is turned into a String by concatenation, so the detail page receives a
            // string extra. For example, id 57 is sent as "57".
            intent.putExtra("id", bean.getId() + "");
            // The release's own realeseType is sent, not the type field held by this binder.
            intent.putExtra("realeseType", bean.getRealeseType());
            mContext.startActivity(intent);
        });
    }

    static class ViewHolder extends BaseHolder {
        TextView titleTv;
        TextView typeTv;
        TextView areaTv;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.collect_title_tv);
            typeTv = itemView.findViewById(R.id.collect_type_tv);
            areaTv = itemView.findViewById(R.id.collect_area_tv);
        }
    }
}
