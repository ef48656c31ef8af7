/*
 * Main screen that hosts four tab fragments, requests runtime permissions, checks for an app
 * update, loads the user profile and opened-city list through HomeViewModel, and connects the user
 * to RongIM chat. initData runs these steps in order: permissions, then fragments, then tabs
 * (whose listener indexes the fragment list), then the update check. LiveData observers registered
 * in dataObserver receive the view model's results. A profile result stores the confirm statuses,
 * connects RongIM and then triggers the city-list load, whose result is cached. onResume reloads
 * the profile every time, and bus messages in handleEvent can log out, finish the activity or
 * refresh data.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.ViewPagerAdapter;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.TruckFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.InformationHomeFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.MyFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.HomeFragment;
import com.tortelix.mechanicalsuser.core.vm.HomeViewModel;
import com.tortelix.mechanicalsuser.jpush.JPushManager;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.PermissionDialogs;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.util.update.AppUpdateUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.UpdateAppDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.DataCleaner;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePageActivity extends AbsLifecycleActivity<HomeViewModel> {

    /**
     * Confirm statuses from the last profile result. They stay -1 until one arrives, and
     * handlePersonInfo also copies them into AppState.
     */
    public static int personConfirmStatus = -1;
    public static int companyConfirmStatus = -1;
    @BindView(R.id.main_TabLayout)
    TabLayout mainTabLayout;
    protected ViewPagerAdapter viewPagerAdapter;
    private CommonHintDialog installHintDialog;
    /**
     * These four update fields are set by the update observer for showUpdateDialog to read. A
     * result with updateType 0 never reaches them.
     */
    private String updateDesc;
    private String apkUrl;
    private String updateVersion;
    private int updateType;
    private HomeActivity.MessageReceiver messageReceiver;
    private boolean needsPermissionCheck = true;

    /**
     * Indexed by tab position. initFragments fills it before initTabs adds the listener that reads
     * it.
     */
    private List<BaseFragment> fragments;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initPermissions();
        initFragments();
        // Must follow initFragments, because the tab listener calls fragments.get.
        initTabs();
        buildVersionParams();

    }

    /**
     * Tab position indexes this list. Its order must match AppConstants.mainTabTitles and mainTabIcons,
     * and no more tabs than fragments may exist, or selecting a tab throws
     * IndexOutOfBoundsException.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        // After the activity is recreated, the fragment manager may still hold fragments under
        // these tags, and reusing them avoids adding a second copy on top. The tags must match
        // those in showFragment, or a restored fragment is missed and duplicated.
        BaseFragment truck = restoredFragment("CarFragment");
        fragments.add(truck instanceof TruckFragment ? truck : TruckFragment.newInstance());
        BaseFragment home = restoredFragment("MarketplaceFragment");
        fragments.add(home instanceof HomeFragment ? home : HomeFragment.newInstance());
        BaseFragment info = restoredFragment("InformationHomeFragment");
        fragments.add(info instanceof InformationHomeFragment ? info : InformationHomeFragment.newInstance());
        BaseFragment my = restoredFragment("MyFragment");
        fragments.add(my instanceof MyFragment ? my : MyFragment.newInstance());
        // Starts at 1 because fragment 0 is shown below. The others are hidden only if already
        // added.
        for (int i = 1; i < fragments.size(); i++) {
            hideFragment(fragments.get(i));
        }

        // Shown directly because the first tab is auto-selected before the tab listener is
        // attached, so the listener never fires for it.
        showFragment(fragments.get(0));

    }

    /**
     * Returns null when no fragment has this tag or it is not a BaseFragment, and the caller then
     * builds a new instance.
     */
    private BaseFragment restoredFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /*
     **显示当前Fragment
     */
    private void showFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added with its tag only the first time; later calls just show it. A
        // BaseFragment of any other type gets the tag "BaseFragment".
        if (!fragment.isAdded()) {
            String tag = "BaseFragment";
            if (fragment instanceof TruckFragment) {
                tag = "CarFragment";
            } else if (fragment instanceof HomeFragment) {
                tag = "MarketplaceFragment";
            } else if (fragment instanceof InformationHomeFragment) {
                tag = "InformationHomeFragment";
            } else if (fragment instanceof MyFragment) {
                tag = "MyFragment";
            }
            transaction.add(R.id.content_fragment, fragment, tag);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss lets this run after the activity's state has been saved, where
        // commit would throw. The change may then be missing from the saved state.
        transaction.commitAllowingStateLoss();
    }

    /*
     **隐藏当前Fragment
     */
    private void hideFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment that was never added is skipped, so no empty transaction is committed.
        if (fragment.isAdded()) {
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void initTabs() {
        // Clears existing tabs first so a repeated call does not append a second set.
        mainTabLayout.removeAllTabs();
        // One tab per title. mainTabIcons needs at least as many entries, and tab positions line
        // up with the order of the fragment list.
        for (int i = 0; i < AppConstants.mainTabTitles.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.navitab_layout, null);
            TextView naviTxt = tabView.findViewById(R.id.navi_txt);
            naviTxt.setText(AppConstants.mainTabTitles[i]);
            ImageView naviIcon = tabView.findViewById(R.id.navi_icon);
            naviIcon.setImageResource(AppConstants.mainTabIcons[i]);
            TextView navi_empty_tv = tabView.findViewById(R.id.navi_empty_tv);
            TextView navi_task_count_tv = tabView.findViewById(R.id.navi_task_count_tv);
            // TabLayout selects the first tab added, before the listener below exists.
            mainTabLayout.addTab(mainTabLayout.newTab().setCustomView(tabView));
        }
        // On a switch, TabLayout reports the old tab as unselected before the new one as selected.
        // For example, going from tab 0 to tab 2 hides TruckFragment and then shows
        // InformationHomeFragment.
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(fragments.get(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                hideFragment(fragments.get(tab.getPosition()));
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void initPermissions() {
        requestPermissions();
    }
    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity, so
        // returning shows the same screen state.
        moveTaskToBack(true);
    }

    private void requestPermissions() {
        String permissionCamera = PermissionUtils.permissionCamera;
        String permissionWriteStorage = PermissionUtils.permissionWriteStorage;
        String permissionFineLocation = PermissionUtils.permissionFineLocation;
        String permissionReadSms = PermissionUtils.permissionReadSms;
        String permissionReadPhoneState = PermissionUtils.permissionReadPhoneState;
        String[] permissionsArray = new String[]{
                permissionCamera,
                permissionWriteStorage,
                permissionFineLocation,
                permissionReadSms,
                permissionReadPhoneState,
        };
        // Runtime permission requests exist only from API 23; earlier versions grant permissions
        // at install. Nothing is requested when all five permissions are already held.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!PermissionUtils.hasAllPermissions(activity, permissionsArray)) {
                PermissionUtils.requestPermissions(activity, permissionsArray, 1001);
            }
        }
    }

    private void openInstallSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionUtils.openUnknownSourcesSettings(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 50 is checked here, and only its first result; a denial shows a toast.
        // Every code, including 1001 from requestPermissions, is then passed to super.
        if (requestCode == 50) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast("识别车牌号权限缺失，暂时无法使用该功能。如要使用此功能，请开启权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1005 is treated as a return from the install-permission settings. If installs are
        // now allowed the APK is installed; otherwise the hint dialog is built again.
        if (requestCode == 1005) {
            if (!canInstallApps()) {
                showInstallPermissionDialog();
            } else {
                AppUpdateUtils.installApk(context);
            }
        }
    }

    @Override
    public void handleEvent(Message2 message) {
        if (message == null) {
            return;
        }
        switch (message.getCode()) {
            // Codes 1141 and 114 both log out and clear cached data; they differ only in how the
            // login screen is opened.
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
            // Code 80 reapplies user info before reloading the profile, 132 reloads the profile
            // alone, and 133 reloads only the city list. Other codes and a null message do
            // nothing.
            case 80:
                AccountHelper.applyUserInfo(this);
                refreshPersonInfo();
                break;
            case 132:
                refreshPersonInfo();
                break;
            case 133:
                viewModel.loadOpenedCityList(AppState.getToken());
                break;
        }
    }

    private void refreshPersonInfo() {
        // Without a token the profile is not requested. The city list is loaded instead, using the
        // empty token.
        if (TextUtils.isEmpty(AppState.getToken())) {
            requestPersonInfoFallback();
            return;
        }
        viewModel.loadPersonInfo(AppState.getToken());
    }

    private void requestPersonInfoFallback() {
        viewModel.loadOpenedCityList(AppState.getToken());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 检查更新的回答：updateType 不为 0 时弹出更新窗口
        viewModel.getAppUpdateInfoData().observe(this, infor -> {
            // A null result or null data is ignored. All four fields are set before
            // showUpdateDialog reads them.
            if (infor != null && infor.getData() != null && infor.getData().getUpdateType() != 0) {
                apkUrl = infor.getData().getDownloadUrl();
                updateType = infor.getData().getUpdateType();
                updateDesc = infor.getData().getUpdateDesc();
                updateVersion = infor.getData().getVersionName();
                showUpdateDialog();
            }
        });
        // The raw Observer receives an Object, so onChanged casts it to PersonInfor; a value of
        // any other type throws ClassCastException.
        viewModel.getPersonInfoData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                onPersonInfoChanged((PersonInfor) value);
            }

            public void onPersonInfoChanged(@Nullable PersonInfor infors) {
                // Only a profile that has data connects RongIM, saves the statuses and then loads
                // the city list, so each such profile load is followed by one city-list load.
                if (infors.getData() != null) {
                    connectRongIM(UserSession.getInstance.getRongToken(HomePageActivity.this), infors.getData());
                    handlePersonInfo(infors);
                    requestPersonInfoFallback();
                }
            }
        });
        viewModel.getOpenedCityData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                onOpenedCitiesChanged((GetOpenedCityListBean) value);
            }

            public void onOpenedCitiesChanged(@Nullable GetOpenedCityListBean bean) {
                // 缓存开通城市数据
                CacheManager cacheManager = CacheManager.get(activity);
                // Only a result with data is written to the cache, so a failed load leaves any
                // earlier entry untouched.
                if (bean != null && bean.getData() != null) {
                    cacheManager.put("opened_city_list", bean);
                }
            }
        });

    }

    private void handlePersonInfo(PersonInfor model) {
        // The profile's toString text is saved under personInfo, and the data entity is cached
        // before the null check, so a null entity is cached too.
        SpUtils.putString(context, "personInfo", model.toString());
        PersonInfor.DataEntity userBean = model.getData();
        CacheManager.get(activity).put("person_nforv_user_bean", userBean);
        if (userBean != null) {
            personConfirmStatus = userBean.getPersonConfirmStatus();
            companyConfirmStatus = userBean.getCompanyConfirmStatus();
            AppState.personConfirmStatus = personConfirmStatus;
            AppState.companyConfirmStatus = companyConfirmStatus;

        }
    }

    private void checkAuthStatus() {
        // Shows the real-name dialog only when AppState reports confirm state 0.
        if (AppState.getConfirmState() == 0) {
            ViewHelper.showRealNameDialog(context);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        PermissionDialogs.checkNotificationPermission(this);
        // If location services are on, needsPermissionCheck is cleared; if they are off, the
        // location-service prompt is shown instead.
        if (PermissionUtils.isLocationEnabled(context)) {
            needsPermissionCheck = false;
        } else {
            PermissionDialogs.checkLocationService(context);
        }
        // Runs on every resume, so the profile, and after it the city list, refresh each time the
        // user returns to this screen.
        refreshPersonInfo();
    }

    private void connectRongIM(String rongToken, PersonInfor.DataEntity dataEntity) {
        // With no RongIM token, no connection is attempted and no chat user info is set.
        if (TextUtils.isEmpty(rongToken)) {
            return;
        }
        RongIM.connect(rongToken, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void onTokenIncorrect() {
                ToastUtils.showLongToast("融云token失效！");
            }

            @Override
            public void onSuccess(Object o) {
                // The success value is cast to String and passed on as the user id.
                handleConnected((String) o);
            }

            public void handleConnected(String userId) {
                // A user without a head image (a new user) is set with no portrait.
                try {
                    if (RongIM.getInstance() != null) {
                        // The chat user info uses the profile's user id and real name, not the id
                        // returned by the connection.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo("" + dataEntity.getUserId(), dataEntity.getRealName(), TextUtils.isEmpty(dataEntity.getHeadImg()) ? null : Uri.parse(dataEntity.getHeadImg())));
                    }
                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                } catch (Exception e) {
                    // A failure while setting user info is reported to the analytics agent and
                    // shown as a toast. The connection itself is left in place.
                    com.umeng.analytics.MobclickAgent.reportError(context, e);
                    ToastUtils.showLongToast("im 初始化用户失败");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showLongToast("连接im失败！" + errorCode.getMessage());
            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    /**
     * Empty override: no state view is shown on this screen.
     */
    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> state, Object extraData) {

    }

    /**
     * Empty override: errors are not displayed here.
     */
    @Override
    protected void showError(String error) {

    }

    @Override
    protected boolean isTitleTransparent() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the push receiver held in messageReceiver and pauses image loads made through
        // the application context.
        JPushManager.getInstance(this).unregisterReceiver(messageReceiver);
        com.bumptech.glide.Glide.with(getApplicationContext()).pauseRequests();
    }

    private void buildVersionParams() {
        // versionCode is sent as a string (for example 37 becomes "37") together with the fixed
        // appClient 2 and isTest 0. The answer arrives in the update observer.
        String packageCode = DeviceUtils.getPackageInfo2(this).versionCode + "";
        HashMap<String, Object> params = new HashMap<>();
        params.put("version", packageCode);
        params.put("appClient", 2);
        params.put("isTest", 0);
        viewModel.checkAppUpdate(AppState.getToken(), params);

    }

    private void showUpdateDialog() {
        // Selecting an option first checks install permission; without it, only the permission
        // hint is built here.
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(this, new UpdateAppDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int type) {
                // 判断是否有安装权限
                if (!canInstallApps()) {
                    showInstallPermissionDialog();
                }
            }
        });
        updateAppDialog.showUpdateInfo(apkUrl, updateType, updateVersion, updateDesc);
    }

    private void showInstallPermissionDialog() {
        // Each call creates a new dialog and stores it in installHintDialog. Confirming opens the
        // unknown-sources settings, which exist only from API 26.
        installHintDialog = new CommonHintDialog(context);
        installHintDialog.setContent("请开启安装应用权限！");
        ViewHelper.logTest("install", "请开启安装应用权限");
        installHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                openInstallSettings();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    private boolean canInstallApps() {
        // From API 26, installing needs per-app permission, checked with
        // canRequestPackageInstalls. Earlier versions always return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain main_TabLayout and content_fragment, the container the
        // fragments are added to.
        return R.layout.activity_home_page;
    }

}
