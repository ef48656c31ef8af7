/*
 * Shows the trip counts for one order in OrderCountFragment and carries out payments started from
 * that screen. Payment requests arrive as Message2 code 121 in handleEvent, and onPayEvent reads
 * the pay_way entry and hands the rest of the parameters to the matching PaymentHelper method.
 * Results from payment screens come back through onActivityResult and go to the same helper, but
 * only while it reports a pending payment.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.fragment.order.OrderCountFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.util.HashMap;

public class ExceptionOrderCountActivity extends AbsLifecycleActivity<CommonModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setLeftImage(R.mipmap.back_white);
        setTitleText("异常趟数");
        setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        String orderId = getIntent().getStringExtra("orderId");
        OrderCountFragment fragment = new OrderCountFragment();
        // The "" prefix turns a missing orderId into the search key "null" instead of a null.
        fragment.setSearchKey("" + orderId);
        replaceFragment(fragment, R.id.fragment_content);
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(context, R.color.color_3C4161);
    }


    /**
     * 支付工具类
     */
    private PaymentHelper payUtils = new PaymentHelper();

    /**
     * 处理支付消息
     */
    @Override
    public void handleEvent(Message2 message2) {
        if (message2 == null) return;

        // Only code 121 is handled; any other code is ignored.
        switch (message2.getCode()) {

            case 121:

                onPayEvent(message2);

                break;

        }


    }

    /**
     * 处理支付事件
     *
     * @param message2 携带支付参数的消息
     */
    private void onPayEvent(Message2 message2) {
        HashMap<String, Object> param = message2.getData();

        if (param == null) return;

        // pay_way has to be present as an Integer; it is removed so only the payment parameters
        // reach the helper.
        int payWay = (int) param.get("pay_way");

        param.remove("pay_way");

        // Mapping: 0 Alipay, 1 WeChat, 2 UnionPay, 3 balance. Any other value starts no payment.
        if (payWay == 0) {
            payUtils.payByAlipay(param, activity);
        } else if (payWay == 3) {
            payUtils.payByBalance(param, activity);
        } else if (payWay == 2) {
            payUtils.payByUnionPay(param, activity);
        } else if (payWay == 1) {
            payUtils.payByWechat(param, activity);
        }

    }

    /**
     * 将页面返回结果交给支付工具类处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving with no pending payment are dropped.
        if (payUtils.getPendingPay() == null) return;
        payUtils.handleActivityResult(payUtils.getPendingPay(), requestCode, resultCode, data);
    }
}
