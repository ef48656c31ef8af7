/*
 * Drives a personal identity-verification form. It has four text rows (name, ID number, phone,
 * verification code) and two ID card photo slots, and it submits through the CommonModel view
 * model. Tapping a photo asks IdentificationActivity to capture and recognize an image. The file
 * is uploaded, its URL is stored in cardImageUrls, and for the first side the recognized name and
 * ID number fill the form. The submit button takes one of two paths. It validates and posts the
 * personal data, then opens the success screen. Or, when handleStep has set readyToSubmit, it
 * hands the loaded companyData back to the activity. canEdit, stepCount and postType are shared
 * state: applyEditState and handleStep change them, and they decide what the form shows and sends.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.mechanicalsuser.core.data.bean.OcrBean;
import com.tortelix.mechanicalsuser.core.data.helper.IdentityFormHelper;
import com.tortelix.mechanicalsuser.core.view.activity.setting.IdentificationActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.SuccessfulCertifiSubActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人认证Fragment
 */
public class NewPersonIdentificationFragment extends AbsLifecycleFragment<CommonModel> {

    //身份证照片
    private ImageView[] idCardImageViews;

    /**
     * Bound by NewPersonIdentificationFragment_ViewBinding, which also nulls it on unbind. It must
     * not be used after the view is released.
     */
    @BindView(R.id.person_identification_sv)
    ScrollView personIdentificationSv;
    //身份证正面
    @BindView(R.id.id_card_z_iv)
    ImageView idCardZIv;

    //身份证反面
    @BindView(R.id.id_card_f_iv)
    ImageView idCardFIv;

    //信息布局
    @BindView(R.id.text_rl1)
    RelativeLayout text_rl1;
    /**
     * The second row holds the ID number. getCardCodeEdit reaches it as index 1 of editTexts.
     */
    @BindView(R.id.text_rl2)
    RelativeLayout text_rl2;
    @BindView(R.id.text_rl3)
    RelativeLayout text_rl3;
    /**
     * The fourth row holds the verification code and the send-code button. It starts hidden and is
     * hidden again by handleStep when personConfirm is 1.
     */
    @BindView(R.id.text_rl4)
    RelativeLayout text_rl4;

    //提交
    @BindView(R.id.sure_tv)
    TextView sureTv;

    //状态信息
    @BindView(R.id.tips_tv)
    TextView tipsTv;

    /**
     * Bound but not used by the fragment itself.
     */
    @BindView(R.id.center_iv)
    ImageView centerIv;

    //图片上传路径
    private String[] cardImageUrls;

    //控件集合
    private ArrayList<EditText> editTexts;


    /**
     * Stays -1 until a photo is tapped, then becomes 0 or 1. It is used as the index into
     * cardImageUrls and idCardImageViews. The OCR callback reads the field when it runs.
     */
    private int ocrSide=-1;
    /**
     * Starts from the ifCanEdit argument, but handleStep may overwrite it before applyEditState
     * uses it.
     */
    private boolean canEdit = true;     //是否可以编辑
    /**
     * Becomes false once handleStep sees personConfirm 2. computePostType then switches postType
     * to 1.
     */
    private boolean isNewSubmit= true;//是否是提交
    /**
     * Set true only by handleStep for personConfirm 1. It switches the submit button from personal
     * submission to submitCompanyData.
     */
    private boolean readyToSubmit = false;
    /**
     * Sent as the first argument of submitPersonAuth. It is 0 unless computePostType has already
     * seen a re-submission.
     */
    private int postType = 0;//post_type
    /**
     * Counts handleStep calls. From the second call on, canEdit is forced to true.
     */
    private int stepCount = 0;

    //用户名
    private String realName;
    //身份证
    private String cardCode;
    private String cardExpiry;
    //验证码
    private String verifyCode;
    /**
     * This view lives inside text_rl4 and is found there, not through a field binding.
     */
    private TextView getCheckCodeTv;
    /**
     * Loaded at most once by loadConfirmInfo and null until that request succeeds.
     * submitCompanyData does nothing while it is null.
     */
    private GetIdentificationCompanyBean.DataEntity companyData;

