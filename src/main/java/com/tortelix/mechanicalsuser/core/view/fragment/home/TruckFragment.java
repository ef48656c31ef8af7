/*
 * Builds the transport-business home tab: six shortcut entries, order counters, a city label fed
 * by location updates, and a pull-to-refresh that reloads the counters. Entry clicks and counter
 * clicks funnel into handleAction and navigate, while the driver and progress entries first pass
 * checkAccess and then make a request whose success opens the target screen. loadHomeData fills
 * the three counters and flattens the nested order lists into orderList. handleEvent reacts to bus
 * codes for location start, user-info refresh and logout, and onDestroy stops the location helper.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CheckDailyProgress;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeaseeBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.view.activity.account.TransactionDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.CityActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.DailyScheduleActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.DriverManagerActivity;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginActivity;
import com.tortelix.mechanicalsuser.core.view.activity.message.SysMessageActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.ExceptionOrderListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.UnPayActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectProgressActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.jpush.MyReceiver;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.RefreshUtils;
import com.tortelix.mechanicalsuser.util.TextViewUtil;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.tortelix.mechanicalsuser.util.sms.AccountHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;
import com.lorvinix.event.UserSession;
import com.lorvinix.util.ClickUtil;
import com.lorvinix.util.DataCleaner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：运输业务
 */
