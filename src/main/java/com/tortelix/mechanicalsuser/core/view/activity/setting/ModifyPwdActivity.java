/*
 * Changes the logged-in user's password. On confirm it reads three fields through
 * EditTextUtils.getEncryptedPassword, passing the session's phone, and stops if any value comes
 * back empty or the two new values differ. Otherwise it sends the request through the view model.
 * dataObserver treats every value posted to the update result as success, then logs out, clears
 * data and opens the login screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.vm.LoginViewModel;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.DataCleaner;

import java.util.HashMap;

public class ModifyPwdActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.old_psw_et)
    EditText oldPswEt;
    @BindView(R.id.new_psw_et)
    EditText newPswEt;
    @BindView(R.id.new_pwd_again)
    EditText againPswEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        showContent();
        setTitleText(getResources().getString(R.string.modify_pwd));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        if (ClickUtil.isFastClick()) {//防止快速点击
            return;
        }
        // The session phone is passed to each password read and also sent as the account in the
        // request.
        String phone = ClickUtil.nullToEmpty(UserSession.getInstance.getUserInfo(this).getPhone());
        String oldPsw = EditTextUtils.getEncryptedPassword(oldPswEt,phone);
        // An empty return ends the click with no request.
        if (TextUtils.isEmpty(oldPsw)){
            return;
        }
        String newPsw = EditTextUtils.getEncryptedPassword(newPswEt,phone);
        if (TextUtils.isEmpty(newPsw)){
            return;
        }
        String againPsw = EditTextUtils.getEncryptedPassword(againPswEt,phone);
        if (TextUtils.isEmpty(againPsw)){
            return;
        }
        // The comparison uses the values returned by the helper, not the raw field text.
        if (!TextUtils.equals(newPsw,againPsw)){
            ToastUtils.showShortToast("两次新密码不一致");
            return;
        }
        // The request goes out only when LOGIN_STATE equals EXPECTED_STATE; otherwise the click
        // ends silently after the checks above.
        if (AppState.LOGIN_STATE == AppState.EXPECTED_STATE) {
            showLoading();
            HashMap<String, Object> paramMap = new HashMap<>();
            // clientType and resetType are fixed values sent with every request from this screen,
            // alongside the device id.
            paramMap.put("clientType", 2);
            paramMap.put("deviceId", DeviceUtils.getDeviceId(context));
            paramMap.put("oldPwd", oldPsw);
            paramMap.put("pwd", newPsw);
            paramMap.put("phone", phone);
            paramMap.put("resetType", 1);
            viewModel.updateAccount(paramMap);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer does not inspect the value, so anything posted to the update result is
        // handled as a successful change.
        viewModel.getUpdateResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ToastUtils.showShortToast("修改密码成功，请重新登录");
                // Order: logout, then clearing stored data, then the login screen, where the user
                // signs in again.
                AccountHelper.logout(context);
                DataCleaner.getInstance().clear();
                startActivity2(LoginNewActivity.class);
            }
        });
    }
}
