/*
 * Runs the app's three-tab home screen. initData requests permissions, builds the home,
 * scan-record and profile fragments, sets up the tabs and asks the view model for update info, in
 * that order. Once permissions are granted it binds ActivateService and shows the activation
 * result. A returned camera photo is sent to plate recognition, and the plate number is broadcast
 * on EventBus. Observers show an update dialog and cache the opened-city list, which is reloaded
 * on every resume and on event 133; other events log the user out or close the screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.test.BaiduScanCarBean;
import com.tortelix.mechanicalsuser.core.view.activity.baidu_ocr.BaiduOcrHelper;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.AbsorptionHomeFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.AbsorptionMyFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.ScanningRecordHomeFragment;
import com.tortelix.mechanicalsuser.core.vm.HomeViewModel;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.JsonUtil;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.PermissionDialogs;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.util.update.AppUpdateUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.UpdateAppDialog;
import com.ice.iceplate.ActivateService;
import com.lorvinix.event.Message2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.util.DataCleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AbsorptionHomePageActivity extends AbsLifecycleActivity<HomeViewModel> {
    @BindView(R.id.main_TabLayout)
    TabLayout mainTabLayout;
    private String updateVersion;
    private String updateDesc;
    private int updateVersionCode=0;
    private String updateUrl;
    private List<BaseFragment> fragments;
    private CommonHintDialog installDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        initPermissions();
        initFragments();
        setupTabs();
        buildVersionParams();
    }

    private void initPermissions() {
        checkPermissions();
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        String[] permissions = {
                PermissionUtils.permissionCamera,
                PermissionUtils.permissionWriteStorage,
                PermissionUtils.permissionFineLocation,
                PermissionUtils.permissionReadSms,
                PermissionUtils.permissionReadPhoneState
        };
        // Below API 23 this does nothing, so ActivateService is not bound on those devices;
        // bindActivateService also checks for M itself.
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.hasAllPermissions(activity, permissions)) {
                bindActivateService();
            } else {
                PermissionUtils.requestPermissions(activity, permissions, 1001);
            }
        }
    }

    /**
     * android 8.0 安装位置权限
     */
    private void requestInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionUtils.openUnknownSourcesSettings(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            // Only the first result, the camera permission in checkPermissions' order, decides
            // whether the service is bound; other request codes, such as 50 from
            // bindActivateService, go only to super.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bindActivateService();
            } else {
                ToastUtils.showShortToast("识别车牌号权限缺失，暂时无法使用该功能。如要使用此功能，请开启权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleScanResult(requestCode, resultCode);

        // On return with code 1005 the install permission is checked again: if allowed,
        // AppUpdateUtils.installApk runs, otherwise the hint dialog is rebuilt.
        if (requestCode == 1005) {
            if (!canInstallApps()) {
                showInstallPermissionDialog();
            } else {
                AppUpdateUtils.installApk(context);
            }
        }
    }

    /**
     * 处理扫码业务
     */
    public void handleScanResult(int requestCode, int resultCode) {
        // Only a successful return of request 122 starts recognition, using the photo path stored
        // in ActivityNavigator.lastPhotoPath.
        if (requestCode == 122 && resultCode == RESULT_OK) {
            ViewHelper.logTest("onScanResult", "车牌识别开始请求");
            BaiduOcrHelper.recognizeCarPlate(this, ActivityNavigator.lastPhotoPath, result -> {
                ViewHelper.logTest("onScanResult", "result:" + result);
                try {
                    BaiduScanCarBean carBean = JsonUtil.fromJson(result, BaiduScanCarBean.class);
                    // A null parse result ends without a message; any exception, for example a
                    // missing words_result, shows the retry toast instead.
                    if (carBean == null) return;
                    String plate = carBean.getWords_result().getNumber();
                    ViewHelper.showToast(plate);
                    // Code 1069 carries the plate under "carNum" to whichever subscriber handles
                    // it.
                    Message2 msg = new Message2(1069);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("carNum", plate);
                    msg.setData(map);
                    EventBus.getDefault().post(msg);
                } catch (Exception e) {
                    ViewHelper.showToast("识别失败，请重新识别");
                    ViewHelper.logObject("onScanCarResult", e);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void handleEvent(Message2 message2) {
        if (null == message2) return;
        switch (message2.getCode()) {
            case 80:
                break;
            // Codes 1141 and 114 both log out and clear cached data and differ only in how the
            // login screen is opened; code 80 and unknown codes are ignored.
            case 1141:
                AccountHelper.logout(context);
                DataCleaner.getInstance().clear();
                ActivityNavigator.openLogin(context, true, true);
                break;
            case 114:
                AccountHelper.logout(context);
                DataCleaner.getInstance().clear();
                startActivity2(LoginNewActivity.class);
                break;
            case 99:
                finish();
                break;
            case 133:
                // 触发请求刷新
                requestHomeData();
                break;
            default:
                break;
        }
    }

    /**
     * Empty overrides, so base-class state views and error messages show nothing on this screen.
     */
    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> showClass, Object data) {
    }

    @Override
    protected void showError(String message) {
    }

    /**
     * 监听开通城市列表
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 检查更新的回答：updateType 不为 0 时弹出更新窗口
        viewModel.getAppUpdateInfoData().observe(this, infor -> {
            // A non-zero updateType triggers the dialog, and its value is stored as
            // updateVersionCode and passed to the dialog; 0 means no update.
            if (infor != null && infor.getData() != null && infor.getData().getUpdateType() != 0) {
                updateUrl = infor.getData().getDownloadUrl();
                updateVersionCode = infor.getData().getUpdateType();
                updateDesc = infor.getData().getUpdateDesc();
                updateVersion = infor.getData().getVersionName();
                showUpdateDialog();
            }
        });
        viewModel.getOpenedCityData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                saveOpenedCities((GetOpenedCityListBean) data);
            }
        });
    }

    /**
     * 缓存开通城市列表
     */
    private void saveOpenedCities(@Nullable GetOpenedCityListBean obj) {
        CacheManager instance = CacheManager.get(activity);
        // An empty or failed response leaves the previously cached list in place.
        if (obj != null && obj.getData() != null) {
            instance.put("opened_city_list", obj);
        }
    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }

    private void requestHomeData() {
        String token = AppState.getToken();
        viewModel.loadOpenedCityList(token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings rechecks location and requests the city
        // list again each time.
        if (!PermissionUtils.isLocationEnabled(context)) {
            PermissionDialogs.checkLocationService(context);
        }
        requestHomeData();
    }

    private void buildVersionParams() {
        // The installed version code is sent as text, for example 42 becomes "42", together with
        // appClient 2 and isTest 0.
        String versionCode = "" + DeviceUtils.getPackageInfo2(this).versionCode;
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", versionCode);
        params.put("appClient", 2);
        params.put("isTest", 0);
        viewModel.checkAppUpdate(AppState.getToken(), params);

    }

    /**
     * 更新APP
     */
    private void showUpdateDialog() {
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(AbsorptionHomePageActivity.this, (v) -> {
            // The dialog's action only checks install permission here; when installs are already
            // allowed, this callback does nothing more.
            if (!canInstallApps()) {
                showInstallPermissionDialog();
            }
        });
        updateAppDialog.showUpdateInfo(updateUrl, updateVersionCode, updateVersion, updateDesc);
    }

    /**
     * 引导用户开启“允许安装应用”权限
     */
    private void showInstallPermissionDialog() {
        // A new dialog is built on each call; confirming opens the unknown-sources settings on
        // Android 8.0 and later, and cancel does nothing.
        installDialog = new CommonHintDialog(context);
        installDialog.setContent("请开启安装应用权限！");
        ViewHelper.logTest("install", "请开启安装应用权限");
        installDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                requestInstallPermission();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 是否允许安装应用<br>
     * >= android8.0
     */
    private boolean canInstallApps() {
        // Before Android 8.0 installs need no per-app grant, so this is always true there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getPackageManager().canRequestPackageInstalls() : true;
    }

    public ActivateService.ActivateBinder activateBinder;
    public ServiceConnection activateConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // On disconnect the connection field itself is set to null, not the binder.
            activateConnection = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is stored, and activation runs as soon as the service connects.
            activateBinder = (ActivateService.ActivateBinder) service;
            showActivationResult(context, activateBinder);
        }
    };

    private void bindActivateService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without READ_PHONE_STATE the service is not bound; the request uses code 50, and
            // binding waits for a later call.
            if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 50);
                return;
            }
            Intent intent = new Intent(this, ActivateService.class);
            bindService(intent, activateConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 显示激活结果
     */
    public void showActivationResult(Context context, ActivateService.ActivateBinder activateBinder) {
        // The login status selects the message: 0 is success, four known codes get specific texts,
        // and any other code is shown as a number.
        int status = activateBinder.login("YOUR_LICENSE_KEY");
        if (status == 0) {
            new AlertDialog.Builder(context).setMessage("恭喜,程序激活成功!").show();
        } else if (status == 1795) {
            new AlertDialog.Builder(context).setMessage("程序激活失败,激活的机器数量已达上限，授权码不能在更多的机器上使用").show();
        } else if (status == 1793) {
            new AlertDialog.Builder(context).setMessage("程序激活失败,授权码已过期").show();
        } else if (status == 276) {
            new AlertDialog.Builder(context).setMessage("程序激活失败,没有找到相应的本地授权许可数据文件").show();
        } else if (status == 284) {
            new AlertDialog.Builder(context).setMessage("程序激活失败,授权码输入错误，请检查授权码拼写是否正确").show();
        } else {
            new AlertDialog.Builder(context).setMessage("程序激活失败,错误码为：" + status).show();
        }
    }

    // -----TabBar代码-----
    static final String[] tabTitles = {"首页", "扫码记录", "我的"};
    static final int[] tabIcons = {
            R.drawable.selector_home_table_1, R.drawable.selector_home_table_6, R.drawable.selector_home_table_5
    };

    private void setupTabs() {
        // Clearing first keeps the tabs from doubling if this runs again.
        mainTabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.navitab_layout, null);
            ((TextView) view.findViewById(R.id.navi_txt)).setText(tabTitles[i]);
            ((ImageView) view.findViewById(R.id.navi_icon)).setImageResource(tabIcons[i]);
            TabLayout.Tab tab = mainTabLayout.newTab().setCustomView(view);
            mainTabLayout.addTab(tab);
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // fires no callback; initFragments has already shown fragment 0.
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(fragments.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                hideFragment(fragments.get(tab.getPosition()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // After the activity is recreated, fragments already in the manager are found by their tag
        // and reused instead of being created twice.
        BaseFragment home = restoredFragment(AbsorptionHomeFragment.class.getSimpleName());
        fragments.add(home instanceof AbsorptionHomeFragment ? home : AbsorptionHomeFragment.newInstance()); //首页
        BaseFragment record = restoredFragment(ScanningRecordHomeFragment.class.getSimpleName());
        fragments.add(record instanceof ScanningRecordHomeFragment ? record : ScanningRecordHomeFragment.newInstance()); //扫码记录
        BaseFragment my = restoredFragment(AbsorptionMyFragment.class.getSimpleName());
        fragments.add(my instanceof AbsorptionMyFragment ? my : AbsorptionMyFragment.newInstance());   // 我的
        // Hiding does nothing for fragments not yet added, so on a fresh start tabs 1 and 2 are
        // added only when first selected.
        for (int i = 1; i < fragments.size(); i++) {
            hideFragment(fragments.get(i));
        }
        showFragment(fragments.get(0));
    }

    private BaseFragment restoredFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null when no fragment has the tag or when the one found is not a BaseFragment.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    private void showFragment(BaseFragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!targetFragment.isAdded()) {
            // The tag is the class's simple name, matching what restoredFragment looks up; any
            // other BaseFragment type gets BaseFragment's name.
            String fragmentTager = BaseFragment.class.getSimpleName();
            if (targetFragment instanceof AbsorptionHomeFragment) {
                fragmentTager = AbsorptionHomeFragment.class.getSimpleName();
            } else if (targetFragment instanceof ScanningRecordHomeFragment) {
                fragmentTager = ScanningRecordHomeFragment.class.getSimpleName();
            } else if (targetFragment instanceof AbsorptionMyFragment) {
                fragmentTager = AbsorptionMyFragment.class.getSimpleName();
            }
            ft.add(R.id.content_fragment, targetFragment, fragmentTager);
        }
        ft.show(targetFragment);
        // Commits even after state has been saved, accepting that this change may be lost.
        ft.commitAllowingStateLoss();
    }

    private void hideFragment(BaseFragment targetFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (targetFragment.isAdded()) {
            ft.hide(targetFragment);
            ft.commitAllowingStateLoss();
        }
    }
}
