/*
 * Lets the user recharge: pick one of three payment channels, enter an amount and confirm. onClick
 * sends channel rows to selectPayType, which records the choice and moves the check mark, and
 * sends the confirm button to validateAndRecharge. After checking the amount and channel, it calls
 * submitRecharge, which builds the request parameters and passes them to a lazily created
 * PaymentHelper. An observer on the view model's wallet-password data also drives submission or a
 * set-password prompt. onActivityResult forwards results to the helper, and event code 120 opens
 * the result screen and closes this one.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.WalletAboutPswBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.AccountViewModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @Description: 充值
 */
public class VoucherActivity extends AbsLifecycleActivity<AccountViewModel> {

    /**
     * Channel ids stored in selectedPayType. They are local to this screen and are translated to
     * different paymentMethod codes in submitRecharge.
     */
    public static final int PAY_ALIPAY = 0;
    public static final int PAY_WECHAT = 1;
    public static final int PAY_UNIONPAY = 2;
    /**
     * 输入充值金额
     */
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    /**
     * 支付宝icon
     */
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    /**
     * 支付宝勾选符号
     */
    @BindView(R.id.zhifu_pay_select)
    ImageView zhifuPaySelect;
    /**
     * 支付宝整个布局
     */
    @BindView(R.id.zfb_pay_rl)
    RelativeLayout zfbPayRl;
    /**
     * 微信支付icon
     */
    @BindView(R.id.wei_pay_image)
    ImageView weiPayImage;
    /**
     * 微信支付勾选符号
     */
    @BindView(R.id.wei_pay_select)
    ImageView weiPaySelect;
    /**
     * 微信支付整个布局
     */
    @BindView(R.id.wei_pay_linear)
    RelativeLayout weiPayLinear;
    /**
     * 银联支付icon
     */
    @BindView(R.id.union_pay_iv)
    ImageView unionPayIv;
    /**
     * 银联支付勾选符号
     */
    @BindView(R.id.union_pay_select)
    ImageView unionPaySelect;
    /**
     * 银联支付整个布局
     */
    @BindView(R.id.union_pay_rl)
    RelativeLayout unionPayRl;
    /**
     * 确定按钮
     */
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * 当前选中的充值方式
     */
    private int selectedPayType = -1;
    /**
     * Created on the first submission and then reused, so onActivityResult can hand later results
     * to the same helper. It stays null until a recharge is submitted.
     */
    PaymentHelper rechargeRequester = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        stateView.showContent();
        setTitleText("充值");
        setLeftImage(R.mipmap.back);
    }


    @OnClick({R.id.zfb_pay_rl, R.id.wei_pay_linear, R.id.union_pay_rl, R.id.sure_tv})
    public void onClick(View view) {
        // Returns early when ClickUtil reports a fast repeat click. This is on top of the
        // debouncing the binding class already applies.
        if(ClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.zfb_pay_rl:
                selectPayType(PAY_ALIPAY);
                break;
            case R.id.wei_pay_linear:
                selectPayType(PAY_WECHAT);
                break;
            case R.id.union_pay_rl:
                selectPayType(PAY_UNIONPAY);
                break;
            case R.id.sure_tv:
                validateAndRecharge();
                break;
            default:
                break;
        }
    }

    @Override
    protected void dataObserver() {

        super.dataObserver();

        // The Observer is raw, so the value arrives as Object and is cast; a value of another type
        // would throw ClassCastException here.
        viewModel.getWalletAboutPsw().observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object object) {
                WalletAboutPswBean walletAboutPswBean = (WalletAboutPswBean) object;
                checkPayPassword(walletAboutPswBean);
            }

            public void checkPayPassword(@Nullable WalletAboutPswBean walletAboutPswBean) {
                // pwdExist 1 submits the recharge and 0 prompts the user to set a pay password. A
                // null bean, null data or any other value does nothing.
                if (walletAboutPswBean != null && walletAboutPswBean.getData() != null) {
                    if (walletAboutPswBean.getData().getPwdExist() == 1) {
                        submitRecharge();
                    } else if (walletAboutPswBean.getData().getPwdExist() == 0) {
                        showSetPasswordDialog();
                    }
                }
            }

        });

    }

    private void submitRecharge() {
        if ( rechargeRequester == null) {
            rechargeRequester = new PaymentHelper();
        }
        // Re-reads the amount from the field at submission time, because the observer can also
        // reach this method without going through validateAndRecharge.
        String money = EditTextUtils.getTrimmedText(enterNumEt);
        // Normalises the amount to two decimals before sending: "12.5" becomes "12.50" and "3"
        // becomes "3.00". Input that Double cannot parse, such as "abc", shows a toast and sends
        // nothing.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String rechargeMoney;
        try {
            rechargeMoney = decimalFormat.format(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast("充值金额格式不正确");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // tradeType 0 is the type TransactionDetailsActivity displays as a recharge. The payer is
        // the logged-in user from AppState.
        params.put("tradeType", 0);
        params.put("tradeAmount", rechargeMoney);    //交易金额
        params.put("payeeUserId", 0);     //收款人ID
        params.put("payerUserId", AppState.getPersonData().getUserId());  //付款人id
        params.put("clientType", 2);
        // Alipay is sent as paymentMethod 3, WeChat as 2 and UnionPay as 1. With no channel
        // selected (-1) nothing is sent, though the helper has already been created.
        switch (selectedPayType) {
            case PAY_ALIPAY:
                params.put("paymentMethod", 3);
                rechargeRequester.payByAlipay(params, activity);
                break;
            case PAY_WECHAT:
                params.put("paymentMethod", 2);
                rechargeRequester.payByWechat(params, activity);
                break;
            case PAY_UNIONPAY:
                params.put("paymentMethod", 1);
                rechargeRequester.payByUnionPay(params, activity);
                break;
            default:
                break;
        }
    }

    /**
     * 提示还未设置支付密码
     */
    private void showSetPasswordDialog() {
        CommonHintDialog dialog = new CommonHintDialog(this);
        dialog.show();
        dialog.setContent("您的账号还未设置支付密码");
        dialog.setCancelText("跳过");
        dialog.setSureText("去设置");
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {

                // The cancel callback below has no action of its own.
                startActivity2(AutoPaySettingActivity.class);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 验证充值信息并充值
     */
    private void validateAndRecharge() {
        // Only emptiness is checked here. A non-numeric amount passes and is rejected in
        // submitRecharge when parsing fails.
        String amount = EditTextUtils.getTrimmedText(enterNumEt);

        // 获取金额
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showShortToast("充值金额不可为空");
            return;
        }
        // 验证是否选择了充值方式
        if (selectedPayType == -1) {
            ToastUtils.showShortToast("请选择充值方式");
            return;
        }

        submitRecharge();
    }


    /**
     * 选择充值方式
     *
     * @param payType
     */
    private void selectPayType(int payType) {
        // Hides all three check marks first, so at most one is ever shown. Cases 0 to 2 match
        // PAY_ALIPAY, PAY_WECHAT and PAY_UNIONPAY; any other value is still stored but leaves
        // every mark hidden.
        this.selectedPayType = payType;
        zhifuPaySelect.setVisibility(View.INVISIBLE);
        weiPaySelect.setVisibility(View.INVISIBLE);
        unionPaySelect.setVisibility(View.INVISIBLE);
        switch (payType) {
            case 0:
                zhifuPaySelect.setVisibility(View.VISIBLE);
                break;
            case 1:
                weiPaySelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                unionPaySelect.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher;
    }

    @Override
    public void handleEvent(Message2 message) {
        // Only code 120 is handled; a null message or any other code is ignored.
        if (message == null) {
            return;
        }
        switch (message.getCode()){
            case 120:
                // 充值成功后跳转到结果页面
                FeedBackResultActivity.startWithResult(activity, "充值成功");
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only while the helper has a pending payment, so results arriving
        // before any recharge was submitted are dropped.
        if (rechargeRequester != null && rechargeRequester.getPendingPay() != null) {
            rechargeRequester.handleActivityResult( rechargeRequester.getPendingPay(), requestCode, resultCode, data);
        }
    }
}
