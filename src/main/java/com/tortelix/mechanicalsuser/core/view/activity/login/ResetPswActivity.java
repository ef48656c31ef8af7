/*
 * Screen for changing a password from an old one to a new one that is entered twice. A click on
 * the confirm view first passes the ClickUtil.isFastClick check, then runs submitResetPsw. That
 * method reads each field through EditTextUtils.getEncryptedPassword, keyed with the current
 * token, and hands the two new values to EditTextUtils.checkPasswordMatch.
 */
package com.tortelix.mechanicalsuser.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

public class ResetPswActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.old_psw_et)
    EditText oldPswEt;
    @BindView(R.id.new_psw_et)
    EditText newPswEt;
    @BindView(R.id.new_psw_again_et)
    EditText newPswAgainEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        setTitleText("重置密码");
        setLeftImage(R.mipmap.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    /**
     * Bound to sure_tv; a click that isFastClick reports as too soon after the previous one is
     * dropped.
     */
    @OnClick({R.id.sure_tv})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        submitResetPsw();
    }

    private void submitResetPsw() {
        // Each field is read with the token as its key; an empty result from the old or the new
        // field ends the submit early.
        String oldPsw = EditTextUtils.getEncryptedPassword(oldPswEt, AppState.getToken());
        if (TextUtils.isEmpty(oldPsw)) {
            return;
        }

        String newPsw = EditTextUtils.getEncryptedPassword(newPswEt, AppState.getToken());
        if (TextUtils.isEmpty(newPsw)) {
            return;
        }

        String newPswAgain = EditTextUtils.getEncryptedPassword(newPswAgainEt, AppState.getToken());

        EditTextUtils.checkPasswordMatch(context, newPsw, newPswAgain);
    }
}
