/*
 * Shows a paged list of projects with a swipe menu for choosing one, filtered by the completion
 * type given in the arguments. createAdapter wires ChooseProjectListHolder so that a delete
 * request opens a confirm dialog. A row click reaches OnProjectSelectListener only for type 0.
 * loadData asks ProjectListViewModel for the page at currentPage. The observer then advances
 * currentPage and moreState, shows the rows and adds them to projectList. A reload from a cleared
 * list follows a pull-refresh, setCompletionType, a successful delete, or a message with code 103
 * or 104.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseSlideListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.ChooseProjectListHolder;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择项目Fragment
 * 使用ChooseProjectListHolder展示项目，并通过回调接口通知选中的项目
 */
public class ChooseProjectFragment extends BaseSlideListFragment<ProjectListViewModel> {

    /**
     * Read from the "isCompletionType" argument and sent to the server as "flag".
     */
    private int completionType; // 0:未完工, 1:已完工
    private OnProjectSelectListener projectSelectListener;
    private ChooseProjectListHolder projectHolder;
    /**
     * Collects every page received since the last onRefresh, which clears it.
     */
    private List<NewProjectListInfo.DataBean.QueryResultBean> projectList = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        // 创建ChooseProjectListHolder
        projectHolder = new ChooseProjectListHolder(hostActivity, completionType);

        // 设置项目操作监听
        projectHolder.setListener(new ChooseProjectListHolder.OnProjectActionListener() {
            @Override
            public void onDelete(int position, NewProjectListInfo.DataBean.QueryResultBean data) {
                confirmDelete(data);
            }

            @Override
            public void onItemClick(NewProjectListInfo.DataBean.QueryResultBean data) {
                // 只有未完工项目才能被选择
                if (completionType == 0 && projectSelectListener != null) {
                    projectSelectListener.onProjectSelect(data);
                }
            }
        });

        MultiTypeAdapter adapter = AdapterFactory.getInstance().createChooseProjectAdapter(hostActivity, projectHolder);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 获取参数 - 完成状态类型
        if (getArguments() != null) {
            // Read before super.initViews, so completionType is already set when the base setup
            // runs. It falls back to 0 when the key is missing.
            completionType = getArguments().getInt("isCompletionType", 0); // 默认为未完工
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
        // Clearing the list before the reload keeps the new first page from being added after the
        // old rows.
        projectList.clear();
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
        // Requests the page at currentPage, which the observer advanced. Unlike the refresh path,
        // this path does not clear projectList.
        super.onLoadMore();
        // 滚动到底，请求网络
        loadData();
    }

    /**
     * 设置是否是完成类型
     *
     * @param completionType 0:未完工, 1:已完工
     */
    public void setCompletionType(int completionType) {
        // Reloads at once from a cleared state through onRefresh. The holder keeps the type it was
        // built with in createAdapter.
        this.completionType = completionType;
        // 重新加载数据
        onRefresh();
    }

    protected void loadData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", currentPage);
        // Every request asks for 20 rows, so pageCount in the response counts pages of 20.
        paramsMap.put("pageSize", 20);
        paramsMap.put("flag", completionType);

        // The loading view appears only on plain loads, not during a pull-refresh or a load-more.
        boolean showLoading = !refreshing && !loadingMore;
        viewModel.loadProjectInfoWithParams(AppState.getToken(), paramsMap, showLoading);
    }

    /**
     * Builds a confirm dialog. Confirming closes the swipe menu, shows loading and submits the
     * project id as a string. The result comes back through getBaseResult.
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
        // A null response, missing data or an empty result ends in the empty view. For example,
        // pageCount 3 with currentPage 1 moves currentPage to 2 and sets moreState to 1. At
        // currentPage 3, moreState becomes 0.
        viewModel.getProjectInfo().observe(this, (NewProjectListInfo info) -> {
            if (info != null && info.getData() != null && info.getData().getQueryResult() != null) {
                if (info.getData().getQueryResult().isEmpty()) {
                    showEmpty("\u4f60\u8fd8\u6ca1\u6709\u6dfb\u52a0\u9879\u76ee\n\u5feb\u53bb\u6dfb\u52a0\u5427");
                    return;
                }
                if (info.getData().getPageCount() > currentPage) {
                    currentPage++;
                    moreState = 1;
                } else {
                    moreState = 0;
                }
                showList(info.getData().getQueryResult());
                // Rows are added after showList, so projectList keeps every page shown since the
                // last refresh.
                projectList.addAll(info.getData().getQueryResult());
                showContent();
            } else {
                showEmpty("\u4f60\u8fd8\u6ca1\u6709\u6dfb\u52a0\u9879\u76ee\n\u5feb\u53bb\u6dfb\u52a0\u5427");
            }
        });

        // Any value posted to getBaseResult is taken as a successful delete, and the list reloads
        // from a cleared state.
        viewModel.getBaseResult().observe(this, (BaseBean bean) -> {
            // 删掉成功
            ToastUtils.showShortToast("\u5220\u9664\u6210\u529f!");
            onRefresh();
        });
    }

    /**
     * 设置项目选择回调
     *
     * @param listener 回调监听
     */
    public void setOnProjectSelectListener(OnProjectSelectListener listener) {
        this.projectSelectListener = listener;
    }

    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        // Codes 103 and 104 both reload the list through onRefresh.
        if (message.getCode() == 104 || message.getCode() == 103) {
            // 更新项目列表
            onRefresh();
        }
    }

    /**
     * 项目选择回调接口
     */
    public interface OnProjectSelectListener {
        /**
         * 当项目被选中时回调
         *
         * @param project 选中的项目
         */
        void onProjectSelect(NewProjectListInfo.DataBean.QueryResultBean project);
    }
}
