/*
 * Drives the company verification form: seven text rows, three photo slots (ID front, ID back,
 * business licence), a verification-code button and a submit button. The host calls updateState to
 * decide whether the form is editable; when it is not, loadCompanyInfo fetches the saved record
 * once and fillCompanyInfo writes it into the form and downloads the stored photos. Photos move
 * through imageFiles, which pickImage, rotateImage and the download callback all update and submit
 * reads. submit checks each field in order, falls back to downloaded photos for empty slots,
 * encodes the three files and sends everything with the current mode.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.tortelix.mechanicalsuser.core.data.helper.IdentityFormHelper;
import com.tortelix.mechanicalsuser.core.view.activity.setting.IdentificationActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.KeyboardUtil;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.download.FileDownloader;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.widget.RoundAngleImageView;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.PhotoPicker;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 企业认证界面
 */
public class CompanyIdentificationFragment extends AbsLifecycleFragment<CommonModel> {
     /**
      * 图片请求码
      */
     private int            pendingRequestCode   = -1;

    /**
     * 编辑状态
     */
    private boolean        editable             = true;
    /**
     * 是否可以重试
     */
    private boolean        canRetry             = true;
    /**
     * 是否显示提示
     */
    private boolean        showTips             = true;
    /**
     * 是否待审核
     */
    private boolean        isPendingReview      = false;
    /**
     * 状态改变次数
     */
    private int            changeCount;

    /**
     * 当前图片索引
     */
    private int            currentImageIndex    = 0;

    /**
     * 上一次的索引
     */
    private int            lastIndex            = 0;

    /**
     * 企业名称
     */
    private String         companyName;

    /**
     * 工商注册号
     */
    private String         registerNo;

    /**
     * 法人姓名
     */
    private String         legalPersonName;

    /**
     * Rotate button for photo slot 0; refreshUploadIcons shows it only while the form is editable
     * and slot 0 holds an existing file, and clicks route to rotateImage(0).
     */
    @BindView(R.id.xz1_iv)
    ImageView                                           xz1_iv;

    /**
     * Rotate button for photo slot 1, shown and hidden by refreshUploadIcons under the same rule
     * as slot 0.
     */
    @BindView(R.id.xz2_iv)
    ImageView                                           xz2_iv;

    /**
     * Rotate button for photo slot 2 (business licence), shown and hidden by refreshUploadIcons
     * under the same rule.
     */
    @BindView(R.id.xz3_iv)
    ImageView                                           xz3_iv;

    /**
     * 提交模式
     */
    private int                                         mode;

    /**
     * 工地负责人姓名
     */
    private String                                      workerName;

    /**
     * 身份证号
     */
    private String                                      idCardNo;

    /**
     * 手机号
     */
    private String                                      phone;
    /**
     * 验证码
     */
    private String                                      verifyCode;

    /**
     * 获取验证码按钮
     */
    private TextView                                    checkCodeTv;

    /**
     * 输入框
     */
    private ArrayList<EditText>                         inputFields;

    /**
     * 行视图
     */
    private RelativeLayout[]                            rowLayouts;

    /**
     * 拍照提示图片
     */
    private ImageView[]                                 hintViews;

    /**
     * 拍照图片
     */
    private ImageView[]                                 cardImageViews;

    /**
     * 拍摄照片
     */
    private File[]                                      imageFiles;

    /**
     * 身份证正面
     */
    private File                                        frontCompressed;

    /**
     * 身份证反面
     */
    private File                                        backCompressed;

    /**
     * 营业执照
     */
    private File                                        licenseCompressed;

    /**
     * 身份证正面
     */
    private File                                        frontOriginal;

    /**
     * 身份证反面
     */
    private File                                        backOriginal;

    /**
     * 营业执照
     */
    private File                                        licenseOriginal;

    /**
     * The seven rows text_rl1 to text_rl7 go into rowLayouts in this order, so row n becomes
     * inputFields index n-1 and matches the label array in initViews.
     */
    @BindView(R.id.text_rl1)
    RelativeLayout                                      text_rl1;

