/*
 * Runs a personal real-name identification form with four text rows (name, ID number, phone, SMS
 * code) and front and back ID card photos, then validates it and posts it through the CommonModel
 * view model. Photos come from the host IdentificationActivity's picker into onPhotoSelected,
 * which keeps them in camera1File and camera2File and in the shared imageFiles array (index 0 is
 * the front, 1 the back). setPageMode is called from outside and switches between editable and
 * read-only mode. Read-only mode fetches an earlier submission, fills the form and downloads its
 * images into tempFile1 to tempFile3, which resolveImageFiles later uses as fallbacks. initViews
 * must run before setPageMode because it builds editTexts and imageFiles.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.tortelix.mechanicalsuser.core.data.bean.CodeInfo;
import com.tortelix.mechanicalsuser.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.mechanicalsuser.core.data.helper.IdentityFormHelper;
import com.tortelix.mechanicalsuser.core.view.activity.setting.IdentificationActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.download.FileDownloader;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.RoundAngleImageView;
import com.tortelix.mechanicalsuser.widget.pop.PopSelectCamera;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：实名用户认证
 */
public class PersonIdentificationFragment extends AbsLifecycleFragment<CommonModel> {
    @BindView(R.id.person_identification_sv)
    ScrollView personIdentificationSv;
    @BindView(R.id.camera_rl1)
    RelativeLayout cameraRl1;
    @BindView(R.id.camera_rl2)
    RelativeLayout cameraRl2;
    @BindView(R.id.camera1_iv)
    ImageView camera1Iv;
    @BindView(R.id.camera2_iv)
    ImageView camera2Iv;
    @BindView(R.id.idcard_f_tv)
    TextView idcardFTv;
    @BindView(R.id.idcard_z_iv)
    RoundAngleImageView idcardZIv;

    @BindView(R.id.idcard_f_iv)
    RoundAngleImageView idcardFIv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Holds name, ID number, phone and code at indices 0 to 3 in row order; validateField,
     * getCardNumberEdit and the SMS code methods depend on these positions.
     */
    private ArrayList<EditText> editTexts;
    private TextView checkCodeTv;
    private TextView statusDescTv;
    private TextView estimatedPriceDescTv;
    private PopSelectCamera selectCameraPop;
    /**
     * In each of these arrays index 0 is the front and 1 the back, matching selectedIndex;
     * cameraImages are the placeholder icons that are hidden once idcardImages show a photo.
     */
    private RelativeLayout[] cameraLayouts;
    private ImageView[] cameraImages;
    private ImageView[] idcardImages;

    /**
     * 点击的view对应的下标
     */
    private int selectedIndex = -1;

