/*
 * Shows the signed-in user's profile screen and lets the user change the avatar. Each onResume
 * asks PersonInforViewModel for the person info, and the observed result fills the name, phone, ID
 * status, company status, credit score and avatar; it also caches the data and copies both
 * confirmation statuses into AppState. A photo picked by tapping the avatar is uploaded through
 * FileUploadUtils, and the returned key is sent to updatePersonInfo. The update result then loads
 * that key into the avatar and stores it in UserSession. Event code 119 forces a reload; from then
 * on, loaded info is no longer rebroadcast as event 137.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.view.activity.message.CreditPointsActivity;
import com.tortelix.mechanicalsuser.core.view.activity.receipt.AddAdditionalTicketQualificationActivity;
import com.tortelix.mechanicalsuser.core.vm.PersonInforViewModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUploadUtils;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.PhotoPicker;

import java.io.File;
import java.util.HashMap;

/**
 * @Description: 个人信息界面
 */
public class PersonalInforActivity extends AbsLifecycleActivity<PersonInforViewModel> {
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.credit_points)
    TextView creditPoints;
    @BindView(R.id.enterprise_certification)
    TextView statusDescTv;
    @BindView(R.id.company_identification_rl)
    RelativeLayout company_identification_rl;

    /**
     * 添加附加专票资质.
     */
    @BindView(R.id.add_tic_qua_tv)
    TextView addTicQuaTv;

    @BindView(R.id.add_tic_qua_rl)
    RelativeLayout addTicQuaRl;

    /**
     * Both statuses are filled by showPersonInfo and used as indexes into statusTexts. A value of
     * 3 stops onClick from opening the matching identification screen.
     */
    private int personConfirmStatus, companyConfirmStatus;
    private String realName;
    /**
     * True when either the personal or the company status is nonzero; set by updateCertifiedFlag.
     */
    private boolean hasConfirmedStatus;//是否已认证


    /**
     * Index into PhotoPicker.REQUEST_CODES, where 0 means the camera and other indexes mean
     * storage; -1 means no permission request is pending.
     */
    private int pendingPermission = -1; // 记录等待权限的操作
    private boolean infoLoaded;
    private String uploadedHeadImg;
    /**
     * Once set by event 119, it is never cleared here, so every later load skips posting event
     * 137.
     */
    private boolean refreshedFromEvent;
    /**
     * Labels indexed by confirmation status 0 to 3. For example, status 2 maps to "未通过".
     */
    private String[] statusTexts;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personinfor;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }


    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> statusCallback, Object targetContext) {

    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.color_3C4161);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the identification screens show when the
        // user returns.
        fetchPersonInfo();
    }

    private void initViews() {
        ViewHelper.setupTitleBar(this, titleLayout, "个人信息", true);
        ViewHelper.setVisibleOrGone(company_identification_rl, false); // 隐藏企业认证入口
        ViewHelper.setTextGray(name); // 初始时姓名为灰色

        statusTexts = new String[]{"未认证", "已提交", "未通过", "审核中"};
        setTextView(name, "无"); // 初始姓名显示“无”
        addTicQuaRl.setVisibility(View.GONE);
    }

    @OnClick({R.id.head_img, R.id.id_rl, R.id.add_tic_qua_rl, R.id.company_identification_rl, R.id.credit_points_rl})
    public void onClick(View view) {

        // Drops repeated taps before any navigation or picker is opened.
        if (ClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.head_img:
                ViewHelper.showPhotoPicker(this);
                break;
            case R.id.id_rl:
                // Status 3 blocks a new personal identification; any other value opens
                // identification type 1.
                if (personConfirmStatus != 3)
                    ActivityNavigator.openIdentification(activity, 1);
                break;
            case R.id.add_tic_qua_rl:
                startActivity2(AddAdditionalTicketQualificationActivity.class);
                break;
            case R.id.company_identification_rl:
                if (companyConfirmStatus != 3)
                    ActivityNavigator.openIdentification(activity, 2);
                break;
            case R.id.credit_points_rl:
                startActivity2(CreditPointsActivity.class);
                break;
            default:
                break;
        }
    }

    // 企业认证未完成时进入企业认证，否则进入个人认证
    private void goToIdentification() {
        if (companyConfirmStatus != 0 && companyConfirmStatus != 3) {
            ActivityNavigator.openIdentification(activity, 2);
        } else if (personConfirmStatus != 3) {
            ActivityNavigator.openIdentification(activity, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The -1 test must come first, or REQUEST_CODES[-1] would throw; results for other request
        // codes are left to the superclass.
        if (pendingPermission == -1 || requestCode != PhotoPicker.REQUEST_CODES[pendingPermission]) {
            return;
        }

        // Index 0 needs the camera permission and every other index needs read-storage. The picker
        // resumes only if the permission is now held.
        if (pendingPermission == 0) {
            if (PermissionUtils.hasCameraPermission(context)) {
                PhotoPicker.handlePermissionGranted(pendingPermission);
            }
        } else {
            if (PermissionUtils.hasReadStoragePermission(context)) {
                PhotoPicker.handlePermissionGranted(pendingPermission);
            }
        }
    }

    @Override
    public void onImageSelected(Bitmap bitmap, File file) {
        if (FileUtils.isValidFile(file)) {
            showLoading();

            // On an empty key, the failure branch switches to the UI thread before closing the
            // loading dialog and showing the toast.
            FileUploadUtils.upload(file, new FileUploadUtils.UploadCallback() {
                @Override
                public void onUploaded(String key) {
                    if (TextUtils.isEmpty(key)) {
                        runOnUiThread(() -> {
                            dismissLoading();
                            ToastUtils.showShortToast("图像上传失败");
                        });
                        return;
                    }
                    // The key is kept because showUploadResult reads it from this field, not from
                    // the update result.
                    uploadedHeadImg = key;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("headImg", key);
                    map.put("id", UserSession.getInstance.getUserId(activity));
                    viewModel.updatePersonInfo(AppState.getToken(), map);
                }
            });
        } else {
            ToastUtils.showShortToast("获取图片文件失败");
        }
    }

    private void loadHeadImg(String key) {
        ViewHelper.loadHeadImage(head_img, key);
    }

    @Override
    public void handleEvent(Message2 messageEvent) {
        if (messageEvent != null && messageEvent.getCode() == 119) {
            refreshedFromEvent = true;
            fetchPersonInfo();
        }
    }

    private void postHeadImgEvent(String headImg) {
        // Broadcasts code 112 with the new head image under "headImg" on the default EventBus.
        Message2 message = new Message2(112);
        HashMap<String, Object> map = new HashMap<>();
        map.put("headImg", headImg);
        message.setData(map);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }

    private void fetchPersonInfo() {
        // Cleared here and set again when the observer delivers a result, so it marks whether the
        // latest request has answered.
        infoLoaded = false;
        viewModel.loadPersonInfo(AppState.getToken());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observers are bound to this activity's lifecycle, so results only arrive while it is
        // active.
        viewModel.getPersonInfo().observe(this, this::showPersonInfo);
        viewModel.getUpdateResult().observe(this, this::showUploadResult);
    }

    private void showUploadResult(BaseBean result) {
        loadHeadImg(uploadedHeadImg);
        UserSession.getInstance.setHeadImg(activity, uploadedHeadImg);
    }

    private void showPersonInfo(PersonInfor personInfor) {
        // Set before the null check, so an empty or failed response also counts as loaded.
        infoLoaded = true;
        if (personInfor == null || personInfor.getData() == null) return;

        PersonInfor.DataEntity data = personInfor.getData();
        if (!refreshedFromEvent) {
            Message2 message = new Message2(137);
            Bundle bundle = new Bundle();
            bundle.putSerializable("person_infor", personInfor);
            message.setBundle(bundle);
            org.greenrobot.eventbus.EventBus.getDefault().post(message);
        }

        personConfirmStatus = data.getPersonConfirmStatus();
        companyConfirmStatus = data.getCompanyConfirmStatus();
        AppState.personConfirmStatus = personConfirmStatus;
        AppState.companyConfirmStatus = companyConfirmStatus;
        CacheManager.get(context).put("person_nforv_user_bean", data);

        // hideView only turns the text orange; the ID label starts as statusTexts[status] and is
        // replaced for status 1.
        hideView(idCard);
        realName = data.getRealName();
        setTextView(idCard, statusTexts[personConfirmStatus]);
        switch (personConfirmStatus) {
            case 1:
                // For status 1, the masked card code replaces the label and turns gray.
                setTextView(idCard, EditTextUtils.maskBankCardNumber(data.getCardCode()));
                showView(idCard);
                break;
        }

        hideView(statusDescTv);
        setTextView(statusDescTv, statusTexts[companyConfirmStatus]);
        // Company status 0 hides the row. Status 1 overrides the label with "已认证" in gray, and
        // status 3 overrides it with "审核中" in orange.
        setViewVisible(company_identification_rl, companyConfirmStatus != 0);
        switch (companyConfirmStatus) {
            case 0:
                setViewVisible(company_identification_rl, false);
                break;
            case 1:
                showCertified(statusDescTv);
                break;
            case 3:
                showReviewing(statusDescTv);
                break;
        }

        String headImgUrl = ClickUtil.nullToEmpty(data.getHeadImg());
        // An empty URL leaves the current avatar untouched.
        if (!TextUtils.isEmpty(headImgUrl)) {
            loadHeadImg(headImgUrl);
        }
        setTextView(phone, data.getPhone());
        updateCertifiedFlag();

        // An empty real name keeps the "无" placeholder set in initViews.
        if (!TextUtils.isEmpty(data.getRealName()))
            EditTextUtils.setEllipsizedText(name, data.getRealName(), true);

        setTextView(creditPoints, formatCreditScore(data.getCreditScore() + ""));
    }

    private String formatCreditScore(String code) {
        String creditScore = ClickUtil.nullToEmpty(code);
        // An empty score falls back to "100". For example, "85" becomes "85分".
        if (TextUtils.isEmpty(creditScore)) creditScore = "100";
        return creditScore + "分";
    }

    private void hideView(TextView view) {
        ViewHelper.setTextOrange(view);
    }

    private void showView(TextView view) {
        ViewHelper.setTextGray(view);
    }

    private void updateCertifiedFlag() {
        // Example: person 0 and company 3 gives true; both 0 gives false.
        hasConfirmedStatus = personConfirmStatus != 0 || companyConfirmStatus != 0;
    }

    private void showUncertified(TextView view) {
        setTextView(view, "未认证");
        ViewHelper.setTextOrange(view);
    }

    private void showReviewing(TextView view) {
        setTextView(view, "审核中");
        ViewHelper.setTextOrange(view);
    }

    private void showCertified(TextView view) {
        setTextView(view, "已认证");
        ViewHelper.setTextGray(view);
    }
}
