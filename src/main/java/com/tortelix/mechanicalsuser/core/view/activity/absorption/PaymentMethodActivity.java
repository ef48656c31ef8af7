/*
 * Pays for a site order. initData reads orderId and the site from the launching Intent and wires
 * each payment option to PaymentHelper with a request map built by params. handleEvent waits for
 * the success event, then opens the result page and closes this screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.util.HashMap;

/**
 * 消纳场订单的支付方式：支付宝、微信、银联或余额，按订单号 orderId 支付；
 * 支付成功（事件 120）后打开结果页
 */
public class PaymentMethodActivity extends AbsLifecycleActivity<CommonModel> {
    private final PaymentHelper paymentHelper = new PaymentHelper();
    /**
     * Stays 0 when the Intent carries no orderId, and that 0 is then sent with every payment
     * request.
     */
    private long orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("选择支付方式");
        orderId = getIntent().getLongExtra("orderId", 0);
        // A null SiteDetailBean leaves the site label empty instead of failing.
        AbsorptionDetailBean.DataBean.SiteDetailBean site =
                (AbsorptionDetailBean.DataBean.SiteDetailBean) getIntent().getSerializableExtra("SiteDetailBean");
        ((TextView) findViewById(R.id.payment_site_tv)).setText(site == null ? "" : site.getSiteName());
        // 支付方式的编码与其他支付页相同：3 支付宝、2 微信、1 银联、4 余额
        findViewById(R.id.payment_alipay_tv).setOnClickListener(v -> paymentHelper.payByAlipay(params(3), this));
        findViewById(R.id.payment_wechat_tv).setOnClickListener(v -> paymentHelper.payByWechat(params(2), this));
        findViewById(R.id.payment_union_tv).setOnClickListener(v -> paymentHelper.payByUnionPay(params(1), this));
        findViewById(R.id.payment_balance_tv).setOnClickListener(v -> paymentHelper.payByBalance(params(4), this));
    }

    private HashMap<String, Object> params(int paymentMethod) {
        // A fresh map is built for each tap, so one attempt never carries another's paymentMethod;
        // the balance option, for example, sends orderId, clientType 2 and paymentMethod 4.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("clientType", 2);
        map.put("paymentMethod", paymentMethod);
        return map;
    }

    @Override
    public void handleEvent(Message2 message) {
        // Any other event, or a null message, is ignored and leaves the screen open.
        if (message != null && message.getCode() == 120) {
            FeedBackResultActivity.startWithResult(this, "支付成功");
            finish();
        }
    }
}
