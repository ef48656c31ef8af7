/*
 * Shows one page-by-page list of projects for a type taken from the arguments, where 0 or 1
 * becomes the request's "flag". createAdapter wires NewProjectListHolder so that a delete request
 * opens a confirm dialog, which submits the project id. loadData requests the page at currentPage
 * from ProjectListViewModel. The observer advances currentPage, sets moreState and shows the rows,
 * or shows an empty message that depends on type. Pull-refresh, a successful delete and messages
 * with code 103 or 104 reload through onRefresh. A load-more fetches only while moreState is 1.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseSlideListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.NewProjectListHolder;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

/**
 * 项目列表Fragment
 * 按类型展示未竣工或已竣工的项目，使用NewProjectListHolder
 */
public class NewProjectListFragment extends BaseSlideListFragment<ProjectListViewModel> {

    private NewProjectListHolder projectHolder;
    /**
     * Read from the "type" argument before super.initViews runs, and kept at 0 when the argument
     * is missing.
     */
    private int type = 0; // 0:未竣工, 1:已竣工

    @Override
    protected MultiTypeAdapter createAdapter() {
        // 创建NewProjectListHolder
        projectHolder = new NewProjectListHolder(hostActivity, type);

        // 设置删除监听
        projectHolder.setListener(new NewProjectListHolder.OnProjectDeleteListener() {
            @Override
            public void onDelete(int position, NewProjectListInfo.DataBean.QueryResultBean data) {
                // 确认删除
                confirmDelete(data);
            }
        });

        MultiTypeAdapter adapter = AdapterFactory.getInstance().createNewProjectListAdapter(hostActivity, projectHolder);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 获取参数 - 类型参数(0:未竣工, 1:已竣工)
        if (getArguments() != null) {
            // Set before super.initViews, so type is already in place when the base setup runs.
            type = getArguments().getInt("type", 0);
        }
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // 加载数据
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // 加载数据
        loadData();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // 加载数据
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // 滚动到底，请求网络
        if (moreState == 1) {
            loadData();
        }
    }

    protected void loadData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", currentPage);
        // Pages hold 20 rows, which the observer's pageCount comparison relies on.
        paramsMap.put("pageSize", 20);
        paramsMap.put("flag", type);

        // Only plain loads show the loading view. Pull-refresh and load-more don't.
        boolean showLoading = !refreshing && !loadingMore;
        viewModel.loadProjectInfoWithParams(AppState.getToken(), paramsMap, showLoading);
    }

    /**
     * Builds a confirm dialog. Confirming closes the swipe menu, shows loading and submits the id
     * as a string. Cancelling only closes the menu.
     */
    private void confirmDelete(NewProjectListInfo.DataBean.QueryResultBean resultBean) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(hostActivity);
        commonHintDialog.setContent("\u786e\u8ba4\u5220\u9664");
        commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                // 关闭侧滑
                recyclerView.closeMenu();
                // 显示loading
                showLoading();
                // 请求删除
                viewModel.submitProjectAction(AppState.getToken(), "" + resultBean.getId());
            }

            @Override
            public void onCancelClick() {
                // 关闭侧滑
                recyclerView.closeMenu();
            }
        });
    }

    //observer
    @Override
    protected void observeData() {
        super.observeData();
        // A missing data, missing result or empty result leads to the empty view. Type 1 gets its
        // own message, and every other type shares one message.
        viewModel.getProjectInfo().observe(this, (NewProjectListInfo info) -> {
            if (info != null && info.getData() != null && info.getData().getQueryResult() != null) {
                if (info.getData().getQueryResult().isEmpty()) {
                    if (type == 1) {
                        showEmpty("\u6682\u65e0\u5df2\u7ae3\u5de5\u9879\u76ee");
                    } else {
                        showEmpty("\u4f60\u8fd8\u6ca1\u6709\u6dfb\u52a0\u9879\u76ee\n\u5feb\u53bb\u6dfb\u52a0\u5427");
                    }
                    return;
                }
                // Example: pageCount 2 and currentPage 1 give currentPage 2 and moreState 1. The
                // next response then sets moreState 0, which stops onLoadMore from loading.
                if (info.getData().getPageCount() > currentPage) {
                    currentPage++;
                    moreState = 1;
                } else {
                    moreState = 0;
                }
                // The rows are handed to showList. This fragment keeps no list of its own.
                showList(info.getData().getQueryResult());
                showContent();
            } else {
                if (type == 1) {
                    showEmpty("\u6682\u65e0\u5df2\u7ae3\u5de5\u9879\u76ee");
                } else {
                    showEmpty("\u4f60\u8fd8\u6ca1\u6709\u6dfb\u52a0\u9879\u76ee\n\u5feb\u53bb\u6dfb\u52a0\u5427");
                }
            }
        });

        // Every value posted to getBaseResult is treated as a successful delete and triggers a
        // reload.
        viewModel.getBaseResult().observe(this, (BaseBean bean) -> {
            // 删掉成功
            ToastUtils.showShortToast("\u5220\u9664\u6210\u529f!");
            onRefresh();
        });
    }

    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        // Codes 103 and 104 both reload the list.
        if (message.getCode() == 104 || message.getCode() == 103) {
            // 更新项目列表
            onRefresh();
        }
    }
}
