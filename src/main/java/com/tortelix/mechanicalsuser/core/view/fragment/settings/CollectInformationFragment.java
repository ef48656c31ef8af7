/*
 * Lists the news items the signed-in user has collected. Resume, reload, pull-to-refresh and
 * load-more all funnel into loadCollection, which posts one paged request through the view model
 * with the token, user id and page number, then unwraps each collection record into its
 * information bean. The shared infoList is cleared at the start of each load and filled from that
 * single response before bindData receives it, so only the latest page's items are passed on. The
 * list must exist before any load, and initViews creates it.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoBean;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.view.fragment.home.BaseInformationListFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.event.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 收藏资讯
 */
public class CollectInformationFragment extends BaseInformationListFragment<CommonModel> {

    /**
     * Sent unchanged as collectionType and information_id in every request.
     */
    int collectionType = 3;
    int informationId = 1;
    List<InformationInfoBean.DataBean.QueryResultBean> infoList;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        infoList = new ArrayList<>();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        loadCollection();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        loadCollection();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollection();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCollection();
    }

    /**
     * @describe 我的-资讯收藏 列表
     */
    private void loadCollection() {
        // Clearing here depends on initViews having created infoList; a load before initViews
        // would throw a NullPointerException.
        infoList.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("collectionType", collectionType);
        // The page number is kept by the base list fragment; pageSize stays fixed at 10.
        params.put("pageNo", page);
        params.put("pageSize", 10);
        params.put("userId", UserSession.getInstance.getUserId(hostActivity));
        params.put("information_id", informationId);
        viewModel.postRequest(viewModel.getApiService().getMyCollections(AppState.getToken(), params), (SingleCallback<MyCollectionBean>) data -> {
            // A null response or null data is treated the same as an empty result list.
            if (data != null && data.getData() != null) {
                List<MyCollectionBean.DataBean.QueryResultBean> queryResult = data.getData().getQueryResult();
                if (queryResult != null && queryResult.size() > 0) {
                    showContent();
                    for (int i = 0; i < queryResult.size(); i++) {
                        MyCollectionBean.DataBean.QueryResultBean resultBean = queryResult.get(i);
                        // Null records are skipped: three results with one null give bindData two
                        // entries.
                        if (resultBean != null) {
                            infoList.add(resultBean.getInforInformation());
                        }
                    }
                    bindData(hostActivity, infoList);
                } else {
                    showEmpty("暂无数据");
                }
            } else {
                showEmpty("暂无数据");
            }
        });
    }
}