    /**
     * 获取权限的下标
     */
    private int permissionIndex = -1;
    /**
     * Stays 0 until resolvePostType sees firstSubmit turned off, after which it is 1 for good; it
     * is the first argument of submitPersonAuth.
     */
    private int postType = 0;
    /**
     * 姓名
     */
    private String realName;
    /**
     * 身份证号码
     */
    private String idCardNumber;
    /**
     * 手机号
     */
    private String phoneNumber;
    /**
     * 验证码
     */
    private String checkCode;
    /**
     * Receives the value returned by IdentityFormHelper.fillPersonalForm and is passed to
     * compressImages as its optional first download URL.
     */
    private String imageKey = "";
    // 可编辑 不可编辑
    private boolean editable = true;
    /*** 是否第一次提交 */
    private boolean firstSubmit = true;
    private boolean formChanged = true;
    /*** onResume 时是否刷新照片状态 */
    private boolean needRefresh = false;
    /**
     * Set by mode 1; from then on the confirm button hands identificationData to the activity
     * instead of submitting.
     */
    private boolean isResubmit = false;
    /**
     * Counts updateMode calls; from the second call onward updateMode forces editable to true.
     */
    private int stepCount = 0;
    int step = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification_person;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The order matters: initViews finds checkCodeTv inside text_rl4 before initFormFields
        // calls setViewVisible on it.
        super.initViews(savedInstanceState);
        showContent();
        initViews();
        initFormFields();
    }

    private void initViews() {
        // The code button and status views live inside rows text_rl4 and text_rl5, so they are
        // looked up in those rows rather than bound by annotation.
        checkCodeTv = text_rl4.findViewById(R.id.get_check_code_tv);
        checkCodeTv.setText("获取验证码");
        ViewHelper.setVisibleOrGone(checkCodeTv, false);
        estimatedPriceDescTv = text_rl5.findViewById(R.id.estimated_price_desc_tv);
        statusDescTv = text_rl5.findViewById(R.id.status_desc_tv);
        estimatedPriceDescTv.setText("人脸识别");
        setViewVisible((TextView) text_rl5.findViewById(R.id.start_tv), false);
        setAuthStatus(false);

        // Requests an SMS code for the phone number currently in row 2.
        checkCodeTv.setOnClickListener(v -> requestSmsCode());
    }

    private void initFormFields() {
        final int PERSON_COMPANY_FORM_ROW_COUNT = 4;
        // Each row becomes one EditText, so row i is editTexts index i.
        RelativeLayout[] rows = new RelativeLayout[PERSON_COMPANY_FORM_ROW_COUNT];
        rows[0] = text_rl1;
        rows[1] = text_rl2;
        rows[2] = text_rl3;
        rows[3] = text_rl4;

        cameraImages = new ImageView[]{camera1Iv, camera2Iv};
        idcardImages = new ImageView[]{idcardZIv, idcardFIv};
        // camera1File and camera2File are still null here, so both slots start empty until a photo
        // is picked or downloaded.
        imageFiles = new File[]{camera1File, camera2File};
        cameraLayouts = new RelativeLayout[]{cameraRl1, cameraRl2};

        final String[] PERSON_COMPANY_FORM_LABELS = new String[]{"真实姓名", "身份证号", "手机号码", "验证码"};
        final String[] PERSON_COMPANY_FORM_HINTS = new String[]{"请输入姓名", "请输入身份证号码", "请输入手机号码", "请输入验证码"};
        editTexts = ViewHelper.bindEditRows(rows, PERSON_COMPANY_FORM_LABELS, PERSON_COMPANY_FORM_HINTS);

        // The row index is passed so that each field gets its own input mode.
        for (int i = 0; i < editTexts.size(); i++)
            IdentityFormHelper.setInputMode(editTexts.get(i), i);

        // 预填手机号
        if (!TextUtils.isEmpty(AppState.phone))
            editTexts.get(2).setText(AppState.phone);

        ViewHelper.setViewVisible(checkCodeTv, true);
        // The ID number is tracked through this callback into idCardNumber, and validation checks
        // that value rather than the field text.
        EditTextUtils.bindIdCardInput(getCardNumberEdit(), code -> idCardNumber = code);
    }

    @OnClick({R.id.idcard_z_iv, R.id.idcard_f_iv, R.id.text_rl5, R.id.sure_tv, R.id.xz1_iv, R.id.xz2_iv})
    public void onClick(View v) {
        // Drops taps that ClickUtil treats as too fast, on top of the binding's own debouncing.
        if (ClickUtil.isFastClick()) return;

        switch (v.getId()) {
            case R.id.idcard_z_iv:
                openCamera(0);
                break;
            case R.id.idcard_f_iv:
                openCamera(1);
                break;
            case R.id.text_rl5:
                clearTempPhoto();
                break;
            case R.id.sure_tv:
                // In resubmit mode the button is labelled for upgrading to a company and skips
                // validation entirely.
                if (isResubmit) {
                    returnIdentificationResult();
                    return;
                }
                submit();
                break;
            case R.id.xz1_iv:
                rotateImage(0);
                break;
            case R.id.xz2_iv:
                rotateImage(1);
                break;
        }
    }

    /**
     * Rotates and then compresses the stored file and replaces the imageFiles slot with the
     * result. The preview reload is posted 50 ms later on the image view's own queue.
     */
    private void rotateImage(int index) {
        ToastUtils.showShortToast("旋转图片");
        if (imageFiles[index] != null) {
            imageFiles[index] = ViewHelper.compressImageFile(getContext(), ViewHelper.rotateImageFile(getContext(), imageFiles[index]));
            if (FileUtils.isFileExists(imageFiles[index])) {
                idcardImages[index].postDelayed(() -> {
                    ViewHelper.loadFileImage(idcardImages[index], imageFiles[index]);
                }, 50);
            }
        }
    }

    /**
     * Rotate buttons appear only in editable mode and only for a side whose file exists.
     */
    private void updateRotateButtons() {
        if (editable) {
            setViewVisible(xz1_iv, FileUtils.isFileExists(imageFiles[0]));
            setViewVisible(xz2_iv, FileUtils.isFileExists(imageFiles[1]));
        } else {
            setViewVisible(xz1_iv, false);
            setViewVisible(xz2_iv, false);
        }
    }

    /**
     * Records which side was tapped so that onPhotoSelected knows which slot to fill. The host
     * must be an IdentificationActivity or the cast throws.
     */
    private void openCamera(int index) {
        selectedIndex = index;
        ((IdentificationActivity) getActivity()).pickPhoto(file -> onPhotoSelected(file));
    }

    /**
     * 设置认证状态
     */
    private void setAuthStatus(boolean authorized) {
        if (authorized) {
            statusDescTv.setText("已认证");
            statusDescTv.setTextColor(getColor(R.color.color_FF9607_100));
        } else {
            statusDescTv.setText("未认证");
            statusDescTv.setTextColor(getColor(R.color.color_999999));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1002 clears the temporary photo. Other codes are handled only when
        // permissionIndex is set and matches PhotoPicker.REQUEST_CODES; index 0 re-checks the
        // camera permission and any other index re-checks storage before the picker resumes.
        if (requestCode != 1002) {
            if (permissionIndex != -1 && requestCode == PhotoPicker.REQUEST_CODES[permissionIndex]) {
                if (permissionIndex == 0) { // 拍照
                    if (PermissionUtils.hasCameraPermission(hostActivity))
                        PhotoPicker.handlePermissionGranted(permissionIndex);
                } else { // 相册
                    if (PermissionUtils.hasReadStoragePermission(hostActivity))
                        PhotoPicker.handlePermissionGranted(permissionIndex);
                }
            }
        } else
            clearTempPhoto();
    }

    /**
     * Drops tempFile1 and sets needRefresh, so the next onResume recomputes cameraFile and the
     * authentication status.
     */
    private void clearTempPhoto() {
        if (FileUtils.isFileExists(cameraFile))
            cameraFile.getAbsolutePath();
        tempFile1 = null;
        needRefresh = true;
    }

    /**
     * Optional extra image, taken from FileUtils.photoFile or else tempFile1, and sent as
     * cameraPath; an empty string is sent when it is missing.
     */
    private File cameraFile;
    private File camera1File;
    private File camera2File;
    private File[] imageFiles;
    /**
     * Downloaded images from an earlier submission: tempFile1 is the optional extra image,
     * tempFile2 the front and tempFile3 the back.
     */
    private File tempFile1, tempFile2, tempFile3;

    /**
     * Hides the placeholder for the selected side and previews the file. It then stores a File
     * built from the same path in both the per-side field and imageFiles, so a new pick overrides
     * any downloaded fallback.
     */
    public void onPhotoSelected(File file) {
        // 显示图片
        ImageView imageView = idcardImages[selectedIndex];
        ViewHelper.setVisibleOrGone(cameraImages[selectedIndex], false);
        PhotoPicker.showImageFile(imageView, file);

        // 更新文件使用
        switch (selectedIndex) {
            case 0:
                camera1File = FileUtils.createFile(file.getAbsolutePath());
                imageFiles[selectedIndex] = camera1File;
                break;
            case 1:
                camera2File = FileUtils.createFile(file.getAbsolutePath());
                imageFiles[selectedIndex] = camera2File;
                break;
        }
        updateRotateButtons();
    }

    private void submit() {
        // Stops at the first invalid field, checking name, ID, phone and code in that order.
        // validateField also stores the accepted values that the request sends.
        for (int i = 0; i < editTexts.size(); i++)
            if (!validateField(i)) return;

        // Resolves the files first, so that images downloaded from an earlier submission count as
        // present when no new photo was taken.
        resolveImageFiles();
        if (!FileUtils.isFileExists(imageFiles[0])) {
            ToastUtils.showShortToast("请拍摄身份证正面");
            return;
        }
        if (!FileUtils.isFileExists(imageFiles[1])) {
            ToastUtils.showShortToast("请拍摄身份证背面");
            return;
        }

        String cameraPath = FileUtils.isFileExists(cameraFile) ? encodeFile(cameraFile) : "";
        String camera1Path = encodeFile(imageFiles[0]);
        String camera2Path = encodeFile(imageFiles[1]);
        showLoading();
        long userId = UserSession.getInstance.getUserId(hostActivity);

        Observable requestCall = viewModel.submitPersonAuth(postType, AppState.getToken(), 1, realName, idCardNumber, phoneNumber, checkCode, camera1Path, camera2Path, cameraPath, userId, 3);
        // On success this posts a refresh event, opens the result screen and finishes the
        // activity; failures are not handled here.
        viewModel.postRequest(requestCall, (SingleCallback<BaseBean>) result -> {
            IdentityFormHelper.postRefreshEvent(EventBus.getDefault());
            ActivityNavigator.openScanResult(hostActivity, true, "保存成功", "等待审核");
            getActivity().finish();
        });
    }

    private String encodeFile(File file) {
        return JsonUtil.encodeFile(file);
    }

    /**
     * firstSubmit is cleared by mode 2, so any call after that returns 1.
     */
    private int resolvePostType() {
        if (!firstSubmit) {
            postType = 1;
        }
        Log.e("post_type", postType + "");
        return postType;
    }

    /**
     * The loop runs three fixed steps in order. It prefers a freshly picked file and falls back to
     * the downloaded one; for example, if no new front was picked, camera1File is null and
     * tempFile2 is used for imageFiles[0].
     */
    private void resolveImageFiles() {
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:
                    if (FileUtils.isFileExists(FileUtils.photoFile))
                        cameraFile = FileUtils.photoFile;
                    else
                        cameraFile = tempFile1;
                    break;
                case 1:
                    if (camera1File == null)
                        camera1File = tempFile2;
                    imageFiles[0] = camera1File;
                    break;
                case 2:
                    if (camera2File == null)
                        camera2File = tempFile3;
                    imageFiles[1] = camera2File;
                    break;
            }
        }
    }

    /**
     * Besides returning validity, this stores realName, phoneNumber and checkCode for submit. Case
     * 1 checks idCardNumber because the field may show a masked number.
     */
    private boolean validateField(int fieldIndex) {
        EditText editText = editTexts.get(fieldIndex);
        String fieldText = EditTextUtils.getTrimmedText(editText);
        boolean isValid = true;

        switch (fieldIndex) {
            case 0:
                String newName = EditTextUtils.getNameInput(editText, "真实");
                isValid = !TextUtils.isEmpty(newName);
                realName = newName;
                break;
            case 1:
                isValid = EditTextUtils.checkIdCard(hostActivity, idCardNumber);
                break;
            case 2:
                isValid = !TextUtils.isEmpty(EditTextUtils.getPhoneNumber(editText));
                // Stores the trimmed field text, not the value returned by getPhoneNumber.
                phoneNumber = fieldText;
                break;
            case 3:
                isValid = !TextUtils.isEmpty(EditTextUtils.getVerifyCode(editText));
                checkCode = fieldText;
                break;
        }
        return isValid;
    }

    private void requestSmsCode() {
        String phoneNumber = EditTextUtils.getPhoneNumber(editTexts.get(2));
        // An empty phone number returns before the countdown starts, so no countdown runs without
        // a number.
        if (TextUtils.isEmpty(phoneNumber)) return;

        AccountHelper.startCountdown(checkCodeTv);

        Observable requestCall = viewModel.getCode(AppState.getToken(), phoneNumber);
        ViewHelper.requestVerifyCode(requestCall, viewModel, (CodeInfo codeInfo) -> {
            // Missing data becomes an empty string, which onSmsCodeReceived ignores.
            onSmsCodeReceived(null != codeInfo.getData() ? codeInfo.getData().getCode() : "");
        });
    }

    /**
     * Fills the code field and locks it, so the sent value is the one the server returned.
     */
    private void onSmsCodeReceived(String code) {
        if (TextUtils.isEmpty(code)) return;
        checkCode = code;
        editTexts.get(3).setText(checkCode);
        AccountHelper.setEditable(editTexts.get(3), false);
        ToastUtils.showShortToast("获取验证码成功");
    }

    private void returnIdentificationResult() {
        ((IdentificationActivity) getActivity()).showCompanyData(identificationData);
    }

    private GetIdentificationCompanyBean.DataEntity identificationData;

    /**
     * The earlier submission is fetched only once; later read-only switches reuse
     * identificationData. The request is keyed by the confirm id of the person data held in
     * AppState.
     */
    private void loadCompanyInfo() {
        if (identificationData == null) {
            Observable req = viewModel.getApiService().getCompanyIdentification(AppState.getToken(),
                    AppState.getPersonData().getConfirmId());
            viewModel.postRequest(req, (SingleCallback<GetIdentificationCompanyBean>) result -> {
                if (result != null && result.getData() != null) {
                    identificationData = result.getData();
                    fillCompanyInfo();
                } else
                    ToastUtils.showShortToast("数据为空");
            });
        }
    }

    /**
     * Hides the placeholders and fills the fields and previews. It then starts the image download
     * and keeps the real ID number in idCardNumber while the field shows a masked version.
     */
    private void fillCompanyInfo() {
        setViewVisible(cameraImages[0], false);
        setViewVisible(cameraImages[1], false);
        if (identificationData != null) {
            EditTextUtils.enableFocus(getCardNumberEdit());
            IdentityFormHelper.setTextOrDefault(tipsTv, identificationData.getRefuseReason());
            this.imageKey = IdentityFormHelper.fillPersonalForm(identificationData, editTexts, idcardImages);
            compressImages(imageKey, identificationData.getCardImgFront(), identificationData.getCardImgback());
            idCardNumber = identificationData.getCardCode();
            TextViewUtil.setText(getCardNumberEdit(), EditTextUtils.maskBankCardNumber(idCardNumber));
            EditTextUtils.setIdCardValue(idCardNumber);

            updateTips(identificationData.getRefuseReason());

            // 是否显示提交
            if (AppState.confirmType == 1 && AppState.confirmState == 0) {
                setViewVisible(sureTv, true);
            } else
                setViewVisible(sureTv, false);
        }
    }

    private EditText getCardNumberEdit() {
        return editTexts.get(1);
    }

    @BindView(R.id.tips_tv)
    TextView tipsTv;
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

    @BindView(R.id.xz1_iv)
    ImageView xz1_iv;
    @BindView(R.id.xz2_iv)
    ImageView xz2_iv;

    /*** 设置页面模式 */
    public void setPageMode(int mode) {
        updateMode(mode);
        Log.e("identification", editable + "");
        IdentityFormHelper.setEditable(editTexts, null, text_rl5, sureTv, editable);
        checkCodeTv.setClickable(editable);
        if (editable)
            EditTextUtils.enableFocus(editTexts.get(0));
        else
            loadCompanyInfo();
        getCardNumberEdit().setEnabled(editable);
        resolvePostType();
        updateTips("");
        updateRotateButtons();
        if (mode != 1)
            TextViewUtil.setText(sureTv, "确认保存");
        else
            TextViewUtil.setText(sureTv, "升级成企业");
    }

    /**
     * Example: on the first call with mode 2, stepCount is 0, so editable becomes false; stepCount
     * then rises to 1, which is not above 1. On a second call, editable is first set to false,
     * then stepCount rises to 2 and editable is forced to true. Mode 1 also makes isResubmit true,
     * and nothing here resets it.
     */
    private void updateMode(int mode) {
        if (mode == 2) firstSubmit = false;
        switch (mode) {
            case 1:
                editable = false;
                ViewHelper.setVisibleOrGone(tipsTv, false);
                ViewHelper.setVisibleOrGone(text_rl4, false);
                setAuthStatus(true);
                isResubmit = true;
                break;
            case 2:
                if (stepCount > 1) {
                    editable = true;
                    formChanged = true;
                } else {
                    editable = false;
                    formChanged = false;
                }
                break;
        }
        stepCount++;
        if (stepCount > 1)
            editable = true;
    }

    /**
     * When editable, the code row is shown and the tips show the fill-in prompt; otherwise the row
     * is hidden and the tips show the refusal reason.
     */
    private void updateTips(String reason) {
        String tipReason = "审核拒绝原因\n" + reason;
        setViewVisible(text_rl4, editable);
        String tips = editable ? "请填写信息，仅做资质审核使用" : tipReason;
        TextViewUtil.setText(tipsTv, tips);
    }

    /**
     * The list holds 2 or 3 URLs, which shifts the result indices. With an empty first URL, files
     * 0 and 1 are the front and back; otherwise file 0 goes to tempFile1 and files 1 and 2 are the
     * front and back. Afterwards the files are resolved again and the status is refreshed.
     */
    private void compressImages(String cardFrontUrl, String cardFrontOriginalUrl, String cardBackOriginalUrl) {
        List<String> urlList = new ArrayList<>();
        if (!TextUtils.isEmpty(cardFrontUrl))
            urlList.add(cardFrontUrl);
        urlList.add(cardFrontOriginalUrl);
        urlList.add(cardBackOriginalUrl);
        FileDownloader.download(hostActivity, urlList, (List<File> files) -> {
            for (int i = 0; i < files.size(); i++) {
                if (TextUtils.isEmpty(cardFrontUrl)) {
                    switch (i) {
                        case 0:
                            tempFile2 = files.get(i);
                            camera1File = tempFile2;
                            break;
                        case 1:
                            tempFile3 = files.get(i);
                            camera2File = tempFile3;
                            break;
                    }
                } else {
                    switch (i) {
                        case 0:
                            tempFile1 = files.get(i);
                            break;
                        case 1:
                            tempFile2 = files.get(i);
                            camera1File = tempFile2;
                            break;
                        case 2:
                            tempFile3 = files.get(i);
                            camera2File = tempFile3;
                            break;
                    }
                }
            }
            resolveImageFiles();
            refreshCameraState();
        });
    }

    /**
     * cameraFile comes from FileUtils.photoFile when that file exists and is null otherwise. The
     * status shows authenticated when either tempFile1 or that photo exists.
     */
    private void refreshCameraState() {
        boolean hasClearedCamera = false;
        if (FileUtils.isFileExists(FileUtils.photoFile)) {
            cameraFile = FileUtils.createFile(FileUtils.photoFile.toString());
            hasClearedCamera = true;
        } else
            cameraFile = null;

        setAuthStatus(FileUtils.isFileExists(tempFile1) ? true : hasClearedCamera);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once for each clearTempPhoto, and the flag is then reset.
        if (needRefresh) {
            refreshCameraState();
            needRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the extra image reference and clears FileUtils' photo cache when the fragment goes
        // away.
        cameraFile = null;
        FileUtils.clearPhotoCache();
    }

}
