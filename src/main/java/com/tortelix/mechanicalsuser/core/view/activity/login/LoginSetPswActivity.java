package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomePageActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * Lets the user set a password for the phone number passed in the "phone" intent extra.
 */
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
        // The number is also the input to password encryption in submitSetPsw.
        phone = getIntent().getStringExtra("phone");

        // An empty or malformed number shows a toast and closes the screen.
        if (TextUtils.isEmpty(phone) || !ClickUtil.isMobileNumber(phone)){
            ToastUtils.showShortToast("手机号不能为空");
            finish();
        }

        setPswTv.setOnClickListener(v->{
            // Taps that ClickUtil judges too close to the previous one are dropped.
            if (ClickUtil.isFastClick()){
                return;
            }

            submitSetPsw();
        });
    }

    private void submitSetPsw(){
        // An empty result means the input was rejected. Both fields must pass before the home page
        // opens.
        String password = EditTextUtils.getEncryptedPassword(setPswEt, phone);
        if (TextUtils.isEmpty(password)) {
            return;
        }

        password = EditTextUtils.getEncryptedPassword(surePswEt, phone);
        if (TextUtils.isEmpty(password)) {
            return;
        }

        startActivity2(HomePageActivity.class);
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
