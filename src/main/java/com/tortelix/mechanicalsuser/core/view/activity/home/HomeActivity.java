/*
 * Home screen that hosts one role-specific fragment inside a side-drawer layout, tracks the user's
 * city, and sends the user on to the other pages. initData binds the drawer and picks the fragment
 * by role. It then starts location, requests runtime permissions and asks the view model for
 * update info. Results come back through the LiveData observers in dataObserver: person info
 * updates the header and triggers the opened-city request, and a submit result triggers a project
 * request whose answer opens the map page. Integer event codes in handleEvent and each onResume
 * start further reloads, and the static confirm-status fields share the latest person state with
 * other classes.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.GetOpenedCityListBean;
import com.tortelix.mechanicalsuser.core.data.bean.PersonInfor;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDetailBean;
import com.tortelix.mechanicalsuser.core.view.activity.TestActivity;
import com.tortelix.mechanicalsuser.core.view.activity.account.MyBankCardActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.manager.ManagerListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.SysMessageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectDetailNewActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.PersonalInforActivity;
import com.tortelix.mechanicalsuser.core.view.activity.setting.SystemSetting;
import com.tortelix.mechanicalsuser.core.view.fragment.home.AdminFragment;
import com.tortelix.mechanicalsuser.core.view.fragment.home.HomeAdminFragment2;
import com.tortelix.mechanicalsuser.core.view.fragment.home.NewHomeLeaseFragment;
import com.tortelix.mechanicalsuser.core.vm.HomeViewModel;
import com.tortelix.mechanicalsuser.jpush.JPushManager;
import com.tortelix.mechanicalsuser.jpush.MyReceiver;
import com.tortelix.mechanicalsuser.jpush.PushAliasHelper;
import com.tortelix.mechanicalsuser.jpush.PushStateNotifier;
import com.tortelix.mechanicalsuser.jpush.msg.PushMessageHelper;
import com.tortelix.mechanicalsuser.util.CacheManager;
import com.tortelix.mechanicalsuser.util.DeviceUtils;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.tortelix.mechanicalsuser.util.PermissionUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.SpUtils;
import com.tortelix.mechanicalsuser.util.ScreenUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.tortelix.mechanicalsuser.util.update.AppUpdateUtils;
import com.tortelix.mechanicalsuser.widget.CircleImageView;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.tortelix.mechanicalsuser.widget.pop.UpdateAppDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.DataCleaner;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
@SuppressLint("WrongConstant")
public class HomeActivity extends AbsLifecycleActivity<HomeViewModel> {

    @BindView(R.id.status_desc_tv)
    TextView statusDescTv;
    @BindView(R.id.check_status_tv)
    TextView checkStatusTv;
    @BindView(R.id.find_car_iv)
    ImageView findCarIv;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.person_iv)
    ImageView personIv;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.point_iv)
    ImageView pointIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.project_admin_tv)
    TextView projectAdminTv;
    @BindView(R.id.my_wallet_tv)
    TextView myWalletTv;
    @BindView(R.id.setting_tv)
    TextView settingTv;
    @BindView(R.id.sliding_menu)
    RelativeLayout slidingMenu;
    @BindView(R.id.home_ll)
    LinearLayout home_ll;
    @BindView(R.id.msg_iv)
    ImageView msgIv;
    @BindView(R.id.msg_rl)
    RelativeLayout msgRl;
    @BindView(R.id.home_fragment_layout)
    FrameLayout homeFragmentLayout;
    @BindView(R.id.sliding_ll1)
    LinearLayout slidingLl1;
    @BindView(R.id.sliding_ll2)
    LinearLayout slidingLl2;
    @BindView(R.id.sliding_ll3)
    LinearLayout slidingLl3;
    @BindView(R.id.sliding_ll4)
    LinearLayout slidingLl4;
    @BindView(R.id.sliding_ll5)
    LinearLayout slidingLl5;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.project_info_tv)
    TextView projectInfoTv;

    /**
     * Both fragments are created once in initHomeViews; switchRoleViews puts one of them into
     * home_fragment_layout.
     */
    private NewHomeLeaseFragment leaseFragment;
    private HomeAdminFragment2 homeAdminFragment;
    private AdminFragment adminFragment;
    private LocationHelper locationHelper;
    /**
     * Only the first location fix with a non-empty city sets the title; later fixes, including
     * those after event 132 restarts location, leave a city chosen through event 105 in place.
     */
    private boolean isFirstLocation = true;
    /**
     * The four update fields are filled by the update-info observer just before showUpdateDialog
     * reads them; updateVersionCode receives the response's updateType value.
     */
    private String updateDownloadUrl;
    private String updateVersionName;
    private int updateVersionCode;
    private String updateDescription;
    /**
     * Read once in initHomeViews from AppState.currentRole, so the layout does not follow a role
     * change made while this activity lives.
     */
    private boolean isOwnerRole;
    private PersonInfor.DataEntity personData;
    /**
     * Stays -1 until the first person-info response; applyPersonInfo then writes it and copies it
     * into AppState.
     */
    public static int personConfirmStatus = -1;
    public static int companyConfirmStatus = -1;
    /**
     * Replaced on every registerMessageReceiver call; onDestroy unregisters whichever instance
     * this field holds at that time.
     */
    private MessageReceiver messageReceiver;
    private CommonHintDialog installHintDialog;
    private CommonHintDialog locationHintDialog;
    /**
     * Looked up inside slidingLl3 by initHomeViews, and they must be set before switchRoleViews
     * changes their text and icon.
     */
    ImageView publishIv;
    TextView walletEntryTv;

    /**
     * Order matters here: initHomeViews reads the bound views and role before location and
     * permissions start, and the update check runs last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ViewHelper.logTest("initViews","initViews");
        msgIv.setVisibility(View.GONE);
        initStatusBar();
        setStatusHeight(home_ll);
        initHomeViews();
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        // Integer math multiplies first, so a 1080 px wide screen gives a 2160 / 3 = 720 px
        // drawer.
        ViewHelper.setViewWidth(slidingMenu, 2 * screenWidth / 3);
        ViewHelper.setupDrawerToolbar(activity,toolbarMain,drawerLayout);
        updateLocationView();
        // First registration of the push receiver; observePushState may register again when it
        // reports push as on.
        registerMessageReceiver();
        //空点击监听，防止抽屉上的点击事件穿透到抽屉下方的界面
        slidingMenu.setOnClickListener(view -> {
        });
        // The title stays blank until a location fix or a city-selection event supplies a name.
        titleCenterTv.setText("");
        locationHelper = new LocationHelper();
        //首次定位成功后，更新城市名称
        locationHelper.setLocationListener(bdLocation -> {
            // A fix with an empty city is skipped without clearing isFirstLocation, so a later fix
            // can still set the title.
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                if (isFirstLocation) {
                    isFirstLocation = false;
                    titleCenterTv.setText(bdLocation.getCity());
                }
            }
        });
        checkPermissions();
        buildVersionParams();
    }

    /**
     * Runs on each onResume, so the dot follows the unread state whenever the user comes back;
     * this overrides the role-based visibility set in setSlidingItemsVisible.
     */
    private void refreshMessagePoint() {
        setViewVisible(pointIv, PushMessageHelper.hasUnreadMessages());
        MyReceiver.restorePushSwitch(pointIv);
    }


    /**
     * Asks for five runtime permissions in one request with code 1001, and only when at least one
     * is missing.
     */
    private void checkPermissions() {
        String[] permissions = new String[]{
                PermissionUtils.permissionCamera,
                PermissionUtils.permissionWriteStorage,
                PermissionUtils.permissionFineLocation,
                PermissionUtils.permissionReadSms,
                PermissionUtils.permissionReadPhoneState
        };
        // Runtime permission requests exist only from Android 6.0 (API 23); earlier versions grant
        // them at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.hasAllPermissions(activity, permissions)) {
            PermissionUtils.requestPermissions(activity, permissions, 1001);
        }
    }

    /**
     * 打开安装未知来源应用的权限设置
     */
    private void openInstallPermissionSettings() {
        // The per-app unknown-sources setting exists only from Android 8.0 (API 26), so older
        // versions do nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionUtils.openUnknownSourcesSettings(this);
        }
    }

    @OnClick({R.id.person_iv, R.id.status_desc_tv, R.id.head_iv, R.id.sliding_ll1, R.id.sliding_ll2
            , R.id.sliding_ll3, R.id.sliding_ll4, R.id.check_status_tv, R.id.sliding_ll5
            , R.id.msg_rl, R.id.find_car_rl, R.id.home_title_ll
    })
    public void onClick(View view) {
        // Rapid repeat taps return early, so a double tap does not open a page twice.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The drawer is closed before every action; for person_iv it is then reopened right away.
        drawerLayout.closeDrawer(slidingMenu);
        switch (view.getId()) {
            case R.id.home_title_ll:
                startActivity2(CityActivity.class);
                break;
            case R.id.msg_rl:
                openMessageCenter();
                break;
            case R.id.find_car_rl:
                searchNearbyCars();
                break;
            case R.id.head_iv:
            // Tapping the avatar or the status text opens personal info only for the owner role;
            // other roles get no response.
            case R.id.status_desc_tv:
                if (AppState.currentRole == AppState.roleOwner) {
                    startActivity2(PersonalInforActivity.class);
                }
                break;
            case R.id.person_iv:
                drawerLayout.openDrawer(slidingMenu);
                break;
            case R.id.sliding_ll1:
                navigateByIndex(1);
                break;
            // The drawer rows do not map to the same index number: row 2 goes to index 3 and row 3
            // goes to index 2.
            case R.id.sliding_ll2:
                navigateByIndex(3);
                break;
            case R.id.sliding_ll3:
                navigateByIndex(2);
                break;
            case R.id.sliding_ll4:
                startActivity(new Intent(activity, ProjectDetailNewActivity.class));
                break;
            case R.id.sliding_ll5:
                startActivity2(SystemSetting.class);
                break;
            case R.id.check_status_tv: //////////////跳转到测试页////////////////
                startActivity2(TestActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * The view model's answer arrives in the project-detail observer, which either opens the map
     * page or shows a toast.
     */
    private void requestProjects(int tabIndex) {
        viewModel.loadProjectDetail(AppState.getToken(), tabIndex);
    }


    /**
     * Starts a chain: the submit result observer calls requestProjects(0), and that result then
     * opens PublishEditMapActivity or shows a toast.
     */
    private void searchNearbyCars() {
        showLoading();
        viewModel.submit(AppState.getToken());
    }

    private void openMessageCenter() {
        startActivity2(SysMessageActivity.class);
        // Push is switched off through MyReceiver as soon as the message center is opened.
        MyReceiver.setPushEnabled(false);
    }

    /**
     * Index 1 opens managers, 2 opens bank cards for owners or orders for others, 3 opens orders,
     * and 4 picks a project page by role and AppState.hasProjects; any other index does nothing.
     */
    private void navigateByIndex(int index) {
        switch (index) {
            case 1:
                openPageByRole(ManagerListActivity.class);
                break;
            case 2:
                if(AppState.currentRole ==AppState.roleOwner){
                    openPageByRole(MyBankCardActivity.class);
                }else{
                    startActivity2(OrderActivity.class);
                }
                break;
            case 3:
                openPageByRole(OrderActivity.class);
                break;
            case 4:
                if (AppState.currentRole == AppState.roleAdmin) {
                    ActivityNavigator.openChooseProject(context, 1);
                } else {
                    if (AppState.hasProjects) {
                        ViewHelper.startPageByRole(context, ProjectListActivity.class, 1);
                    } else {
                        ActivityNavigator.openChooseProject(context, 1);
                    }
                }
                break;
        }
    }

    /**
     * Owners go through ViewHelper.startPageWithCheck, while every other role opens the page
     * directly.
     */
    public void openPageByRole(Class<?> cls) {
        if (AppState.currentRole == AppState.roleOwner) {
            ViewHelper.startPageWithCheck(context, cls);
        } else {
            startActivity2(cls);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // moveTaskToBack sends the task to the background without finishing this activity, so
            // Back never closes the home screen while the drawer is shut.
            moveTaskToBack(true);
        }
    }


    private void initHomeViews() {
        // The beat animation is attached and started on the find-car icon.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.beat_anim);
        findCarIv.setAnimation(animation);
        animation.start();
        publishIv = (ImageView) slidingLl3.findViewById(R.id.publish_iv);
        walletEntryTv = (TextView) slidingLl3.findViewById(R.id.my_wallet_tv);
        // Both fragments and the two view lookups must exist before switchRoleViews, which uses
        // all of them.
        leaseFragment = new NewHomeLeaseFragment();
        adminFragment = new AdminFragment();
        isOwnerRole = AppState.currentRole == AppState.roleOwner;
        switchRoleViews();
        setViewVisible(checkStatusTv, false);
        // Default status text shown until applyPersonInfo replaces it with the real name.
        ViewHelper.setDecodedText(statusDescTv, getResources().getString(R.string.wait_real_name));
        observePushState();
    }

    private void observePushState() {
        // Registers the receiver a second time only when the reported push state is true.
        PushStateNotifier.checkPushState(context, pushState -> {
            if (pushState) {
                registerMessageReceiver();
            }
        });
    }

    /**
     * Owners get the bank-card label and icon and the lease fragment; every other role gets the
     * orders label and icon and the admin fragment.
     */
    private void switchRoleViews() {
        setSlidingItemsVisible(isOwnerRole);
        if (isOwnerRole) {
            walletEntryTv.setText("银行卡管理");
            publishIv.setImageResource(R.mipmap.icon_bank_manage);
            checkStatusTv.setText("雇主");
            replaceFragment(leaseFragment, R.id.home_fragment_layout);
        } else {
            walletEntryTv.setText("我的订单");
            publishIv.setImageResource(R.mipmap.dingdan);
            checkStatusTv.setText("管理员");
            replaceFragment(adminFragment, R.id.home_fragment_layout);
        }
    }

    /**
     * Owners see drawer rows 1 and 2; other roles see row 3 and the unread dot instead.
     */
    private void setSlidingItemsVisible(boolean isOwner) {
        setViewVisible(slidingLl1, isOwner);
        setViewVisible(slidingLl2, isOwner);

        setViewVisible(slidingLl3, !isOwner);
        setViewVisible(pointIv, !isOwner);
    }


    private void loadHeadImage(String headImageId) {
        // The id passes through ClickUtil.nullToEmpty before it reaches the image loader.
        String headUrl = ClickUtil.nullToEmpty(headImageId);
        ViewHelper.loadSlidingHead(headIv, headUrl);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1005 re-checks install permission after the user returns: if still denied
        // the hint is built again, otherwise the downloaded APK is installed; other codes are
        // ignored.
        if (requestCode == 1005) {
            if (!canInstallPackages()) {
                showInstallPermissionDialog();
            } else {
                AppUpdateUtils.installApk(context);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> stateClass, Object extras) {
    }


    @Override
    public void handleEvent(Message2 message) {
        // A null message is ignored; unknown codes fall through the switch with no effect.
        if (message == null) {
            return;
        }
        int event = message.getCode();
        switch (event) {
            // 133 reloads the opened-city list, and 80 re-applies account info and reloads person
            // info, whose observer then reloads the city list too.
            case 133:
                viewModel.loadOpenedCityList(AppState.getToken());
                break;
            case 80:
                AccountHelper.applyUserInfo(this);
                loadPersonInfo();
                break;
            case 114:
                // Both 114 and 1141 log out and clear all data; 114 starts the new login page,
                // while 1141 opens login through ActivityNavigator with two true flags.
                AccountHelper.logout(context);
                DataCleaner.getInstance().clearAll();
                startActivity2(LoginNewActivity.class);
                break;
            case 105:
                Bundle bundle = message.getBundle();
                // The event's bundle must carry a "city" entry of this bean type; if it is
                // missing, cityBean is null and the getCityName call below throws.
                GetOpenedCityListBean.DataBean.OpenedCityListBean cityBean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) bundle.get("city");
                titleCenterTv.setText(cityBean.getCityName());
                String cityId = "" + cityBean.getCityId();
                if (TextUtils.isEmpty(cityId)) {
                    ToastUtils.showShortToast("当前城市暂未开放");
                }
                break;
            case 99:
                finish();
                break;
            case 132:
                // Event 132 restarts location; isFirstLocation is already false, so the title is
                // not changed by the new fix.
                locationHelper.start();
                updateLocationView();
                break;
            case 1141:
                AccountHelper.logout(context);
                DataCleaner.getInstance().clearAll();
                ActivityNavigator.openLogin(context, true, true);
                break;
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 检查更新的回答：updateType 不为 0 时弹出更新窗口
        viewModel.getAppUpdateInfoData().observe(this, infor -> {
            // An updateType of 0 means the update dialog is not shown; a null response or a null
            // data object is also skipped.
            if (infor != null && infor.getData() != null && infor.getData().getUpdateType() != 0) {
                updateDownloadUrl = infor.getData().getDownloadUrl();
                updateVersionCode = infor.getData().getUpdateType();
                updateDescription = infor.getData().getUpdateDesc();
                updateVersionName = infor.getData().getVersionName();
                showUpdateDialog();
            }
        });
        // Runs after each loadPersonInfo, including each onResume; when data is present it applies
        // it and then asks for the city list, whose observer caches it.
        viewModel.getPersonInfoData().observe(this, new Observer<PersonInfor>() {
            @Override
            public void onChanged(@Nullable PersonInfor personInfor) {
                if (personInfor.getData() != null) {
                    applyPersonInfo(personInfor);
                    viewModel.loadOpenedCityList(AppState.getToken());
                }
            }
        });

        viewModel.getOpenedCityData().observe(this, new Observer<GetOpenedCityListBean>() {
            @Override
            public void onChanged(@Nullable GetOpenedCityListBean openedCityListBean) {
                // The list is cached under "opened_city_list" only when both the response and its
                // data are non-null, so an empty response keeps the earlier cache.
                CacheManager cacheManager = CacheManager.get(activity);
                if (openedCityListBean != null && openedCityListBean.getData() != null) {
                    cacheManager.put("opened_city_list", openedCityListBean);
                }
            }
        });

        viewModel.getSubmitResultData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // The submit result's content is not inspected; any delivery triggers the project
                // request for tab 0.
                requestProjects(0);
            }
        });

        //有项目时进入发布租赁的地图界面
        viewModel.getProjectDetailData().observe(this, new Observer<ProjectDetailBean>() {
            @Override
            public void onChanged(@Nullable ProjectDetailBean projectDetailBean) {

                if (projectDetailBean.getData() != null) {

                    Intent intent = new Intent(activity, PublishEditMapActivity.class);
                    // The project data travels to the map page under the extra key "project".
                    intent.putExtra("project", projectDetailBean.getData());
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast("您名下目前没有项目");
                }

            }
        });
    }

    @Override
    protected void showError(String errString) {
        // Only error code 10011 is shown to the user as a toast; all other errors reach this
        // method and are dropped.
        if (getErrorCode(errString) == 10011) {
            ToastUtils.showShortToast(getErrorMessage(errString));
        }
    }

    private void loadPersonInfo() {
        viewModel.loadPersonInfo(AppState.getToken());
    }

    private void applyPersonInfo(PersonInfor personInfor) {
        // The whole response is stored as text under "personInfo", and the data entity is cached
        // even when it is null.
        SpUtils.putString(context, "personInfo", personInfor.toString());
        personData = personInfor.getData();
        CacheManager.get(activity).put("person_nforv_user_bean", personData);
        if (personData != null) {
            personConfirmStatus = personData.getPersonConfirmStatus();
            companyConfirmStatus = personData.getCompanyConfirmStatus();
            AppState.personConfirmStatus = personConfirmStatus;
            AppState.companyConfirmStatus = companyConfirmStatus;
            // Status 1 shows the real name shortened to fit; any other status shows the
            // waiting-for-real-name text.
            if (personConfirmStatus == 1) {
                EditTextUtils.setEllipsizedText(statusDescTv, personData.getRealName(), true);
            } else {
                setTextView(statusDescTv, getResources().getString(R.string.wait_real_name));
            }
            // checkProfileStatus runs on every application, so the real-name dialog can reappear
            // on each resume while the confirm state is 0.
            checkProfileStatus();
            loadHeadImage(personData.getHeadImg());
            //管理员角色下显示真实姓名
            if (AppState.currentRole == AppState.roleAdmin) {
                setTextView(statusDescTv, personData.getRealName());
            }
        }
    }

    private void checkProfileStatus() {
        if (AppState.getConfirmState() == 0) {
            ViewHelper.showRealNameDialog(context);
        }
    }

    private void showLocationPermissionDialog() {
        // A new dialog is built only when none exists or the last one is closed, so repeated
        // resumes do not stack dialogs.
        if (locationHintDialog == null || (!locationHintDialog.isShowing())) {
            locationHintDialog = new CommonHintDialog(context);
            locationHintDialog.show();
            locationHintDialog.setContent("您尚未开启位置服务，定位功能暂时无法使用，确认开启位置服务吗？");
            locationHintDialog.setCancelTextColor(R.color.color_108EE9_100);
            locationHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
                @Override
                public void onSureClick() {
                    // Confirm opens the system location settings; cancel does nothing, so the
                    // dialog can return on the next resume.
                    ActivityNavigator.openLocationSettings(context);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location restarts on every resume when location services are on; the null check covers
        // the case where locationHelper has not been created.
        if (PermissionUtils.isLocationEnabled(context)) {
            if (locationHelper != null) {
                locationHelper.start();
            }
        } else {
            showLocationPermissionDialog();
        }
        refreshMessagePoint();
        // Person info is reloaded on each resume, which in turn refreshes the header, the cached
        // data and the opened-city list.
        loadPersonInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location is stopped and released before the receiver is unregistered, and Glide requests
        // on the application context are paused.
        locationHelper.stop();
        locationHelper = null;
        JPushManager.getInstance(this).unregisterReceiver(messageReceiver);
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * Static nested class, so an instance holds no reference to the enclosing activity.
     */
    public static class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with this exact action string are handled; any other action is
            // ignored.
            if ("com.tortelix.mechanicalsuser.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                StringBuilder showMsg = new StringBuilder();
                if (!PushAliasHelper.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
            }
        }
    }

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // SYSTEM_HIGH_PRIORITY (1000) places this receiver ahead of receivers with normal priority
        // for ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.tortelix.mechanicalsuser.MESSAGE_RECEIVED_ACTION");
        JPushManager.getInstance(this).registerReceiver(messageReceiver, filter);
        String accountName = AppState.phone;
        String thirdUserName = "crg" + AppState.phone;
        // The push alias is set only when the stored third id is non-empty; otherwise only a log
        // line is written.
        String thirdId = ClickUtil.nullToEmpty(UserSession.getInstance.getThirdId(context));
        if (!TextUtils.isEmpty(thirdId)) {
            PushAliasHelper.setAlias(context, thirdId);
            ViewHelper.logTest("thirdId",accountName+", "+thirdId);
        } else {
            ViewHelper.logTest("thirdId","thirdId为空");
        }
    }

    private void buildVersionParams() {
        // The installed versionCode is sent as a string, for example 37 becomes "37", together
        // with the fixed appClient and isTest values.
        int versionCode = DeviceUtils.getPackageInfo2(this).versionCode;
        String versionCodeString = "" + versionCode;
        Map<String, Object> params = new HashMap<>();
        params.put("version", versionCodeString);
        params.put("appClient", 2);
        params.put("isTest", 0);
        viewModel.checkAppUpdate(AppState.getToken(), params);
    }


    private void showUpdateDialog() {
        // When the dialog's callback fires and install permission is still missing, the
        // install-permission hint is built.
        new UpdateAppDialog(this, dialog -> {
            if (!canInstallPackages()) {
                showInstallPermissionDialog();
            }
        }).showUpdateInfo(updateDownloadUrl, updateVersionCode, updateVersionName, updateDescription);
    }

    /**
     * 提示开启安装未知来源应用的权限
     */
    private void showInstallPermissionDialog() {
        // A fresh dialog is built on every call; its confirm button leads to the unknown-sources
        // settings on Android 8.0 and later.
        installHintDialog = new CommonHintDialog(context);
        installHintDialog.setContent("请开启安装应用权限！");
        ViewHelper.logTest("install","请开启安装应用权限");
        installHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                openInstallPermissionSettings();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 能否安装
     */
    private boolean canInstallPackages() {
        // Before Android 8.0 there is no per-app install permission, so the result is true; from
        // 8.0 on, PackageManager.canRequestPackageInstalls decides.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getPackageManager().canRequestPackageInstalls() : true;
    }

    private void updateLocationView() {
    }

}
