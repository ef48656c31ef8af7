/*
 * Shows one soil coupon record in a RecyclerView row, within the trecyclerview item-holder
 * framework. onCreateViewHolder wraps the inflated layout in a ButterKnife-bound ViewHolder, and
 * onBindViewHolder casts each item to a QueryResultBean for bindData. The machineMode flag, fixed
 * at construction, decides which coupon flags are styled. In machine mode, flags 2 and 3 get their
 * own backgrounds; otherwise, flags 0 and 1 do. Every bind then writes the coupon id and the
 * capacity rule.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class SoildTickerHolder extends AbsItemHolder {
    /**
     * Chosen once per holder, so one list shows coupons from only one of the two flag groups.
     */
    private
    boolean machineMode = false;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // Throws ClassCastException if an item of another type is routed here.
        bindData((ViewHolder) viewHolder, (SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean) o);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public SoildTickerHolder(Context context, boolean machineMode) {
        super(context);
        this.machineMode = machineMode;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_solid_ticker;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindData(@NonNull ViewHolder viewHolder, @NonNull SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean loadHistoryRecordsType) {

        // A flag outside the current mode's pair leaves the background and the card-number line as
        // the recycled row last had them.
        if (machineMode) {
            if (loadHistoryRecordsType.getCouponFlag() == 2) {//未核销0 待核销1   已核销2   已退券3
                //是否是配卡车辆    2已核销 3 已退卡
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker_yhx);
                // The card-number line is shown for flag 2 in machine mode, and for flag 1
                // otherwise.
                viewHolder.vaildTime.setVisibility(View.VISIBLE);
                viewHolder.vaildTime.setText("配卡车辆：" + loadHistoryRecordsType.getMachineCardNo());
            } else if (loadHistoryRecordsType.getCouponFlag() == 3) {
                // Hiding the line here stops a card number from an earlier binding staying visible
                // on a recycled row.
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker_ytk);
                viewHolder.vaildTime.setVisibility(View.GONE);
            }
        } else {
            if (loadHistoryRecordsType.getCouponFlag() == 0) {
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker);
                viewHolder.vaildTime.setVisibility(View.GONE);

            } else if (loadHistoryRecordsType.getCouponFlag() == 1) {
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker_dhx);
                viewHolder.vaildTime.setVisibility(View.VISIBLE);
                //是否是配卡车辆  0未核销 1 待核销
                viewHolder.vaildTime.setText("配卡车辆：" + loadHistoryRecordsType.getMachineCardNo());
            }
        }
        // Concatenating with an empty string turns the id into text, so an id of 1024 shows as
        // 1024.
        viewHolder.elcetronTickerHint.setText("" + loadHistoryRecordsType.getId());
        // A capacity of 20 gives "规则：20方/车使用".
        viewHolder.rule.setText("规则：" + loadHistoryRecordsType.getCapacity() + "方/车使用");
    }

    /**
     * As an inner class, each instance keeps a reference to the enclosing SoildTickerHolder.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.elcetron_ticker_hint)
        TextView elcetronTickerHint;
        @BindView(R.id.rule)
        TextView rule;
        @BindView(R.id.vaild_time)
        TextView vaildTime;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through SoildTickerHolder$ViewHolder_ViewBinding before
            // bindData reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
