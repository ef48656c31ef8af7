/*
 * Home screen that shows three order counters from the server and routes taps on its shortcut rows
 * to other screens. initViews calls observeData, loads the counters and links pull-to-refresh to
 * the same load. onClick drops rapid repeat taps, then either starts a screen at once through the
 * host HomeActivity or, for driver management and the two progress screens, first requires
 * certification state 1 and a successful server request, opening the screen only from that
 * request's callback. onRequestError turns two error codes into toasts.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.config.AppConstants;
import com.tortelix.mechanicalsuser.core.data.bean.CheckDailyProgress;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeaseeBean;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectProgressListBean;
import com.tortelix.mechanicalsuser.core.view.activity.account.TransactionDetailActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.DailyScheduleActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.DriverManagerActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.ExceptionOrderListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectProgressActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.RefreshUtils;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.UserSession;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtil;
import com.tqzhang.stateview.stateview.BaseStateControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewHomeLeaseFragment extends AbsLifecycleFragment<CommonModel> {


    @BindView(R.id.rl1)
    LinearLayout rl1;
    @BindView(R.id.all_order_count_tv)
    TextView allOrderCountTv;
    @BindView(R.id.total_order_ll)
    LinearLayout totalOrderLl;
    @BindView(R.id.wait_pay_order_tv)
    TextView waitPayOrderTv;
    @BindView(R.id.wait_pay_order_ll)
    LinearLayout waitPayOrderLl;
    @BindView(R.id.error_order_tv)
    TextView errorOrderTv;
    @BindView(R.id.error_order_ll)
    LinearLayout errorOrderLl;
    @BindView(R.id.money_detail_ll)
    LinearLayout moneyDetailLl;
    @BindView(R.id.publish_order_ll)
    LinearLayout publishOrderLl;
    @BindView(R.id.order_manage_ll)
    LinearLayout orderManageLl;
    @BindView(R.id.project_manage_ll)
    LinearLayout projectManageLl;
    @BindView(R.id.project_progress_ll)
    LinearLayout projectProgressLl;
    @BindView(R.id.day_progress_ll)
    LinearLayout dayProgressLl;
    @BindView(R.id.driver_manage_ll)
    LinearLayout driverManageLl;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_rl)
    RelativeLayout homeRl;

    /**
     * Rebuilt from scratch on every home-data response by flattening the server's nested order
     * lists.
     */
    private List<HomeLeaseeBean.DataEntity.OrderListEntity> orderList = new ArrayList<>();

    /**
     * Left empty, so state-view changes requested through the base class have no visible effect on
     * this screen.
     */
    @Override
    protected void showState(Class<? extends BaseStateControl> callback, Object event) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_lease_new;
    }




    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base setup runs first, then observeData, then the first load is sent; the refresh
        // lambda reuses loadHomeData, so a pull and the initial load follow the same path.
        super.initViews(savedInstanceState);
        observeData();
        loadHomeData();
        RefreshUtils.getInstance().setup(swipeRefreshLayout, () -> {
            loadHomeData();
        });
    }




    /**
     * Each listed id needs a case below; an id added here without one is silently ignored by the
     * switch. Driver management goes through openDriverManager rather than navigateByType, so it
     * gets the certification check.
     */
    @OnClick({R.id.driver_manage_ll, R.id.project_manage_ll, R.id.total_order_ll,R.id.project_progress_ll, R.id.money_detail_ll, R.id.order_manage_ll, R.id.publish_order_ll,
            R.id.day_progress_ll, R.id.wait_pay_order_ll, R.id.error_order_ll})
    public void onClick(View view) {
        // Fast repeat taps are discarded before any navigation or request starts.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.driver_manage_ll://司机管理
                openDriverManager();
                break;
            case R.id.error_order_ll://异常单
                navigateByType(3);
                break;
            case R.id.wait_pay_order_ll://待付款
                navigateByType(1);
                break;
            case R.id.publish_order_ll://发布需求
                navigateByType(5);
                break;
            case R.id.project_manage_ll://项目管理
                navigateByType(7);
                break;
            case R.id.order_manage_ll://订单管理
                navigateByType(8);
                break;
            case R.id.money_detail_ll://交易明细
                navigateByType(6);
                break;
            case R.id.project_progress_ll://项目进度
                openProgress(1);
                break;
            case R.id.day_progress_ll://日程进度
                openProgress(0);
                break;
            case R.id.total_order_ll:
                navigateByType(4);
                break;
        }
    }

    //打开司机管理
    private void openDriverManager(){
        // Visitors and uncertified users stop here; checkCertification has already shown whatever
        // dialog or toast applies.
        if(!checkCertification()){
            return;
        }
        showLoading();
        HashMap map = new HashMap<>();
        map.put("userId", UserSession.getInstance.getUserId(hostActivity));
        // The response body is never inspected: any successful reply opens DriverManagerActivity.
        viewModel.postRequest(viewModel.getApiService()
                .getProjectProgressList(AppState.getToken(), map), (SingleCallback<ProjectProgressListBean>) responseBody ->{
            openActivity(DriverManagerActivity.class);
        } );
    }

    // 打开进度，type=0 日程进度，其他 项目进度
    private void openProgress(final int type) {
        if(!checkCertification()){
            return;
        }
        showLoading();
        HashMap map = new HashMap<>();
        map.put("userId", UserSession.getInstance.getUserId(hostActivity));

        // Opens a screen only when the server lists at least one entry; for example
        // openProgress(0) with data [x] opens DailyScheduleActivity, while openProgress(1) with an
        // empty or null list shows the no-orders toast and navigates nowhere.
        viewModel.postRequest(viewModel.getApiService()
                .checkDailyProgress(AppState.getToken(), map), (SingleCallback<CheckDailyProgress>) checkDailyProgress -> {
            if (checkDailyProgress.getData() != null && !checkDailyProgress.getData().isEmpty()) {
                if(type==0){
                    openActivity(DailyScheduleActivity.class);
                }else{
                    openActivity(ProjectProgressActivity.class);
                }
            } else {
                ToastUtils.showShortToast("还没有进行中的订单");
            }
        });
    }

    //校验实名认证
    private boolean checkCertification(){
        // Returns true only for confirm state 1. Visitors get false with no message; state 0 opens
        // the real-name dialog, states 2 and 3 show waitVerifyMsg, and any other value shows
        // dataErrorMsg.
        String message = AppConstants.waitVerifyMsg;
        String certificationType = AppConstants.dataErrorMsg;
        if (AppState.currentRole == AppState.visitorType) {
            return false;
        }

        boolean certification = false;
        switch (AppState.getConfirmState()) {
            case 0:
                ViewHelper.showRealNameDialog(attachedActivity);
                break;
            case 2:
            case 3:
                ClickUtil.showToast(attachedActivity, message);
                break;
            case 1:
                certification = true;
                break;
            default:
                ClickUtil.showToast(attachedActivity, certificationType);
                break;
        }
        return certification;
    }

    //首页数据
    private void loadHomeData() {
        // The success callback stops the refresh spinner before anything else, so it stops even
        // when the body or its data is null; errors are not handled in this lambda.
        viewModel.postRequestWithErrorCode(viewModel.getApiService().getLeaseHomeData(AppState.getToken()), (HomeLeaseeBean homeLeaseeBean) -> {
            RefreshUtils.getInstance().stopRefreshing();
            // Cleared before parsing so a refresh replaces the list rather than appending to it,
            // and a null body leaves it empty.
            orderList.clear();
            if (homeLeaseeBean != null) {
                if (homeLeaseeBean.getData() != null) {
                    HomeLeaseeBean.DataEntity data = homeLeaseeBean.getData();
                    ViewHelper.setDecodedText(allOrderCountTv, data.getTotalOrderCount() + "");
                    ViewHelper.setDecodedText(waitPayOrderTv, data.getTotalNoPayCount() + "");
                    ViewHelper.setDecodedText(errorOrderTv, data.getTotalAbnormalCount() + "");
                    List<List<HomeLeaseeBean.DataEntity.OrderListEntity>> all = data.getOrderList();
                    // Null or empty inner lists are skipped; for example [[a, b], null, [c]]
                    // flattens to [a, b, c] in server order.
                    if (all != null && all.size() > 0) {
                        for (int i = 0; i < all.size(); i++) {
                            List<HomeLeaseeBean.DataEntity.OrderListEntity> items = all.get(i);
                            if (items != null && items.size() > 0) {
                                orderList.addAll(items);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps a shortcut code to a destination: 1, 4 and 8 all open OrderActivity, 3 opens the
     * exception list, 5 the publish editor, 6 transaction details; unknown codes do nothing.
     */
    private void navigateByType(int type) {
        switch (type) {
            case 1://待付款
                jumpToActivity(OrderActivity.class);
                break;
            case 3://异常单
                jumpToActivity(ExceptionOrderListActivity.class);
                break;
            case 4:
                jumpToActivity(OrderActivity.class);
                break;
            case 5:
                jumpToActivity(PublishEditActivity.class);//发布需求
                break;
            case 6://交易明细
                jumpToActivity(TransactionDetailActivity.class);
                break;
            case 7://项目管理
                // Only certified users get ProjectListActivity with extra type 101, launched
                // through ActivityNavigator; everyone else reaches startActivity2 with null,
                // leaving the outcome to HomeActivity.
                if (AppState.getConfirmState() == 1) {
                    Intent intent = new Intent(hostActivity, ProjectListActivity.class);
                    intent.putExtra("type", 101);
                    ActivityNavigator.launchIntent(hostActivity, intent);
                    // This break is required: without it the certified path would fall through and
                    // also call jumpToActivity(null).
                    break;
                }
                jumpToActivity(null);
                break;
            case 8://订单管理
                jumpToActivity(OrderActivity.class);
                break;
            case 9://司机管理
                jumpToActivity(DriverManagerActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Requires the fragment to be attached to a HomeActivity; any other host throws
     * ClassCastException, and a detached fragment, whose activity is null, throws
     * NullPointerException.
     */
    private void jumpToActivity(Class<?> desActivity) {
        ((HomeActivity) getActivity()).startActivity2(desActivity);
    }

    @Override
    protected void onRequestError(String errorCode) {
        // parseErrorCode may run twice on the same string; 1003 and 1007 get toasts and every
        // other code is dropped silently.
        if(parseErrorCode(errorCode)==1003){
            ToastUtils.showShortToast("还没有进行中的订单");
        }else if(parseErrorCode(errorCode)==1007){
            ToastUtils.showShortToast("还没有发布项目");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner when the fragment pauses, so a refresh still in progress is not left
        // animating while hidden.
        RefreshUtils.getInstance().stopRefreshing();
    }
}
