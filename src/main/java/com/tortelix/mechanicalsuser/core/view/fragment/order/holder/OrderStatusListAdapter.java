package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.NewOrderInfor;
import com.tortelix.mechanicalsuser.core.view.activity.order.CarLocationActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

/**
 * Uses the same item_order layout as OrderListAdapter. It covers order states 0, 2, 3 and 1, plus
 * the payment actions.
 */
public class OrderStatusListAdapter extends com.trecyclerview.holder.AbsItemHolder {

    private Context context;
    private StatusPublishListener listener;

    public OrderStatusListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_order;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast assumes every item is a NewOrderInfor.DataBean.QueryResultBean.
        bindOrderStatus(((OrderStatusHolder) holder), (NewOrderInfor.DataBean.QueryResultBean) item);
    }


    public OrderStatusHolder createViewHolder(View view) {
        return new OrderStatusHolder(view);
    }


    @SuppressLint("WrongConstant")
    protected void bindOrderStatus(@NonNull OrderStatusHolder holder, @NonNull final NewOrderInfor.DataBean.QueryResultBean order) {

        if (order == null) {
            return;
        }
        if (!TextUtils.isEmpty(order.getOrderType())) {
            if (order.getOrderType().equals("1")) {
                holder.orderTypeImage.setImageResource(R.mipmap.order_type_1);
            } else if (order.getOrderType().equals("2")) {
                holder.orderTypeImage.setImageResource(R.mipmap.order_type_2);
            }
        } else {
            holder.orderTypeImage.setImageResource(R.mipmap.order_type_1);
        }
        holder.nameTv.setText(order.getProjectName());
        String projectTotal = String.format(context.getString(R.string.order_total_project), "" + order.getEstimateTransportTimes(), "" + order.getCompleteTransportTimes());
        holder.projectTotalTv.setText(projectTotal);
        // Every status label, the location link and publish-again are hidden first. Each state
        // branch then shows only what it needs, so nothing leaks from a recycled row.
        holder.statusLayout.setVisibility(View.GONE);
        holder.finishStatusTv.setVisibility(View.GONE);
        holder.stopStatusTv.setVisibility(View.GONE);
        holder.waitPayStatusTv.setVisibility(View.GONE);
        holder.cancelStatusTv.setVisibility(View.GONE);
        holder.orderStatusTv.setVisibility(View.GONE);
        holder.waitStatusTv.setVisibility(View.GONE);
        holder.waitPayTv.setVisibility(View.GONE);
        // Resets the text every bind. State 3 with payFlag 1 relies on this label.
        holder.finishStatusTv.setText("正常完工");
        holder.viewCarLocationTv.setVisibility(View.GONE);
        holder.publishAgainTv.setVisibility(View.GONE);
        // State 0 shows received against estimated machines, for example "3" and "10" in the two
        // placeholders.
        if (order.getOrderState() == 0) {
            holder.vehiclesCarTv.setVisibility(View.VISIBLE);
            holder.waitStatusTv.setVisibility(View.VISIBLE);
            holder.joinCarTv.setVisibility(View.GONE);
            String receivingCar = String.format(context.getString(R.string.receiving_order_car), "" + order.getReceivedMachineCount(), "" + order.getEstimateMachineCount());
            holder.vehiclesCarTv.setText(receivingCar);
        } else if (2 == order.getOrderState()) {
            holder.joinCarTv.setVisibility(View.GONE);
            holder.vehiclesCarTv.setVisibility(View.VISIBLE);
            String vehiclesText = String.format(context.getString(R.string.vehicles_car), "" + order.getTodayMachineCount(), "" + order.getReceivedMachineCount());
            holder.vehiclesCarTv.setText(vehiclesText);
            // With payFlag 1, a stopped order shows the stop label. Otherwise it shows the order
            // status and a car-location link. The wait-pay label shows in both cases.
            if (1 == order.getPayFlag()) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                if (1 == order.getStopWorkState()) {
                    holder.stopStatusTv.setVisibility(View.VISIBLE);
                } else {
                    holder.orderStatusTv.setVisibility(View.VISIBLE);
                    holder.viewCarLocationTv.setVisibility(View.VISIBLE);
                    holder.viewCarLocationTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderStatusListAdapter.this.mContext, CarLocationActivity.class);
                            intent.putExtra("orderId", order.getOrderId());
                            OrderStatusListAdapter.this.mContext.startActivity(intent);
                        }
                    });
                }
                holder.waitPayStatusTv.setVisibility(View.VISIBLE);
                // An empty amount hides the line. "150.00", for example, becomes "待支付金额：150.00元".
                if (TextUtils.isEmpty(order.getPayAmount())) {
                    holder.waitPayTv.setVisibility(View.GONE);
                } else {
                    holder.waitPayTv.setVisibility(View.VISIBLE);
                    holder.waitPayTv.setText("待支付金额：" + order.getPayAmount() + "元");
                }
            } else {
                // Without payFlag 1, the car-location link appears only in driver mode and only
                // when work is not stopped.
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.orderStatusTv.setVisibility(View.VISIBLE);
                if (order.getStopWorkState() == 1) {
                    holder.stopStatusTv.setVisibility(View.VISIBLE);
                } else if (AppState.currentMode == AppState.MODE_DRIVER) {
                    holder.viewCarLocationTv.setVisibility(View.VISIBLE);
                    holder.viewCarLocationTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderStatusListAdapter.this.mContext, CarLocationActivity.class);
                            intent.putExtra("orderId", order.getOrderId());
                            OrderStatusListAdapter.this.mContext.startActivity(intent);
                        }
                    });
                }
            }
        } else if (3 == order.getOrderState()) {
            holder.joinCarTv.setVisibility(View.VISIBLE);
            holder.vehiclesCarTv.setVisibility(View.GONE);
            String joinCar = "参与车辆：" + order.getTotalMachineCount() + "辆";
            holder.joinCarTv.setText(joinCar);
            // State 3 with payFlag 1 is shown as finished and awaiting payment. Any other payFlag
            // is shown as "已完结" with publish-again.
            if (1 == order.getPayFlag()) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.finishStatusTv.setVisibility(View.VISIBLE);
                holder.waitPayStatusTv.setVisibility(View.VISIBLE);
            } else {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.cancelStatusTv.setVisibility(View.VISIBLE);
                holder.cancelStatusTv.setText("已完结");
                // publishAgainTv is already hidden by the reset above, so in viewer mode it stays
                // hidden.
                if (AppState.currentMode == AppState.MODE_VIEWER) {
                    holder.applyStopTv.setVisibility(View.GONE);
                } else {
                    holder.publishAgainTv.setVisibility(View.VISIBLE);
                }

            }
            // In state 3 the pending amount is shown whenever it is non-empty, whatever payFlag
            // is.
            if (TextUtils.isEmpty(order.getPayAmount())) {
                holder.waitPayTv.setVisibility(View.GONE);
            } else {
                holder.waitPayTv.setVisibility(View.VISIBLE);
                holder.waitPayTv.setText("待支付金额：" + order.getPayAmount() + "元");
            }
        } else if (order.getOrderState() == 1) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.cancelStatusTv.setVisibility(View.VISIBLE);
            holder.cancelStatusTv.setText("已取消");
            holder.joinCarTv.setVisibility(View.VISIBLE);
            holder.vehiclesCarTv.setVisibility(View.GONE);
            String receivedCar = "接单车辆：" + order.getReceivedMachineCount() + "辆";
            holder.joinCarTv.setText(receivedCar);
            if (AppState.currentMode == AppState.MODE_VIEWER) {
                holder.applyStopTv.setVisibility(View.GONE);
            } else {
                holder.publishAgainTv.setVisibility(View.VISIBLE);
            }
        }
        holder.publishAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onPublishAgain(order.getOrderId());
                }
            }
        });
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                context.startActivity(intent);
            }
        });
        // Viewer mode stops here, so toPayTv is never touched for viewers. toPayTv is not part of
        // the reset above; only this block sets it.
        if (AppState.currentMode == AppState.MODE_VIEWER) {
            return;
        }
        // payFlag 0 hides the pay button, and 1 shows it and opens the loading records. Any other
        // value leaves the previous visibility.
        if (order.getPayFlag() == 0) {
            holder.toPayTv.setVisibility(View.GONE);
        } else if (1 == order.getPayFlag()) {
            holder.toPayTv.setVisibility(View.VISIBLE);
            holder.toPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, LoadingRecordActivity.class);
                    // Both dates go through DateUtils.truncateToDate before being passed on.
                    intent.putExtra("startDate", DateUtils.truncateToDate(order.getStartDate()));
                    intent.putExtra("endDate", DateUtils.truncateToDate(order.getEndDate()));
                    intent.putExtra("orderId", order.getOrderId());
                    intent.putExtra("isToPay", true);
                    // State 2 sends flag 0. Flag 1 is sent only for state 3 with payFlag 0 at
                    // click time. Otherwise no flag extra is added.
                    if (order.getOrderState() == 2) {
                        intent.putExtra("flag", 0);
                    } else if (order.getOrderState() == 3 && order.getPayFlag() == 0) {
                        intent.putExtra("flag", 1);
                    }
                    context.startActivity(intent);
                }
            });
        }

    }

    public void setListener(StatusPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every row view once when the holder is created; binds only reuse these references.
     */
    static class OrderStatusHolder extends BaseHolder {
        public LinearLayout rootLayout;
        public ImageView orderTypeImage;
        public TextView orderStatusTv, cancelStatusTv, waitPayStatusTv, finishStatusTv, nameTv, projectTotalTv, waitStatusTv,
                stopStatusTv, joinCarTv, vehiclesCarTv, carStatusTv, applyStopTv, toPayTv, waitPayTv, publishAgainTv, viewCarLocationTv;
        public RelativeLayout statusLayout;

        public OrderStatusHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_ll);
            orderTypeImage = (ImageView) itemView.findViewById(R.id.order_type_iv);
            orderStatusTv = (TextView) itemView.findViewById(R.id.order_statue);
            cancelStatusTv = (TextView) itemView.findViewById(R.id.cancel_statue);
            waitPayStatusTv = (TextView) itemView.findViewById(R.id.wait_pay_statue);
            finishStatusTv = (TextView) itemView.findViewById(R.id.finish_statue);
            stopStatusTv = (TextView) itemView.findViewById(R.id.stop_statue);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            projectTotalTv = (TextView) itemView.findViewById(R.id.project_total);
            finishStatusTv = (TextView) itemView.findViewById(R.id.finish_statue);
            waitStatusTv = (TextView) itemView.findViewById(R.id.wait_statue);
            joinCarTv = (TextView) itemView.findViewById(R.id.join_car);
            vehiclesCarTv = (TextView) itemView.findViewById(R.id.vehicles_car);
            statusLayout = (RelativeLayout) itemView.findViewById(R.id.statue_rl);
            carStatusTv = (TextView) itemView.findViewById(R.id.car_statue);
            applyStopTv = (TextView) itemView.findViewById(R.id.apply_stop);
            toPayTv = (TextView) itemView.findViewById(R.id.to_pay);
            waitPayTv = (TextView) itemView.findViewById(R.id.wait_pay);
            publishAgainTv = (TextView) itemView.findViewById(R.id.publish_again);
            viewCarLocationTv = (TextView) itemView.findViewById(R.id.view_car_location);
        }
    }

    /**
     * Receives the order id of the row whose publish-again button was tapped.
     */
    public interface StatusPublishListener {
        void onPublishAgain(long orderId);
    }
}
