/*
 * Screen where the user enters a six-character payment password in a PswText box, and the next
 * button opens a result page when a password has been read. initData sets up the status bar and
 * title bar before initViews configures the box and attaches the button's listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

import rokudol.com.pswtext.PswText;

/**
 * 自动支付/交易设置——设置密码
 */
public class AutoPaySetPswActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.psw)
    PswText psw;
    @BindView(R.id.next_tv)
    TextView nextTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_pay_set_psw;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initStatusBar();
        ViewHelper.setupTitleBar(this, titleLayout, "密码验证", true);
        initViews();
    }

    private void initViews() {
        // Passed to setPswLength below; the box is sized before the button can submit anything.
        int pwLength = 6; //密码长度
        psw.setPswColor(getColorValue(R.color.black)); //字符颜色
        psw.setPswLength(pwLength);
        nextTv.setOnClickListener(view -> submitPsw());
    }

    private void submitPsw() {
        // Stops when the helper yields an empty or null string, and no other check runs before the
        // result page opens.
        if (TextUtils.isEmpty(EditTextUtils.getPayPassword(psw))) {
            return;
        }
        ToastUtils.showShortToast("接口暂时没出");
        FeedBackResultActivity.startWithResultAndHint(this, "授权成功", "授权成功");
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
