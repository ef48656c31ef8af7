/*
 * Renders one project-order card in a RecyclerView list from a
 * NewOrderInfor.DataBean.QueryResultBean. onCreateViewHolder builds a ViewHolder whose views
 * ButterKnife binds, and onBindViewHolder casts the item and passes it to bindData. bindData picks
 * the order-type icon, fills four text lines through ViewHelper.setDecodedText, and sets a click
 * handler that opens OrderDetailActivity with the order id.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class AdminHomeListHolder extends AbsItemHolder {

    public AdminHomeListHolder(Context context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the enclosing
     * AdminHomeListHolder.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.order_type_iv)
        ImageView orderTypeIv;
        @BindView(R.id.project_name_tv)
        TextView projectNameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.type_tv1)
        TextView typeTv1;
        @BindView(R.id.type_tv2)
        TextView typeTv2;
        @BindView(R.id.type_tv3)
        TextView typeTv3;
        @BindView(R.id.type_tv4)
        TextView typeTv4;
        @BindView(R.id.action_view)
        CardView actionView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The cast assumes only QueryResultBean items reach this holder; any other type throws
        // ClassCastException.
        bindData((ViewHolder) holder, (NewOrderInfor.DataBean.QueryResultBean) data);
    }

    public ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    protected void bindData(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull final NewOrderInfor.DataBean.QueryResultBean bean) {
        // Order type "1" or an empty type gives order_type_1, and "2" gives order_type_2. Any
        // other value leaves whatever image this recycled view already had.
        if (!TextUtils.isEmpty(bean.getOrderType())) {
            if (bean.getOrderType().equals("1")) {
                holder.orderTypeIv.setImageResource(R.mipmap.order_type_1);
            } else if (bean.getOrderType().equals("2")) {
                holder.orderTypeIv.setImageResource(R.mipmap.order_type_2);
            }
        } else {
            holder.orderTypeIv.setImageResource(R.mipmap.order_type_1);
        }
        setText(holder.projectNameTv, bean.getProjectName());
        setText(holder.typeTv1, "预计工程量：" + bean.getEstimateTransportTimes() + "车");
        setText(holder.typeTv2, "已完成：" + bean.getCompleteTransportTimes() + "车");
        // For example, 3 of 8 machines today yields 今日参与车辆（3/8）.
        setText(holder.typeTv3, "今日参与车辆（" + bean.getTodayMachineCount() + "/" + bean.getTotalMachineCount() + "）");
        setText(holder.typeTv4, "今日进度：" + bean.getTodayCompleteTransportTimes() + "车");

        // A fresh listener is set on every bind, so the click uses this bean's order id and not
        // one from an earlier position.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickUtil.isFastClick flags are dropped before any screen is started.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // mContext comes from AbsItemHolder; the order id travels under the extra key
                // orderId.
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId", bean.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Every text on the card goes through ViewHelper.setDecodedText rather than calling
     * TextView.setText directly.
     */
    private void setText(TextView tv, String txtCn) {
        ViewHelper.setDecodedText(tv, txtCn);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_car_project;
    }
}
