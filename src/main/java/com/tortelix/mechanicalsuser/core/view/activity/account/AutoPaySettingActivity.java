/*
 * Screen for authorising balance payments, where the user enters a phone number and a password and
 * can request an SMS code, open the user agreement or submit. Clicks on the three bound views
 * reach onClick, which discards rapid repeats and dispatches by view id. sendCode starts
 * AccountHelper's countdown on the code button before sending the request. onDestroy asks
 * AccountHelper to clear its code view, which pairs with that countdown.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * 余额支付授权管理
 */
public class AutoPaySettingActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.service_ll)
    LinearLayout serviceLl;
    @BindView(R.id.login_tv)
    TextView loginTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_pay_setting;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        ViewHelper.setupTitleBar(this, titleLayout, "余额支付授权管理", true);
        initViews();
    }

    private void initViews() {
        // Links the phone field with the code button through EditTextUtils before any click can
        // arrive.
        EditTextUtils.bindAmountLabel(phoneNumEt, getCheckCodeTv1);
    }


    @OnClick({R.id.get_check_code_tv1, R.id.service_ll, R.id.login_tv})
    public void onClick(View view) {
        // Clicks have already passed ButterKnife's debouncing, and ClickUtil applies a second
        // timing check before any branch runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {


            case R.id.get_check_code_tv1:
                sendCode();
                break;


            case R.id.service_ll:
                ActivityNavigator.openUserAgreement(context);
                break;

            case R.id.login_tv:
                login();
                break;
        }
    }

    private void sendCode() {
        String phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        // An empty result from the helper means the phone is unusable, so neither the countdown
        // nor the request starts.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The countdown starts before the request is sent, so it keeps running whatever the
        // request's outcome.
        AccountHelper.startCountdown(getCheckCodeTv1);
        ViewHelper.requestVerifyCode(viewModel.getApiService().getCode(phone), viewModel, info -> {
         });
    }

    private void login() {
        // 如果未输入手机号
        String phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // Read only after the phone check passes; the phone value is handed to the helper along
        // with the field.
        String pwd = EditTextUtils.getDigitPassword(pswEt, phone);
        if (TextUtils.isEmpty(pwd)) {
            return;
        }

        ToastUtils.showShortToast("接口暂时还没出");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startCountdown in sendCode and clears the code view that AccountHelper still
        // holds once this screen is gone.
        AccountHelper.clearCodeView();
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
