/*
 * Binds one order (OrderInfor.DataBean.OrderListBean) to an unpaid-order row in a recycler list.
 * onBindViewHolder casts the holder and item and passes them to fillItem. fillItem writes the
 * project name, a quantity summary, a status badge and a vehicle count. It then sets two click
 * listeners that open LoadingRecordActivity or OrderDetailActivity with the order id.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.OrderInfor;
import com.tortelix.mechanicalsuser.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class UnPayListHolder extends AbsItemHolder {


    /**
     * Context used to build the intents and to start activities from the click listeners.
     */
    private Context context;

    public UnPayListHolder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseHolder onCreateViewHolder(View mView) {
        return newViewHolder(mView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_unpay;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object bean) {
        fillItem((ViewHolder) holder, (OrderInfor.DataBean.OrderListBean) bean);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void fillItem(@NonNull ViewHolder holder, @NonNull final OrderInfor.DataBean.OrderListBean bean) {
        holder.nameTv.setText(bean.getProjectName());

        // accountMethod "1" ends the summary with the daily-settlement label and "2" ends it with
        // the weekly one, as the extra comment below notes. For example, 10 estimated loads with 4
        // done shows 10 and 4 in the text. Any other value leaves the previous text of a reused
        // row.
        if (bean.getAccountMethod().equals("1")) {
            holder.projectTotal.setText("预计工程总量：" + bean.getEstimateTransportTimes() + "车 | 已完成：" + bean.getWorkCount() + "车 | " + "日结");
        } else if (bean.getAccountMethod().equals("2")) {
            holder.projectTotal.setText("预计工程总量：" + bean.getEstimateTransportTimes() + "车 | 已完成：" + bean.getWorkCount() + "车 | " + "周结");
        }

        // Exactly one of three badges is shown. orderState "2" shows the in-progress badge when
        // stopWorkState is "0" and the stopped badge when it is "1". orderState "3" shows the
        // finished badge. Other combinations keep the badges from the row's previous bind.
        if (bean.getOrderState().equals("2")) {
            if (bean.getStopWorkState().equals("0")) {
                holder.orderStatue.setVisibility(View.VISIBLE);
                holder.finishStatue.setVisibility(View.GONE);
                holder.stopStatue.setVisibility(View.GONE);
            } else if (bean.getStopWorkState().equals("1")) {//停工状态：0 进行中，1 停工中
                holder.orderStatue.setVisibility(View.GONE);
                holder.finishStatue.setVisibility(View.GONE);
                holder.stopStatue.setVisibility(View.VISIBLE);
            }
        } else if (bean.getOrderState().equals("3")) {
            holder.orderStatue.setVisibility(View.GONE);
            holder.finishStatue.setVisibility(View.VISIBLE);
            holder.stopStatue.setVisibility(View.GONE);
        }
        // Shows today's vehicles over the total, so 3 of 5 gives (3/5).
        holder.vehiclesCar.setText("运输车辆:（" + bean.getTodayCarCount() + "/" + bean.getTotalCarCount() + "）辆");
        // After the fast-click guard, a tap on the status area opens the loading records with the
        // order's own dates, plus today's date as startDate. orderId must be a decimal number
        // string, because Long.parseLong throws otherwise.
        holder.statueRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, LoadingRecordActivity.class);
                intent.putExtra("accountMethod", bean.getAccountMethod());//1日结 2周结
                intent.putExtra("orderId", Long.parseLong(bean.getOrderId()));
                intent.putExtra("orderStartDate", bean.getStartDate());
                intent.putExtra("endDate", bean.getEndDate());
                intent.putExtra("startDate", DateUtils.getCurrentDate());
                context.startActivity(intent);
            }
        });

        // A tap on the order body opens its detail screen. The same parseLong rule applies to
        // orderId.
        holder.orderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", Long.parseLong(bean.getOrderId()));
                context.startActivity(intent);
            }
        });


    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.project_total)
        TextView projectTotal;
        @BindView(R.id.order_statue)
        TextView orderStatue;
        @BindView(R.id.finish_statue)
        TextView finishStatue;
        @BindView(R.id.stop_statue)
        TextView stopStatue;
        @BindView(R.id.vehicles_car)
        TextView vehiclesCar;
        @BindView(R.id.to_pay)
        TextView toPay;
        @BindView(R.id.statue_rl)
        RelativeLayout statueRl;
        @BindView(R.id.order_ll)
        LinearLayout orderLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