    @BindView(R.id.text_rl2)
    RelativeLayout                                      text_rl2;

    @BindView(R.id.text_rl3)
    RelativeLayout                                      text_rl3;

    @BindView(R.id.text_rl4)
    RelativeLayout                                      text_rl4;

    @BindView(R.id.text_rl5)
    RelativeLayout                                      text_rl5;

    @BindView(R.id.text_rl6)
    RelativeLayout                                      text_rl6;

    /**
     * The last row holds the verification-code field and its send button; its visibility follows
     * editable in updateState and showRefuseReason.
     */
    @BindView(R.id.text_rl7)
    RelativeLayout                                      text_rl7;

    /**
     * The three photo views in this order fill cardImageViews, so a view's array position is the
     * slot index that pickImage, showImage and rotateImage use.
     */
    @BindView(R.id.idcard_z_iv)
    RoundAngleImageView                                 idcardZIv;

    @BindView(R.id.idcard_f_iv)
    RoundAngleImageView                                 idcardFIv;

    @BindView(R.id.idcard_y_iv)
    RoundAngleImageView                                 idcardYIv;

    /**
     * Camera hint icons, one per photo slot in the same order; showImage hides the icon of the
     * slot that gets a photo.
     */
    @BindView(R.id.camera1_iv)
    ImageView                                           camera1Iv;

    @BindView(R.id.camera2_iv)
    ImageView                                           camera2Iv;

    @BindView(R.id.camera3_iv)
    ImageView                                           camera3Iv;

    /**
     * Tip line whose text comes from showRefuseReason: a general prompt while editable, otherwise
     * the rejection reason.
     */
    @BindView(R.id.tips_tv)
    TextView                                            tipsTv;

    @BindView(R.id.sure_tv)
    TextView                                            sureTv;

    @BindView(R.id.person_identification_sv)
    NestedScrollView                                    personIdentificationSv;

    @BindView(R.id.idcard_z_tv)
    TextView                                            idcardZTv;

    /**
     * 公司信息
     */
    private GetIdentificationCompanyBean.DataEntity     companyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification_company;
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base setup runs first so the bound views exist before they are used below.
        super.initViews(savedInstanceState);
        // The content view is shown before the verification-code button inside row 7 is looked up
        // and wired to sendVerifyCode.
        showContent();
        // 获取验证码框
        checkCodeTv = (TextView) text_rl7.findViewById(R.id.get_check_code_tv);
        checkCodeTv.setText("获取验证码");
        checkCodeTv.setVisibility(View.VISIBLE);
        checkCodeTv.setOnClickListener(v -> {
            sendVerifyCode();
        });
        // 设置提示
        showRefuseReason("");
        // 绑定视图
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 初始化行视图
        rowLayouts = new RelativeLayout[]{ text_rl1, text_rl2, text_rl3, text_rl4, text_rl5, text_rl6, text_rl7 };
        // 初始化输入框
        String[] labels = { "企业名称", "工商注册号", "法人姓名", "工地负责人", "身份证号", "手机号码", "验证码" };
        // 初始化输入框提示
        String[] hints = { "请输入企业名称", "请输入工商注册号", "请输入法人姓名", "请输入姓名", "请输入身份证号码", "请输入手机号码", "请输入验证码" };
        // 绑定输入框
        inputFields = ViewHelper.bindEditRows(rowLayouts, labels, hints);
        // 初始化提示视图
        hintViews = new ImageView[]{ camera1Iv, camera2Iv, camera3Iv };
        // 初始化图片视图
        cardImageViews = new ImageView[]{ idcardZIv, idcardFIv, idcardYIv };
        // 初始化图片文件
        imageFiles = new File[]{ frontCompressed, backCompressed, licenseCompressed };

        // Each field gets its editor setup by its index, so the index order must match the labels
        // and hints above.
        for (int i = 0; i < inputFields.size(); i++) {
            IdentityFormHelper.setEditorMode(inputFields.get(i), i);
        }

