/*
 * Identity check screen that collects a real name, ID card number, phone number and SMS code, then
 * posts them to checkIdentity. The ID card value does not come from the field's text; a listener
 * set up in initData writes it into idCard as the user types. A successful check opens
 * AutoPaySetPswActivity. Events with code 102 or 1042 close this screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;
import java.util.Map;

public class IdentityCheckActivity extends AbsLifecycleActivity<CommonModel> {

    /**
     * Null until the listener from bindIdCardInput first writes to it; submit checks this value
     * rather than reading idCardEt.
     */
    String idCard;
    String cardCodeText = "";
    @BindView(R.id.add_card_tips_tv)
    TextView addCardTipsTv;
    @BindView(R.id.admin_name_et)
    EditText adminNameEt;
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.icon_tv)
    ImageView iconTv;
    @BindView(R.id.check_code_et)
    EditText checkCodeEt;
    @BindView(R.id.line_v_iv)
    ImageView lineVIv;
    @BindView(R.id.get_check_code_tv)
    TextView getCheckCodeTv;
    @BindView(R.id.sure_amend_tv)
    TextView sureAmendTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setLeftImage(R.mipmap.back);
        setTitleText("身份认证");
        // The shared layout's confirm button is relabelled so that here it advances to the next
        // step.
        sureAmendTv.setText("下一步");
        EditTextUtils.applyNameFilter(adminNameEt);
        EditTextUtils.initIdCardInput(idCardEt);
        EditTextUtils.initVerifyCodeInput(checkCodeEt);
        // Keeps idCard up to date as the field changes, so submit works from the latest value the
        // helper passes back.
        EditTextUtils.bindIdCardInput(idCardEt, idCard -> this.idCard = idCard);
        initViews();
    }

    @OnClick({R.id.get_check_code_tv, R.id.sure_amend_tv})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_check_code_tv:
                sendCode();
                break;

            // No break follows, so control falls into default, which only breaks; any code added
            // to default would also run after submit.
            case R.id.sure_amend_tv:
                submit();

            default:
                break;
        }
    }

    private void sendCode() {
        // Focus leaves the ID card field before the phone number is read.
        EditTextUtils.disableFocus(idCardEt);
        String phone = EditTextUtils.getPhoneNumber(phoneEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        AccountHelper.startCountdown(getCheckCodeTv);
        // The phone and the fixed value 7 go to requestSmsCode, and the countdown has already
        // started before the request is sent.
        ViewHelper.requestSmsCode(viewModel, phone, 7, info -> {
        });
    }

    private void submit() {
        String name = EditTextUtils.getNameInput(adminNameEt, "真实");
        if (TextUtils.isEmpty(name)) {
            return;
        }


        // Receives the idCard field, which may still be null if the ID listener never fired, and
        // stops the submit when the check fails.
        if (!EditTextUtils.checkIdCard(context, idCard)) {
            return;
        }

        //手机号码
        String phone = EditTextUtils.getPhoneNumber(phoneEt);
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        String code = EditTextUtils.getVerifyCode(checkCodeEt);
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Loading appears only after all four inputs pass, so an early return never leaves a
        // loading state behind.
        showLoading();
        // Keys must match what checkIdentity expects; payPwdType is always 1 from this screen.
        Map<String, Object> param = new HashMap<>();
        param.put("cardCode", idCard);
        param.put("code", code);
        param.put("phone", phone);
        param.put("realName", name);
        param.put("payPwdType", 1);
        // Success goes straight to the password screen through startPageWithCheck, and this
        // activity stays open until one of the events in handleEvent closes it.
        viewModel.postRequest(viewModel.getApiService().checkIdentity(AppState.getToken(), param), (SingleCallback<BaseBean>) data -> ViewHelper.startPageWithCheck(context, AutoPaySetPswActivity.class));


    }

    @Override
    public void handleEvent(Message2 event) {
        if (event != null) {
            int code = event.getCode();
            // A null event is ignored, and any code other than these two leaves the screen open.
            if (code == 102 || code == 1042) {
                finish();
            }
        }
    }


    private void initViews() {

    }


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
