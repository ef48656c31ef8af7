/*
 * Collects a bank card number and an SMS code and submits them with the user's name, ID number and
 * phone to bind the card. initViews fills the name, masked ID and phone from AppState's person
 * data and locks the ID and phone fields. Without person data those fields stay editable, and
 * submitBind reads the ID from the field instead. The get-code button starts a countdown and
 * requests a code for the phone shown, and the bind button checks each input, shows loading and
 * posts the request. On success the activity posts an EventBus Message2, opens the result page and
 * closes.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.RequestCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.RequestResultBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

/**
 * 功能描述：  添加银行卡
 */
public class AddBankCardActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.real_name_tv)
    TextView realNameTv;
    @BindView(R.id.id_card_et)
    EditText idCardEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.bank_card_et)
    EditText bankCardEt;
    @BindView(R.id.check_code_et)
    EditText checkCodeEt;
    @BindView(R.id.add_card_tips_tv)
    TextView addCardTipsTv;
    @BindView(R.id.get_check_code_tv)
    TextView getCheckCodeTv;
    @BindView(R.id.bind_card_tv)
    TextView bindCardTv;
    /**
     * ID number from the person data. It is shown masked in idCardEt but sent unmasked, and it is
     * read from the field in submitBind when still empty.
     */
    private String personNumber;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("添加银行卡");
        initViews();
    }

    private void initViews() {

        EditTextUtils.initPhoneInput(phoneEt);

        EditTextUtils.initVerifyCodeInput(checkCodeEt);

        idCardEt.setHint("请输入身份证号");
        checkCodeEt.setHint("请输入手机验证码");

        // Without person data the method stops here, so phone and ID stay enabled and personNumber
        // stays null.
        if (AppState.getPersonData() == null) {
            return;
        }
        PersonInfor.DataEntity personInfo = AppState.getPersonData();
        personNumber = personInfo.getCardCode();
        TextViewUtil.setText(idCardEt,EditTextUtils.maskBankCardNumber(personNumber));
        TextViewUtil.setText(realNameTv,personInfo.getRealName());
        TextViewUtil.setText(phoneEt,personInfo.getPhone());
        // Focus is removed and the fields are disabled so the prefilled phone and ID can't be
        // edited; only the card field gets focus enabled.
        EditTextUtils.disableFocus(phoneEt);
        EditTextUtils.disableFocus(idCardEt);
        //禁止输入
        phoneEt.setEnabled(false);
        idCardEt.setEnabled(false);
        EditTextUtils.enableFocus(bankCardEt);
    }

    @OnClick({R.id.get_check_code_tv, R.id.bind_card_tv})
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()){
            case R.id.get_check_code_tv: //获取验证码
                sendCode();
                break;
            case R.id.bind_card_tv: //绑定银行卡
                submitBind();
                break;
        }
    }
    private void sendCode() {
        String userPhone = EditTextUtils.getPhoneNumber(phoneEt);
        // An empty phone result stops here, before the countdown starts or any code request is
        // sent.
        if(TextUtils.isEmpty(userPhone)) return;
        AccountHelper.startCountdown(getCheckCodeTv);
        // The result callback does nothing; the countdown started above is the only feedback.
        ViewHelper.requestSmsCode(viewModel, userPhone, 4, info -> {});
    }

    /**
     * 提交信息   绑定银行卡
     */
    private void submitBind() {
        String realNm = realNameTv.getText().toString().trim();
        if (TextUtils.isEmpty(realNm)) {
            realNm = "张三";
        }
        // The ID field is read only when the person data did not supply a number.
        if(TextUtils.isEmpty(personNumber)){
            personNumber = EditTextUtils.getCheckedIdCard(idCardEt);
        }

        //phoneNumber
        String phoneNumber = EditTextUtils.getPhoneNumber(phoneEt);
        // Checks run in order (phone, card number, code), and an empty result from any getter ends
        // the submit without sending a request.
        if(TextUtils.isEmpty(phoneNumber)) return;

        //bankCardNumber
        String bankCardNumber = EditTextUtils.getBankCardNumber(bankCardEt);
        if(TextUtils.isEmpty(bankCardNumber)) return;

        //code
        String verifyCode = EditTextUtils.getVerifyCode(checkCodeEt);
        if(TextUtils.isEmpty(verifyCode)) return;

        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", realNm);
        map.put("personNumber", personNumber);
        // userId is null when AppState holds no person data.
        map.put("userId", AppState.getPersonData() == null ? null : AppState.getPersonData().getUserId());
        map.put("cardNumber", bankCardNumber);
        map.put("phone", phoneNumber);
        map.put("code", verifyCode);

        // The callback runs on success: it posts Message2 with 135 on EventBus, opens the result
        // page with the success text, then finishes this page.
        viewModel.postRequest(viewModel.getApiService().bindBankCard(AppState.getToken(), map), (RequestCallback<RequestResultBean>) detailsEntity -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new Message2(135));
            FeedBackResultActivity.startWithResult(this,"绑卡成功");
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
