/*
 * Shows one tab of pending wait-pay orders and drives the exit-application review that can be
 * opened from a row. Loads start from onResumeFragment, onRefresh, load-more and event 120; the
 * view model answers through LiveData, and handleWaitPayList binds the page and updates the paging
 * state. Tapping a row asks for the application detail, whose observer opens the agree/refuse
 * dialog; submitApplyState records the choice in applyState and posts it, and the submit observer
 * toasts from applyState and refreshes. applyState must therefore be set before the request goes
 * out.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScheduleListBean;
import com.tortelix.mechanicalsuser.core.data.bean.WaitPayListOrderBean;
import com.tortelix.mechanicalsuser.core.view.activity.login.LoginNewActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.adapter.ScheduleListAdapter;
import com.tortelix.mechanicalsuser.core.vm.HomeViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:子列表数据
 */

public class ScheduleListFragment extends BaseScheduleListFragment<HomeViewModel> {
    private int pageSize = 10;
    // 判断初始化
    private boolean isInitialized;
    // 审核状态
    private int applyState = 0;
    private List<ScheduleListBean.DataBean.ListBean> scheduleItems = new ArrayList<>();
    List<WaitPayListOrderBean.DataBean.ListBean> waitPayList = new ArrayList<>();

    /**
     * 创建recycler的adapter adapter
     *
     * @return adapter
     */
    @Override
    protected ScheduleListAdapter createAdapter() {
        // The adapter starts with the waitPayList instance held at this moment; each row action
        // sends that row's ownerOrderId to loadApplicationRecordDetail, whose result arrives in
        // the application-record observer in observeData.
        adapter = new ScheduleListAdapter(hostActivity, waitPayList);
        adapter.setOnItemActionListener(new ScheduleListAdapter.OnItemActionListener() {
            @Override
            public void onAction(WaitPayListOrderBean.DataBean.ListBean mListBean) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("ownerOrderId", mListBean.getOwnerOrderId());
                viewModel.loadApplicationRecordDetail(AppState.getToken(), params);
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // Each resume restarts from the first batch: the paging flags are cleared and a full load
        // with the loading state is issued.
        isInitialized = true;
        offset = 0;
        cursor = 0;
        loadData(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        offset = 0;
        cursor = 0;
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // offset works as a has-more flag: handleWaitPayList sets it to 1 only when the server
        // reports more pages than the current one, so load-more is ignored otherwise.
        if (offset != 1) return;
        loadData(false);
    }

    /**
     * 拉取数据
     *
     * @param showLoading 是否显示loading态
     */
    private void loadData(boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        // Without a token no request is made: the user is toasted, sent to the login screen, and
        // the host activity is closed.
        if (!TextUtils.isEmpty(AppState.getToken())) {
            viewModel.loadWaitPayOrders(AppState.getToken(), page, pageSize, showLoading);
        } else {
            ToastUtils.showShortToast("请先登录");
            openActivity(LoginNewActivity.class);
            hostActivity.finish();
        }
    }

    private void handleWaitPayList(WaitPayListOrderBean data) {
        // A missing response, data block or result list shows the empty state and leaves page and
        // offset untouched.
        if (data == null || data.getData() == null || data.getData().getQueryResult() == null) {
            showEmpty("暂无需要您处理的待办事项");
            return;
        }
        // Example: pageCount 3 with page 1 moves page to 2 and sets offset to 1; once page is 3,
        // the test 3 > 3 fails and offset drops to 0, which ends load-more.
        if (data.getData().getPageCount()>page) {
            page++;
            offset = 1;
        } else {
            offset = 0;
        }
        List<WaitPayListOrderBean.DataBean.ListBean> mListBeans = data.getData().getQueryResult();
        // Non-empty results replace the field and are handed to bindData; an empty list shows the
        // empty state instead.
        if (mListBeans.size() > 0) {
            showContent();
            waitPayList = mListBeans;
            bindData(hostActivity, mListBeans);
        } else {
            showEmpty("暂无需要您处理的待办事项");
        }
    }


    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getApplicationRecordData().observe(this, new Observer<ApplicationRecordDetailBean>() {
            @Override
            public void onChanged(@Nullable ApplicationRecordDetailBean applicationRecordListBean) {
                ApplicationRecordDetailBean.DataBean.QueryResultBean queryResultBeans = applicationRecordListBean.getData().getJxcOwnerApplyQuit();
                showExitDialog(queryResultBeans);
            }
        });
        viewModel.getWaitPayOrderData().observe(this, new Observer<WaitPayListOrderBean>() {

            @Override
            public void onChanged(@Nullable WaitPayListOrderBean scheduleListBean) {
                handleWaitPayList(scheduleListBean);
            }
        });
        viewModel.getSubmitWithParamsResultData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseApi) {
                // applyState still holds the value set by submitApplyState, so 1 toasts agreed and
                // 2 toasts refused; any other value shows no toast, and the list is refreshed
                // either way.
                if (applyState == 1) {
                    ViewHelper.showToast("已同意");
                } else if (applyState == 2) {
                    ViewHelper.showToast("已拒绝");
                }
                onRefresh();
            }
        });
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        int code = event.getCode();
        // Event code 120 triggers the same reset-and-reload as a pull to refresh.
        if (code == 120) {
            onRefresh();
        }
    }

    /**
     * 退场申请弹窗
     */
    private void showExitDialog(ApplicationRecordDetailBean.DataBean.QueryResultBean queryResultBean) {
        // The dialog is shown before its texts and listener are set. The message lists the machine
        // card number, the owner name and the apply reason on separate lines joined by CRLF.
        CommonHintDialog noticeDialog = new CommonHintDialog(hostActivity);
        noticeDialog.show();
        noticeDialog.setCancelTextColor(R.color.color_999999);
        noticeDialog.setCancelText("拒绝");
        noticeDialog.setSureTextColor(R.color.color_108EE9_100);
        noticeDialog.setSureText("同意");
        noticeDialog.setShowCancel(true);
        noticeDialog.setTitleAndMessage("退场申请", "车辆号：" + queryResultBean.getMachineCardNo() + "\r\n" + "所属机主：" + queryResultBean.getOwnerName() + "\r\n" + queryResultBean.getApplyReason(), false);

        noticeDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                // Refuse submits state 2 and agree submits state 1 for the same record id, each
                // showing the loading state first.
                showLoading();
                submitApplyState(queryResultBean.getId(), 2);
            }

            @Override
            public void onSureClick() {
                showLoading();
                submitApplyState(queryResultBean.getId(), 1);
            }
        });
    }

    private void submitApplyState(int id, int applyState1) {
        // Stored in the field before the request so that the submit-result observer can choose its
        // toast from it.
        applyState = applyState1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("applyState", applyState);
        viewModel.submitWithParams(AppState.getToken(), params);
    }

}
