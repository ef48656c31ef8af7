/*
 * Shows an order's abnormal pending payment. The activity hosts AbnormalPendingPaymentFragment for
 * the order id it was started with, then waits for a code 1073 event carrying the payment data,
 * shows its total and keeps it for the pay button. Pressing the button opens PayPopWindow, and the
 * chosen pay type becomes a request map handed to PaymentHelper. Results coming back through
 * onActivityResult go to that same helper. A code 120 event opens the result screen, and this
 * screen closes only if the user started a payment here.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.mechanicalsuser.core.data.bean.TempDriverPayInfo;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.AbnormalPendingPaymentFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.pop.PayPopWindow;
import com.lorvinix.event.UserSession;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * @class describe  异常待支付
 */
public class AbnormalPendingPaymentActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.activity_absorption_amount_sum)
    TextView activityAbsorptionAmountSum;
    @BindView(R.id.activity_absorption_but_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.activity_absorption_but_rl)
    RelativeLayout activityAbsorptionButRl;
    @BindView(R.id.activity_absorption_ll)
    LinearLayout activityAbsorptionLl;
    private long orderId;
    private AbnormalPendingPaymentBean.DataBean payData;
    private List<Long> routeIds;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0; the same id goes into the fragment's arguments and later into
        // the payment request as tenantryOrderId.
        orderId = getIntent().getLongExtra("orderId", 0);
        initStatusBar();
        super.initData(savedInstanceState);
        setTitleText("异常待支付");
        AbnormalPendingPaymentFragment abnormalPendingPaymentFragment = new AbnormalPendingPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        abnormalPendingPaymentFragment.setArguments(bundle);
        replaceFragment(abnormalPendingPaymentFragment, R.id.fragment_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_pending_payment;
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        if (message2 == null) return;
        int code = message2.getCode();
        if (code == 1073) {
            // Only code 1073 fills payData, and until then the pay button does nothing; the route
            // ids and the displayed total both come from this object.
            payData = (AbnormalPendingPaymentBean.DataBean) message2.getData().get("AbnormalPendingPaymentBean");
            routeIds = payData.getRouteIdList();
            activityAbsorptionAmountSum.setText(payData.getTotalAmount());
        }else if (code == 120) {
            // The result screen opens for any code 120 event, but this activity finishes only when
            // payClicked shows the pay button was pressed here.
            FeedBackResultActivity.startWithResult(context, "支付成功");
            if (payClicked) finish();
        }
    }

    @OnClick(R.id.activity_absorption_but_rl)
    public void onViewClicked() {
        // Ignores taps until code 1073 has delivered the amount; the total string is parsed as a
        // double, so "12.5" becomes 12.5.
        if (payData == null) return;
        payClicked = true;
        startPayment("", routeIds, Double.valueOf(payData.getTotalAmount()));
    }

    /**
     * Set to true by onViewClicked and read when code 120 arrives to decide whether to finish.
     */
    public boolean payClicked = false;

    /**
     * Shows the pay popup for the given amount; str becomes the popup's total-work text and is
     * empty when called from the button. The request map is built only once the user picks a pay
     * type, reading orderId and payData at that moment.
     */
    public void startPayment(String str, List<Long> routeIds, Double amount) {
        TempDriverPayInfo tempDriverPayInfo = new TempDriverPayInfo();
        tempDriverPayInfo.type = 0;
        tempDriverPayInfo.setTotalWork(str);
        tempDriverPayInfo.setPayMoney(amount);
        PayPopWindow payPopWindow = new PayPopWindow((Activity) context, tempDriverPayInfo);
        payPopWindow.showTotalMoney();
        payPopWindow.setListener(new PayPopWindow.PayTypeListener() {
            @Override
            public void onPayTypeSelected(int type) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderId);
                map.put("clientType", 2);
                map.put("tradeType", 1);
                map.put("projectId", payData.getProjectId());
                // Formats to two decimals, so an amount of 12.5 is sent as "12.50".
                map.put("tradeAmount", "" + new DecimalFormat("0.00").format(amount));
                map.put("routeIdList", routeIds);
                map.put("payerUserId", UserSession.getInstance.getUserId(context));

                // Popup type maps to paymentMethod: 0→3 Alipay, 1→2 WeChat, 2→1 UnionPay, 3→4
                // balance. Any other type sends nothing.
                if (type == 0) {
                    //    支付宝支付
                    map.put("paymentMethod", 3);
                    payHelper.payByAlipay(map, AbnormalPendingPaymentActivity.this);
                } else if (type == 3) {
                    //    余额支付
                    map.put("paymentMethod", 4);
                    payHelper.payByBalance(map, AbnormalPendingPaymentActivity.this);
                } else if (type == 2) {
                    //    银联支付
                    map.put("paymentMethod", 1);
                    payHelper.payByUnionPay(map, AbnormalPendingPaymentActivity.this);
                } else if (type == 1) {
                    //    微信支付
                    map.put("paymentMethod", 2);
                    payHelper.payByWechat(map, AbnormalPendingPaymentActivity.this);
                }

            }
        });
    }

    /**
     * The same helper instance starts payments and, in onActivityResult, receives their results.
     */
    PaymentHelper payHelper = new PaymentHelper();

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while the helper reports a pending payment; otherwise they
        // are dropped.
        if (payHelper.getPendingPay() != null)
            payHelper.handleActivityResult(payHelper.getPendingPay(), requestCode, resultCode, data);
    }
}
