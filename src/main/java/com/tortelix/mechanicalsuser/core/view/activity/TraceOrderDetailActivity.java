/*
 * Shows one machine's trip records for an order over a chosen day or week, and lets the user pay
 * for the listed routes. initData reads the launch extras, sends a track-list request through the
 * view model and hosts a TraceOrderDetailFragment. The getTrackList observer fills the header,
 * hands the rows to that fragment, stores the returned route ids and shows or hides the pay bar.
 * Picking a new date or receiving certain event-bus codes sends a fresh request through the same
 * path. Paying opens a PayPopWindow whose chosen type is sent to PaymentHelper, and
 * onActivityResult passes results back to that helper's pending payment.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.core.data.bean.TrackListBean;
import com.tortelix.mechanicalsuser.core.data.bean.WeekDate;
import com.tortelix.mechanicalsuser.core.view.activity.order.DatePickerHelper;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.TraceOrderDetailFragment;
import com.tortelix.mechanicalsuser.core.vm.LoadingRecordViewModel;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TraceOrderDetailActivity extends
        AbsLifecycleActivity<LoadingRecordViewModel> {
    @BindView(R.id.calendar_iv)
    ImageView calendarIv;
    @BindView(R.id.car_num_tv)
    TextView carNumTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.data_rl)
    RelativeLayout dataRl;
    @BindView(R.id.data_tv)
    TextView dataTv;
    @BindView(R.id.divider_base)
    View dividerBase;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;
    @BindView(R.id.driver_rl)
    RelativeLayout driverRl;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.head_img_iv)
    ImageView headImgIv;
    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.pay_ll)
    LinearLayout payLl;
    @BindView(R.id.pay_tv)
    TextView payTv;

    private long orderId;
    private String extraInfo;
    /**
     * Query mode: 1 selects a single day and 2 selects a week, as the date label and picker
     * branches show. The value from the intent always replaces this default, and it becomes 0 when
     * the extra is absent, so neither branch runs.
     */
    private int accountMethod = 1;
    /**
     * Current query range sent with every track request; endDate is blank in mode 1.
     */
    private String startDate;
    private String endDate;
    /**
     * Bounds of the whole order, used to limit what the date pickers offer.
     */
    private String orderStartDate;
    private String orderEndDate;
    private TraceOrderDetailFragment traceFragment;
    private int machineId;
    private int ownerId;
    private int projectId;
    /**
     * Sent with each request; the pay bar can appear only when this is nonzero.
     */
    private int abnormalType;
    private PaymentHelper paymentHelper = new PaymentHelper();
    /**
     * Route ids from the most recent non-null result; sent with a bulk payment and counted as its
     * work total.
     */
    List<Long> routeIdList = new ArrayList();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        stateView.showContent();
        setTitleText("车辆趟数");
        setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        // Extras must be read before the date label is set and the first request is built, because
        // both use the fields filled here.
        readIntentExtras(getIntent());
        dataTv.setText(startDate);
        setLeftImage(R.mipmap.back_white);
        requestTrackList();
        traceFragment = new TraceOrderDetailFragment();
        replaceFragment(traceFragment, R.id.fragment_content);
        payTv.setText("去支付");
        moneyHint.setText("共计：");
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(context, R.color.color_3C4161);
    }

    /**
     * Missing int and long extras become 0 and missing strings become null.
     */
    private void readIntentExtras(Intent intent) {
        machineId = intent.getIntExtra("machineId", 0);
        ownerId = intent.getIntExtra("ownerId", 0);
        projectId = intent.getIntExtra("projectId", 0);
        abnormalType = intent.getIntExtra("abnormalType", 0);
        orderId = intent.getLongExtra("orderId", 0);
        accountMethod = intent.getIntExtra("accountMethod", 0);
        startDate = intent.getStringExtra("currentSelectStartDate");
        endDate = intent.getStringExtra("currentSelectEndDate");
        orderStartDate = intent.getStringExtra("orderStartDate");
        orderEndDate = intent.getStringExtra("orderEndDate");

        // A single-day query sends an empty endDate, so only startDate limits the result.
        if (accountMethod == 1) {
            endDate = "";
        }
    }

    /**
     * Every reload goes through here: the first load, both pickers, refresh and event codes 123,
     * 124 and 120. The params come from the current fields, and the reply comes back through the
     * getTrackList observer.
     */
    private void requestTrackList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("machineId", machineId);
        params.put("abnormalType", abnormalType);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        viewModel.loadTrackList(AppState.getToken(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //货运趟数返回
        viewModel.getTrackList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showTrackData((TrackListBean) o);
            }

            // Updates the date label, then the header and list, and then the pay bar and route
            // ids. A null bean or null data stops after the list step, so the pay bar and the
            // stored ids keep their previous state.
            public void showTrackData(@Nullable TrackListBean dataBean) {
                if (accountMethod == 1) {
                    dataTv.setText(startDate);
                } else if (accountMethod == 2) {
                    dataTv.setText(startDate + "至" + endDate);
                }

                // The header uses only the first row. For example, with three routes it shows the
                // first route's plate and owner, together with the total route count from the
                // summary.
                if (dataBean != null && dataBean.getData() != null && dataBean.getData().getList() != null && !dataBean.getData().getList().isEmpty()) {
                    fragmentContent.setVisibility(View.VISIBLE);
                    carNumTv.setText("" + dataBean.getData().getList().get(0).getMachineCardNo());
                    countTv.setText(dataBean.getData().getTotalRouteCount() + "趟");
                    driverNameTv.setText("" + dataBean.getData().getList().get(0).getOwnerName());
                    if (!TextUtils.isEmpty(dataBean.getData().getList().get(0).getMachineImg())) {
                        ViewHelper.loadUrlImage(headImgIv, dataBean.getData().getList().get(0).getMachineImg());
                    }
                    traceFragment.showTrackList(dataBean.getData().getList(), true);
                } else {
                    // With no rows, the fragment gets a null list and the count shows zero, while
                    // the plate, name and image keep their earlier values.
                    traceFragment.showTrackList((List<TrackListBean.DataBean.ListBean>) null, true);
                    countTv.setText("0趟");
                }

                if (dataBean == null || dataBean.getData() == null) {
                    return;
                }

                //配置可支付的数据
                if (dataBean.getData().getRouteIdList() != null && !dataBean.getData().getRouteIdList().isEmpty() && abnormalType != 0) {
                    // The amount is shown only when the current role equals the payable type.
                    if (AppState.currentRole == AppState.payableType) {
                        payLl.setVisibility(View.VISIBLE);
                        money.setText(dataBean.getData().getTotalAmount());
                    }
                } else {
                    payLl.setVisibility(View.GONE);
                }
                // keep only the routes of the latest result
                routeIdList.clear();
                if (dataBean.getData().getRouteIdList() != null) {
                    routeIdList.addAll(dataBean.getData().getRouteIdList());
                }

            }
        });
    }

    public void onReload() {

    }

    /**
     * Dates and payment share one handler. The fast-click check drops a tap that comes too soon
     * after the last one.
     */
    @OnClick({R.id.calendar_iv, R.id.data_rl, R.id.confir})
    public void clickView(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.calendar_iv:
            case R.id.data_rl:
                onDateButtonClick();
                break;
            case R.id.confir:
                HashMap<String, Object> params = new HashMap<>();
                // The amount is taken from the money label's text as a String, and submitPayment
                // later parses it with Double.valueOf.
                params.put("tradeAmount", TextViewUtil.getText(money));
                params.put("routeIdList", routeIdList);
                submitPayment(false, params);
                break;
        }
    }

    private void onDateButtonClick() {
        if (accountMethod == 1) {
            pickDayRange();
        } else if (accountMethod == 2) {
            pickWeekRange();
        }
    }

    /**
     * Does nothing unless both order bounds are known.
     */
    private void pickDayRange() {
        if (TextUtils.isEmpty(orderStartDate) ||
                TextUtils.isEmpty(orderEndDate)) {
            return;
        }

        String currentDate = DateUtils.getCurrentDate();
        // The String comparison picks the earlier of the order end and today. It follows date
        // order only when both strings use the same fixed-width, largest-unit-first format.
        String selectedEnd = orderEndDate.compareTo(currentDate) < 0 ? orderEndDate : currentDate;
        DatePickerHelper.showDatePicker(
                this,
                orderStartDate,
                selectedEnd,
                new DatePickerHelper.OnDateSelectListener() {

                    @Override
                    public void onSelect(String splitDate) {
                        // Only the start changes here; endDate stays blank in day mode.
                        TraceOrderDetailActivity.this.startDate = splitDate;
                        requestTrackList();
                    }
                }
        );
    }

    private void pickWeekRange() {
        DatePickerHelper.showWeekPicker(
                this,
                orderStartDate,
                orderEndDate,
                new DatePickerHelper.OnWeekSelectListener() {
                    @Override
                    public void onSelect(WeekDate weekDate) {
                        TraceOrderDetailActivity.this.startDate = weekDate.getStartDate();
                        TraceOrderDetailActivity.this.endDate = weekDate.getEndDate();
                        requestTrackList();
                    }
                }
        );
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Codes 123 and 124 only reload. Code 1074 starts a single-route payment from the message's
     * map. Code 120 opens the result screen and then reloads.
     */
    @Override
    public void handleEvent(Message2 message2) {
        if (message2 == null) {
            return;
        }
        if (message2.getCode() == 123 || message2.getCode() == 124) {
            requestTrackList();
        } else if (message2.getCode() == 1074) {
            // The message data must be a HashMap whose tradeAmount is a String, because
            // submitPayment casts it.
            submitPayment(true, (HashMap<String, Object>) message2.getData());
        } else if (message2.getCode() == 120) {
            FeedBackResultActivity.startWithResult(context, "支付成功");
            requestTrackList();
        }

    }

    public void refresh() {
        requestTrackList();
    }

    /**
     * isSingle sets the work count shown in the popup to 1; otherwise it uses the number of stored
     * route ids. The params map is changed inside the listener, so the amount is parsed again when
     * a type is picked.
     */
    private void submitPayment(boolean isSingle, final HashMap<String, Object> params) {
        TempDriverPayInfo driverPayInfo = new TempDriverPayInfo();
        driverPayInfo.type = 0;
        if (isSingle) {
            driverPayInfo.setTotalWork("1");
        } else {
            driverPayInfo.setTotalWork("" + routeIdList.size());
        }
        // A non-numeric amount string makes Double.valueOf throw before the popup opens.
        driverPayInfo.setPayMoney(Double.valueOf((String) params.get("tradeAmount")));
        //显示支付的弹框
        new PayPopWindow((Activity) context, driverPayInfo).setListener(new PayPopWindow.PayTypeListener() {
            @Override
            public void onPayTypeSelected(int payType) {
                params.put("tenantryOrderId", orderId);
                params.put("clientType", 2);
                params.put("tradeType", 1);
                params.put("payeeUserId", ownerId);
                params.put("projectId", projectId);
                // Reformats the amount to two decimals; for example, "12.5" becomes "12.50".
                params.put("tradeAmount", "" + new DecimalFormat("0.00").format(Double.valueOf((String) params.get("tradeAmount"))));
                params.put("payerUserId", UserSession.getInstance.getUserId(context));
                // Each popup type maps to a different paymentMethod code and helper call. Type 0
                // maps to 3 (Alipay), 3 to 4 (balance), 2 to 1 (UnionPay) and 1 to 2 (WeChat). Any
                // other type sends nothing.
                if (payType == 0) {
                    params.put("paymentMethod", 3);
                    paymentHelper.payByAlipay(params, TraceOrderDetailActivity.this);
                } else if (payType == 3) {
                    params.put("paymentMethod", 4);
                    paymentHelper.payByBalance(params, TraceOrderDetailActivity.this);
                } else if (payType == 2) {
                    params.put("paymentMethod", 1);
                    paymentHelper.payByUnionPay(params, TraceOrderDetailActivity.this);

                } else if (payType == 1) {
                    params.put("paymentMethod", 2);
                    paymentHelper.payByWechat(params, TraceOrderDetailActivity.this);
                }

            }
        });
    }

    /**
     * Results go to the helper only while it holds a pending payment; otherwise they are ignored
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (paymentHelper.getPendingPay() != null) {
            paymentHelper.handleActivityResult(paymentHelper.getPendingPay(), requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
