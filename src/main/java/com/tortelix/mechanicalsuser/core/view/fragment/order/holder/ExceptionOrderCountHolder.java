/*
 * Binds one abnormal-route entry to a RecyclerView row and routes the row's taps to a track
 * screen, an exception screen or a payment request. The list framework calls getLayoutId to
 * inflate the row and createBaseHolder to wrap it in a ViewHolder. It then calls bindViewHolder,
 * which casts both arguments and hands them to bindData. bindData fills the texts, toggles the
 * start/end panels and the map on whether the times exist, and delegates the action button to
 * bindPayButtons. The activity and the settled flag are shared by every row this item holder
 * binds, and settled is read at tap time, so changing it affects rows already bound.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.tortelix.mechanicalsuser.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.mechanicalsuser.core.data.bean.PayWayInfor;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.core.view.activity.ErrorActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.DashLineView;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class ExceptionOrderCountHolder extends BaseItemHolder {

    /**
     * Labels indexed by the entry's button field when payButton is "0". Indexes 0 through 3 are
     * valid, and only 1 and 2 leave the label visible.
     */
    String[] statusNames = {"正常", "申报异常", "已申报", "已处理"};

    private Activity activity;
    /**
     * When false, the action-button listener ignores every tap. It also selects which amount the
     * track screen receives as factAmount.
     */
    private boolean settled;
    private CommonModel commonModel;


    /**
     * The activity is kept because it starts the track screen, resolves button colors and hosts
     * the pay popup.
     */
    public ExceptionOrderCountHolder(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public BaseHolder createBaseHolder(View v) {
        return newViewHolder(v);
    }

    public ViewHolder newViewHolder(View view) {
        return new ExceptionOrderCountHolder.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exception_order_count;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindData((ExceptionOrderCountHolder.ViewHolder) holder, (GetAbnormalRouteBean.DataEntity.DataListEntity) data);
    }

    public void setSettled(boolean settled) {
        this.settled = settled;
    }

    public void setCommonModel(CommonModel commonModel) {
        this.commonModel = commonModel;
    }

    protected void bindData(@NonNull final ExceptionOrderCountHolder.ViewHolder holder, @NonNull final GetAbnormalRouteBean.DataEntity.DataListEntity data) {
        setDecodedText(holder.carNumTv, data.getCarNo());
        setDecodedText(holder.startTimeTv, truncateText(data.getStartTime()));
        // An empty start time hides the left detail panel and shows notScoreRl11 instead; the end
        // time drives the right side the same way. For example, a trip with a start but no end
        // shows the left details and the right placeholder.
        setLeftState(holder, isEmptyText(data.getStartTime()));
        setRightState(holder, isEmptyText(data.getEndTime()));
        setDecodedText(holder.endTimeTv, truncateText(data.getEndTime()));
        setDecodedText(holder.startAddressTv, data.getProjectArea());
        setDecodedText(holder.endAddressTv, data.getSiteName());
        bindPayButtons(holder, data);
        String errorType = ClickUtil.nullToEmpty(data.getAbnormalType());
        // Every value, listed or not, falls through to the default branch, so all abnormal types
        // bind the same way.
        switch (errorType) {
            case "1":
            case "0":
            case "2":
            default:
                // 地图仅在起止时间都存在时显示
                ViewHelper.setVisibleOrGone(holder.mapView, isEmptyText(data.getStartTime()) || isEmptyText(data.getEndTime()) ? false : true);
                bindDetailAction(holder, data, integer -> bindDetailAction(holder, data, null));
                // The row tap does nothing unless both times are set, which matches the map being
                // shown only in that case.
                holder.rootLl.setOnClickListener(v -> openTravelingTrack(data));
                break;
        }
    }

    /**
     * Drops rapid repeat taps, then requires both trip times. The factAmount extra carries the
     * fact amount once settled and the consult price otherwise; for example, with settled=false it
     * sends getConsultPrice().
     */
    private void openTravelingTrack(GetAbnormalRouteBean.DataEntity.DataListEntity data) {
        if (com.lorvinix.util.ClickUtil.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(data.getStartTime()) || TextUtils.isEmpty(data.getEndTime())) {
            return;
        }
        Intent intent = new Intent(activity, TravelingTrackActivity.class);
        intent.putExtra("routeId", data.getRouteId());
        intent.putExtra("thirdId", data.getThirdId());
        intent.putExtra("errorType", data.getAbnormalType());
        intent.putExtra("startAddress", data.getProjectArea());
        intent.putExtra("endAddress", data.getSiteName());
        intent.putExtra("factMileage", data.getFactMileage());
        intent.putExtra("factAmount", settled ? data.getFactAmount() : data.getConsultPrice());
        intent.putExtra("startTime", data.getStartTime());
        intent.putExtra("endTime", data.getEndTime());
        activity.startActivity(intent);
    }

    private boolean isEmptyText(String str) {
        return TextUtils.isEmpty(str);
    }

    private void setDecodedText(TextView tv, String text) {
        ViewHelper.setDecodedText(tv, text);
    }

    private String truncateText(String text) {
        return ViewHelper.truncateToMax(text);
    }

    /**
     * payButton decides the action button. "1" shows an orange, clickable 去支付 and "2" a gray,
     * unclickable 已支付. "0" hides it along with the negotiated price, and it may then reappear as a
     * status label taken from the button field.
     */
    private void bindPayButtons(ExceptionOrderCountHolder.ViewHolder holder, GetAbnormalRouteBean.DataEntity.DataListEntity data) {
        final TextView declareExceptionsTv = holder.declareExceptionsTv;
        if (holder.declareExceptionsTv == null) {
            return;
        }
        final String consultPrice = data.getConsultPrice();
        final String payButton = ClickUtil.nullToEmpty(data.getPayButton());  // 1-去支付,  2-已支付;
        ViewHelper.setVisibleOrGone(holder.negotiatedPriceTv, !TextUtils.equals(payButton, "0"));

        if (TextUtils.equals("0", payButton)) {
            setViewVisible(declareExceptionsTv, false);
        } else if (TextUtils.equals("1", payButton)) {
            declareExceptionsTv.setText("去支付");
            setPayButtonState(declareExceptionsTv, false);
        } else if (TextUtils.equals("2", payButton)) {
            declareExceptionsTv.setText("已支付");
            setPayButtonState(declareExceptionsTv, true);
        }
        // The price text is written even when the view was just hidden for payButton "0". A null
        // consult price shows as the literal text null through string concatenation.
        setDecodedText(holder.negotiatedPriceTv, "协商价：" + consultPrice + "元");

        String ifToPay = ClickUtil.nullToEmpty(data.getButton()).trim();
        // 此处按按钮状态展示状态文本
        if (TextUtils.equals("0", payButton)) {
            // Example: button "2" sets 已申报 and keeps the label visible in gray style, while "3"
            // sets 已处理 but hides it. Index 7 sets no text and hides the label. A non-numeric or
            // empty button throws NumberFormatException, which is logged, and the label stays
            // hidden from the earlier "0" branch.
            try {
                int idx = Integer.valueOf(ifToPay);
                if (idx >= 0 && idx < statusNames.length) declareExceptionsTv.setText(statusNames[idx]);
                ViewHelper.setVisibleOrGone(declareExceptionsTv, idx == 1 || idx == 2);
                setButtonStyle(declareExceptionsTv, true);
            } catch (Exception e) {
                ViewHelper.logTest("ifToPay", e.toString());
            }
        }

        // When settled, button "1" opens ErrorActivity even if payButton is also "1". The extra
        // key is "routeId". Otherwise only payButton "1" opens the pay popup.
        ViewHelper.setDebouncedClickListener(declareExceptionsTv, view -> {
            // With settled false the listener returns without acting, so unsettled rows never open
            // either screen from this button.
            if (settled) {
                String payWay = ClickUtil.nullToEmpty(data.getPayButton());  // 1-去支付,  2-已支付;
                if (TextUtils.equals("1", data.getButton())) {
                    Intent intent = new Intent(context, ErrorActivity.class).putExtra("routeId", ClickUtil.nullToEmpty(data.getRouteId()));
                    ActivityNavigator.launchWithIntent(context, ErrorActivity.class, intent);
                } else {
                    if (TextUtils.equals("1", payWay)) {    // 去支付
                        openPayPopup(data);
                    }
                }
            }

        });
    }

    /**
     * Paid buttons become unclickable and unpaid ones clickable. Both are made visible, which
     * undoes any hide a recycled row carries over from payButton "0".
     */
    private void setPayButtonState(TextView tv, boolean paid) {
        tv.setClickable(!paid);
        setViewVisible(tv, true);
        setButtonStyle(tv, paid);
    }

    /**
     * The flag only picks drawable and text color: true applies shape_line_gray_40 with
     * color_999999, and false applies shape_line_orange_40 with color_FF9607. The status labels
     * reuse the true style.
     */
    private void setButtonStyle(TextView tv, boolean paid) {
        if (paid) {
            tv.setBackgroundResource(R.drawable.shape_line_gray_40);
            tv.setTextColor(ViewHelper.getColorRes(activity, R.color.color_999999));
        } else {
            tv.setBackgroundResource(R.drawable.shape_line_orange_40);
            tv.setTextColor(ViewHelper.getColorRes(activity, R.color.color_FF9607));
        }
    }

    /**
     * consultPrice must parse as a double; if it does not, the error is logged and no popup opens.
     */
    private void openPayPopup(GetAbnormalRouteBean.DataEntity.DataListEntity data) {
        final String consultPrice = data.getConsultPrice();
        // Example: consultPrice "12.5" becomes showPrice "12.50" and money 12.5. A null or "abc"
        // value throws inside Double.valueOf, is logged, and the method returns before any request
        // is built.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String showPrice;
        try {
            showPrice = decimalFormat.format(Double.valueOf(consultPrice));
        } catch (Exception e) {
            ViewHelper.logTest("consultPrice", e.toString());
            return;
        }

        double money = 0d;
        try {
            money = new Double(data.getConsultPrice());
        } catch (Exception e) {
            ViewHelper.logTest("parseInt", e.toString());
        }
        // The popup listener below captures params and adds pay_way only when the user picks a
        // type, so the posted map carries the chosen pay type.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("tradeType", "0");
        // tradeMount gets the two-decimal string, while payInfo gets the double money value.
        params.put("tradeMount", showPrice);
        params.put("toUserId", "");
        params.put("client", 1);
        params.put("startDate", "");
        params.put("endDate", "");

        params.put("childId", data.getChildId());
        params.put("orderId", data.getOrderId());   // 'orderId 订单ID'
        params.put("routeId", data.getRouteId());   //  路线ID;
        TempDriverPayInfo payInfo = new TempDriverPayInfo();
        payInfo.type = 0;
        payInfo.setTotalWork("");
        payInfo.setPayMoney(money);

        PaymentHelper paymentHelper = new PaymentHelper();
        // The popup is built only inside this callback, after the pay-way list has arrived and
        // been attached to payInfo.
        paymentHelper.loadPayWays(new PaymentHelper.PayWaysCallback() {
            @Override
            public void onPayWaysLoaded(List<PayWayInfor.DataBean.PayWaysBean> payWaysBeans) {
                payInfo.setPayWays(payWaysBeans);
                PayPopWindow popWindow = new PayPopWindow(EditTextUtils.getActivity(activity), payInfo);
                popWindow.setListener(new PayPopWindow.PayTypeListener() {
                    @Override
                    public void onPayTypeSelected(int payType) {
                        params.put("pay_way", payType);
                        // 支付事件
                        Message2 msg = new Message2(121);
                        msg.setData(params);
                        // This holder only posts a Message2 with code 121 and params on the
                        // default EventBus; any payment work is left to its subscribers.
                        EventBus.getDefault().post(msg);
                    }
                });
            }
        });
    }

    /**
     * isOrderDetail is true when the end time is empty: the right detail panel hides and
     * notScoreRl shows. False reverses the two.
     */
    private void setRightState(ExceptionOrderCountHolder.ViewHolder holder, boolean isOrderDetail) {
        setViewVisible(holder.orderDetailRightLl, !isOrderDetail);
        setViewVisible(holder.notScoreRl, isOrderDetail);
    }

    /**
     * Same rule for the start time, toggling the left panel against notScoreRl11.
     */
    private void setLeftState(ExceptionOrderCountHolder.ViewHolder holder, boolean isOrderDetail) {
        setViewVisible(holder.orderDetailLeftLl, !isOrderDetail);
        setViewVisible(holder.notScoreRl11, isOrderDetail);
    }

    private void setViewVisible(View view, boolean visible) {
        ViewHelper.setVisibleOrGone(view, visible);
    }

    private void bindDetailAction(ExceptionOrderCountHolder.ViewHolder holder, GetAbnormalRouteBean.DataEntity.DataListEntity data, SingleCallback<Integer> callback) {
        // 目前不做任何处理
    }

    /**
     * ButterKnife.bind in the constructor fills these fields by id from the row view, through
     * ExceptionOrderCountHolder$ViewHolder_ViewBinding, so every annotated id must exist in the
     * view passed in.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.car_num_tv)
        TextView carNumTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.start_address_tv)
        TextView startAddressTv;
        @BindView(R.id.order_detail_left_ll)
        LinearLayout orderDetailLeftLl;
        @BindView(R.id.car_img_iv)
        ImageView carImgIv;
        @BindView(R.id.line_dote1_iv)
        DashLineView lineDote1Iv;
        @BindView(R.id.trace_exception_tv)
        TextView traceExceptionTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.end_address_tv)
        TextView endAddressTv;
        @BindView(R.id.order_detail_right_ll)
        LinearLayout orderDetailRightLl;
        @BindView(R.id.not_score_rl)
        RelativeLayout notScoreRl;
        @BindView(R.id.not_score_rl11)
        RelativeLayout notScoreRl11;
        @BindView(R.id.order_detail_title_rl)
        LinearLayout orderDetailTitleRl;
        @BindView(R.id.map_view)
        TextureMapView mapView;
        @BindView(R.id.negotiated_price_tv) // 协商价格
                TextView negotiatedPriceTv;
        @BindView(R.id.declare_exceptions_tv) // 去支付
                TextView declareExceptionsTv;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
