/*
 * Drives a company identification form. initViews reads the confirmation state and edit permission
 * from the fragment arguments, then initForm builds seven labelled input rows and three photo
 * slots. Tapping a photo slot asks the host IdentificationActivity to capture an image and run
 * OCR; the recognized text fills the inputs and the image is uploaded, with the returned URL
 * stored in imageUrls. Submitting validates each input in order, requires all three URLs, and
 * sends everything through the view model, opening the success screen on a response. When editing
 * is off or existing data is handed in, stored identification data is loaded into the form
 * instead, and the mode field records which of these paths was taken.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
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
 * 企业认证
 */
public class NewCompanyIdentificationFragment extends AbsLifecycleFragment<CommonModel> {


    /**
     * Seven row containers. initForm turns them into labelled inputs in this order, and the last
     * two start hidden.
     */
    @BindView(R.id.text_rl1)
    RelativeLayout text_rl1;
    @BindView(R.id.text_rl2)
    RelativeLayout text_rl2;
    @BindView(R.id.text_rl3)
    RelativeLayout text_rl3;
    @BindView(R.id.text_rl4)
    RelativeLayout text_rl4;
    @BindView(R.id.text_rl5)
    RelativeLayout text_rl5;
    @BindView(R.id.text_rl6)
    RelativeLayout text_rl6;
    @BindView(R.id.text_rl7)
    RelativeLayout text_rl7;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.text_rl)
    RelativeLayout textRl;
    @BindView(R.id.center_iv1)
    ImageView centerIv1;
    @BindView(R.id.center_et)
    EditText centerEt;
    @BindView(R.id.center_iv)
    ImageView centerIv;
    /**
     * Photo slots, which initForm gathers into idCardImageViews.
     */
    @BindView(R.id.id_card_z_iv)
    ImageView idCardZIv;
    @BindView(R.id.id_card_f_iv)
    ImageView idCardFIv;
    @BindView(R.id.id_card_y_iv)
    ImageView idCardYIv;
    @BindView(R.id.person_identification_sv)
    NestedScrollView personIdentificationSv;
    /**
     * 所有输入框
     */
    ArrayList<EditText> editTexts;
    /**
     * After initForm(), editTexts follows this row order by index: 0 company name, 1 registration number,
     * 2 legal person, 3 principal, 4 ID card, 5 phone, 6 verification code. The hard-coded indices
     * below depend on it.
     */
    RelativeLayout[] textRls;
    /**
     * Photo slots in the order ID-card front, ID-card back, business licence. The same index is
     * used in imageUrls and as pictureType.
     */
    ImageView[] idCardImageViews;
    /**
     * Uploaded image URLs by slot index. submit() requires all three to be non-empty, and onResume
     * reloads any that are set.
     */
    private String[] imageUrls;
    /**
     * The send-code button inside the verification-code row, found in initViews.
     */
    private TextView sendCodeView;
    /**
     * idCardNum is kept current by the listener bound in initForm, and it is overwritten by OCR
     * and by loaded data. validateField checks it instead of the field text.
     */
    String verificationCode, idCardNum;
    /**
     * Filled by validateField from the trimmed input text, even when that text fails validation,
     * and then read by submitRequest.
     */
    String companyName, regNumber, principalName, legalPersonName, extraInfo;

    /**
     * pictureType is set before each photo request: 0 for front, 1 for back, 2 for licence.
     */
    int selectedIndex = -1, pictureType = 0;
    /**
     * Read from the arguments with a default of 0. companyConfirm selects the branch taken in
     * handleConfirmState.
     */
    int personConfirm, companyConfirm;
    /**
     * Non-null once set by setIdentificationData or by a fetch. fetchIdentificationData skips its
     * request while it is set.
     */
    GetIdentificationCompanyBean.DataEntity identificationData;
    // 营业执照是否识别到
    boolean businessRecognized;
    /**
     * isUpdate blocks ID-card recapture and, through updateEditableFields, locks the principal and
     * ID-card inputs.
     */
    boolean canEdit = true, isUpdate = false;
    /**
     * initCount counts handleConfirmState calls. mode is 0 until setIdentificationData sets 1 or
     * fetchIdentificationData sets 2, and it is sent with the submission.
     */
    int initCount, mode;

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        showContent();
        // Missing arguments fall back to 0, 0 and true. getArguments() itself must not be null
        // here.
        personConfirm = getArguments().getInt("personConfirm", 0);
        companyConfirm = getArguments().getInt("companyConfirm", 0);
        canEdit = getArguments().getBoolean("ifCanEdit", true);
        sendCodeView = text_rl7.findViewById(R.id.get_check_code_tv);
        TextViewUtil.setText(sendCodeView, "发送验证码");
        TextViewUtil.setTextColorRes(hostActivity, sendCodeView, R.color.color_0080FC);
        sendCodeView.setVisibility(View.VISIBLE);
        sendCodeView.setOnClickListener(view -> {
            sendVerificationCode();
        });
        // Uses the canEdit just read from the arguments, so a read-only form shows the refusal
        // heading with an empty reason until fillData supplies one.
        showTips("");
        // This must run after the arguments are read, because initForm() calls updateViews() when canEdit
        // is false.
        initForm();
    }

    /**
     * Builds the inputs and photo slots. Everything that indexes editTexts, idCardImageViews or
     * imageUrls depends on this having run.
     */
    private void initForm() {
        // The phone and code rows start hidden. handleConfirmState may hide the code row again.
        setViewVisible(text_rl6, false);
        setViewVisible(text_rl7, false);
        textRls = new RelativeLayout[]{
                text_rl1,
                text_rl2,
                text_rl3,
                text_rl4,
                text_rl5,
                text_rl6,
                text_rl7
        };
        String[] textLabels = new String[]{
                "企业名称",
                "工商注册号",
                "法人姓名",
                "负责人姓名",
                "身份证号",
                "手机号码",
                "验证码"
        };
        String[] hintTexts = new String[]{
                "请输入企业名称",
                "请输入工商注册号",
                "请输入法人姓名",
                "请输入负责人姓名",
                "请输入身份证号码",
                "请输入手机号码",
                "请输入验证码"
        };
        editTexts = ViewHelper.bindEditRows(textRls, textLabels, hintTexts);
        idCardImageViews = new ImageView[]{
                idCardZIv,
                idCardFIv,
                idCardYIv
        };

        // 初始化图片地址数组
        imageUrls = new String[3];
        // Each input gets its editor behaviour from its row index, so reordering the label arrays
        // also changes which behaviour a row receives.
        for (int i = 0; i < editTexts.size(); i++) {
            IdentityFormHelper.setEditorMode(editTexts.get(i), i);
        }
        // Prefills the phone input at index 5 only when a phone number is already known.
        if (!TextUtils.isEmpty(AppState.phone)) {
            TextViewUtil.setText(editTexts.get(5), AppState.phone);
        }
        // Keeps idCardNum in step with the ID-card input as it changes.
        EditTextUtils.bindIdCardInput(getIdCardEditText(), value -> idCardNum = value);
        if (!canEdit) {
            updateViews();
        }
    }

    @OnClick({R.id.id_card_z_iv, R.id.id_card_f_iv, R.id.id_card_y_iv, R.id.sure_tv})
    public void OnClick(View view) {
        // Fast repeat taps are dropped here before dispatch. Ids other than the four listed fall
        // through the switch and do nothing.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_card_z_iv:
                // 识别身份证正面
                recognizeIdCard(true);
                break;
            case R.id.id_card_f_iv:
                // 识别身份证反面
                recognizeIdCard(false);
                break;
            case R.id.id_card_y_iv:
                // 识别营业执照
                recognizeBusinessLicense();
                break;
            case R.id.sure_tv:
                submit();
                break;
        }
    }

    public void updateViews() {
        // Runs first because it may change canEdit, which every later step reads. With editing
        // allowed, focus goes to the company name unless companyConfirm is 1; otherwise the stored
        // data is fetched.
        handleConfirmState(personConfirm, companyConfirm);
        IdentityFormHelper.setEditable(editTexts, null, text_rl7, sureTv, canEdit);
        getIdentificationActivity().setViewsClickable(idCardImageViews, canEdit);
        getIdCardEditText().setEnabled(canEdit);
        if (canEdit) {
            if (companyConfirm != 1) {
                EditTextUtils.enableFocus(editTexts.get(0));
            }
        } else {
            fetchIdentificationData();
        }
        showTips("");
        updateEditableFields();
    }

    /**
     * With seven inputs index is 4, so the ID-card input (4) and the principal input (3) lose
     * focus and are disabled. Any exception from a shorter list is only logged.
     */
    private void updateEditableFields() {
        if (isUpdate) {
            try {
                int index = editTexts.size() - 3;
                EditTextUtils.disableFocus(editTexts.get(index));
                EditTextUtils.disableFocus(editTexts.get(index - 1));
                editTexts.get(index).setEnabled(false);
                editTexts.get(index - 1).setEnabled(false);
            } catch (Exception e) {
                ViewHelper.logTest("initUpdate", e.toString());
            }
        }
    }

    /**
     * Example on the first call (initCount 1): state 2 sets canEdit false and sets isUpdate to
     * personState == 1; state 1 sets canEdit false and hides the tips and code row; state 0 leaves
     * canEdit alone. From the second call on, the final check forces canEdit true whatever the
     * state.
     */
    private void handleConfirmState(int personState, int companyState) {
        initCount++;
        switch (companyState) {
            case 0:
                isUpdate = personState == 1;
                break;
            case 1:
                canEdit = false;
                ViewHelper.setVisibleOrGone(tipsTv, false);
                ViewHelper.setVisibleOrGone(text_rl7, false);
                break;
            case 2:
                canEdit = (initCount > 1);
                isUpdate = personState == 1;
                break;
        }
        Log.e("identification", "" + canEdit);
        if (initCount > 1) {
            canEdit = true;
        }
    }

    /**
     * The ID-card input is the fifth row, which relies on the row order fixed in initForm.
     */
    private EditText getIdCardEditText() {
        return editTexts.get(4);
    }

    private void sendVerificationCode() {
        // Reads the phone from index 5, and an empty number means nothing happens. The countdown
        // starts before the request is sent, whatever the request's outcome.
        String phone = EditTextUtils.getPhoneNumber(editTexts.get(5));
        if (!TextUtils.isEmpty(phone)) {
            AccountHelper.startCountdown(sendCodeView);
            ViewHelper.requestVerifyCode(viewModel.getApiService().sendVerifyCode(AppState.getToken(), phone), viewModel, (CodeInfo info) -> {
                if (info != null) {
                    info.getData();
                }
            });
        }
    }

    private void setVerificationCode(String code) {
        // Ignores an empty code, leaving both verificationCode and the input unchanged.
        if (TextUtils.isEmpty(code)) return;
        verificationCode = code;
        TextViewUtil.setText(editTexts.get(6), verificationCode);
    }

    /**
     * 显示注意事项
     */
    private void showTips(String reasonText) {
        // The reason text is shown only when canEdit is false. While editing, the fixed notice
        // replaces it, so the prefixed heading is discarded.
        reasonText = "审核拒绝原因\n" + reasonText;
        String tipsContent = canEdit ? "请填写信息，仅做资质审核使用" :
                (reasonText);
        TextViewUtil.setText(tipsTv, tipsContent);
    }

    private void submit() {
        // Checks inputs from index 0 upward and stops at the first one that fails, so the fields
        // after it keep their previous values. It then requires the front, back and licence URLs
        // in that order, each with its own toast.
        for (int i = 0; i < editTexts.size(); i++) {
            if (!validateField(i)) return;
        }
        if (TextUtils.isEmpty(imageUrls[0])) {
            ToastUtils.showShortToast("请拍摄身份证正面");
            return;
        }
        if (TextUtils.isEmpty(imageUrls[1])) {
            ToastUtils.showShortToast("请拍摄身份证背面");
            return;
        }
        if (TextUtils.isEmpty(imageUrls[2])) {
            ToastUtils.showShortToast("请拍摄营业执照");
            return;
        }
        // Loading is shown only after every check has passed.
        showLoading();
        submitRequest(mode, imageUrls[0], imageUrls[1], imageUrls[2]);
    }

    private void submitRequest(int mode, String front, String back, String license) {
        // companyType and userType are fixed values passed through as they are. On success the
        // success screen opens and the host activity finishes.
        long userId = UserSession.getInstance.getUserId(hostActivity);
        int companyType = 2;
        int userType = 3;
        Observable call = viewModel.submitCompanyAuth(mode,
                AppState.getToken(), companyType, verificationCode, legalPersonName, regNumber, companyName,
                principalName, front, back, license, idCardNum, extraInfo, userId, userType);

        viewModel.postRequest(call, (SingleCallback<BaseBean>) baseBean -> {
            openActivity(SuccessfulCertifiSubActivity.class);
            getIdentificationActivity().finish();
        });
    }

    private boolean validateField(int index) {
        // Each case stores the trimmed text in its field even when validation fails. Name inputs
        // need at least two characters, so for example a one-character name is rejected with a
        // toast. Index 1 delegates its check to getMerchantCode, and indexes 5 and 6 always pass.
        EditText et = editTexts.get(index);
        String text = EditTextUtils.getTrimmedText((TextView) et);
        boolean valid = false;
        switch (index) {
            case 0:
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast("请输入企业名称");
                } else {
                    valid = true;
                }
                companyName = text;
                break;
            case 1:
                valid = !TextUtils.isEmpty(EditTextUtils.getMerchantCode(et));
                regNumber = text;
                break;
            case 2:
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast("请输入法人姓名");
                } else if (text.length() < 2) {
                    ToastUtils.showShortToast("姓名文字长度不得小于1位汉字");
                } else {
                    valid = true;
                }
                legalPersonName = text;
                break;
            case 3:
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShortToast("请输入工地负责人姓名");
                } else if (text.length() < 2) {
                    ToastUtils.showShortToast("姓名文字长度不得小于1位汉字");
                } else {
                    valid = true;
                }
                principalName = text;
                break;
            case 4:
                // Checks idCardNum instead of the trimmed text. A failing check breaks out with
                // valid still false.
                if (!EditTextUtils.checkIdCard(hostActivity, idCardNum)) {
                    break;
                }
                // 身份证号有效时与其余输入框一样视为通过
            default:
                valid = true;
                break;
        }
        return valid;
    }


    private void fetchIdentificationData() {
        // mode is set to 2 even when the request is skipped because data is already present. The
        // record is looked up by the confirm id from AppState's person data, and an empty response
        // only shows a toast.
        mode = 2;
        if (identificationData == null) {
            viewModel.postRequest(viewModel.getApiService().getCompanyIdentification(AppState.getToken(), AppState.getPersonData().getConfirmId()),
                    (SingleCallback<GetIdentificationCompanyBean>) bean -> {
                if (bean != null && bean.getData() != null) {
                    identificationData = bean.getData();
                    fillData();
                } else {
                    ToastUtils.showShortToast("数据为空");
                }
            });
        }
    }

    private void fillData() {
        // Does nothing until identificationData is set. The tips text is first set to the refusal
        // reason and then overwritten by showTips, so what finally shows depends on canEdit. The
        // ID-card input gets the masked form of the card code, while the unmasked code goes to
        // setIdCardValue.
        if (identificationData != null) {
            IdentityFormHelper.setTextOrDefault(tipsTv, identificationData.getRefuseReason());
            IdentityFormHelper.fillCompanyForm(identificationData, editTexts, idCardImageViews);
            idCardNum = identificationData.getCardCode();
            loadImageUrls();
            TextViewUtil.setText(getIdCardEditText(), EditTextUtils.maskBankCardNumber(idCardNum));
            EditTextUtils.setIdCardValue(idCardNum);
            showTips(identificationData.getRefuseReason());
        }
    }

    private void loadImageUrls() {
        // Copies the three stored URLs into the front, back and licence slots. Errors are logged,
        // not thrown.
        try {
            if (identificationData != null) {
                imageUrls[0] = identificationData.getCardImgFront();
                imageUrls[1] = identificationData.getCardImgback();
                imageUrls[2] = identificationData.getBusinessLicense();
            }
        } catch (Exception e) {
            ViewHelper.logTest("initImgUrl", e.toString());
        }
    }

    public void setIdentificationData(GetIdentificationCompanyBean.DataEntity identificationData) {
        // Sets mode 1 and isUpdate before fillData and updateViews so both of them see the new
        // values. The tips row is hidden afterwards and focus returns to the company name.
        // editTexts must already exist, so this must be called after initViews.
        mode = 1;
        this.isUpdate = true;
        this.identificationData = identificationData;
        fillData();
        updateViews();
        setViewVisible(tipsTv, false);
        EditTextUtils.enableFocus(editTexts.get(0));
    }

    private IdentificationActivity getIdentificationActivity() {
        // Throws ClassCastException if the host is any other activity, and returns null while the
        // fragment is detached.
        return (IdentificationActivity) getActivity();
    }

    private void recognizeIdCard(boolean isFront) {
        // Skipped entirely while isUpdate is set. The callback reads the pictureType field again,
        // so the slot is chosen by the value current when the result arrives.
        if (isUpdate)
            return;
        pictureType = isFront ? 0 : 1;
        getIdentificationActivity().takeIdCardPhoto(isFront, (SingleCallback<OcrBean>) ocrBean -> {
            if (ocrBean != null) {
                handleOcrResult(ocrBean, pictureType);
            }
        });
    }

    private void handleOcrResult(OcrBean ocrBean, int idx) {
        // Only an existing file at the OCR path is uploaded, and a path to a missing file does
        // nothing and shows no toast. When the upload returns a non-empty URL, the OCR text is
        // copied into the form and the URL is stored and shown in slot idx.
        if (!TextUtils.isEmpty(ocrBean.getPath())) {
            File zImg = new File(ocrBean.getPath());
            if (FileUtils.isFileExists(zImg)) {
                showLoading();
                viewModel.uploadFile(zImg, s -> {
                    if (!TextUtils.isEmpty(s)) {
                        fillOcrFields(ocrBean, idx);
                        imageUrls[idx] = s;
                        ViewHelper.loadUrlImage(idCardImageViews[idx], s);
                    }
                });
            }
        } else {
            ToastUtils.showShortToast("图片识别失败");
        }
    }

    private void fillOcrFields(OcrBean ocrBean, int idx) {
        // The front side (0) fills the principal name and the ID-card number, and the licence (2)
        // fills the company name, registration number and legal person. The back side (1) fills
        // nothing.
        if (idx == 0) {
            TextViewUtil.setText(editTexts.get(3), ocrBean.getName());
            fillCardCode(ocrBean.getIdCardNum());
        } else if (idx == 2) {
            if (!TextUtils.isEmpty(ocrBean.getCompanyName())) {
                TextViewUtil.setText(editTexts.get(0), ocrBean.getCompanyName());
            }
            if (!TextUtils.isEmpty(ocrBean.getCompanyName())) {
                TextViewUtil.setText(editTexts.get(1), ocrBean.getCompanyId());
            }
            if (!TextUtils.isEmpty(ocrBean.getName())) {
                TextViewUtil.setText(editTexts.get(2), ocrBean.getName());
            }
        }
    }

    private void recognizeBusinessLicense() {
        // Unlike the ID-card capture, this runs even while isUpdate is set. The licence is
        // accepted only if the company name, company id and name are all non-empty, and checking
        // stops at the first empty one. Only then is the image uploaded into slot 2.
        pictureType = 2;
        businessRecognized = false;
        getIdentificationActivity().takeBusinessPhoto(ocrBean -> {
            if (ocrBean != null) {
                ViewHelper.logTest("recBusiness_bean", ocrBean.toString());
                businessRecognized = !TextUtils.isEmpty(ocrBean.getCompanyName());
                if (businessRecognized)
                    businessRecognized = !TextUtils.isEmpty(ocrBean.getCompanyId());
                if (businessRecognized)
                    businessRecognized = !TextUtils.isEmpty(ocrBean.getName());
                if (businessRecognized) {
                    handleOcrResult(ocrBean, 2);
                } else {
                    ToastUtils.showShortToast("营业执照识别失败，如果图库选图不成功，请尝试使用拍照识别。如已使用拍照请忽略。");
                }
            }
        });
    }


    /**
     * 初始化确认身份证号框
     */
    private void fillCardCode(String cardCode) {
        ViewHelper.logTest("cardCode", cardCode);
        // Focus is enabled so the number can be written and then disabled, leaving the OCR result
        // in a non-focusable input. idCardNum is also set directly.
        EditTextUtils.enableFocus(getIdCardEditText());
        TextViewUtil.setText(getIdCardEditText(), cardCode);
        EditTextUtils.disableFocus(getIdCardEditText());
        idCardNum = cardCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification_company_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新加载已有的图片
        for (int i = 0; i < imageUrls.length; i++) {
            if (!TextUtils.isEmpty(imageUrls[i])) {
                // Reloads any uploaded or stored images into their slots. This reads imageUrls, so
                // initForm must have run first.
                ViewHelper.loadUrlImage(idCardImageViews[i], imageUrls[i]);
            }
        }
    }

 


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells AccountHelper to clear its code view. sendVerificationCode gave it sendCodeView
        // when the countdown started.
        AccountHelper.clearCodeView();
    }

}
