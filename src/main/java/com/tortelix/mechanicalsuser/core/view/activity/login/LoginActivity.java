/*
 * Runs one screen in two modes on a shared layout: password login, and a password reset driven by
 * an SMS code. initData reads the isLogin and isT intent extras, stores the entry mode in
 * initialLoginMode, and calls setLoginMode, which swaps texts, input types and which views show.
 * onClick sends each tapped view to login, resetPassword, sendCheckCode or a mode change. In reset
 * mode pswEt holds the verification code and psw11Et the new password. In login mode pswEt holds
 * the password. handleBack compares the current mode with initialLoginMode, so a screen opened for
 * login returns from reset to login before it finishes.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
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
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.MessageCache;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/*
 * @Description 登录界面
 *
 * */
public class LoginActivity extends AbsLifecycleActivity<CommonModel> {


    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    /**
     * Holds the password in login mode and the SMS verification code in reset mode, and
     * setLoginMode switches its input type between the two.
     */
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.title_ll)
    LinearLayout title_ll;
    @BindView(R.id.skip)
    TextView skip;
    /**
     * New password field, read by resetPassword. The eye icon toggles whether its text is visible.
     */
    @BindView(R.id.psw11_et)
    EditText psw11Et;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.root_rl)
    RelativeLayout root_rl;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * True for password login and false for reset. initData writes it from the isLogin extra, and
     * afterwards only setLoginMode changes it.
     */
    private boolean isLoginMode = true;
    /**
     * Mode the screen was entered in. handleBack compares it with isLoginMode to choose between
     * going back to login and finishing.
     */
    private boolean initialLoginMode = true;
    private String phone;
    /**
     * Copy of pswEt taken once in initData. setLoginMode(true) writes it back into pswEt, so a
     * trip to reset mode and back restores the starting text.
     */
    private String password;
    private String verifyCode;
    private boolean passwordVisible = false;
    /**
     * Value of the isT extra. showDeviceDialog shows its dialog only when this is true.
     */
    private boolean showHint = false;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing intent keeps the default of login mode.
        if (getIntent() != null) {
            isLoginMode = getIntent().getBooleanExtra("isLogin", true);
        }
        showHint = getIntent().getBooleanExtra("isT", false);
        // Captured after the extra is read and before any mode switch, so it records the entry
        // mode.
        initialLoginMode = isLoginMode;

        setStatusHeight(root_rl);
        // Must come before fillSavedPassword. setLoginMode(true) writes the cached password, still
        // null and so turned into an empty string, into pswEt, and it would wipe a value filled
        // earlier.
        setLoginMode(isLoginMode);
        watchPhoneInput();

        AccountHelper.toggleVisibility(psw11Et, eyeIv, passwordVisible);

        if (isLoginMode) {
            AccountHelper.fillSavedPassword(phoneNumEt, pswEt);
        } else {
            AccountHelper.fillSavedPhone(phoneNumEt);
            // In reset mode the button starts disabled, and the watcher re-enables it once
            // ViewHelper accepts all three fields.
            ViewHelper.setButtonEnabledStyle(loginTv, false);
            ViewHelper.watchThreeInputs(phoneNumEt, pswEt, psw11Et, ok -> {
                ViewHelper.setButtonEnabledStyle(loginTv, ok);
            });
        }

        // Cached after the fill so setLoginMode(true) can restore it later. In reset mode this
        // reads the field setLoginMode just cleared, giving an empty string.
        password = pswEt.getText().toString();

        stateView.showContent();

        showDeviceDialog();

        skip.setVisibility(View.GONE);
    }

    /**
     * Reset mode turns pswEt into a code input, clears it and links the phone field to the
     * get-code label. Login mode turns pswEt back into a password input and restores the cached
     * password, with null turned into an empty string. The visibility calls show the back arrow,
     * rl4, the divider and the get-code label only in reset mode, and the register and
     * forgot-password links only in login mode.
     */
    private void setLoginMode(boolean loginMode) {
        isLoginMode = loginMode;
        if (!isLoginMode) {
            loginTv.setText("修改密码");
            EditTextUtils.initVerifyCodeInput(pswEt);
            pswEt.setText("");
            titleCenterTv.setText("忘记密码");
            EditTextUtils.bindAmountLabel(phoneNumEt, getCheckCodeTv1);
        } else {
            EditTextUtils.initPasswordInput(pswEt);
            password = ClickUtil.nullToEmpty(password);
            pswEt.setText(password);
            loginTv.setText("登录");
            titleCenterTv.setText("登录");
        }
        setViewVisible(titleLeftIv, !isLoginMode);
        setViewVisible(registerTv, isLoginMode);
        setViewVisible(forgetPswTv, isLoginMode);
        setViewVisible(rl4, !isLoginMode);
        setViewVisible(line, !isLoginMode);
        setViewVisible(getCheckCodeTv1, !isLoginMode);
    }



    public void setViewVisible(View view, boolean visible) {
        ViewHelper.setVisibleOrGone(view, visible);
    }


    @OnClick({R.id.register_tv, R.id.title_left_iv, R.id.login_tv, R.id.forget_psw_tv, R.id.get_check_code_tv1, R.id.eye_iv})
    public void onClick(View view) {
        // Taps for which ClickUtil.isFastClick returns true are dropped before the view is even
        // identified.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_left_iv:
                handleBack();
                break;
            case R.id.forget_psw_tv:
                setLoginMode(false);
                break;
            case R.id.get_check_code_tv1:
                sendCheckCode();
                break;
            case R.id.login_tv:
                // One button serves both modes: it submits the reset form in reset mode and logs
                // in otherwise.
                if (!isLoginMode) {
                    resetPassword();
                } else {
                    login();
                }
                break;
            case R.id.register_tv:
                startActivity2(RegisterActivity.class);
                break;
            case R.id.eye_iv:
                // Flips the flag, then applies it to psw11Et and the eye icon together.
                passwordVisible = !passwordVisible;
                AccountHelper.toggleVisibility(psw11Et, eyeIv, passwordVisible);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * The back arrow and the system back key both land here. Example: opened with isLogin true, a
     * tap on forgot password makes isLoginMode false, so back returns to login mode. Opened with
     * isLogin false, back finishes at once.
     */
    private void handleBack() {
        if (initialLoginMode && !isLoginMode) {
            setLoginMode(true);
            return;
        }
        finish();
    }


    /**
     * Returns silently when EditTextUtils yields an empty phone. Otherwise the label countdown
     * starts before the SMS request is sent, and the request's callback does nothing.
     */
    private void sendCheckCode() {
        phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        AccountHelper.startCountdown(getCheckCodeTv1);
        ViewHelper.requestSmsCode(viewModel, phone, 3, ok -> {
        });
    }


    /**
     * Reads the phone, the code and the new password in that order, and returns at the first empty
     * one. The new password is encrypted with the phone passed as an input. On success it opens
     * LoginNewActivity without finishing this screen.
     */
    private void resetPassword() {
        phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phone))
            return;
        verifyCode = EditTextUtils.getVerifyCode(pswEt);
        if (TextUtils.isEmpty(verifyCode))
            return;
        String newPassword = EditTextUtils.getEncryptedPassword(psw11Et, phone);
        if (TextUtils.isEmpty(newPassword))
            return;
        EditTextUtils.getTrimmedText(psw11Et);
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        params.put("verifyCode", verifyCode);
        params.put("pwd", newPassword);
        params.put("phone", phone);
        params.put("resetType", 0);
        viewModel.postRequest(viewModel.getApiService().submitForm(params), new SingleCallback<BaseBean>() {
            @Override
            public void onResult(BaseBean baseBean) {
                startActivity2(LoginNewActivity.class);
                MobclickAgent.onProfileSignIn("example_id");
            }
        });

    }

    /**
     * Returns at an empty phone or password, and otherwise shows the loading state and sends the
     * request. On success it posts event 111, shows a toast, saves the account through
     * AccountHelper, starts loading messages, opens HomePageActivity and finishes.
     */
    public void login() {
        String phoneNew = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phoneNew))
            return;
        // pwd is the encrypted value. That is what is sent; saveLoginInfo below keeps no password.
        final String pwd = EditTextUtils.getEncryptedPassword(pswEt, phoneNew);
        if (TextUtils.isEmpty(pwd))
            return;
        showLoading();
        viewModel.postRequest(viewModel.getApiService().loginByPassword(phoneNew, pwd), new SingleCallback<LoginInfo>() {
            @Override
            public void onResult(LoginInfo loginInfo) {
                postEvent(111);
                ToastUtils.showShortToast("登录成功！");
                AccountHelper.saveLoginInfo(context, phoneNew, pwd, loginInfo);
                MessageCache.getInstance().loadMessages();
                startActivity2(HomePageActivity.class);
                finish();
            }
        });

    }


    /**
     * 监听输入手机号开始输入
     */
    private void watchPhoneInput() {
        // When the phone search returns an entry, the phone is always filled. The password is
        // filled only in login mode, because in reset mode pswEt holds the code.
        ViewHelper.setupPhoneSearch(this, phoneNumEt, es -> {
            if (isLoginMode) {
                ViewHelper.setDecodedText(phoneNumEt, es.getPhone());
                ViewHelper.setDecodedText(pswEt, es.getPassword());
            } else {
                ViewHelper.setDecodedText(phoneNumEt, es.getPhone());
            }
        });
    }


    /**
     * Event 1043 closes the screen and 1141 runs showDeviceDialog again. Other codes and null
     * events are ignored.
     */
    @Override
    public void handleEvent(Message2 event) {
        if (event != null) {
            switch (event.getCode()) {
                case 1043:
                    finish();
                    break;
                case 1141:
                    showDeviceDialog();
                    break;
            }
        }
    }

    /**
     * Called from initData and on event 1141. The dialog appears only in login mode with the isT
     * extra set, and its callback does nothing.
     */
    public void showDeviceDialog() {
        if (!isLoginMode) {
            return;
        }
        if (!showHint) {
            return;
        }
        CommonDialog.create().showLoginOnOtherDevice(context, i -> {
        });
    }


    /**
     * Calls AccountHelper.clearCodeView after the base teardown, pairing with the startCountdown
     * call in sendCheckCode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AccountHelper.clearCodeView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Left empty, so state changes from the base class draw nothing on this screen.
     */
    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> state, Object viewData) {

    }
}