        // 绑定身份证号
        EditText cardNoView = getIdCardEditText();
        // The phone field (index 5) is pre-filled from AppState.phone when a number is stored
        // there.
        if (!TextUtils.isEmpty(AppState.phone)) {
            inputFields.get(5).setText(AppState.phone);
        }
        // 绑定身份证号监听
        EditTextUtils.bindIdCardInput(cardNoView, idCard ->{
            idCardNo = idCard;
        });
    }

    /**
     * 获取身份证号编辑框
     */
    private EditText getIdCardEditText() {
        // Index 4 is the ID-number row under the label order set in initViews.
        return inputFields.get(4);
    }

    @OnClick({ R.id.idcard_z_iv, R.id.idcard_f_iv, R.id.idcard_y_iv, R.id.sure_tv, R.id.xz1_iv, R.id.xz2_iv, R.id.xz3_iv })
    public void OnClick(View view) {
        // Each photo view maps to its slot (0 front, 1 back, 2 licence) for picking, and each
        // rotate button maps to the same slot for rotation.
        switch (view.getId()) {
            case R.id.idcard_z_iv:
                pickImage(0);
                break;
            case R.id.idcard_f_iv:
                pickImage(1);
                break;
            case R.id.idcard_y_iv:
                pickImage(2);
                break;
            case R.id.xz1_iv:
                rotateImage(0);
                break;
            case R.id.xz2_iv:
                rotateImage(1);
                break;
            case R.id.xz3_iv:
                rotateImage(2);
                break;
            case R.id.sure_tv:
                submit();
                break;
        }
    }

    /**
     * 旋转图片
     */
    private void rotateImage(int i) {
        // The toast appears on every click, even when the slot is empty and nothing is rotated.
        ToastUtils.showShortToast("旋转图片");
        if (imageFiles[i] != null) {
            // The slot's file is replaced by a rotated and then compressed copy. Only the array
            // slot changes; the named fields such as frontCompressed keep the file they held
            // before.
            imageFiles[i] = ViewHelper.compressImageFile(getContext(), ViewHelper.rotateImageFile(getContext(), imageFiles[i]));

            if (FileUtils.isFileExists(imageFiles[i])) {
                // The view reloads after a 50 ms delay, and only when the new file exists on disk.
                cardImageViews[i].postDelayed(() -> {
                    ViewHelper.loadFileImage(cardImageViews[i],imageFiles[i]);
                }, 50);
            }
        }
    }

    private void refreshUploadIcons() {
        // A rotate button can only be shown while the form is editable and its slot holds an
        // existing file; a read-only form hides all three.
        if (editable) {
            setViewVisible(xz1_iv, FileUtils.isFileExists(imageFiles[0]));
            setViewVisible(xz2_iv, FileUtils.isFileExists(imageFiles[1]));
            setViewVisible(xz3_iv, FileUtils.isFileExists(imageFiles[2]));
        } else {
            setViewVisible(xz1_iv, false);
            setViewVisible(xz2_iv, false);
            setViewVisible(xz3_iv, false);
        }
    }

    /**
     * 选择图片
     *
     * @param index
     */
    private void pickImage(int index) {
        // The slot index is recorded before the picker opens because the callback's showImage
        // reads currentImageIndex to decide which view and file slot to update.
        currentImageIndex = index;
        // The cast requires the fragment to sit in an IdentificationActivity; any other host
        // throws ClassCastException here.
        IdentificationActivity identificationActivity = (IdentificationActivity) getActivity();
        identificationActivity.pickPhoto((file) -> {
            // 显示照片
            if (FileUtils.isFileExists(file)) {
                showImage(file);
            }
        });
    }

    /**
     * 请求授权结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 权限请求结果
        if (pendingRequestCode != -1 && requestCode == PhotoPicker.REQUEST_CODES[pendingRequestCode]) {
            // This runs only when pendingRequestCode is not -1 and the incoming code equals
            // PhotoPicker.REQUEST_CODES at that index. Index 0 needs camera permission and any
            // other index needs storage-read permission before PhotoPicker continues.
            switch (pendingRequestCode) {
                case 0:// 拍照
                    if (PermissionUtils.hasCameraPermission(hostActivity)) {
                        PhotoPicker.handlePermissionGranted(pendingRequestCode);
                    }
                    break;
                default:// 相册
                    if (PermissionUtils.hasReadStoragePermission(hostActivity)) {
                        PhotoPicker.handlePermissionGranted(pendingRequestCode);
                    }
                    break;
            }
        }
    }

    /**
     * 选择照片后显示照片
     */
    private void showImage(File file) {
        // 显示照片
        ImageView cardImageView = cardImageViews[currentImageIndex];
        // Hides the camera hint for this slot so the chosen photo is not covered.
        hintViews[currentImageIndex].setVisibility(View.GONE);
        PhotoPicker.showImageFile(cardImageView, file);
        // 缓存文件
        switch (currentImageIndex) {
            case 0:// 身份证正面
                // The file is stored both in the named field and in the imageFiles slot, because
                // the array was built from the field values at setup and does not follow later
                // assignments to the fields.
                frontCompressed = FileUtils.getFileByPath(file.getAbsolutePath());
                imageFiles[currentImageIndex] = frontCompressed;
                break;
            case 1:// 身份证反面
                backCompressed = FileUtils.getFileByPath(file.getAbsolutePath());
                imageFiles[currentImageIndex] = backCompressed;
                break;
            case 2:// 营业执照
                licenseCompressed = FileUtils.getFileByPath(file.getAbsolutePath());
                imageFiles[currentImageIndex] = licenseCompressed;
                break;
            default:
                break;
        }

        // Rotate buttons are refreshed so the slot that just got a file can show its button.
        refreshUploadIcons();
    }

    /**
     * 提交数据
     */
    private void submit() {
        // 检查字段
        for (int i = 0; i < inputFields.size(); i++) {
            // Fields are checked in index order and the loop stops at the first failure. Each
            // checkField call also stores that field's text, so fields after a failed one keep
            // their previous values.
            if (!checkField(i)) return;
        }
        // 验证码
        if (TextUtils.isEmpty(verifyCode)) {
            // checkField(6) has already stored the trimmed code text, so this only catches an
            // empty code.
            ToastUtils.showShortToast("请先获取验证码");
            return;
        }

        // 使用原始文件
        useCachedImages();
        // 文件是否存在
        if (!FileUtils.isFileExists(imageFiles[0])) {
            // The photo checks come after useCachedImages, so a slot left empty by the user still
            // passes when a downloaded original exists for it.
            ToastUtils.showShortToast("请拍摄身份证正面");
            return;
        }
        if (!FileUtils.isFileExists(imageFiles[1])) {
            ToastUtils.showShortToast("请拍摄身份证背面");
            return;
        }
        if (!FileUtils.isFileExists(imageFiles[2])) {
            ToastUtils.showShortToast("请拍摄营业执照");
            return;
        }
        // Each photo file is encoded to a string by JsonUtil.encodeFile before it is sent.
        String cardImgFront = JsonUtil.encodeFile(imageFiles[0]);
        String cardImgBack = JsonUtil.encodeFile(imageFiles[1]);
        String businessLicensePic = JsonUtil.encodeFile(imageFiles[2]);

        // 提交数据
        long userId = UserSession.getInstance.getUserId(hostActivity);
        // mode is 1 after showCompanyInfo and 2 after loadCompanyInfo. Arguments are positional,
        // so their order must match submitCompanyAuth's parameter list.
        Observable requestCall = viewModel.submitCompanyAuth(mode,
                AppState.getToken(),
                2,
                verifyCode,      //验证码
                legalPersonName, //法人姓名
                registerNo,      //工商注册号
                companyName,     //企业名称
                workerName,      //工地负责人姓名
                cardImgFront,    //身份证正面图片
                cardImgBack,     //身份证反面图片
                businessLicensePic,  //营业执照
                idCardNo,        //身份证号
                phone,           //手机号
                userId,          //用户id
                3
        );

        // The loading state is shown before the request; the callback then posts a refresh event
        // on the default EventBus, opens the result screen with its two messages and closes the
        // host activity.
        showLoading();
        viewModel.postRequest(requestCall, (SingleCallback<BaseBean>) ResultBean -> {
            IdentityFormHelper.postRefreshEvent(EventBus.getDefault());
            ActivityNavigator.openScanResult(hostActivity, true, "保存成功", "等待审核");
            getActivity().finish();
        });
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // An empty phone ends the method before the countdown starts, so no code request is sent.
        String phone = EditTextUtils.getPhoneNumber(inputFields.get(5));
        if (TextUtils.isEmpty(phone)) return;
        // 发送验证码
        AccountHelper.startCountdown(checkCodeTv);
        // The countdown on the button starts before the request is made. The request is built from
        // the API service with the token and phone, and its result goes to onCodeResult.
        ViewHelper.requestVerifyCode(viewModel.getApiService().sendVerifyCode(AppState.getToken(), phone), viewModel, this::onCodeResult);
    }

    /**
     * 验证码请求完成
     * @param codeInfo
     */
    final void onCodeResult(CodeInfo codeInfo) {
        if (codeInfo != null) {
            codeInfo.getData();
        }
    }

    private void fillVerifyCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) return;
        this.verifyCode = verifyCode;
        ViewHelper.setDecodedText(inputFields.get(6), this.verifyCode);
    }

    /**
     * 使用原始文件
     * ①身份证正面   ②身份证反面    ③营业执照照片
     */
    private void useCachedImages() {
        // A slot is replaced by the downloaded original only when its current file is missing, so
        // a photo the user picked or rotated always wins. If no original exists, the slot stays
        // unfilled and submit rejects it.
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0:// 身份证正面
                    if (!FileUtils.isFileExists(imageFiles[0])) {
                        imageFiles[0] = frontOriginal;
                    }
                    break;
                case 1:// 身份证反面
                    if (!FileUtils.isFileExists(imageFiles[1])) {
                        imageFiles[1] = backOriginal;
                    }
                    break;
                case 2:// 营业执照
                    if (!FileUtils.isFileExists(imageFiles[2])) {
                        imageFiles[2] = licenseOriginal;
                    }
                    break;
            }
        }
    }

    /**
     * 校验输入框输入
     *
     * @param index
     * @return
     */
    private boolean checkField(int index) {
        // Starts false, so a field is valid only when its case sets it true. Any index outside 0
        // to 6 counts as valid.
        boolean checked = false;
        EditText editText = inputFields.get(index);
        String str = EditTextUtils.getTrimmedText((TextView) editText);
        switch (index) {
            // 企业名称
            case 0:
                // The company name only has to be non-empty after trimming; the trimmed text is
                // stored even when the check fails.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShortToast("请输入企业名称");
                } else {
                    checked = true;
                }
                companyName = str;
                break;
            // 工商注册号
            case 1:
                // The registration number is valid when getMerchantCode returns non-empty text,
                // but the stored value is the plain trimmed text.
                checked = !TextUtils.isEmpty(EditTextUtils.getMerchantCode(editText));
                registerNo = str;
                break;
            // 法人姓名
            case 2:
                // A name must be at least two characters: for example, a single-character name is
                // rejected with the length toast and an empty one with the missing-name toast.
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShortToast("请输入法人姓名");
                } else if (str.length() < 2) {
                    ToastUtils.showShortToast("姓名文字长度不得小于1位汉字");
                } else {
                    checked = true;
                }
                legalPersonName = str;
                break;
            // 工地负责人
            case 3:
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShortToast("请输入工地负责人姓名");
                } else if (str.length() < 2) {
                    ToastUtils.showShortToast("姓名文字长度不得小于1位汉字");
                } else {
                    checked = true;
                }
                workerName = str;
                break;
            // 身份证
            case 4:
                // The ID number is validated from idCardNo, which the input listener or
                // fillCompanyInfo set, not from the field text.
                checked = EditTextUtils.checkIdCard(hostActivity, idCardNo);
                break;
            // 手机号码
            case 5:
                // Phone and code follow the same rule: valid when the EditTextUtils getter returns
                // non-empty text, with the trimmed field text stored either way.
                checked = !TextUtils.isEmpty(EditTextUtils.getPhoneNumber(editText));
                phone = str;
                break;
            // 验证码
            case 6:
                //录入验证码
                checked = !TextUtils.isEmpty(EditTextUtils.getVerifyCode(editText));
                verifyCode = str;
                break;
            default:
                checked = true;
                break;
        }
        return checked;
    }

    /**
     * 设置状态
     *
     * @param authStatus    认证状态
     * @param bindingStatus 绑定状态
     */
    public void updateState(int authStatus, int bindingStatus) {
        // 应用状态
        applyState(authStatus, bindingStatus);
        // 设置可否编辑
        IdentityFormHelper.setEditable(inputFields, hintViews, text_rl7, sureTv, editable);

        // 获取验证码是否可以点击
        checkCodeTv.setClickable(editable);
        // 身份证号码是否可编辑
        getIdCardEditText().setEnabled(editable);

        // When editable, the first field gets focus unless bindingStatus is 1. When not editable,
        // the saved company record is fetched to fill the form.
        if (editable) {
            if (bindingStatus != 1) {
                // 设置为字段可以编辑
                EditTextUtils.enableFocus(inputFields.get(0));
            }
        } else {
            // loadCompanyInfo also sets mode to 2 for any later submit.
            loadCompanyInfo();
        }

        // 验证码
        setViewVisible(text_rl7, editable);
        // 原因显示
        showRefuseReason("");
        // The submit button and, just before it, the code row follow editable, which applyState
        // has already set.
        setViewVisible(sureTv, editable);

        // Rotate buttons are refreshed last, after editable has its final value for this call.
        refreshUploadIcons();
    }

    /**
     * 应用状态
     *
     * @param status 状态
     * @param step   步骤
     */
    private void applyState(int status, int step) {

        // Only status 1 marks the form as pending review; any other status together with step 2
        // clears canRetry.
        isPendingReview = (status == 1);
        if (status != 1) {
            if (step == 2) {
                canRetry = false;
            }
        }

        // changeCount counts calls to this method and drives the editable result below.
        changeCount += 1;
        switch (step) {
            // 不能修改
            case 1:
                // Step 1 locks the form and hides the tip and the code row.
                showTips = false;
                editable = false;
                ViewHelper.setVisibleOrGone(tipsTv, false);
                ViewHelper.setVisibleOrGone(text_rl7, false);
                break;
            case 2:
                // For step 2, the first call makes the form read-only and hides tips, and later
                // calls make it editable.
                if (changeCount > 1) {
                    editable = showTips = true;
                } else {
                    editable = (showTips = false);
                }
                break;
            default:
                break;
        }
        Log.e("identification", editable + "");
        // From the second call on, editable is forced true whatever the step. For example, two
        // calls of (0, 1) leave editable false after the first and true after the second.
        if (changeCount > 1) {
            editable = true;
        }
    }

    /**
     * 原因设置
     */
    private void showRefuseReason(String refuseReason) {
        // The rejection text is the default and is replaced by a general prompt when the form is
        // editable. The code row's visibility is also tied to editable here.
        String fillSampleTips = "审核拒绝原因\n" + refuseReason;
        setViewVisible(text_rl7, editable);
        if (editable) {
            fillSampleTips = "请填写信息，仅做资质审核使用";
        }
        TextViewUtil.setText(tipsTv, fillSampleTips);
    }

    /**
     * 发送请求获取公司信息数据
     */
    private void loadCompanyInfo() {
        // Any submit after this sends mode 2. The request is sent only while companyInfo is null,
        // so a second read-only state reuses the record already loaded.
        mode = 2;
        if (companyInfo == null) {
            // The record is looked up with the token and the confirm id from AppState's person
            // data.
            Observable requestCall = viewModel.getApiService().getCompanyIdentification(AppState.getToken(), AppState.getPersonData().getConfirmId());
            viewModel.postRequest(requestCall, (SingleCallback<GetIdentificationCompanyBean>) resultBean -> {
                // 显示基本信息
                if (resultBean == null || resultBean.getData() == null) {
                    // An empty response or empty data shows a toast and leaves the form unchanged.
                    ToastUtils.showShortToast("数据为空");
                    return;
                }
                companyInfo = resultBean.getData();
                fillCompanyInfo();
            });
        }
    }

    private void fillCompanyInfo() {
        if (companyInfo != null) {
            // The tip text set here is replaced at the end of this method by showRefuseReason,
            // which picks its text from editable.
            IdentityFormHelper.setTextOrDefault(tipsTv, companyInfo.getRefuseReason());
            // Text fields and photo views are filled from the record before the stored photo URLs
            // are downloaded into local files.
            IdentityFormHelper.fillCompanyForm(companyInfo, inputFields, cardImageViews);
            // 下载证件图片
            compressImages(companyInfo.getCardImgFront(), companyInfo.getCardImgback(), companyInfo.getBusinessLicense());

            // 身份证号码
            idCardNo = companyInfo.getCardCode();
            // The field shows the number masked by maskBankCardNumber, while idCardNo keeps the
            // full value for checkField and submit.
            TextViewUtil.setText(getIdCardEditText(), EditTextUtils.maskBankCardNumber(idCardNo));
            EditTextUtils.setIdCardValue(idCardNo);
            showRefuseReason(companyInfo.getRefuseReason());
        }
    }


    public void showCompanyInfo(GetIdentificationCompanyBean.DataEntity data) {
        // The record is supplied by the caller rather than fetched, and mode 1 is set for any
        // later submit.
        mode = 1;

        companyInfo = data;
        // 填充公司信息
        fillCompanyInfo();

        // 工地负责人
        TextViewUtil.setText(inputFields.get(3), data.getRealName());

        // 提示
        setViewVisible(tipsTv, false);

        // 隐藏提示图片
        setViewVisible(hintViews[0], false);
        // Only the hints for the two ID slots are hidden here; the licence hint keeps its current
        // visibility.
        setViewVisible(hintViews[1], false);

        // 设置为字段可以编辑
        EditTextUtils.enableFocus(inputFields.get(0));
    }

    /**
     * 隐藏键盘
     */
    private void startCamera() {
        // Hides the soft keyboard for the host activity.
        KeyboardUtil.setKeyboardVisible(getActivity(), false);
    }

    /**
     * 下载图片
     *
     * @param front
     * @param back
     * @param business
     */
    private void compressImages(String front, String back, String business) {
        // List order decides which slot each downloaded file fills: front, back, then licence. The
        // licence URL is added only when non-empty, so the list may hold two entries.
        ArrayList<String> images = new ArrayList<>();
        images.add(front);
        images.add(back);
        if (!TextUtils.isEmpty(business)) {
            images.add(business);
        }
        // 开始下载
        FileDownloader.download(hostActivity, images, files -> {
            // Each returned file becomes the original, the compressed copy and the array slot for
            // its position. For example, with two files, slot 2 keeps its previous file and
            // useCachedImages then sets it to licenseOriginal only if that file is missing.
            for (int i = 0; i < files.size(); i++) {
                switch (i) {
                    case 0:
                        frontOriginal = files.get(i);
                        frontCompressed = frontOriginal;
                        imageFiles[i] = frontCompressed;
                        break;
                    case 1:
                        backOriginal = files.get(i);
                        backCompressed = backOriginal;
                        imageFiles[i] = backCompressed;
                        break;
                    case 2:
                        licenseOriginal = files.get(i);
                        licenseCompressed = licenseOriginal;
                        imageFiles[i] = licenseCompressed;
                        break;
                }
            }
            useCachedImages();
        });
    }

    @Override
    public void onDestroy() {
        // After the base teardown, clearCodeView is called to pair with
        // startCountdown(checkCodeTv) in sendVerifyCode.
        super.onDestroy();
        AccountHelper.clearCodeView();
    }
}