    /**
     * Read from the fragment arguments, defaulting to 0. Only the values 1 and 2 change behavior
     * in handleStep.
     */
    private int personConfirm = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        // getArguments() must not be null here. The fragment has to be created with an arguments
        // bundle, or this line throws.
        personConfirm = getArguments().getInt("personConfirm",0);
        canEdit = getArguments().getBoolean("ifCanEdit",true);
        //修改控件布局
        initCheckCodeButton();
        initViews();
    }

    /**
     * 获取验证码
     */
    private void initCheckCodeButton() {
        // The button is looked up inside the code row rather than the whole layout, so the layout
        // must put get_check_code_tv under text_rl4.
        getCheckCodeTv = text_rl4.findViewById(R.id.get_check_code_tv);
        TextViewUtil.setText(getCheckCodeTv, "发送验证码");
        TextViewUtil.setTextColorRes(hostActivity, getCheckCodeTv, R.color.color_0080FC);
        // The clicked view is ignored. sendVerifyCode reads the phone number from row index 2.
        getCheckCodeTv.setOnClickListener(e->sendVerifyCode());

    }

    /**
     * 界面数据初始化
     */
    private void initViews() {
        // The phone and code rows start hidden but are still bound below, so their indices in
        // editTexts stay valid.
        setViewVisible(text_rl3, false);
        setViewVisible(text_rl4, false);
        // The layouts, titles and hints line up by position. The rest of the class treats
        // editTexts as 0 name, 1 ID number, 2 phone, 3 code, so this order must not change.
        RelativeLayout[] relativeLayouts = new RelativeLayout[]{text_rl1, text_rl2, text_rl3, text_rl4};
        idCardImageViews = new ImageView[]{idCardZIv, idCardFIv};
        cardImageUrls = new String[2];
        String[] itemTitles = new String[]{"真实姓名", "身份证号", "手机号码", "验证码"};
        String[] itemHints = new String[]{"请输入姓名", "请输入身份证号码", "请输入手机号码", "请输入验证码"};
        editTexts = ViewHelper.bindEditRows(relativeLayouts, itemTitles, itemHints);
        for (int i = 0; i < editTexts.size(); i++) {
            // The row index is passed so the helper can choose an input mode per position.
            // Reordering the rows would change each field's input mode.
            IdentityFormHelper.setInputMode(editTexts.get(i), i);
        }
        // Pre-fills the phone row when AppState already has a number. Otherwise the row is left
        // for the user.
        if (!TextUtils.isEmpty(AppState.phone)) TextViewUtil.setText(editTexts.get(2), AppState.phone);
        ViewHelper.setViewVisible(getCheckCodeTv, true);

        // Every value the helper passes back is stored in cardCode. checkField(1) validates that
        // stored value, not the edit text's content.
        EditTextUtils.bindIdCardInput(getCardCodeEdit(), value -> cardCode = value);
        // Only a screen opened as non-editable runs the review setup at start-up.
        if (!canEdit) applyEditState();
    }


    @OnClick({R.id.id_card_z_iv, R.id.id_card_f_iv,R.id.sure_tv})
    public void onClick(View v) {
        // This guard sits on top of the binding's own debouncing. Rapid taps are dropped silently.
        if(ClickUtil.isFastClick())return;
        switch (v.getId()) {
            case R.id.id_card_z_iv: //点击身份证照片正面
                recognizeIdCard(true);
                break;
            case R.id.id_card_f_iv: //点击身份证照片反面
                recognizeIdCard(false);
                break;
            case R.id.sure_tv://提交
                // When readyToSubmit is set, the loaded data is forwarded to the activity instead
                // of being posted as personal data.
                if (readyToSubmit) {
                    submitCompanyData();
                } else {
                    submitPersonInfo();
                }
                break;
            default:
        }
    }


    /**
     * 应用状态：如果可编辑，允许操作了
     */
    public void applyEditState() {//审核布局
        // handleStep must run first, because it can rewrite canEdit, readyToSubmit and
        // isNewSubmit, which every later line reads.
        handleStep(personConfirm);
        ViewHelper.logTest("identification", canEdit + "");
        IdentityFormHelper.setEditable(editTexts, null, text_rl4, sureTv, canEdit);
        getCheckCodeTv.setClickable(canEdit);
        getIdentificationActivity().setViewsClickable(idCardImageViews, canEdit);//照片
        // In edit mode the name row gets focus. Otherwise the stored record is fetched so the
        // read-only form can be filled.
        if (canEdit) {
            EditTextUtils.enableFocus(editTexts.get(0));
        } else {
            loadConfirmInfo();
        }
        getCardCodeEdit().setEnabled(canEdit);//能否编辑
        // The return value is unused. The call matters only because it updates the postType field.
        computePostType();
        // Passing an empty reason shows the fill-in prompt when editable. Otherwise it shows the
        // refusal header, which fillCompanyInfo later completes once the data arrives.
        showRefuseReason("");
        // For personConfirm 1 the button offers the upgrade; for every other value it uses the
        // sure_save1 string.
        if (personConfirm != 1) {
            TextViewUtil.setText(sureTv, getActivity().getResources().getString(R.string.sure_save1));
        } else {
            TextViewUtil.setText(sureTv, "升级成企业");
        }
        // This can only show the button, never hide it, so its visibility otherwise comes from the
        // layout and earlier calls.
        showSureButtonIfNeeded();
    }

    /**
     * 加载个人信息
     */
    private void loadConfirmInfo() {
        // Once data has loaded, later calls skip the request and keep what is already filled in.
        if (companyData == null) {//如果信息为空
            // The request is keyed by the token and the confirm id from AppState's person data.
            viewModel.postRequest(viewModel.getApiService().getCompanyIdentification(AppState.getToken(), AppState.getPersonData().getConfirmId()), (SingleCallback<GetIdentificationCompanyBean>) s -> {
                ViewHelper.logTest("getConfirmInfo", "数据回来啦");
                // On a null response or null data, a toast appears and companyData stays null, so
                // a later call will request again.
                if (s != null && s.getData() != null) {//判断信息
                    companyData = s.getData();
                    fillCompanyInfo();
                }else{
                    ToastUtils.showShortToast("数据为空");
                }
            });
        }
    }

    private void showSureButtonIfNeeded() {
        // The button is shown only when approveStatus is 1 and updateStatus is 0 together.
        if (AppState.approveStatus == 1
                && AppState.updateStatus == 0) {
            setViewVisible(sureTv, true);
        }
    }

    /**
     * 填写公司认证资料
     */
    private void fillCompanyInfo() {
        if (companyData != null) {
            // The ID row shows a masked form of cardCode, while the field keeps the full value
            // that submission and validation use.
            EditTextUtils.enableFocus(getCardCodeEdit());
            IdentityFormHelper.setTextOrDefault(tipsTv, companyData.getRefuseReason());
            IdentityFormHelper.fillPersonalForm(companyData, editTexts, idCardImageViews);
            cardCode = companyData.getCardCode();
            initImgUrls();
            TextViewUtil.setText(getCardCodeEdit(), EditTextUtils.maskBankCardNumber(cardCode));
            EditTextUtils.setIdCardValue(cardCode);
            // This overrides the text that setTextOrDefault wrote to tipsTv just above. In edit
            // mode the prompt wins; otherwise the header plus refusal reason is shown.
            showRefuseReason(companyData.getRefuseReason());
            ViewHelper.logTest("identification1", canEdit + "");
        }
    }

    private void initImgUrls(){
       // Exceptions are only logged, so the form stays usable even if the photo URLs cannot be
       // copied.
       try {
           if(companyData != null){
               // Copying the stored URLs lets submitPersonInfo pass its photo checks without new
               // photos being taken.
               cardImageUrls[0] = companyData.getCardImgFront();
               cardImageUrls[1] = companyData.getCardImgback();
           }
       }catch (Exception e){
           ViewHelper.logTest("initImgUrl",e.toString());
       }
    }
    /**
     * 身份证号输入框的视图
     */
    private EditText getCardCodeEdit() {
        return editTexts.get(1);
    }
    /**
     * 获取验证码
     * 发送验证码
     */
    private void sendVerifyCode() {
        // With no phone number the method returns before the countdown starts, so the button stays
        // available.
        String phoneString = EditTextUtils.getPhoneNumber(editTexts.get(2));
        if (TextUtils.isEmpty(phoneString)) {
            return;
        }
        // The countdown starts before the request, whether or not the code request succeeds.
        AccountHelper.startCountdown(getCheckCodeTv);
        ViewHelper.requestVerifyCode(viewModel.getCode(AppState.getToken(), phoneString), viewModel, e -> showVerifyCode(e.getData().getCode()));
    }

    /**
     * 获取验证码回调
     * @param code
     */
    private void showVerifyCode(String code) {
        // An empty code is ignored, leaving the code row unchanged and editable.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The received code is kept for submission, written into row 3, and that row is then
        // locked.
        verifyCode = code;
        TextViewUtil.setText(editTexts.get(3), verifyCode);
        AccountHelper.setEditable(editTexts.get(3),false);
        ToastUtils.showShortToast("获取验证码成功");
    }

    /**
     * 处理步骤
     *
     * @param personConfirm personConfirm
     */
    private void handleStep(int personConfirm) {
        // personConfirm 2 marks the submission as a re-submission, which computePostType turns
        // into postType 1.
        if (personConfirm == 2) {
            isNewSubmit = false;
        }
        switch (personConfirm) {
            case 1:
                canEdit = false;
                ViewHelper.setVisibleOrGone(tipsTv,false);
                ViewHelper.setVisibleOrGone(text_rl4,false);
                readyToSubmit = true;
                break;
            case 2:
                if (stepCount > 1) {
                    canEdit = true;
                } else {
                    canEdit = false;
                }
                break;
            default:
                break;
        }
        stepCount++;
        // From the second call on, canEdit ends up true whatever the switch decided. For example,
        // personConfirm 1 gives false on the first call and true on the next.
        if (stepCount > 1) {
            canEdit = true;
        }
    }


    /**
     * 显示拒绝原因
     *
     * @param refuseReason refuseReason
     */
    private void showRefuseReason(String refuseReason) {
        // Starts as the refusal header plus the reason. Edit mode replaces it with the fill-in
        // prompt.
        String textString = "审核拒绝原因\n" + refuseReason;
        if (canEdit) {
            textString = "请填写信息，仅做资质审核使用";
        }
        TextViewUtil.setText(tipsTv, textString);
    }

    /**
     * 提交企业
     */
    private void submitCompanyData() {
        if (companyData == null) return;
        IdentificationActivity identificationActivity = (IdentificationActivity) getActivity();
        //企业信息 - 存放数据
        companyData.setSiteManager(companyData.getRealName());
        identificationActivity.showCompanyData(companyData);
    }

    /**
     * 提交个人认证信息
     */
    private void submitPersonInfo() {
        // Both photo URLs must be present before any text field is checked. The front photo is
        // checked first.
        if (TextUtils.isEmpty(cardImageUrls[0])) {
            ToastUtils.showShortToast("请拍摄身份证正面");
            return;
        }
        if (TextUtils.isEmpty(cardImageUrls[1])) {
            ToastUtils.showShortToast("请拍摄身份证背面");
            return;
        }

        // Stops at the first field that fails. checkField only tests indices 0 and 1; the others
        // always pass.
        for (int i = 0; i < editTexts.size(); i++) {
            if(!checkField(i))return;
        }
        showLoading();
        // Sends whatever postType holds at this point, which is 0 unless computePostType already
        // switched it to 1.
        submitIdentification(postType,cardImageUrls[0],cardImageUrls[1]);
    }

    /**
     * 提交认证信息
     * @param postType  认证状态
     * @param identifyImageHandUrl  身份证正面
     * @param identifyImageUpUrl    身份证背面
     */
    private void submitIdentification(int postType, String identifyImageHandUrl, String identifyImageUpUrl) {

        // Built from the fields that checkField, the OCR and code callbacks, and the user id from
        // UserSession filled in earlier.
        Observable call = viewModel.submitPersonAuth(postType, AppState.getToken(), 1, realName, cardCode,
                cardExpiry, verifyCode, identifyImageHandUrl, identifyImageUpUrl, "",
                UserSession.getInstance.getUserId(hostActivity),3);
        viewModel.postRequest(call, (SingleCallback<BaseBean>) s -> {
            // On success the success screen opens and the hosting activity is finished. No
            // handling for a failed request is shown here.
            openActivity(SuccessfulCertifiSubActivity .class);
            getIdentificationActivity().finish();
        });

    }

    /**
     * 检查字段
     * @param index
     * @return
     */
    private boolean checkField(int index) {
        EditText editText = editTexts.get(index);
        EditTextUtils.getTrimmedText((TextView) editText);
        boolean ifPass = true;
        switch (index) {
            case 0:               //真实姓名
                // Stored as a side effect so that submitIdentification sends the name that was
                // checked here.
                realName = EditTextUtils.getTextInput(editText, "真实");
                ifPass = !TextUtils.isEmpty(realName);
                break;
            case 1:             //身份证号码
                // The validation uses the tracked cardCode value, which typing, OCR or loaded data
                // may have set.
                ifPass = EditTextUtils.checkIdCard(hostActivity,cardCode);
                break;
            default:
                break;
        }
        return ifPass;
    }

    /**
     * get post_type确认认证是什么
     * @return postType: 0 ,1
     */
    private int computePostType() {
        // Once a re-submission is seen, postType stays 1; nothing shown resets it to 0.
        if(isNewSubmit == false){
            postType = 1;
        }
        Log.e("post_type",postType + "");
        return postType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification_person_new;
    }




    private IdentificationActivity getIdentificationActivity() {
        return (IdentificationActivity) getActivity();
    }

    /**
     * 识别图片
     *
     * @param isZFace
     */
    private void recognizeIdCard(boolean isZFace) {
        // The side is recorded before the photo is taken, and the callback reads it when the
        // result arrives.
        ocrSide = isZFace ? 0 : 1;
        getIdentificationActivity().takeIdCardPhoto(isZFace, (SingleCallback<OcrBean>) e -> {
            // A null OCR result is ignored without a message.
            if (e != null) {
                handleOcrResult(e, ocrSide);
            }
        });
    }

    /**
     * 处理Orc结果
     *
     * @param ocrBean ocrBean
     * @param filterSide filterSide
     */
    private void handleOcrResult(OcrBean ocrBean, int filterSide) {
        // An empty path counts as a recognition failure. A missing file, checked next, returns
        // without a message.
        if (TextUtils.isEmpty(ocrBean.getPath())) {
            ToastUtils.showShortToast("图片识别失败");
            return;
        }
        File clipFile = new File(ocrBean.getPath());
        if (!FileUtils.isFileExist(clipFile)) {
            return;
        }
        showLoading();
        // Only a non-empty upload result replaces the stored URL and preview, so a failed upload
        // keeps the previous photo.
        viewModel.uploadFile(clipFile, e -> {
            if (!TextUtils.isEmpty(e)) {
                // Only side 0 copies the recognized ID number and name into the form.
                if (filterSide == 0) {
                    fillCardCode(ocrBean.getIdCardNum());
                    TextViewUtil.setText(editTexts.get(0), ocrBean.getName());
                }
                cardImageUrls[filterSide] = e;
                ViewHelper.loadUrlImage(idCardImageViews[filterSide],e);
            }
        });
    }

    /**
     * 填充身份证号
     * @param cardCode 身份证号
     */
    private void fillCardCode(String cardCode) {
        ViewHelper.logTest("cardCode", cardCode);
        // The row is made focusable just long enough to set the text, then its focus is disabled
        // again.
        EditTextUtils.enableFocus(getCardCodeEdit());
        TextViewUtil.setText(getCardCodeEdit(), cardCode);
        EditTextUtils.disableFocus(getCardCodeEdit());
        this.cardCode = cardCode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every photo slot that has a URL when the fragment returns, and skips empty
        // slots. This relies on initViews having created cardImageUrls.
        for(int i = 0;i<cardImageUrls.length;i++){
            if(TextUtils.isEmpty(cardImageUrls[i])) continue;
            ViewHelper.loadUrlImage(idCardImageViews[i],cardImageUrls[i]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears whatever code view AccountHelper held from the countdown, once the fragment is
        // destroyed.
        AccountHelper.clearCodeView();
    }
}
