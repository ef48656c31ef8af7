/*
 * Lists managers in a swipe-menu list and lets the user remove one. Every reload goes through
 * onLoadData, whether it comes from initData, onRefresh, onRefresh2, onLoadMore or event 109/110.
 * onLoadData requests page currentPage with 20 rows, and the observer updates paging and then
 * shows the rows or an empty hint. Tapping a row builds a confirm dialog whose OK button calls
 * bindManager, and the bind result triggers a refresh. The right title opens ManagerAddActivity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.base.BaseSlideListActivity;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ManagerListInfo;
import com.tortelix.mechanicalsuser.core.view.fragment.manager.adapter.ManagerAdapter;
import com.tortelix.mechanicalsuser.core.vm.ManagerViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerListActivity extends BaseSlideListActivity<ManagerViewModel> {
    @Override
    public void initData(Bundle bundle) {
        stateView.showContent();
        super.initData(bundle);
        ViewHelper.setupTitleBar(this, titleLayout, "", false);
        setRightTitleColor(getColorValue(R.color.white));
        setRightTitle("");
        // Pull-up paging is switched off, although onLoadMore would still load if called.
        recyclerView.setLoadingMoreEnabled(false); // 无需上拉加载
        setTitleRightListener(view -> {
            startActivity2(ManagerAddActivity.class);
        });
        onLoadData();
    }

    @Override
    protected void dataObserver() {
        viewModel.getManagerList().observe(this, managerListInfo -> {
            // A null response or null data shows the same empty hint as a page with no rows.
            if (managerListInfo != null && managerListInfo.getData() != null) {
                ManagerListInfo.Data data = managerListInfo.getData();
                /**
                 * 分页处理逻辑
                 */
                updatePaging(data.getPageCount(), data.getPageNo());
                List<ManagerListInfo.Data.DataBean> list = data.getQueryResult();
                if (list == null || list.size() == 0) {
                    showEmpty("管理员是工地项目中，记录车辆出入的人员，出示对应项目二维码给司机扫描");
                } else {
                    showContent();
                    showList(list);
                }
            }else {
                showEmpty("管理员是工地项目中，记录车辆出入的人员，出示对应项目二维码给司机扫描");
            }
        });
        viewModel.getBindResult().observe(this, zeroBean -> {
            // 删除管理员以后重新刷新列表
            ToastUtils.showShortToast("");
            onRefresh();
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onRefresh2() {
        onLoadData();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        ManagerAdapter adapter = new ManagerAdapter(this);
        // A tap anywhere on a row, not a separate button, starts the remove confirmation for that
        // row's item.
        adapter.setOnItemClickListener((position, item) -> {
            // 点击
            confirmDelete(item);
        });
        // The ManagerAdapter configured above is handed to AdapterFactory, and what that returns
        // becomes the list's adapter.
        return AdapterFactory.getInstance().createManagerAdapter(this, adapter);
    }

    /**
     * Builds a CommonHintDialog for removing the given manager. Both buttons first close the row's
     * open swipe menu.
     */
    private void confirmDelete(ManagerListInfo.Data.DataBean item) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("");
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                recyclerView.closeMenu();
                showLoading();
                // Sends the row's tenManagerId. The getBindResult observer then refreshes the
                // list.
                viewModel.bindManager(AppState.getToken(), item.getTenManagerId());
            }

            @Override
            public void onCancelClick() {
                recyclerView.closeMenu();
            }
        });

    }

    @Override
    public void onRefresh() {
        // The base refresh runs before onLoadData, so the request uses whatever currentPage the
        // base class leaves.
        super.onRefresh();
        onLoadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        onLoadData();
    }

    public void onLoadData() {
        // Page size is fixed at 20 rows, and currentPage comes from the base class.
        viewModel.loadManagerList(AppState.getToken(), currentPage, 20);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Message2 message) {
        // Null events are ignored. Codes 109 and 110 both reload the list; ManagerDetailActivity
        // posts 110 after a successful update.
        if (message == null) return;
        switch (message.getCode()) {
            case 109:
            case 110:
            onRefresh();
                break;
        }
    }
}
