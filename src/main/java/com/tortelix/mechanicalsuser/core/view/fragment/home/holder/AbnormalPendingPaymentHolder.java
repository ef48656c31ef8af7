/*
 * Renders one abnormal pending-payment route in a RecyclerView list from an
 * AbnormalPendingPaymentBean.DataBean.RouteListBean. onCreateViewHolder builds a ButterKnife-bound
 * ViewHolder, and onBindViewHolder casts the item and hands it to bindData. bindData shows or
 * hides the start and end sections depending on whether each time is present, shows the negotiated
 * amount and machine card number, and draws the route on a Baidu TextureMapView only when both
 * times exist. A tap on the declare-exception view is passed to the listener set with setListener,
 * and the activity given to the constructor serves as the context for the map and its line color.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.mechanicalsuser.baidutrace.TrackRouteMap;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

public class AbnormalPendingPaymentHolder extends AbsItemHolder {
    /**
     * Context for TrackRouteMap and for resolving the trace line color in drawTrace.
     */
    private Activity activity;
    /**
     * Null until setListener is called; while it is null, taps on the declare view do nothing.
     */
    private DeclareExceptionListener listener;

    public AbnormalPendingPaymentHolder(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.machinecardno_tv)
        TextView machinecardnoTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.start_address_tv)
        TextView startAddressTv;
        @BindView(R.id.order_detail_left_ll)
        LinearLayout orderDetailLeftLl;
        @BindView(R.id.start_type_tv)
        TextView startTypeTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.end_address_tv)
        TextView endAddressTv;
        @BindView(R.id.order_detail_right_ll)
        LinearLayout orderDetailRightLl;
        @BindView(R.id.end_type_tv)
        TextView endTypeTv;
        @BindView(R.id.order_detail_title_rl)
        RelativeLayout orderDetailTitleRl;
        @BindView(R.id.car_img_iv)
        ImageView carImgIv;
        @BindView(R.id.trace_exception_tv)
        TextView traceExceptionTv;
        @BindView(R.id.tracing_mapView)
        TextureMapView tracingMapView;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.declare_exceptions_tv)
        TextView declareExceptionsTv;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;

        /**
         * ButterKnife.bind fills the annotated fields through the generated _ViewBinding and
         * throws if any id is missing from the inflated item layout.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The cast assumes only RouteListBean items reach this holder; any other type throws
     * ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindData((ViewHolder) holder, (AbnormalPendingPaymentBean.DataBean.RouteListBean) data);
    }

    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    protected void bindData(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull AbnormalPendingPaymentBean.DataBean.RouteListBean bean) {
        // Returns without touching the views when bean is null, so a recycled holder keeps the
        // previous item's content.
        if (bean == null) return;
        // With a start time, the detail block shows the time and project address and the start
        // type label hides; without one, the label shows and the block hides. Values are
        // concatenated onto "", so a null address is displayed as the text null.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            holder.startTypeTv.setVisibility(View.GONE);
            holder.orderDetailLeftLl.setVisibility(View.VISIBLE);
            holder.startTimeTv.setText("" + bean.getStartTime());
            holder.startAddressTv.setText("" + bean.getProjectAddress());
        } else {
            holder.startTypeTv.setVisibility(View.VISIBLE);
            holder.orderDetailLeftLl.setVisibility(View.GONE);
        }
        // The end side follows the same rule, using the end time and the site address.
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            holder.endTypeTv.setVisibility(View.GONE);
            holder.orderDetailRightLl.setVisibility(View.VISIBLE);
            holder.endTimeTv.setText("" + bean.getEndTime());
            holder.endAddressTv.setText("" + bean.getSiteAddress());
        } else {
            holder.endTypeTv.setVisibility(View.VISIBLE);
            holder.orderDetailRightLl.setVisibility(View.GONE);
        }
        // An amount of 350 displays as 协商价：350元, and a null amount displays as null.
        holder.amountTv.setText("协商价：" + bean.getAmount() + "元");
        holder.machinecardnoTv.setText(bean.getMachineCardNo());
        // The map is shown only when both times are present, which matches the guard at the top of
        // drawTrace.
        if (!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            holder.tracingMapView.setVisibility(View.VISIBLE);
            drawTrace(holder, bean, integer -> {
                drawTrace(holder, bean, null);
            });
        } else {
            holder.tracingMapView.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a tap reports the bean currently shown in
        // this holder.
        holder.declareExceptionsTv.setOnClickListener(v -> {
            // 申报异常
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onDeclare(bean);
            }
        });
    }

    /**
     * 绘制轨迹线路
     */
    private void drawTrace(ViewHolder holder, AbnormalPendingPaymentBean.DataBean.RouteListBean bean, SingleCallback<Integer> singleCallback) {
        // Exits early when either time is missing, since both bound the time range handed to
        // TrackRouteMap.
        if (TextUtils.isEmpty(bean.getStartTime()) || TextUtils.isEmpty(bean.getEndTime())) {
            return;
        }
        // Both times are converted to milliseconds by DateUtils.parseDateTimeMillis before being
        // passed on.
        long startTime = DateUtils.parseDateTimeMillis(bean.getStartTime());
        long endTime = DateUtils.parseDateTimeMillis(bean.getEndTime());

        // A new TrackRouteMap is built on every call from the bean's third id and the start and
        // end milliseconds, then given its line color and attached to the holder's map view.
        TrackRouteMap trackRouteMap = new TrackRouteMap(activity, bean.getThirdId(), startTime, endTime);
        trackRouteMap.setLineColor(ContextCompat.getColor(activity, R.color.color_FF9606_100));
        trackRouteMap.attachMapView(holder.tracingMapView);
    }

    public void setListener(DeclareExceptionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the route bean whose declare-exception view was tapped.
     */
    public interface DeclareExceptionListener {
        void onDeclare(AbnormalPendingPaymentBean.DataBean.RouteListBean bean);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_abnormal_pending_payment;
    }
}
