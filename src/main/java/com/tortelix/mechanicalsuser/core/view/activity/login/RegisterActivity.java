/*
 * Runs account registration: the user enters a phone number, a texted verification code and a
 * password, and the user-agreement toggle must be selected. initData sets the starting password
 * visibility, the title and the underlines, and restyles the submit button from a watcher over the
 * three inputs. onClick dispatches taps by view id. submitRegister validates the inputs into the
 * phone and password fields and asks the view model to register. The observer set in dataObserver
 * then saves the result, posts an event and opens the home page, while requestCheckCode starts a
 * countdown and asks for a code.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.vm.LoginViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;
import com.tqzhang.stateview.stateview.BaseStateControl;

import java.util.HashMap;

/**
 * 注册Activity
 */
public class RegisterActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.head_iv)
    ImageView headIv;

    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;

    @BindView(R.id.check_code_et)
    EditText checkCodeEt;

    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;


    @BindView(R.id.rl1)
    RelativeLayout rl1;

    @BindView(R.id.psw_et)
    EditText pswEt;

    @BindView(R.id.eye_iv)
    ImageView eyeIv;

    @BindView(R.id.rl4)
    RelativeLayout rl4;

    @BindView(R.id.login_tv)
    TextView loginTv;

    @BindView(R.id.login_ll)
    LinearLayout loginLl;

    @BindView(R.id.owner_protocol_ll)
    LinearLayout ownerProtocolLl;

    @BindView(R.id.point_select_iv)
    ImageView pointSelectIv;

    @BindView(R.id.forgot_psw_tv)
    TextView forgotPswTv;

    @BindView(R.id.owner_protocol_tv)
    TextView ownerProtocolTv;

    /**
     * Toggled by the eye icon. It starts hidden and is passed to toggleVisibility on each change.
     */
    boolean passwordVisible = false;
    /**
     * Set by submitRegister and read later by the register-result observer, which therefore saves
     * the values from the most recent submit.
     */
    private String phone;
    private String password;

    /**
     * Starts agreed, so the toggle shows as selected at launch and a first submit passes the
     * agreement check.
     */
    boolean protocolAgreed = true;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        initStatusBar();

        // Applies the starting hidden state before any tap.
        AccountHelper.toggleVisibility(pswEt, eyeIv, passwordVisible);

        ViewHelper.setupTitleBar(this, titleLayout, "注册", true);

        EditTextUtils.bindAmountLabel(phoneNumEt, getCheckCodeTv1);

        forgotPswTv.setText("去登录");

        underlineText(forgotPswTv);
        underlineText(ownerProtocolTv);
        pointSelectIv.setSelected(protocolAgreed);
        ViewHelper.underlineText(forgotPswTv);
        ViewHelper.underlineText(ownerProtocolTv);

        // The button starts in its disabled style; the watcher below restyles it from a flag
        // computed over the three inputs.
        ViewHelper.setButtonEnabledStyle(loginTv, false);

        ViewHelper.watchThreeInputs(phoneNumEt, checkCodeEt, pswEt, (isEnable) -> {
            ViewHelper.setButtonEnabledStyle(loginTv, isEnable);
        });
    }

    private void underlineText(TextView textView) {
        ViewHelper.underlineText(textView);
    }

    @OnClick({R.id.get_check_code_tv1, R.id.eye_iv, R.id.login_ll, R.id.login_tv, R.id.point_select_iv, R.id.owner_protocol_tv})
    public void onClick(View view) {
        // Skips a tap that ClickUtil reports as too soon after the last one. This check runs in
        // addition to the debouncing listener attached by the binding.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.eye_iv:
                // The flag is flipped before it is applied, so the icon and the input both show
                // the new state.
                passwordVisible = !passwordVisible;

                AccountHelper.toggleVisibility(pswEt, eyeIv, passwordVisible);
                break;

            case R.id.get_check_code_tv1:

                requestCheckCode();
                break;

            case R.id.login_ll:

                ActivityNavigator.openLogin(context, true, false);
                break;

            case R.id.owner_protocol_tv:

                ActivityNavigator.openUserAgreement(context);
                break;
            case R.id.point_select_iv:
                // Flipping the flag and the selected state together keeps the icon in step with
                // what submitRegister checks.
                protocolAgreed = !protocolAgreed;
                pointSelectIv.setSelected(protocolAgreed);
                break;
            case R.id.login_tv:

                submitRegister();
                break;
        }
    }

    /**
     * Each helper returns empty when it rejects its input, and the method stops at the first such
     * field, so later fields are not checked. The agreement check comes after the inputs; only
     * then is loading shown and the request built.
     */
    private void submitRegister() {
        phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        String verifyCode = EditTextUtils.getVerifyCode(checkCodeEt);
        if (TextUtils.isEmpty(verifyCode)) {
            return;
        }

        password = EditTextUtils.getEncryptedPassword(pswEt, phone);
        if (TextUtils.isEmpty(password)) {
            return;
        }

        if (!protocolAgreed) {
            ToastUtils.showShortToast("请先同意用户协议");
            return;
        }

        showLoading();

        HashMap<String, Object> userParam = new HashMap<>();

        // clientType 2 and registerType 2 are fixed values, whereas the code request in
        // requestCheckCode sends clientType 1.
        userParam.put("clientType", 2);
        userParam.put("deviceId", DeviceUtils.getDeviceId(context));
        userParam.put("verifyCode", verifyCode);
        userParam.put("phone", phone);
        userParam.put("password", password);
        userParam.put("registerType", 2);

        viewModel.register(userParam);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // The value is cast to LoginInfo, so the view model must post that type.
        viewModel.getRegisterResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                // Hands the result to onLoginSuccess, which saves the phone and the helper-derived
                // password that submitRegister stored in this activity's fields.
                onLoginSuccess((LoginInfo)object);
            }

            // Saves the phone captured by submitRegister together with the returned info; the
            // password is not kept.
            public void onLoginSuccess(@Nullable LoginInfo loginInfo) {

                // 保存登录信息
                AccountHelper.saveLoginInfo(context, phone, password, loginInfo);

                // 发送事件
                postEvent(1043);

                // 打开主页
                startActivity2(HomePageActivity.class);
                // Finishing after the start removes registration from the back stack, so Back from
                // the home page does not return here.
                finish();
            }
        });
    }

    /**
     * 请求验证码
     */
    private void requestCheckCode() {
        // A local variable, separate from the phone field that submitRegister sets, so asking for
        // a code does not change the value the register observer saves.
        String phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // The countdown starts before the request is sent and does not depend on its outcome.
        AccountHelper.startCountdown(getCheckCodeTv1);

        HashMap<String, Object> pushParam = new HashMap<>();
        pushParam.put("clientType", 1);
        pushParam.put("codeType", 1);
        pushParam.put("phone", phone);
        // The current time in milliseconds is passed to the view model along with the parameters.
        long currentTime = System.currentTimeMillis();
        viewModel.sendVerifyCode(currentTime, pushParam);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Paired with startCountdown in requestCheckCode, and called on every destroy, whether or
        // not a countdown was started.
        AccountHelper.clearCodeView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void showState(Class<? extends BaseStateControl> stateViewClass, Object extra) {

    }

    @Override
    protected boolean isTitleTransparent() {
        // Unlike the set-password screen, this one asks for a transparent title.
        return true;
    }
}
