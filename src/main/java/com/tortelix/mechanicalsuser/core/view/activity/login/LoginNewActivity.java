/*
 * Login screen with two tabs on one layout: account login with phone and password, and quick login
 * with phone and SMS code, each tab with its own phone field. setMsmMode swaps which pair of
 * fields shows and which tab is highlighted, and login_tv calls passwordLogin or msmLogin to
 * match. Both send a parameter map to LoginViewModel.login. The result arrives through the
 * LiveData observed in dataObserver, and failures arrive through showError. Error code 100051
 * leads to showKickDialog, whose confirm sets forceType to 2 and repeats the same kind of login. A
 * result with isEmptyPwd 0 goes to SetPswActivity instead of a home screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.MessageCache;
import com.tortelix.mechanicalsuser.core.vm.LoginViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginNewActivity extends AbsLifecycleActivity<LoginViewModel> {
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.root_rl)
    RelativeLayout root_rl;

    @BindView(R.id.account_login_iv)
    ImageView accountLoginIv;
    @BindView(R.id.account_login_tv)
    TextView accountLoginTv;

    @BindView(R.id.msm_quick_login_iv)
    ImageView msmQuickLoginIv;
    @BindView(R.id.msm_quick_login_tv)
    TextView msmQuickLoginTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.forget_psw_tv)
    TextView forgetPswTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    /**
     * Password field of the account tab. On this screen pswEt is the SMS code field instead.
     */
    @BindView(R.id.psw11_et)
    EditText psw11Et;
    @BindView(R.id.eye_iv)
    ImageView eyeIv;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    /**
     * Phone field of the SMS tab, while phoneNumEt belongs to the account tab. clearInputs
     * prefills both with the saved phone.
     */
    @BindView(R.id.phone_num_et1)
    EditText phoneNumEt1;
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.get_check_code_tv1)
    TextView getCheckCodeTv1;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * False for account login and true for SMS login. It picks the handler for login_tv and is
     * passed to the kick dialog for its retry.
     */
    private boolean msmMode = false;
    private String phone;
    /**
     * Written by each login method and passed with phone to handleLoginResult when the result
     * arrives. For SMS login it still comes from psw11Et.
     */
    private String password;
    private boolean passwordVisible = false;
    private boolean showHint = false;
    /**
     * Sent with every login request. It starts at 1, becomes 2 once the kick dialog is confirmed,
     * and stays 2 for later attempts on this screen.
     */
    private int forceType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupViews();


    }

    /**
     * bindLoginButtonState runs before setMsmMode, and setMsmMode then sets the button state for
     * the starting tab.
     */
    private void setupViews() {
        showHint = getIntent().getBooleanExtra("isT", false);
        setStatusHeight(root_rl);
        setViewVisible(titleLeftIv, false);
        // hideView only calls ViewHelper.underlineText, so both links keep the visibility the
        // layout gives them.
        hideView(registerTv);
        hideView(forgetPswTv);
        EditTextUtils.initVerifyCodeInput(pswEt);
        EditTextUtils.bindAmountLabel(phoneNumEt1, getCheckCodeTv1);
        EditTextUtils.initPasswordInput(psw11Et);
        bindLoginButtonState();
        setMsmMode(msmMode);
        clearInputs();
        AccountHelper.toggleVisibility(psw11Et, eyeIv, passwordVisible);
        showOtherDeviceHint();
    }

    /**
     * Fills both phone fields with the saved phone rather than emptying them, so either tab starts
     * with the same number.
     */
    private void clearInputs() {
        AccountHelper.fillSavedPhone(phoneNumEt);
        AccountHelper.fillSavedPhone(phoneNumEt1);
    }

    @OnClick({R.id.title_left_iv, R.id.account_login_tv, R.id.register_tv, R.id.forget_psw_tv, R.id.login_tv, R.id.eye_iv,
            R.id.msm_quick_login_tv, R.id.get_check_code_tv1, R.id.skip})
    public void onClick(View view) {
        // Taps that ClickUtil.isFastClick flags are ignored before any handler runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.account_login_tv:
                setMsmMode(false);
                break;
            case R.id.forget_psw_tv:
                // Hands forgot-password to ActivityNavigator.openLogin with both flags false, and
                // this screen stays open.
                ActivityNavigator.openLogin(context, false, false);
                break;
            case R.id.get_check_code_tv1:
                sendSmsCode();
                break;
            case R.id.login_tv:
                if (msmMode) {
                    msmLogin();
                } else {
                    passwordLogin();
                }
                break;
            case R.id.register_tv:
                startActivity2(RegisterActivity.class);
                break;
            case R.id.msm_quick_login_tv:
                setMsmMode(true);
                break;
            case R.id.eye_iv:
                passwordVisible = !passwordVisible;
                AccountHelper.toggleVisibility(psw11Et, eyeIv, passwordVisible);
                break;
            // Opens HomePageActivity without logging in and finishes, logging the current time
            // under the devuser tag.
            case R.id.skip:
                Log.e("devuser", "startTime " + System.currentTimeMillis());
                startActivity2(HomePageActivity.class);
                finish();
                break;
            default:
                break;

        }
    }


    /**
     * Both watcher pairs write to the same loginTv whichever tab is showing, which is why
     * setMsmMode recomputes the state for the visible pair after each switch.
     */
    private void bindLoginButtonState() {
        ViewHelper.setButtonEnabledStyle(loginTv, false);
        watchLoginInputs(phoneNumEt, psw11Et);
        watchLoginInputs(phoneNumEt1, pswEt);
    }


    /**
     * The second parameter shadows the psw11Et field. It receives psw11Et for the account tab and
     * pswEt for the SMS tab.
     */
    private void watchLoginInputs(EditText phoneInput, EditText psw11Et) {
        ViewHelper.watchInputsValid(phoneInput, psw11Et, ok -> {
            ViewHelper.setButtonEnabledStyle(loginTv, ok);
        });
    }


    /**
     * Example: setMsmMode(true) shows phoneNumEt1, rl2 and the get-code label, hides phoneNumEt
     * and rl3, highlights the SMS tab, then re-evaluates the button from phoneNumEt1 and pswEt.
     */
    private void setMsmMode(boolean msmMode) {
        this.msmMode = msmMode;
        setViewVisible(getCheckCodeTv1, msmMode);
        setViewVisible(phoneNumEt1, msmMode);
        setViewVisible(phoneNumEt, !msmMode);
        setViewVisible(rl2, msmMode);
        setViewVisible(rl3, !msmMode);
        setTabSelected(accountLoginTv, accountLoginIv, !msmMode);
        setTabSelected(msmQuickLoginTv, msmQuickLoginIv, msmMode);
        updateLoginButton();
    }


    /**
     * Evaluates only the pair of fields on the visible tab, using EditTextUtils.checkLengthsMatch.
     */
    private void updateLoginButton() {
        boolean ok;
        if (msmMode) {
            ok = EditTextUtils.checkLengthsMatch(phoneNumEt1, pswEt);
        } else {
            ok = EditTextUtils.checkLengthsMatch(phoneNumEt, psw11Et);
        }
        ViewHelper.setButtonEnabledStyle(loginTv, ok);
    }

    /**
     * The selected tab gets color_FF9606_100 and a visible indicator, and the other gets
     * color_999999 and a hidden one.
     */
    private void setTabSelected(TextView tv, ImageView indicator, boolean selected) {
        int color = getColorValue(selected ? R.color.color_FF9606_100 : R.color.color_999999);
        setViewVisible(indicator, selected);
        tv.setTextColor(color);
    }

    private void hideView(TextView view) {
        ViewHelper.underlineText(view);
    }


    /**
     * Returns at an empty phone. Otherwise the label countdown starts before the request goes to
     * the view model with a start timestamp, and the reply is not observed here.
     */
    private void sendSmsCode() {
        String phoneNew = EditTextUtils.getPhoneNumber(phoneNumEt1);
        if (TextUtils.isEmpty(phoneNew)) {
            return;
        }

        AccountHelper.startCountdown(getCheckCodeTv1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 1);
        params.put("codeType", 2);
        params.put("phone", phoneNew);
        long startTime = System.currentTimeMillis();
        viewModel.sendVerifyCode(startTime, params);
    }


    /**
     * Returns at an empty phone or code, and otherwise sends loginType 2 with the code and the
     * current forceType. password is read from psw11Et, the account tab's field, and
     * handleLoginResult later passes it to saveLoginInfo.
     */
    private void msmLogin() {
        phone = EditTextUtils.getPhoneNumber(phoneNumEt1);
        if (TextUtils.isEmpty(phone))
            return;
        String verifyCode = EditTextUtils.getVerifyCode(pswEt);
        if (TextUtils.isEmpty(verifyCode))
            return;
        showLoading();

        password = psw11Et.getText().toString().trim();

        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        params.put("loginType", 2);
        params.put("verifyCode", verifyCode);
        params.put("phone", phone);
        params.put("forceType", forceType);
        viewModel.login(params);

    }

    /**
     * Sends the encrypted password under loginType 1. The trimmed typed text is kept in password,
     * which handleLoginResult passes to saveLoginInfo.
     */
    public void passwordLogin() {
        phone = EditTextUtils.getPhoneNumber(phoneNumEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String encryptedPassword = EditTextUtils.getEncryptedPassword(psw11Et, phone);
        if (TextUtils.isEmpty(encryptedPassword)) {
            return;
        }
        showLoading();

        password = EditTextUtils.getTrimmedText(psw11Et);

        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 2);
        params.put("deviceId", DeviceUtils.getDeviceId(context));
        params.put("loginType", 1);
        params.put("password", encryptedPassword);
        params.put("phone", phone);
        params.put("forceType", forceType);
        viewModel.login(params);

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // phone and password are read from the fields when each result arrives, so they hold the
        // values of the latest attempt sent.
        viewModel.getLoginResult().observe(this, loginInfo ->
                handleLoginResult((LoginInfo) loginInfo, phone, password));
    }

    /**
     * Returns quietly on a null result or null data. The account is saved before branching:
     * isEmptyPwd 0 opens SetPswActivity without finishing this screen, and any other value goes to
     * navigateAfterLogin.
     */
    private void handleLoginResult(LoginInfo loginInfo, String phone, String psw) {
        if (loginInfo == null)
            return;
        if (loginInfo.getData() == null)
            return;
        int isEmptyPwd = loginInfo.getData().getIsEmptyPwd();
        AccountHelper.saveLoginInfo(context, phone, psw, loginInfo);

        if (isEmptyPwd == 0) {
            startActivity2(SetPswActivity.class);
        } else {
            navigateAfterLogin();
        }
    }




    /**
     * Picks the home screen from AppState.appType. If it matches none of the three values, no
     * screen is opened, yet the toast still shows and this screen finishes.
     */
    private void navigateAfterLogin() {
        postEvent(111);

        MessageCache.getInstance().loadMessages();
        if (AppState.appType == AppState.BUILD) {
            startActivity2(HomePageActivity.class);
        } else if (AppState.appType == AppState.CAR) {
            startActivity2(HomeActivity.class);
        } else if (AppState.appType == AppState.ABSORPTION) {
            startActivity2(AbsorptionHomePageActivity.class);
        }
        ToastUtils.showShortToast("登录成功！");
        finish();
    }


    /**
     * Builds the hint dialog only when the isT extra was true, setting its message and its single
     * button label.
     */
    public void showOtherDeviceHint() {
        if (!showHint) {
            return;
        }
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("您的账号已在其他设备登录，\n" +
                "请注意账号安全！");
        dialog.setBottomCenterText("我知道了");
    }

    /**
     * msmMode is passed in when the error arrives, so the retry repeats that kind of login even if
     * the tab has changed since. Cancel does nothing.
     */
    public void showKickDialog(final boolean msmMode) {

        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("您的账号已在其他设备登录，\n" +
                "请注意账号安全！");
        dialog.setSureText("踢下线");
        dialog.setCancelText("取消登录");

        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                // retry the login, forcing the other device offline
                forceType = 2;
                retryLogin(msmMode);
            }

            @Override
            public void onCancelClick() {

            }
        });

    }


    /**
     * Reruns the chosen login, which reads the current field values again and sends the updated
     * forceType.
     */
    private void retryLogin(boolean msmMode) {
        if (msmMode) {
            msmLogin();
        } else {
            passwordLogin();
        }
    }

    @Override
    protected void showError(String msg) {
        // Both getErrorCode and getErrorMessage read from the same msg string. Every code other
        // than 100051 becomes a short toast.
        int code = getErrorCode(msg);
        // 100051: the account is already logged in on another device
        if (code == 100051) {
            showKickDialog(msmMode);
        }else {
            ToastUtils.showShortToast(getErrorMessage(msg));
        }
    }


    @Override
    protected void onDestroy() {
        // Calls AccountHelper.clearCodeView after the base teardown, pairing with the
        // startCountdown call in sendSmsCode.
        super.onDestroy();
        AccountHelper.clearCodeView();
    }
}
