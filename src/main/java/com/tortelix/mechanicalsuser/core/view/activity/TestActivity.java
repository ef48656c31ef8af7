/*
 * A test screen built as a scrolling list of labelled entries, each of which opens another screen,
 * shows a dialog or popup, or runs a helper such as the update dialog or a WebSocketManager.
 * initData sets the title, builds the list and asks for permissions, and the list's tap callback
 * dispatches by position. A camera result with request code 122 goes to a plate-recognition
 * helper, and the number it reads is posted on the default EventBus. Other helpers read the edit
 * box to log its split pieces or show a scaled value.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.StringListAdapter;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.test.BaiduScanCarBean;
import com.tortelix.mechanicalsuser.core.data.helper.SearchHelper;
import com.tortelix.mechanicalsuser.core.view.activity.account.AccountManageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.account.AddBankCardActivity;
import com.tortelix.mechanicalsuser.core.view.activity.account.WithdrawDepositActivity;
import com.tortelix.mechanicalsuser.core.view.activity.baidu_ocr.BaiduOcrHelper;
import com.tortelix.mechanicalsuser.core.view.activity.baidu_ocr.IDCardActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.ScheduleActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.PublishBuyMechanicalActivity;
import com.tortelix.mechanicalsuser.core.view.activity.marketplace.SearchActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.MyQRCodeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.IdentificationActivity;
import com.tortelix.mechanicalsuser.greendao.UserInfoDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.entity.UserInfoDbBean;
import com.tortelix.mechanicalsuser.greendao.manager.UserInfoManager;
import com.tortelix.mechanicalsuser.jpush.WebSocketManager;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.FileUtils;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.download.FileDownloader;
import com.tortelix.mechanicalsuser.util.update.AppUpdateUtils;
import com.tortelix.mechanicalsuser.widget.calandar.PopCalendar;
import com.tortelix.mechanicalsuser.widget.pop.CommonDialog;
import com.tortelix.mechanicalsuser.widget.pop.ErrorRecordPop;
import com.tortelix.mechanicalsuser.widget.pop.PopSelectCamera;
import com.tortelix.mechanicalsuser.widget.pop.QrCodeDialog;
import com.haibin.calendarview.Calendar;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.dialog.CircleLoadingDialog;
import com.lorvinix.event.Message2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description  :  测试界面.
 */
public class TestActivity extends AbsLifecycleActivity {