public class TruckFragment extends AbsLifecycleFragment<CommonModel> {
    @BindView(R.id.home_title_ll)
    RelativeLayout homeTitleLl0;
    @BindView(R.id.home_type1)
    LinearLayout homeTitleLl;
    @BindView(R.id.home_type2)
    LinearLayout homeTitleL2;
    @BindView(R.id.home_type3)
    LinearLayout homeTitleL3;
    @BindView(R.id.home_type4)
    LinearLayout homeTitleL4;
    @BindView(R.id.home_type5)
    LinearLayout homeTitleL5;
    @BindView(R.id.home_type6)
    LinearLayout homeTitleL6;
    @BindView(R.id.rl1)
    LinearLayout rl1;
    @BindView(R.id.total_order_ll)
    LinearLayout totalOrderLl;
    @BindView(R.id.wait_pay_order_ll)
    LinearLayout waitPayOrderLl;
    @BindView(R.id.error_order_ll)
    LinearLayout errorOrderLl;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    @BindView(R.id.home_msg_iv)
    ImageView homeMsgIv;
    @BindView(R.id.publish_now_tv)
    TextView publishNowTv;
    Unbinder unbinder;
    @BindView(R.id.all_order_count_tv)
    TextView allOrderCountTv;
    Unbinder unbinder1;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.error_order_tv)
    TextView errorOrderTv;
    @BindView(R.id.wait_pay_order_tv)
    TextView waitPayOrderTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private LocationHelper locationHelper;

    /**
     * entryIcons, entryTitles and the six views built in initEntries line up by index; the loop
     * runs over entryViews, so both arrays need at least that many items.
     */
    int[] entryIcons = {
        R.mipmap.home_truck1,
        R.mipmap.home_truck2,
        R.mipmap.home_truck3,
        R.mipmap.home_truck4,
        R.mipmap.home_truck5,
        R.mipmap.home_truck6
    };

    String[] entryTitles = {
        "项目管理",
        "订单管理",
        "司机管理",
        "每日进度",
        "项目进度",
        "资金明细",
    };

    private View[] entryViews;
    /**
     * Guards the city label so that only the first location carrying a non-empty city is shown;
     * later updates are ignored.
     */
    private boolean isFirstLocate = true;
    //租户待办事件
    private List<HomeLeaseeBean.DataEntity.OrderListEntity> orderList = new ArrayList<>();

    /**
     * 首页 HomePageActivity 的 Tab
     */
    public static TruckFragment newInstance() {
        return new TruckFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_truck;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        initEntries();
        loadHomeData();
        // The refresh callback stops the spinner right after issuing the request instead of
        // waiting for it; the success callback of loadHomeData stops it again.
        RefreshUtils.getInstance().setup(swipeRefreshLayout, () -> {
            loadHomeData();
            stopRefresh();
        });
    }

    private void initEntries() {
        TitleBarUtil.adjustTitleBar(homeTitleLl0, true);
        entryViews = new View[]{homeTitleLl, homeTitleL2, homeTitleL3, homeTitleL4, homeTitleL5, homeTitleL6};
        for (int i = 0; i < entryViews.length; i++) {
            // Every entry view contains the same child ids, so the icon and label are found inside
            // that view and filled from the arrays at its index.
            ImageView iconIv = (ImageView) entryViews[i].findViewById(R.id.icon_img_iv);
            TextView descTv = (TextView) entryViews[i].findViewById(R.id.home_type_desc_tv);
            iconIv.setImageResource(entryIcons[i]);
            TextViewUtil.setText(descTv, entryTitles[i]);
            bindEntryClick(i);
        }
        // The publish button goes through action code 5, which opens PublishEditActivity via
        // navigate.
        ViewHelper.setDebouncedClickListener(publishNowTv, v -> handleAction(5));
        // The city label stays blank until the location listener below receives a city.
        cityTv.setText("");
        locationHelper = new LocationHelper();
        // Null locations and locations without a city are skipped and do not clear isFirstLocate.
        locationHelper.setLocationListener(bdLocation -> {
            if (null == bdLocation) return;
            if (!TextUtils.isEmpty(bdLocation.getCity()) && isFirstLocate) {
                isFirstLocate = false;
                cityTv.setText(bdLocation.getCity());
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops this fragment's refresh layout when leaving, so the spinner is not left running.
        stopRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, the shared RefreshUtils instance is told to stop refreshing.
        RefreshUtils.getInstance().stopRefreshing();
    }

    private void bindEntryClick(int index) {
        // The index is captured per listener, so a click maps straight to its action; for example,
        // index 4 calls openDailySchedule(1), which on success opens ProjectProgressActivity.
        ViewHelper.setDebouncedClickListener(entryViews[index], v -> {
            switch (index) {
                case 0: // 项目管理
                    handleAction(7);
                    break;
                case 1: // 订单管理
                    handleAction(8);
                    break;
                case 2: // 司机管理
                    openDriverManager();
                    break;
                case 3: // 每日进度
                    openDailySchedule(0);
                    break;
                case 4: // 项目进度
                    openDailySchedule(1);
                    break;
                case 5: // 资金明细
                    handleAction(6);
                    break;
            }
        });
    }

    /**
     * 处理内部跳转任务
     *
     * @param actionCode 动作码
     */
    private void handleAction(int actionCode) {
        // Maps action codes to screens, with every listed code except 7 going through navigate;
        // unlisted codes do nothing. Codes 4 and 8 both open OrderActivity.
        switch (actionCode) {
            case 1:
                navigate(UnPayActivity.class);
                break;
            case 3:
                navigate(ExceptionOrderListActivity.class);
                break;
            case 7:
                // Code 7 opens the project list directly with extra type 101 only when the confirm
                // state is 1; otherwise it calls navigate with no class.
                if (AppState.getConfirmState() == 1) {
                    Intent projectList = new Intent(hostActivity, ProjectListActivity.class);
                    projectList.putExtra("type", 101);
                    ActivityNavigator.launchIntent(hostActivity, projectList);
                } else {
                    navigate(null);
                }
                break;
            case 8:
                navigate(OrderActivity.class);
                break;
            case 9:
                navigate(DriverManagerActivity.class);
                break;
            case 6:
                navigate(TransactionDetailActivity.class);
                break;
            case 4:
                navigate(OrderActivity.class);
                break;
            case 5:
                navigate(PublishEditActivity.class);
                break;
        }
    }

    public void navigate(Class<?> clz) {
        // When the app state equals checkState, the target is opened through
        // ViewHelper.startPageWithCheck; in every other state it is opened directly.
        if (AppState.currentState == AppState.checkState) {
            ViewHelper.startPageWithCheck(hostActivity, clz);
        } else {
            openActivity(clz);
        }
    }

    /**
     * 处理司机管理
     */
    private void openDriverManager() {
        // Returns early when checkAccess refuses, before any loading state or request.
        if (!checkAccess()) return;
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getInstance.getUserId(hostActivity));
        // The project-progress-list response is not read: any successful callback simply opens
        // DriverManagerActivity.
        viewModel.postRequest(viewModel.getApiService().getProjectProgressList(AppState.getToken(), params), (SingleCallback<ProjectProgressListBean>) projectProgressListBean -> openActivity(DriverManagerActivity.class));
    }

    /**
     * 处理每日进度、项目进度
     */
    private void openDailySchedule(int type) {
        // 两个进度的入口，只有用户有正在进行中的运输订单的时候
        if (!checkAccess()) return;
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getInstance.getUserId(hostActivity));
        viewModel.postRequest(viewModel.getApiService().checkDailyProgress(AppState.getToken(), params), (SingleCallback<CheckDailyProgress>) progress -> {
            // A null or empty data list means no order is in progress and only a toast is shown;
            // otherwise type 0 opens the daily schedule and any other type opens project progress.
            if (progress.getData() == null || progress.getData().isEmpty()) {
                ToastUtils.showShortToast("还没有进行中的订单");
            } else {
                if (type == 0) openActivity(DailyScheduleActivity.class);
                else openActivity(ProjectProgressActivity.class);
            }
        });
    }

    private boolean checkAccess() {
        String message = AppConstants.waitVerifyMsg;
        String debounceMessage = AppConstants.dataErrorMsg;
        // In the locked state, access is refused without any message.
        if (AppState.currentState == AppState.lockedState) {
            return false;
        }
        // Only confirm state 1 grants access. States 2 and 3 toast the waitVerifyMsg text, state 0
        // opens the real-name dialog, and any other value toasts dataErrorMsg.
        switch (AppState.getConfirmState()) {
            case 2:
            case 3:
                ClickUtil.showToast(hostActivity, message);
                return false;
            case 1:
                return true;
            case 0:
                ViewHelper.showRealNameDialog(hostActivity);
                return false;
            default:
                ClickUtil.showToast(hostActivity, debounceMessage);
                return false;
        }
    }

    /**
     * 获取首页租户信息
     */
    private void loadHomeData() {
        viewModel.postRequestWithErrorCode(viewModel.getApiService().getLeaseHomeData(AppState.getToken()), homeLeaseeBean -> {
            stopRefresh();
            // The list is cleared first, so each reload replaces the orders instead of appending
            // to the previous ones; it stays empty when the response or its data is null.
            orderList.clear();
            if (homeLeaseeBean != null && homeLeaseeBean.getData() != null) {
                HomeLeaseeBean.DataEntity dataEntity = homeLeaseeBean.getData();
                // Each count becomes a string through concatenation with an empty string before it
                // is set.
                ViewHelper.setDecodedText(allOrderCountTv, dataEntity.getTotalOrderCount() + "");
                ViewHelper.setDecodedText(waitPayOrderTv, dataEntity.getTotalNoPayCount() + "");
                ViewHelper.setDecodedText(errorOrderTv, dataEntity.getTotalAbnormalCount() + "");
                List<List<HomeLeaseeBean.DataEntity.OrderListEntity>> data = dataEntity.getOrderList();
                // The server returns a list of order groups; null or empty groups are skipped, and
                // the rest are flattened into orderList in order.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        List<HomeLeaseeBean.DataEntity.OrderListEntity> oneData = data.get(i);
                        if (oneData != null && oneData.size() > 0) {
                            orderList.addAll(oneData);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onRequestError(String message) {
        stopRefresh();
        // Error code 1003 shows the no-order-in-progress toast and 1007 the no-project-published
        // toast; other codes only stop the refresh.
        if (parseErrorCode(message) == 1003) {
            ToastUtils.showShortToast("还没有进行中的订单");
        } else if (parseErrorCode(message) == 1007) {
            ToastUtils.showShortToast("还没有发布项目");
        }
    }

    @OnClick({R.id.total_order_ll, R.id.wait_pay_order_ll, R.id.error_order_ll, R.id.home_city_ll, R.id.home_msg_iv})
    public void onViewClicked(View view) {
        // The total counter uses action 4, the wait-pay counter action 1 and the abnormal counter
        // action 3; the city row opens CityActivity directly, without navigate.
        switch (view.getId()) {
            case R.id.total_order_ll:
                handleAction(4);
                break;
            case R.id.wait_pay_order_ll:
                handleAction(1);
                break;
            case R.id.error_order_ll:
                handleAction(3);
                break;
            case R.id.home_city_ll:
                openActivity(CityActivity.class);
                break;
            case R.id.home_msg_iv:
                openMessages();
                break;
        }
    }

    private void openMessages() {
        // 跳转消息
        navigate(SysMessageActivity.class);
        // Push is switched off on MyReceiver after the message screen is requested.
        MyReceiver.setPushEnabled(false);
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        int code = event.getCode();
        switch (code) {
            // Code 133 goes to an empty method, so it has no effect.
            case 133:
                doNothing();
                break;
            case 132:
                // Code 132 starts location updates, which feed the city label, and then reloads
                // data.
                locationHelper.start();
                loadData();
                break;
            case 1141:
                // Codes 1141 and 114 both log out and clear cached data; 1141 opens login through
                // ActivityNavigator, while 114 starts LoginActivity directly.
                AccountHelper.logout(hostActivity);
                DataCleaner.getInstance().clear();
                ActivityNavigator.openLogin(hostActivity, true, true);
                break;
            case 80:
                // Code 80 reapplies user info through AccountHelper before reloading.
                AccountHelper.applyUserInfo(hostActivity);
                loadData();
                break;
            case 114:
                AccountHelper.logout(hostActivity);
                DataCleaner.getInstance().clear();
                openActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is stopped and dropped on destroy; the null check covers a destroy that
        // happens before initEntries created it.
        if (null != locationHelper) {
            locationHelper.stop();
            locationHelper = null;
        }
    }

    private void stopRefresh() {
        RefreshUtils.getInstance().stopRefreshingLayout(swipeRefreshLayout);
    }

    /**
     * 默认一个空实现
     */
    private void doNothing() {

    }


}
