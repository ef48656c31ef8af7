/*
 * Drives the two-tab identity verification screen. A person page and a company page sit in a
 * pager, and the activity runs camera capture and OCR for ID cards and business licenses on behalf
 * of those pages. initData builds the views, posts the OCR token setup, then creates both
 * fragments. It picks the starting page and whether the tab row stays visible from the intent's
 * "type" extra and the confirm statuses copied from AppState. Fragments call takeIdCardPhoto or
 * takeBusinessPhoto with a callback; onActivityResult routes the capture by request code into
 * recognizeIdCard or recognizeBusinessLicense, which fill a fresh OcrBean and pass it back through
 * the stored callback.
 */
package com.tortelix.mechanicalsuser.core.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.adapter.FragmentPageAdapter;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.helper.IdentityFormHelper;
import com.tortelix.mechanicalsuser.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.mechanicalsuser.core.data.bean.OcrBean;
import com.tortelix.mechanicalsuser.core.data.bean.test.TestBusinessLicenseBean;
import com.tortelix.mechanicalsuser.core.view.activity.baidu_ocr.BaiduOcrHelper;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.NewCompanyIdentificationFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.NewPersonIdentificationFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.NoSlideViewPager;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @describe 认证信息
 */
public class IdentificationActivity extends AbsLifecycleActivity<CommonModel> {

    //认证已通过时显示编辑按钮
    private boolean isEditMode = false;

    /**
     * Request codes that onActivityResult uses to tell an ID card capture from a business license
     * capture; they only need to differ from each other.
     */
    private static final int REQUEST_ID_CARD = 0x66;
    private static final int REQUEST_BUSINESS_LICENSE = 123;

    @BindView(R.id.vp_title_ll)
    LinearLayout vpTitleLl;
    @BindView(R.id.person_identification_tv)
    TextView personIdentificationTv;
    @BindView(R.id.sliding_line_left_iv)
    ImageView slidingLineLeftIv;
    @BindView(R.id.company_identification_tv)
    TextView companyIdentificationTv;
    @BindView(R.id.sliding_line_right_iv)
    ImageView slidingLineRightIv;
    @BindView(R.id.identification_vp)
    NoSlideViewPager identificationVp;
    /* 编辑时锁定的标签 */
    private View[] clickableViews;
    /**
     * The adapter shows fragmentList, which holds the person fragment at index 0 and the company
     * fragment at index 1; every position passed to switchPage relies on that order.
     */
    private FragmentPageAdapter adapter;
    private ArrayList<Fragment> fragmentList;
    //个人认证
    private NewPersonIdentificationFragment personFragment;
    private Bundle personArgs;
    //公司认证
    private NewCompanyIdentificationFragment companyFragment;
    private Bundle companyArgs;
    /**
     * Output path of the latest ID card capture, set by takeIdCardPhoto and read back in
     * onActivityResult as the image to recognize.
     */
    private String photoPath;
    /**
     * Output path of the latest business license capture, kept apart from photoPath so a license
     * result reads its own file.
     */
    private String businessPhotoPath;
    SingleCallback<File> fileCallback;

