/*
 * Shows the progress entries of one project, whose id comes from the arguments. loadData calls
 * loadDebriefing with the token, the project id, pageNo and a page size of 20. When the response
 * carries a total progress, the observer first posts it on the default EventBus as a Message2 with
 * code 1068. It then shows the progress rows, or an empty message when the rows are missing or
 * empty. Pull-refresh and reload fetch again, and a load-more fetches only while loadState is 1.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ProjectDebriefingBean;
import com.tortelix.mechanicalsuser.core.vm.ProjectListViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectDebriefingFragment extends BaseListFragment<ProjectListViewModel> {

    /**
     * Stays 0 when no arguments are set or the "projectId" key is missing, and 0 is then sent as
     * the id.
     */
    private int projectId = 0;

    @Override
    protected MultiTypeAdapter createAdapter() {
        MultiTypeAdapter adapter = AdapterFactory.getInstance().createProjectDebriefingAdapter(hostActivity);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 获取参数 - 项目id
        if (getArguments() != null) {
            // Read before super.initViews, so the id is set before the base setup and the first
            // load.
            projectId = getArguments().getInt("projectId", 0);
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
        if (loadState == 1) {
            loadData();
        }
    }

    protected void loadData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 20);
        paramsMap.put("id", projectId);

        // The loading view shows only when neither a pull-refresh nor a load-more is in progress.
        boolean showLoading = !refreshing && !loadingMore;



        // The view model receives the id, page number and size as separate arguments.
        viewModel.loadDebriefing(AppState.getToken(),projectId,pageNo,20,showLoading);
    }

    //observer
    @Override
    protected void observeData() {
        super.observeData();
        // The raw Observer receives an Object, which onChanged casts to ProjectDebriefingBean.
        viewModel.getDebriefing().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleDebriefing(( ProjectDebriefingBean) data);
            }

            public void handleDebriefing(@Nullable  ProjectDebriefingBean info) {
                if (info != null && info.getData() != null && info.getData().getTotalProgress() != null) {
                    // The total progress is posted before the rows are checked, so receivers get
                    // it even when the list turns out empty.
                    postTotalProgress(info.getData().getTotalProgress());
                    if (info.getData().getProgress()!= null && info.getData().getProgress().getQueryResult() != null) {
                        if (info.getData().getProgress().getQueryResult().isEmpty()) {
                            showEmpty("\u6682\u65e0\u8fdb\u5ea6\u4fe1\u606f");
                            return;
                        }
                        List<ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean> infoList = info.getData().getProgress().getQueryResult();
                        // The whole progress result goes to setItems, and then the content view is
                        // shown.
                        setItems(infoList);
                        showContent();
                    } else {
                        showEmpty("\u6682\u65e0\u8fdb\u5ea6\u4fe1\u606f");
                    }
                } else {
                    // When data or its total progress is missing, the empty message shows without
                    // looking at the progress rows.
                    showEmpty("\u6682\u65e0\u8fdb\u5ea6\u4fe1\u606f");
                }
            }


        });
    }

    /**
     * Receivers must read the value from the message data under the key "TotalProgressBean" for
     * code 1068.
     */
    private void postTotalProgress(ProjectDebriefingBean.DataBean.TotalProgressBean totalProgressBean) {
        Message2 message2 = new Message2(1068);
        HashMap<String, Object> map = new HashMap<>();
        map.put("TotalProgressBean",totalProgressBean);
        message2.setData(map);
        // Delivers the message to subscribers of Message2 on the default EventBus.
        EventBus.getDefault().post(message2);

    }

}
