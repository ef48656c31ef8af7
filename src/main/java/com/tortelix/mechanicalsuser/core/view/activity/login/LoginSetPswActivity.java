/*
 * Lets a user set a password for the phone number passed in the launching intent. initData reads
 * the "phone" extra and wires the submit button. submitSetPsw checks both password fields and
 * sends the password with the current user id and token through the view model. When a result
 * arrives, it stores the login info and opens the home page.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

public class LoginSetPswActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.set_psw_desc_tv)
    TextView setPswDescTv;

    @BindView(R.id.set_psw_et)
    EditText setPswEt;

    @BindView(R.id.sure_psw_et)
    EditText surePswEt;

    @BindView(R.id.set_psw_tv)
    TextView setPswTv;

    String phone;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initStatusBar();
        // Read once here; submitSetPsw reuses it to derive each password value and again when
        // saving the login info.
        phone = getIntent().getStringExtra("phone");

        // An empty value, or one that ClickUtil does not accept as a mobile number, shows a toast
        // and finishes the activity.
        if (TextUtils.isEmpty(phone) || !ClickUtil.isMobileNumber(phone)){
            ToastUtils.showShortToast("手机号不能为空");
            finish();
        }

        setPswTv.setOnClickListener(v->{
            // A rapid second tap is ignored, so one tap starts one request.
            if (ClickUtil.isFastClick()){
                return;
            }

            submitSetPsw();
        });
    }

    private void submitSetPsw(){
        // An empty result means the input was rejected. Both fields must pass and match before the
        // password is sent; the home page opens once the server has set it.
        String password = EditTextUtils.getEncryptedPassword(setPswEt, phone);
        if (TextUtils.isEmpty(password)) {
            return;
        }

        String surePassword = EditTextUtils.getEncryptedPassword(surePswEt, phone);
        if (TextUtils.isEmpty(surePassword)) {
            return;
        }

        // Both values come from the same helper with the same phone, so identical typed passwords
        // give equal results.
        if (!TextUtils.equals(password, surePassword)) {
            ToastUtils.showShortToast("两次输入的密码不一致，请修改后再提交！");
            return;
        }

        // The trimmed typed text is what onResult saves locally, while the helper's value is what
        // the server receives.
        String renewPsw = setPswEt.getText().toString().trim();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pwd", password);
        params.put("userId", UserSession.getInstance.getUserId(context));
        viewModel.postRequest(viewModel.getApiService().setPassword(AppState.getToken(), params), new SingleCallback<LoginInfo>() {
            @Override
            public void onResult(LoginInfo loginInfo) {
                // Runs only when the view model delivers a result; the activity is not finished
                // here.
                AccountHelper.saveLoginInfo(context, phone, renewPsw, loginInfo);
                startActivity2(HomePageActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_set_psw;
    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }
}
