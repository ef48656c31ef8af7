/*
 * Screen where a signed-in user sets a login password. The login view's click first passes
 * ClickUtil.isFastClick, then runs submitNewPsw. That method needs a stored user with a phone
 * number, checks both fields through EditTextUtils.getCheckedPassword against that phone, and
 * requires the two results to match. It then posts pwd and userId with the token to setPassword.
 * On a result it saves the login info through AccountHelper and opens HomePageActivity; back
 * instead opens LoginNewActivity, and both paths finish this screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.LoginInfo;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

/**
 * 设置密码
 */
public class SetPswActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.psw_et)
    EditText pswEt;
    @BindView(R.id.psw_again_et)
    EditText pswAgainEt;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.set_psw_rl)
    RelativeLayout setPswRl;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        bindListeners();
    }

    /**
     * Runs from initData after initStatusBar; it gives the top layout the status-bar height, then
     * sets the submit click.
     */
    private void bindListeners() {
        setStatusHeight(setPswRl);
        loginTv.setOnClickListener(view -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            submitNewPsw();
        });
    }

    private void submitNewPsw() {
        // No stored user ends the submit with no message, unlike an empty phone, which shows a
        // toast.
        UserInfo2 userInfo = UserSession.getInstance.getUserInfo(context);
        if (userInfo == null) {
            return;
        }
        //手机号
        String phone = ClickUtil.nullToEmpty(userInfo.getPhone());
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("数据异常，手机号为空");
            return;
        }

        // The phone is passed into each check; an empty result ends the submit.
        String pswStr = EditTextUtils.getCheckedPassword(pswEt, phone, "请设置登录密码", "登录密码密码由6-20位字母或数字组合");
        if (TextUtils.isEmpty(pswStr)) {
            return;
        }

        String psw2Str = EditTextUtils.getCheckedPassword(pswAgainEt, phone, "请再次输入登录密码", "确认登录密码密码由6-20位字母或数字组合");
        if (TextUtils.isEmpty(psw2Str)) {
            return;
        }

        // Compares the checked results, not the raw text, so both fields must pass the same checks
        // before they can match.
        if (!TextUtils.equals(pswStr, psw2Str)) {
            ToastUtils.showShortToast("两次输入的密码不一致，请修改后再提交！");
            return;
        }

        // This is the trimmed raw text, read separately from pswStr. pswStr is what goes to the
        // server; saveLoginInfo is handed this value but keeps no password.
        String renewPsw = pswEt.getText().toString().trim();
        showLoading();
        // A raw HashMap; pwd carries the checked value pswStr, not renewPsw.
        HashMap params = new HashMap<>();
        params.put("pwd", pswStr);
        params.put("userId", UserSession.getInstance.getUserId(context));
        viewModel.postRequest(viewModel.getApiService().setPassword(AppState.getToken(), params), new SingleCallback<LoginInfo>() {
            @Override
            public void onResult(LoginInfo loginInfo) {
                dismissLoading();
                ToastUtils.showShortToast("设置密码成功！");
                AccountHelper.saveLoginInfo(context, phone, renewPsw, loginInfo);
                goToHome();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen in the stack; it starts the login screen and
        // finishes this one.
        startActivity2(LoginNewActivity.class);
        finish();
    }

    private void goToHome() {
        startActivity2(HomePageActivity.class);
        finish();
    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_psw;
    }
}
