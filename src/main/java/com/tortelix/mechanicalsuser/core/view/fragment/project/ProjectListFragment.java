/*
 * Shows a paged list of projects that the user can pick from or delete. Lazy load, refresh, reload
 * and load-more all go through loadProjects, which chooses a request by AppState.mode. The view
 * model's LiveData then delivers each page to observeData, which appends it to the shared projects
 * list and advances currentPage. Picking an item makes it the only checked entry, stores its
 * project id and notifies the optional listener; deleting asks for confirmation first, and a
 * delete result triggers a refresh, as do event codes 103 and 104.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseSlideListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.ProjectListInfo;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectListActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.project.holder.ProjectListHolder;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：供选择的项目列表
 */
public class ProjectListFragment extends BaseSlideListFragment<ProjectListViewModel> {
    /**
     * The "type" and "chooseType" arguments both default to TYPE_DETAIL; type is passed to
     * ProjectListHolder when the adapter is built.
     */
    public final static int TYPE_LIST = 100;
    public final static int TYPE_DETAIL = 101;
    /**
     * 列表项操作回调
     */
    private class ItemActionListener implements ProjectListHolder.ItemActionListener {

        /**
         * Nothing is removed here: the item only reaches the server after the user confirms in the
         * dialog.
         */
        @Override
        public void onItemDelete(int position, ProjectListInfo.DataBean.Result result) {
            confirmDelete(result);
        }

        @Override
        public void onItemSelected(int position) {
            // Ignores positions past the loaded list, for example after onRefresh has cleared
            // projects and before the next page arrives.
            if (position >= projects.size()) return;
            // The listener is called before the checked flags below change, and only when one was
            // set.
            if (selectListener != null) {
                selectListener.onProjectSelected(projects.get(position));
            }


            // Single selection: only the clicked index ends up checked. Clicking index 2 in a
            // four-item list sets index 2 to true and clears indexes 0, 1 and 3.
            for (int i = 0; i < projects.size(); i++) {

                if (position==i ) {
                    projects.get(i).isChecked = true;
                    try {
                      // The id is stored as a string. If any step of the barcode chain throws,
                      // projectId keeps its previous value, and that value is logged.
                      projectId = projects.get(i).getBarcode().getContent().getProjectId() + "";

                    } catch (Exception e) {
                        ViewHelper.logTest("projectId_choose", projectId + "");

                    }

                } else {
                    projects.get(i).isChecked = false;
                }
            }
            // Redraws every accumulated page so that the new checked states show.
            showList(projects);
        }
    }


    public interface ProjectSelectListener {
        void onProjectSelected(ProjectListInfo.DataBean.Result project);
    }

    /**
     * Stays null unless setSelectListener is called, and then no callback is made.
     */
    private ProjectSelectListener selectListener;

    /**
     * Holds every page received since the last refresh; selection indexes into it, and only
     * onRefresh clears it.
     */
    private List<ProjectListInfo.DataBean.Result> projects = new ArrayList<>();
    // 入口类型
    private int type;
    // 选择类型
    private int chooseType;
    // 选择项目id
    private String projectId="";
    /**
     * Created in createAdapter and kept so that its listener stays attached.
     */
    private ProjectListHolder listHolder;
    // 完成状态筛选，默认 0
    private int completionType;

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        listHolder = new ProjectListHolder(hostActivity, type);
        listHolder.setListener(new ItemActionListener());

        return AdapterFactory.getInstance().createProjectListAdapter(hostActivity, listHolder);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", TYPE_DETAIL);
            chooseType = getArguments().getInt("chooseType", TYPE_DETAIL);
            projectId = ClickUtil.nullToEmpty(getArguments().getString("projectId"));
            // The completion filter is read from the "isCompletionType" key and defaults to 0.
            completionType = getArguments().getInt("isCompletionType",0);
        }
        // Arguments are read before the base setup runs, so type and completionType are already
        // set when it builds the list.
        super.initViews(savedInstanceState);
        showContent();
        // Casts the host, so this fragment must be hosted by a ProjectListActivity or a
        // ClassCastException is thrown.
        setActivityFlag(true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadProjects();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing first stops the reloaded pages from being appended after the old entries.
        projects.clear();
        loadProjects();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        loadProjects();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadProjects();
    }

    /**
     * Reloads at once from a cleared state through onRefresh.
     */
    public void setCompletionType(int completionType) {
        this.completionType = completionType;
        onRefresh();
    }

    /**
     * 请求项目列表数据
     */
    private void loadProjects() {
        // Mode B sends a paged, filtered request, mode C sends one with no paging or filter, and
        // any other mode sends nothing. The last argument is true only when neither a refresh nor
        // a load-more is running, as on the first load.
        if (AppState.mode == AppState.modeB) {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("page", currentPage);
            map1.put("pageSize", 20);
            map1.put("typeId", completionType);
            // For example, page 2 is requested as page=2, pageSize=20 and typeId=completionType.
            viewModel.loadProjectInfoWithParams(AppState.getToken(), map1, !refreshing && !loadingMore);
        } else if (AppState.mode == AppState.modeC) {
            viewModel.loadProjectInfo(AppState.getToken(), !refreshing && !loadingMore);
        }
    }

    /**
     * 删除项目对话框
     *
     * @param result 项目对象
     */
    private void confirmDelete(ProjectListInfo.DataBean.Result result) {
        CommonHintDialog hintDialog = new CommonHintDialog(hostActivity);
        hintDialog.setContent( "确认删除");
        hintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onSureClick() {
                hintDialog.dismiss();
                // The list refresh starts before the delete is submitted, and it runs again when
                // the delete result arrives.
                onRefresh();
                // Deletes by the result's own projectId field, not by the barcode id used for
                // selection.
                viewModel.submitProjectAction(AppState.getToken(), result.projectId);
            }

            @Override
            public void onCancelClick() {
                hintDialog.dismiss();
            }
        });

    }

    @Override
    protected void observeData() {
        super.observeData();
        // 项目列表观察
        viewModel.getProjectInfo().observe(this, dataBean -> {
            // A null at any level or an empty page shows the empty message and returns, leaving
            // currentPage and projects unchanged.
            if (dataBean == null || dataBean.getData() == null || dataBean.getData().getQueryResult() == null
                    || dataBean.getData().getQueryResult().isEmpty()) {
                showEmpty("你还没有添加项目\n快去添加吧");
                return;
            }
            // With pageCount 3 and currentPage 1, the next request asks for page 2 and moreState
            // is 1; once currentPage reaches 3, moreState becomes 0.
            if (dataBean.getData().getPageCount() > currentPage) {
                currentPage++;
                moreState = 1;
            } else {
                moreState = 0;
            }
            // Only this page is passed to showList here, while projects collects all pages for
            // selection.
            showList(dataBean.getData().getQueryResult());
            projects.addAll(dataBean.getData().getQueryResult());
            showContent();
        });
        // 删除结果观察
        viewModel.getBaseResult().observe(this, o -> {
            // Any emission of the base result is shown as a successful delete.
            ToastUtils.showShortToast("删除成功!");
            onRefresh();
        });
    }

    public void setSelectListener(ProjectSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    @Override
    public void handleEvent(Message2 message) {
        super.handleEvent(message);
        int code = message.getCode();
        // Only codes 103 and 104 reload the list; other codes get just the base handling.
        if (code == 104 || code == 103) {
            onRefresh();
        }
    }

    private void setActivityFlag(boolean show) {
        ((ProjectListActivity) getActivity()).applyTheme(show);
    }

}
