/*
 * Binds one track record (TrackListBean.DataBean.ListBean) to a recycler row that shows the trip's
 * start and end time and address, a route on a Baidu TextureMapView, and a payment or
 * exception-declaration button. onBindViewHolder casts the holder and item and passes them to
 * fillItem. fillItem resets the button and amount views, sets visibilities from the record's
 * abnormalType and state, draws the route through drawTrace and installs two click listeners. A
 * tap on the row opens the track screen through openTrack. A tap on the button either starts
 * another activity or posts a payment event on the default EventBus, depending on state.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.baidutrace.TrackRouteMap;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.view.activity.ErrorActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.AbsItemHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class TraceOrderDetailHolder extends AbsItemHolder {

    /**
     * Serves as the Context for intents, drawables, colors and TrackRouteMap, and starts the
     * activities launched from the click listeners.
     */
    private Activity activity;
    private boolean expanded;

    public TraceOrderDetailHolder(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public BaseHolder onCreateViewHolder(View mView) {
        return newViewHolder(mView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_trace_order_detail;
    }

    /**
     * The list must pair this holder type with ListBean items, because any other item or holder
     * type fails at these casts.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object bean) {
        fillItem((TraceOrderDetailHolder.ViewHolder) holder, (TrackListBean.DataBean.ListBean) bean);

    }

    public TraceOrderDetailHolder.ViewHolder newViewHolder(View view) {
        return new TraceOrderDetailHolder.ViewHolder(view);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    protected void fillItem(@NonNull TraceOrderDetailHolder.ViewHolder holder, @NonNull TrackListBean.DataBean.ListBean bean) {

        // A null item leaves the row exactly as its previous bind left it, listeners included.
        if (bean == null) {
            return;
        }

        // Rows are reused, so the button goes back to its gray, non-clickable look and the amount
        // is hidden. The state branches below then restyle only what each state needs.
        holder.declareExceptionsTv.setBackground(activity.getDrawable(R.drawable.shape_line_gray_40));
        holder.declareExceptionsTv.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        holder.amount.setVisibility(View.GONE);
        holder.declareExceptionsTv.setClickable(false);

        // abnormalType decides which end of the trip is missing. 0 shows both ends and no
        // exception label. 1 hides the start time and address and shows leftNoRecord. 2 hides the
        // end time and address and shows rightNoRecord. 3 shows both ends plus the exception
        // label. Any other value keeps the visibilities from the row's previous bind.
        if ( bean.getAbnormalType()==0) {
            holder.traceExceptionTv.setVisibility(View.GONE);
            holder.endTimeTv.setVisibility(View.VISIBLE);
            holder.endAddressTv.setVisibility(View.VISIBLE);
            holder.startTimeTv.setVisibility(View.VISIBLE);
            holder.startAddressTv.setVisibility(View.VISIBLE);
            holder.rightNoRecord.setVisibility(View.GONE);
            holder.leftNoRecord.setVisibility(View.GONE);
        } else if (1 == bean.getAbnormalType()) {
            holder.traceExceptionTv.setVisibility(View.VISIBLE);
            holder.startTimeTv.setVisibility(View.GONE);
            holder.startAddressTv.setVisibility(View.GONE);
            holder.leftNoRecord.setVisibility(View.VISIBLE);
            holder.endTimeTv.setVisibility(View.VISIBLE);
            holder.endAddressTv.setVisibility(View.VISIBLE);
            holder.rightNoRecord.setVisibility(View.GONE);
        } else if (2 == bean.getAbnormalType()) {
            holder.traceExceptionTv.setVisibility(View.VISIBLE);
            holder.endTimeTv.setVisibility(View.GONE);
            holder.endAddressTv.setVisibility(View.GONE);
            holder.rightNoRecord.setVisibility(View.VISIBLE);
            holder.startTimeTv.setVisibility(View.VISIBLE);
            holder.startAddressTv.setVisibility(View.VISIBLE);
            holder.leftNoRecord.setVisibility(View.GONE);
        } else if (3 == bean.getAbnormalType()) {
            holder.traceExceptionTv.setVisibility(View.VISIBLE);
            holder.endTimeTv.setVisibility(View.VISIBLE);
            holder.endAddressTv.setVisibility(View.VISIBLE);
            holder.startTimeTv.setVisibility(View.VISIBLE);
            holder.startAddressTv.setVisibility(View.VISIBLE);
            holder.rightNoRecord.setVisibility(View.GONE);
            holder.leftNoRecord.setVisibility(View.GONE);
        }

        // The texts are set even on views hidden above. Prefixing "" turns each value into a
        // String whatever its type.
        holder.startTimeTv.setText("" + bean.getStartTime());
        holder.endTimeTv.setText("" + bean.getEndTime());
        holder.startAddressTv.setText("" + bean.getProjectAddress());
        holder.endAddressTv.setText("" + bean.getSiteAddress());
        // The route is rebuilt on every bind because the map view belongs to a reused row.
        drawTrace(holder, bean, v -> drawTrace(holder, bean, null));
        // state drives the button. 0 and 1 hide it. 2 shows a paid label with the amount. 3 shows
        // a yellow pay button whose amount label depends on whether abnormalType is 0. 4 shows the
        // declare-exception button, and 5 shows a declared label. Only 3 and 4 set it clickable,
        // and the listener below acts only on those two states. For example, state 3 with
        // abnormalType 1 shows the negotiated-price text in orange.
        if (bean.getState() == 0) {
            holder.declareExceptionsTv.setVisibility(View.GONE);
        } else if (bean.getState() == 1) {
            holder.declareExceptionsTv.setVisibility(View.GONE);
            holder.declareExceptionsTv.setText("待支付");
        } else if (bean.getState() == 2) {
            holder.declareExceptionsTv.setVisibility(View.VISIBLE);
            holder.declareExceptionsTv.setText("已支付");
            holder.amount.setVisibility(View.VISIBLE);
            holder.amount.setText("支付金额：" + bean.getFactAmount() + "元");
            holder.amount.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        } else if (bean.getState() == 3) {
            holder.declareExceptionsTv.setVisibility(View.VISIBLE);
            holder.declareExceptionsTv.setText("去支付");
            holder.declareExceptionsTv.setBackground(activity.getDrawable(R.drawable.shape_line_yellow_40));
            holder.declareExceptionsTv.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9606));
            holder.declareExceptionsTv.setClickable(true);
            holder.amount.setVisibility(View.VISIBLE);
            if (bean.getAbnormalType()==0) {
                holder.amount.setText("待支付金额：" + bean.getFactAmount() + "元");
                holder.amount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            } else {
                holder.amount.setText("协商价：" + bean.getFactAmount() + "元");
                holder.amount.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9606));
            }
        } else if (bean.getState() == 4) {
            holder.declareExceptionsTv.setVisibility(View.VISIBLE);
            holder.declareExceptionsTv.setText("申报异常");
            holder.declareExceptionsTv.setClickable(true);
        } else if (bean.getState() == 5) {
            holder.declareExceptionsTv.setVisibility(View.VISIBLE);
            holder.declareExceptionsTv.setText("已申报");
        }
        // ClickUtil.isFastClick drops rapid repeat taps before the track screen is opened.
        holder.rootRl.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            openTrack(bean);
        });
        holder.declareExceptionsTv.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Sub-accounts only get a toast asking them to contact the employer. The actions below
            // are for other roles.
            if (AppState.currentRole == AppState.ROLE_SUB_ACCOUNT) {
                ToastUtils.showShortToast("请联系雇主执行该操作");
                return;
            }
            // Declaring an exception: a record missing one end (abnormalType 1 or 2) goes to
            // ErrorActivity, and any other type goes to TravelingTrackActivity. Both receive
            // routeId as a String extra.
            if (bean.getState() == 4) {//申报异常
                if (bean.getAbnormalType()==2||bean.getAbnormalType()==1) {
                    Intent intent = new Intent(activity, ErrorActivity.class);
                    intent.putExtra("routeId", "" + bean.getRouteId());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, TravelingTrackActivity.class);
                    intent.putExtra("routeId", "" + bean.getRouteId());
                    activity.startActivity(intent);
                }
            } else if (bean.getState() == 3) {//支付
                // Paying: the amount and a one-element routeIdList go into a map, which is posted
                // on the default EventBus as a Message2 with code 1074. Nothing here waits for a
                // result.
                HashMap<String, Object> map = new HashMap<>();
                map.put("tradeAmount", bean.getFactAmount());
                ArrayList<Long> routeIdList = new ArrayList<>();
                routeIdList.add(Long.valueOf(bean.getRouteId()));
                map.put("routeIdList", routeIdList);
                Message2 message = new Message2(1074);
                message.setData(map);
                EventBus.getDefault().post(message);
            }

        });

    }

    /**
     * Attaches a TrackRouteMap for the record's thirdId to the row's map view. The map covers the
     * time between the parsed start and end times. When either time is empty the row's map is
     * cleared, so a reused row does not keep the previous record's route.
     */
    private void drawTrace(ViewHolder holder, TrackListBean.DataBean.ListBean bean, SingleCallback<Integer> back) {
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            long start = DateUtils.parseDateTimeMillis(startTime);
            long end = DateUtils.parseDateTimeMillis(endTime);

            // A new TrackRouteMap is built on every call and attached to the row's map view, and
            // its route line is drawn in the orange color resource.
            TrackRouteMap trackRouteMap = new TrackRouteMap(activity, bean.getThirdId(), start, end);
            trackRouteMap.setLineColor(ContextCompat.getColor(activity, R.color.color_FF9606_100));
            trackRouteMap.attachMapView(holder.tracingMapView);
        } else {
            holder.tracingMapView.getMap().clear();
        }
    }

    /**
     * Opens the track screen only when both the start and end times are present. If either is
     * missing, the row tap does nothing.
     */
    private void openTrack(TrackListBean.DataBean.ListBean bean) {
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            Intent intent = new Intent(activity, TravelingTrackActivity.class);
            intent.putExtra("routeId", "" + bean.getRouteId());
            activity.startActivity(intent);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field from the row view through
     * TraceOrderDetailHolder$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.trace_exception_tv)
        TextView traceExceptionTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.start_address_tv)
        TextView startAddressTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.end_address_tv)
        TextView endAddressTv;
        @BindView(R.id.declare_exceptions_tv)
        TextView declareExceptionsTv;
        @BindView(R.id.left_no_record)
        TextView leftNoRecord;
        @BindView(R.id.right_no_record)
        TextView rightNoRecord;
        @BindView(R.id.order_detail_left_ll)
        LinearLayout orderDetailLeftLl;
        @BindView(R.id.order_detail_right_ll)
        LinearLayout orderDetailRightLl;
        @BindView(R.id.order_detail_title_ll)
        LinearLayout orderDetailTitleLl;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.tracing_mapView)
        TextureMapView tracingMapView;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