    /**
     * Entry labels whose indexes must match the case numbers in the adapter's callback.
     */
    private ArrayList<String> menuItems;
    /**
     * These three views are assigned by TestActivity_ViewBinding, so they stay package-visible and
     * non-private.
     */
    @BindView(R.id.edit_et)
    EditText editEt;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.test_lv)
    ListView testLv;
    private StringListAdapter adapter;
    /**
     * Assigned in initData before any helper that passes it as a context or anchor.
     */
    private TestActivity activity;

    /** 测试页写入的示例 token */
    private static final String TEST_TOKEN = "test_token";
    private String defaultUrl = AppConstants.defaultImageUrl;
    private String defaultText = AppConstants.DEFAULT_TEXT;
    boolean cameraMode = true;

    @Override
    public void initData(Bundle arguments) {
        initTitleBar();
        // Must come before setupMenuList and requestPermissions, which both read activity;
        // swapping the order would hand them null.
        activity = TestActivity.this;
        setTitleText("你好我是测试");
        setupMenuList();
        requestPermissions();
    }

    private void requestPermissions() {
        String[] permissions = new String[]{PermissionUtils.permissionCamera, PermissionUtils.permissionWriteStorage, PermissionUtils.permissionFineLocation, PermissionUtils.permissionFineLocation, PermissionUtils.permissionReadSms};
        // The request is made only when at least one listed permission is missing, using request
        // code 1001.
        if (!PermissionUtils.hasAllPermissions(activity, permissions)) {
            PermissionUtils.requestPermissions(activity, permissions, 1001);
        }
    }

    private void setupMenuList() {
        menuItems = new ArrayList<>();
        menuItems.add("主页");
        menuItems.add("登录");
        menuItems.add("忘记密码");
        menuItems.add("注册");
        menuItems.add("重置密码");
        menuItems.add("我的二维码");
        menuItems.add("银行卡管理");
        menuItems.add("添加银行卡");
        menuItems.add("提现");
        menuItems.add("确认取消订单");
        menuItems.add("异常记录界面弹框");
        menuItems.add("showPop");
        menuItems.add("添加消纳场");
        menuItems.add("轨迹列表详情");
        menuItems.add("日历");
        menuItems.add("认证");
        menuItems.add("greenDao");
        menuItems.add("二维码弹框");
        menuItems.add("自动更新");
        menuItems.add("webSocket");
        menuItems.add("待办事项");

        // The callback receives the tapped position; adding, removing or reordering a label
        // without renumbering the cases makes taps run the wrong action.
        adapter = new StringListAdapter(activity, menuItems, i -> {
            switch (i) {
                case 0:
                    // 检测地址
                    checkUrls();
                    break;
                case 1:
                    startActivity2(IDCardActivity.class);
                    break;
                case 2:
                    startActivity2(SearchActivity.class);
                    break;
                case 3:
                    startActivity2(PublishBuyMechanicalActivity.class);
                    break;
                case 4:
                    ActivityNavigator.openCameraOcr(this);
                    break;
                case 5:
                    startActivity2(MyQRCodeActivity.class);
                    break;
                case 6:
                    startActivity2(AccountManageActivity.class);
                    break;
                case 7:
                    startActivity2(AddBankCardActivity.class);
                    break;
                case 8:
                    startActivity2(WithdrawDepositActivity.class);
                    break;
                case 9:
                    CommonDialog.create().showCancelOrderConfirm(context, v1 -> {

                    });
                    break;
                case 10:
                    ErrorRecordPop pop = new ErrorRecordPop(activity);
                    // The popup is anchored below the test list.
                    pop.showAsDropDown(testLv);
                    pop.setListener(v1 -> {

                    });
                    break;
                case 11:
                    showCameraPop();
                    break;
                case 12:
                    startActivity2(AddGivenFieldActivity.class);
                    break;
                case 13:
                    startActivity2(TraceOrderDetailActivity.class);
                    break;
                case 14:
                    new PopCalendar(activity, new PopCalendar.OnDatePickedListener() {
                        @Override
                        public void onDatePicked(Calendar calendar) {
                            String date = calendar.getYear() + "年" + calendar.getMonth() + "月"
                                    + calendar.getDay() + "日 ，周" + calendar.getWeek() + " .";
                        }
                    });
                    break;
                case 15:
                    startActivity2(IdentificationActivity.class);
                    break;
                case 16:
                    new CircleLoadingDialog(context);
                    break;
                case 17:
                    // Tapping an item in the QR dialog toasts its position as text, for example 2
                    // shows "2".
                    new QrCodeDialog(context, position -> ToastUtils.showShortToast(position + "")).setContent("一带一路", "武汉 光谷", "hehehe", "项目统计二维码，用来统计司机装车趟数");
                    break;
                case 18:
                    // Calls the update dialog with empty strings for both of its text arguments.
                    AppUpdateUtils.showUpdateDialog(activity, "", "");
                    break;
                case 19:
                    initJPush();
                    break;
                case 20:
                    startActivity2(ScheduleActivity.class);
                    break;
            }
        });
        testLv.setAdapter(adapter);
        // After the list's height is changed, the short delayed scroll puts the scroll view back
        // at the top once layout has run.
        ViewHelper.fitListViewHeight(testLv);
        sv.postDelayed(() -> sv.scrollTo(0, 0), 10);
    }

    private void openCamera(boolean mode) {
        // Passes the given mode and false straight to ActivityNavigator.openLogin.
        ActivityNavigator.openLogin(activity, mode, false);
    }

    private void showCameraPop() {
        if (cameraMode) {
            // Both branches build the same popup with a request value of 1 and an empty callback.
            new PopSelectCamera(activity, 1, isForward -> {
            });

        } else {
            new PopSelectCamera(activity, 1, isForward -> {
            });
        }
    }

    private void downloadImage() {
        String url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547004465&di=d37d32c69b61ba2524c678998c8b38e5&imgtype=jpg&er=1&src=http%3A%2F%2Fimg4q.duitang.com%2Fuploads%2Fitem%2F201504%2F06%2F20150406H5956_VRiCL.thumb.700_0.jpeg";
        // The toast appears only when the file handed to the callback exists.
        FileDownloader.download(context, url, file -> {
            if (FileUtils.isFileExists(file)) {
                ToastUtils.showShortToast("下载成功");
            }
        });
    }

    private void saveSampleUserInfo() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        UserInfoDbBeanDao userInfoDbBeanDao = userInfoManager.getDao();
        UserInfoDbBean userInfoDbBean = new UserInfoDbBean();
        userInfoDbBean.setToken(TEST_TOKEN);
        // Writes a record carrying TEST_TOKEN through UserInfoManager, first with replaceUser and
        // then with insertUser on the manager's DAO.
        userInfoManager.replaceUser(userInfoDbBean);
        userInfoManager.insertUser(userInfoDbBeanDao, userInfoDbBean);
    }

    private void initJPush() {
        // 启动websoket
        new WebSocketManager();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // Returns true to the base class's swipe-back check for this screen.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.test_activty;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描回调
        handleScanResult(requestCode, resultCode);
    }

    public void handleScanResult(int requestCode, int resultCode) {

        // Any other request code, or a cancelled result, is ignored.
        if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            ViewHelper.logTest("onScanResult", "车牌识别开始请求:" + ActivityNavigator.lastPhotoPath);
            // The recognition result arrives as a JSON string in the callback, not as this
            // method's return value.
            BaiduOcrHelper.recognizeLicensePlate(this, ActivityNavigator.lastPhotoPath, (String result) -> {
                ViewHelper.logTest("onScanResult", "result:" + result);
                try {
                    // A null bean is skipped silently, while a parse failure or a missing
                    // words_result part throws into the catch block and shows the retry toast.
                    BaiduScanCarBean bean = JsonUtil.fromJson(result, BaiduScanCarBean.class);
                    if (bean != null) {
                        String carNum = bean.getWords_result().getNumber();
                        ViewHelper.showToast(carNum);

                        // 回调
                        Message2 message = new Message2(1062);
                        HashMap<String, Object> objectHashMap = new HashMap<>();
                        objectHashMap.put("carNum", carNum);
                        message.setData(objectHashMap);
                        org.greenrobot.eventbus.EventBus.getDefault().post(message);
                    }
                } catch (Exception e) {
                    ViewHelper.showToast("识别失败，请重新识别");
                    ViewHelper.logObject("onScanCarResult", e);
                }
            });
        }
    }


    private void showConvertedValue() {
        // The edit box is read as text; an empty value does nothing.
        String text = EditTextUtils.getTrimmedText((TextView) editEt);
        if (!TextUtils.isEmpty(text)) {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number,
            // such as "2.5".
            int carLoad = Integer.valueOf(text);
            // Scales by 0.0001, so an input of 25000 becomes 2.5, shown beside the value after
            // SearchHelper.roundTwoDecimals.
            double tonLoad = 0.0001 * carLoad;
            String tonLoadText = tonLoad + "";
            String roundedTon = SearchHelper.roundTwoDecimals(tonLoad) + "";
            ToastUtils.showShortToast(tonLoadText + ", , " + roundedTon);
        }
    }

    /**
     * Reached from the first list entry; it logs each piece that SearchHelper.splitToList returns
     * for the edit box's text.
     */
    public void checkUrls() {
        String text = EditTextUtils.getTrimmedText((TextView) editEt);
        if (!TextUtils.isEmpty(text)) {
            List<String> urlList = SearchHelper.splitToList(text);
            for (int i = 0; i < urlList.size(); i++) {
                ViewHelper.logTest("checkUrl", urlList.get(i));
            }
        }
    }

}
