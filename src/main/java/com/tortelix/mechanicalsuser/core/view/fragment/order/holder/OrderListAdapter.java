package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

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
import com.tortelix.mechanicalsuser.core.view.activity.order.DriverListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;

/**
 * Binds order rows into item_order. Only order state 3 (finished) and 1 (cancelled) get
 * state-specific setup. Other states show the defaults set in bindOrder.
 */
public class OrderListAdapter extends com.trecyclerview.holder.AbsItemHolder {
    private Context context;
    OrderPublishListener listener;

    public OrderListAdapter(Context context) {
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
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast assumes every item is a NewOrderInfor.DataBean.QueryResultBean.
        bindOrder(((OrderItemHolder) holder), (NewOrderInfor.DataBean.QueryResultBean) item);
    }


    public OrderItemHolder createViewHolder(View view) {
        return new OrderItemHolder(view);
    }


    protected void bindOrder(@NonNull OrderItemHolder holder, @NonNull final NewOrderInfor.DataBean.QueryResultBean order) {

        if (order == null) {
            return;
        }
        // Type "1" or an empty type shows the type-1 icon, and "2" shows type-2. Any other
        // non-empty value keeps the icon from the recycled row.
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
        // Fills the two placeholders in order: estimated trips, then completed trips. For example
        // 40 and 12 are passed as "40" and "12".
        String projectTotal = String.format(context.getString(R.string.order_total_project), "" + order.getEstimateTransportTimes(), "" + order.getCompleteTransportTimes());
        holder.projectTotalTv.setText(projectTotal);

        // The defaults are reset before branching, because a recycled holder still carries the
        // previous order's visibility.
        holder.joinCarTv.setVisibility(View.VISIBLE);
        holder.vehiclesCarTv.setVisibility(View.GONE);
        holder.carStatusTv.setVisibility(View.GONE);
        holder.applyStopTv.setVisibility(View.GONE);
        // Publish-again starts visible. Only viewer mode hides it, further down.
        setViewState(holder.publishAgainTv,true);
        holder.statusLayout.setVisibility(View.GONE);
        holder.finishStatusTv.setVisibility(View.GONE);
        holder.cancelStatusTv.setVisibility(View.GONE);

        // A finished order shows "已完结". The apply-stop button is relabelled "去评价" and opens the
        // driver list as TYPE_THIRD.
        if (3 == order.getOrderState()) {
            String join_car = context.getString(R.string.join_car_total, "" + order.getTotalMachineCount());
            holder.joinCarTv.setText(join_car);
            holder.cancelStatusTv.setVisibility(View.VISIBLE);
            holder.cancelStatusTv.setText("已完结");
            holder.statusLayout.setVisibility(View.VISIBLE);
            holder.applyStopTv.setText("去评价");
            holder.applyStopTv.setVisibility(View.VISIBLE);
            // Viewer mode hides the status bar and the evaluate button. Its listener is still
            // attached.
            if(AppState.currentMode == AppState.MODE_VIEWER){
                holder.statusLayout.setVisibility(View.GONE);
                holder.applyStopTv.setVisibility(View.GONE);
            }
            holder.publishAgainTv.setVisibility(View.VISIBLE);
            holder.applyStopTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(OrderListAdapter.this.mContext, DriverListActivity.class);
                    intent.putExtra("order_type", DriverListActivity.TYPE_THIRD);
                    intent.putExtra("orderId", order.getOrderId());
                    context.startActivity(intent);
                }
            });
        } else if (1 == order.getOrderState()) {
            // A cancelled order shows "已取消" and counts received machines, not total machines.
            holder.cancelStatusTv.setVisibility(View.VISIBLE);
            holder.cancelStatusTv.setText("已取消");
            holder.statusLayout.setVisibility(View.VISIBLE);
            if(AppState.currentMode == AppState.MODE_VIEWER){
                holder.statusLayout.setVisibility(View.GONE);
            }
            holder.carStatusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(OrderListAdapter.this.mContext, DriverListActivity.class);
                    intent.putExtra("order_type", DriverListActivity.TYPE_FIRST);
                    intent.putExtra("orderId", order.getOrderId());
                    context.startActivity(intent);
                }
            });
            String joinCar = "接单车辆：" + order.getReceivedMachineCount() + "辆";
            holder.joinCarTv.setText(joinCar);
        }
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
        // This runs after the state branches so that viewer mode hides publish-again in every
        // state.
        if(AppState.currentMode == AppState.MODE_VIEWER){
            holder.publishAgainTv.setVisibility(View.GONE);
        }
        holder.publishAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // With no listener set, a publish-again tap does nothing.
                if (listener != null) {
                    listener.onPublishAgain(order.getOrderId());
                }
            }
        });

    }
    private void setViewState(View view, boolean isOnGoing) {
        ViewHelper.setViewVisible(view, isOnGoing);
    }

    public void setListener(OrderPublishListener listener) {
        this.listener = listener;
    }

    static class OrderItemHolder extends BaseHolder {
        public LinearLayout rootLayout = (LinearLayout) itemView.findViewById(R.id.root_ll);
        public ImageView orderTypeImage = (ImageView) itemView.findViewById(R.id.order_type_iv);
        public TextView orderStatusTv = (TextView) itemView.findViewById(R.id.order_statue);
        public TextView nameTv = (TextView) itemView.findViewById(R.id.name_tv),
                projectTotalTv = (TextView) itemView.findViewById(R.id.project_total),
                finishStatusTv = (TextView) itemView.findViewById(R.id.finish_statue),
                joinCarTv = (TextView) itemView.findViewById(R.id.join_car),
                vehiclesCarTv = (TextView) itemView.findViewById(R.id.vehicles_car);
        public RelativeLayout statusLayout = (RelativeLayout) itemView.findViewById(R.id.statue_rl);
        public TextView carStatusTv = (TextView) itemView.findViewById(R.id.car_statue), cancelStatusTv = (TextView) itemView.findViewById(R.id.cancel_statue),
                applyStopTv = (TextView) itemView.findViewById(R.id.apply_stop), publishAgainTv = (TextView) itemView.findViewById(R.id.publish_again);


        public OrderItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the order id of the row whose publish-again button was tapped.
     */
    public interface OrderPublishListener {
        void onPublishAgain(long orderId);
    }

}