    /**
     * Copies of AppState's statuses taken in initViews; initFragments branches on zero versus
     * non-zero, and only the value 2 turns on edit mode.
     */
    private int personConfirm;
    private int companyConfirm;
    /**
     * Read from the "type" intent extra, defaulting to 0; 1 targets the person page and 2 the
     * company page in initFragments and setupEditAction.
     */
    private int activityType;
    /**
     * Records the side last requested in takeIdCardPhoto; recognition itself takes the side from
     * the contentType returned by the camera.
     */
    boolean isFrontSide = true;


    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identification;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Order matters: initViews fills personConfirm, companyConfirm and activityType, which
        // initFragments reads.
        showContent();
        initViews();
        initFragments();
    }

    /**
     * Besides titles and statuses, this posts initOcrToken 50 ms later on the tab view's queue, so
     * token setup runs after initData has returned.
     */
    private void initViews() {
        ViewHelper.setupTitleBar(this, titleLayout, "认证信息", false);
        personIdentificationTv.setText("个人认证");
        companyIdentificationTv.setText("企业认证");
        personConfirm = AppState.personConfirmStatus;
        companyConfirm = AppState.companyConfirmStatus;
        //0： 进入个人认证
        //1: 切换到个人认证界面
        //2: 切换到企业认证界面
        activityType = getIntent().getIntExtra("type", 0);

        // 初始化检测本地质量控制token
        personIdentificationTv.postDelayed(this::initOcrToken, 50);
    }

    @OnClick({R.id.company_identification_tv, R.id.person_identification_tv})
    public void onClick(View v) {
        // A tap that follows the previous one too closely is dropped, so a double tap cannot
        // trigger two page switches.
        if (ClickUtil.isFastClick()) {//防止快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.person_identification_tv:
                switchPage(0);
                break;
            case R.id.company_identification_tv:
                switchPage(1);
                break;
        }
    }

    //初始化fragment并初始化数据
    private void initFragments() {
        // The person fragment receives only personConfirm, while the company fragment receives
        // both statuses.
        fragmentList = new ArrayList<>();
        personFragment = new NewPersonIdentificationFragment();
        personArgs = new Bundle();
        //个人认证状态
        personArgs.putInt("personConfirm", personConfirm);
        companyFragment = new NewCompanyIdentificationFragment();
        companyArgs = new Bundle();
        companyArgs.putInt("personConfirm", personConfirm);
        companyArgs.putInt("companyConfirm", companyConfirm);
        //0： 进入个人认证
        //1: 切换到个人认证界面
        //2: 切换到企业认证界面
        int switchType = 0;
        // Trace: type 1 with personConfirm 0 leaves switchType 0, so the person page opens with
        // tabs visible; a non-zero status sets switchType 1, locks the person page and passes
        // ifCanEdit false.
        if (activityType == 1) { //显示个人认证
            if (personConfirm != 0) {
                // Edit mode is on only when the status is exactly 2; any other non-zero status
                // locks the page without offering the edit button.
                isEditMode = (personConfirm == 2);
                // This runs before setupViewPager installs the adapter, and setupViewPager then
                // calls setPageEditable(false); case 1 below repeats switchToPage(true) after
                // setup so the locked state holds.
                switchToPage(true);
                personArgs.putBoolean("ifCanEdit", false);
                switchType = 1;
            }
        } else if (activityType == 2) { //显示企业认证
            // Trace: type 2 with a non-zero companyConfirm keeps switchType 2 and locks the
            // company page; companyConfirm 0 becomes 3, which only moves to the company page and
            // keeps the tab row and scrolling.
            switchType = 2;
            if (companyConfirm != 0) {
                isEditMode = companyConfirm == 2;
                companyArgs.putBoolean("ifCanEdit", false);
            } else {
                switchType = 3;
            }
        }
        // Arguments are attached before the fragments go to the adapter in setupViewPager.
        personFragment.setArguments(personArgs);
        companyFragment.setArguments(companyArgs);
        fragmentList.add(personFragment);
        fragmentList.add(companyFragment);
        setupViewPager();
        ViewHelper.logTest("switchType", switchType + "");
        // switchType 0 (type 0, or type 1 with personConfirm 0) matches no case and stays on page
        // 0 as set by setupViewPager.
        switch (switchType) {
            case 1:
                switchToPage(true);
                break;
            case 2:
                switchToPage(false);
                break;
            case 3:
                switchPage(1);
                break;
        }
        // Must run after the branches above, since they decide isEditMode.
        setupEditAction();
    }


    private void setupEditAction() {
        // With edit mode off no right title action is installed, so a locked page stays locked.
        if (isEditMode) {
            clickableViews = new View[]{personIdentificationTv, companyIdentificationTv};
            setRightTitle("编辑");
            setTitleRightListener(view -> {
                // Pressing edit makes both tab labels unclickable, then asks one fragment to enter
                // editing. activityType picks which one; type 0 never gets here because isEditMode
                // stays false for it.
                setViewsClickable(clickableViews, false);
                switch (activityType) {
                    case 1:
                        personFragment.applyEditState();
                        break;
                    case 2:
                        companyFragment.updateViews();
                        break;
                }

            });
        }
    }

    /**
     * 设置viewPager
     */
    private void setupViewPager() {

        // Starts in the browsable state: tab row shown and true passed to setScanScroll;
        // switchToPage later flips this.
        setPageEditable(false);

        adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        identificationVp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps the other fragment's view from being destroyed
        // while one page is shown.
        identificationVp.setOffscreenPageLimit(2);
        identificationVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with page changes; page 0 highlights the person
                // tab.
                setTabState(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The person tab is styled directly because switchPage(0) on a pager already at 0 returns
        // early and fires no page-selected event.
        setTabState(true);
        switchPage(0);
    }

    //设置切换tab optTile
    private void setTabState(boolean bool) {
        IdentityFormHelper.setToggleStyle(personIdentificationTv, companyIdentificationTv, slidingLineLeftIv, slidingLineRightIv, bool);
    }

    // 切换viewPager的页面
    private void switchPage(int item) {
        // Returning on the current item makes repeated calls harmless.
        if (item == identificationVp.getCurrentItem()) { //如果是当前页
            return;
        }
        identificationVp.setCurrentItem(item);
    }


    //切换 bool true 个人 false 公司
    public void switchToPage(boolean bool) {
        // true maps to page 0 (person), false to page 1 (company); after switching, the tab row is
        // hidden so the user stays on that page.
        int position = bool ? 0 : 1;
        switchPage(position);
        setPageEditable(true);
    }
    //表单界面是否可编辑tab功能判断
    private void setPageEditable(boolean isEditable) {
        // The flag is inverted: true hides the tab row and passes false to the pager's
        // setScanScroll, false shows the row and passes true.
        boolean isAllowActivityScroll = !isEditable;
        ViewHelper.setVisibleOrGone(vpTitleLl, isAllowActivityScroll);
        identificationVp.setScanScroll(isAllowActivityScroll);
    }


    //显示企业认证的页面
    public void showCompanyData(GetIdentificationCompanyBean.DataEntity data) {
        // Locks onto the company page before handing it data.
        switchToPage(false);
        companyFragment.setIdentificationData(data);
    }


    // 图片识别后回调
    SingleCallback<OcrBean> idCardCallback;

    /**
     * Only one of the two OCR callbacks is set at a time, because each capture starts with
     * clearCallbacks.
     */
    SingleCallback<OcrBean> businessCallback;

    /**
     * Replaced with a new instance on every successful camera result, so values from an earlier
     * capture do not carry over.
     */
    private OcrBean ocrBean;// 封装后的识别图片的数据
    /**
     * Empty until the token request in initOcrToken succeeds; checkToken reports that state.
     */
    private String accessToken;// 表示本地质量控制token


    //上传图片
    public void pickPhoto(SingleCallback<File> fileSingleCallback) {
        fileCallback = fileSingleCallback;
        openPhotoPicker();
    }

    @Override
    public void onImageSelected(Bitmap bitmap, File file) {
    }

    public void openPhotoPicker() {
        ViewHelper.showPhotoPicker(this);//图片选择器
    }

    //接受上传图片的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture is only logged, and no callback is invoked.
        if (resultCode == Activity.RESULT_OK) {//结果码OK
            ocrBean = new OcrBean();
            // 请求识别
            String filePath = photoPath;
            switch (requestCode) {
                case REQUEST_BUSINESS_LICENSE:
                    // The license read is posted 100 ms later on the tab view's queue instead of
                    // running inside onActivityResult.
                    personIdentificationTv.postDelayed(this::recognizeBusinessLicense, 100);
                    break;
                case REQUEST_ID_CARD:
                    if (data != null) {
                        // The side comes from the contentType echoed back in the result intent; a
                        // missing or unknown value skips recognition.
                        String contentType = data.getStringExtra("contentType");
                        ocrBean.setPath(photoPath);
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                recognizeIdCard("front", filePath);

                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", filePath);

                            }
                        }

                    }
                    break;
            }

        } else {
            ViewHelper.logTest("onActivityResult", "什么都没执行");
        }
    }

    /**
     * Picks a fresh output file and launches the camera tagged IDCardFront or IDCardBack; the
     * result comes back under REQUEST_ID_CARD.
     */
    public void takeIdCardPhoto(boolean isFrontSide, SingleCallback<OcrBean> singleCallback) {
        ViewHelper.logTest("TakePhotoIdCard", isFrontSide + "");
        this.isFrontSide = isFrontSide;
        // Clearing both callbacks first means a pending license callback is dropped when an ID
        // card capture starts, and vice versa.
        clearCallbacks();
        idCardCallback = singleCallback;
        Intent intent = new Intent(context, CameraActivity.class);
        photoPath = FileUtils.getPhotoFile(context).getAbsolutePath();
        intent.putExtra("outputFilePath", photoPath);
        intent.putExtra("contentType",
                isFrontSide ? "IDCardFront" : "IDCardBack");
        startActivityForResult(intent, REQUEST_ID_CARD);

    }


    ///////////拍摄营业执照的照片
    public void takeBusinessPhoto(SingleCallback<OcrBean> singleCallback) {
        clearCallbacks();
        businessCallback = singleCallback;
        Intent intent = new Intent(context, CameraActivity.class);
        // 将设置路径给营业执照存入
        businessPhotoPath = FileUtils.getPhotoFile(getApplication()).getAbsolutePath();
        intent.putExtra("outputFilePath", businessPhotoPath);
        // The license capture uses the "general" content type; its text is read afterwards by
        // BaiduOcrHelper.
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_BUSINESS_LICENSE);
    }


    /**
     * 清空回调函数
     */
    private void clearCallbacks() {
        idCardCallback = null;
        businessCallback = null;
    }

    // 识别身份证，filePath 为身份证正反面（front/back），actualFilePath 为图片路径
    private void recognizeIdCard(String filePath, String actualFilePath) {

        // The first parameter carries the side string ("front" or "back") and the second the image
        // path; the side flag is captured here for the async listener.
        boolean isfront = TextUtils.equals(filePath, "front");
        IDCardParams param = new IDCardParams();
        File file = new File(actualFilePath);
        param.setImageFile(file);

        // 设置身份证正反面
        param.setIdCardSide(filePath);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(60);
        // A missing file only shows a toast; the recognition request is still posted.
        if (!FileUtils.isFileExists(file)) {
            ToastUtils.showShortToast("文件不存在");
        }
        // The OCR call runs 100 ms later on the tab view's queue, and its result arrives through
        // the listener.
        personIdentificationTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        // A null result is dropped without notifying idCardCallback.
                        if (result != null) {
                            handleIdCardResult(result, isfront);
                            logOcrResult(result.toString());
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        // Errors are only logged, so the fragment's callback is not invoked for a
                        // failed recognition.
                        logOcrResult(error.getMessage());
                    }
                });

            }
        }, 100);

    }

    //识别营业执照
    private void recognizeBusinessLicense() {
        // 将执照照片设置给营业执照封装类
        ocrBean.setPath(businessPhotoPath);
        // The helper hands back the raw JSON string, which is parsed here into
        // TestBusinessLicenseBean.
        BaiduOcrHelper.recognizeBusinessLicense(this, businessPhotoPath, result -> {
            ViewHelper.logTest("blResult", result);

            try {
                TestBusinessLicenseBean bean = JsonUtil.fromJson(result, TestBusinessLicenseBean.class);
                if (bean != null) {
                    ViewHelper.logTest("blResult_Bean", bean.toString());
                    HashMap<String, TestBusinessLicenseBean.Entity> words_result = bean.getWords_result();
                    // Each entry's words are normalised: empty or the literal "无" become "".
                    if (words_result != null && words_result.size() > 0) {
                        for (String key : words_result.keySet()) {
                            String words = words_result.get(key).getWords();
                            if (TextUtils.isEmpty(words) || TextUtils.equals(words, "无")) {
                                words = "";

                            }
                            //判断解析的结果的key
                            switch (key) {
                                // Only three keys are mapped: company name, credit code and legal
                                // person (into name); other fields are ignored.
                                case "单位名称" :
                                    ocrBean.setCompanyName(words);
                                    break;
                                case "社会信用代码" :
                                    ocrBean.setCompanyId(words);
                                    break;
                                case "法人" :
                                    ocrBean.setName(words);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The callback fires only when words_result has entries; an empty map
                        // produces neither a callback nor the failure toast.
                        if (businessCallback != null) {
                            businessCallback.onResult(ocrBean);
                        }
                    }
                } else {
                    ToastUtils.showShortToast("数据解析失败，请确认是否上传了正确的营业执照,或者使用拍照上传。");
                }
            } catch (Exception e) {
                // Parse exceptions are logged only; the caller is not notified.
                ViewHelper.logTest("blResult_Exception", e.toString());
            }
        });

    }

    private void logOcrResult(String message) {
        ViewHelper.logTest("ocr_result", message);
    }


    //处理ocr解析结果
    private void handleIdCardResult(IDCardResult result, boolean isfront) {

        // Front side: both ID number and name must be present, otherwise checkNotEmpty shows the
        // rescan toast and the callback is skipped; on success both are stored in ocrBean.
        if (isfront){
            String id = result.getIdNumber() == null ? "" : result.getIdNumber().toString();
            String name = result.getName() == null ? "" : result.getName().toString();
            if(checkNotEmpty(id)){
                return;
            }
            if(checkNotEmpty(name)){
                //内容为空的时候  Toast输出
                return;
            }
            ocrBean.setIdCardNum(id);
            ocrBean.setName(name);
        }else {
            // Back side: the expiry date must format to yyyy-MM-dd. For example, "20301231" passes
            // as "2030-12-31", while any value not exactly 8 characters formats to "" and stops
            // with the toast.
            String expiryDate = result.getExpiryDate().toString();
            if(checkNotEmpty(formatDate(expiryDate))){
                return;
            }
        }

        ViewHelper.logTest("ocrBean_result", ocrBean.toString());

        // idCardCallback may have been cleared by a later capture, in which case the result is
        // dropped.
        if (idCardCallback != null) {
            idCardCallback.onResult(ocrBean);
        }
    }

    // 将8位日期格式化为 yyyy-MM-dd，格式不对时返回空字符串
    public String formatDate(String date ){
        // Only the length is checked: "20301231" becomes "2030-12-31", while null, "" or a
        // 9-character string all give "".
        if(TextUtils.isEmpty(date) || date.length() !=8){
            return  "";
        }else {
          return date.substring(0,4)+"-"+date.substring(4,6)+"-"+date.substring(6,8);
        }
    }


    //是否至少有一个文件存在
    public boolean hasValidFile(File[] files) {
        // Returns at the first existing file; an empty array yields false.
        for (int i = 0; i < files.length; i++) {
            if (FileUtils.isFileExists(files[i])) {
                return true;
            }
        }
        return false;
    }

    public boolean checkToken() {
        // Shows a toast and returns false until initOcrToken's callback has stored a non-empty
        // token.
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showShortToast("token还未成功获取");
            return false;
        }
        return true;
    }

    // 获取OCR token，并用它初始化本地质量控制
    private void initOcrToken() {
        // Requests a token with the two keys from AppConstants. On success the token, or the SDK
        // licence string as a fallback, initialises the camera's local quality control.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 返回token
                accessToken = result.getAccessToken();
                ViewHelper.logTest("accessToken", TextUtils.isEmpty(accessToken) ? "empty" : "received");
                // 利用token 初始化本地质量控制
                if (TextUtils.isEmpty(accessToken)) {
                    accessToken = OCR.getInstance(context).getLicense();
                }
                accessToken = ClickUtil.nullToEmpty(accessToken);
                CameraNativeHelper.init(context, accessToken, new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 map to fixed log messages; any other code is logged
                        // as its number.
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ViewHelper.logTest("infoTextView", "本地质量控制初始化错误，错误原因： " + msg);
                                }
                            });
                        } catch (Exception exception) {
                            ViewHelper.logTest("infoTextView", exception.toString());
                        }
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                // On failure accessToken stays empty, so checkToken keeps returning false.
                ViewHelper.logTest("OCRError", error.toString());
            }
        }, getApplicationContext(), AppConstants.keyOne, AppConstants.keyTwo);
    }


    /**
     * 判断内容为空的时候在Toast提示
     */
    public boolean checkNotEmpty(String str) {
        // Returns true for an empty value or the literal "无" after showing the rescan toast;
        // callers return early when it is true.
        if (TextUtils.isEmpty(str) || TextUtils.equals(str, "无")) {
            ToastUtils.showShortToast("图片扫描失败，请重新上传");
            return true;
        }
        return false;
    }


    public void setViewsClickable(View[] views, boolean clickable) {
        for (int i = 0; i < views.length; i++) {
            // Null entries are skipped.
            if (views[i] != null) {
                views[i].setClickable(clickable);
            }
        }
    }

    @Override
    public void handleEvent(Message2 msg) {
        if (msg != null) {
            msg.getCode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
