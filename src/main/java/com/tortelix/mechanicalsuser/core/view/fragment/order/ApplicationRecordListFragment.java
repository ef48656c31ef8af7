/*
 * Loads the exit applications for one order from the server 20 at a time and lets the user agree
 * to or decline each one. The list holder's agree and decline callbacks open a confirm dialog, and
 * confirming posts the decision and then reloads the list. loadRecords keeps pageNo and loadState
 * up to date after each page, and onLoadMore only asks for another page while loadState is 1. The
 * orderId comes from the fragment arguments, is sent with every page request and stays 0 if no
 * arguments were given.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ApplicationRecordListBean;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.ApplicationRecordListHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请记录列表
 */
public class ApplicationRecordListFragment extends BaseListFragment<CommonModel> {

    private List<HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity> abnormalOrders;
    /**
     * Sent as "orderId" in each page request; stays 0 when the fragment has no arguments.
     */
    private long orderId = 0;

    @Override
    protected MultiTypeAdapter createAdapter() {
        ApplicationRecordListHolder holder = new ApplicationRecordListHolder(hostActivity);
        holder.setListener(new ApplicationRecordListHolder.ApplyActionListener() {
            @Override
            public void onDecline(ApplicationRecordListBean.DataBean.QueryResultBean data) {
                // applyState 2 means decline and 1 means agree; submitApplyResult sends this code
                // and chooses its toast from it.
                showConfirmDialog(data.getId(), 2, "确定拒绝" + data.getOwnerName() + "的退场申请？");
            }

            @Override
            public void onAgree(ApplicationRecordListBean.DataBean.QueryResultBean data) {
                showConfirmDialog(data.getId(), 1, "确定同意" + data.getOwnerName() + "的退场申请？");
            }
        });
        return AdapterFactory.getInstance().createApplicationRecordAdapter(getActivity(), holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read before super.initViews so the id is already in place when the base class setup
        // runs.
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId");
        }
        super.initViews(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadRecords(true);
    }

    /**
     * The add flag only decides whether the loading indicator is shown; both lazyLoad and
     * onRefresh pass true, so the request itself is the same either way.
     */
    private void loadRecords(boolean add) {
        if (add) showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("orderId", orderId);
        viewModel.postRequest(viewModel.getApiService()
                .queryApplicationRecords(AppState.getToken(), map), (SingleCallback<ApplicationRecordListBean>) bean -> {
            dismissLoading();
            // A null at any level of the response gives the same empty state as an empty result
            // list.
            if (bean == null || bean.getData() == null || bean.getData().getQueryResult() == null) {
                showEmpty("暂无退场申请记录");
                return;
            }
            // Paging check, for example pageCount 3 with pageNo 1 sets loadState to 1 and pageNo
            // to 2, while pageNo 3 sets loadState to 0 so onLoadMore stops asking for pages.
            if (bean.getData().getPageCount() > pageNo) {
                loadState = 1;
                pageNo++;
            } else {
                loadState = 0;
            }
            if (bean.getData().getQueryResult().isEmpty()) {
                showEmpty("暂无退场申请记录");
            } else {
                setItems(bean.getData().getQueryResult());
                showList();
            }
        });

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadRecords(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more only sends a request while the last response said more pages remain.
        if (loadState == 1) {
            loadRecords(false);
        }
    }

    /**
     * id is the application record's id and applyState is the 1 or 2 code chosen by the holder
     * callback.
     */
    private void showConfirmDialog(int id, int applyState, String title) {
        CommonHintDialog dialog = new CommonHintDialog(hostActivity);
        // The dialog is shown first, and then its colours, text and listener are set on it.
        dialog.show();
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setSureTextColor(R.color.color_108EE9_100);
        dialog.setContent(title);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                dismissLoading();
            }

            @Override
            public void onSureClick() {
                // Confirming hides any loading indicator and sends the decision; cancelling only
                // hides the indicator.
                dismissLoading();
                submitApplyResult(id, applyState);
            }
        });
    }

    /**
     * Posts the decision for one application; the callback ignores the response body, shows a
     * toast that matches applyState, and then reloads the list through onRefresh.
     */
    private void submitApplyResult(int id, int applyState) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("applyState", applyState);
        viewModel.postRequest(viewModel.getApiService()
                .dealOwnerQuitApply(AppState.getToken(), map), (SingleCallback<BaseBean>) bean -> {
            dismissLoading();
            if (applyState == 1) ViewHelper.showToast("已同意");
            else if (applyState == 2) ViewHelper.showToast("已驳回");
            onRefresh();
        });

    }

}
