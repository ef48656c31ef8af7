/*
 * Lists the user's saved machinery for one release type, paging 20 items at a time through
 * getMyCollections. type is zero-based; it is sent as realseType type + 1 and is also given to the
 * holder. setType changes both and reloads. Loading starts in initViews and repeats on refresh and
 * load-more, and every response ends in showEmptyDelayed.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.MyCollectionBean;
import com.tortelix.mechanicalsuser.core.view.fragment.settings.holder.MyCollectHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.UserSession;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class CollectMechanicalListFragment extends BaseListFragment<CommonModel> {

    MyCollectHolder holder;
    int type = 0;

    @Override
    protected MultiTypeAdapter createAdapter() {

        // The holder is created with the current type and kept so that setType can retarget it.
        holder = new MyCollectHolder(attachedActivity, type);
        adapter = AdapterFactory.getInstance().createMyCollectAdapter(holder, attachedActivity);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCollections();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        loadCollections();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadCollections();
    }

    /**
     * holder is assigned only in createAdapter, so this method needs the adapter to exist before
     * it is called.
     */
    public void setType(int type) {
        this.type = type;
        holder.setType(type);
        onRefresh();
    }


    private void loadCollections() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("collectionType", 1);
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("userId", UserSession.getInstance.getUserId(attachedActivity));
        // Example: type 0 requests realseType 1, and type 3 requests 4.
        params.put("realseType", type + 1);
        viewModel.postRequest(viewModel.getApiService().getMyCollections(AppState.getToken(), params),
                (SingleCallback<MyCollectionBean>) myCollectionBean -> {
                    // The pull indicator is cleared in the callback, so it stays visible until the
                    // response arrives.
                    setRefreshing(false);
                    if (myCollectionBean != null && myCollectionBean.getData() != null) {
                        List<MyCollectionBean.DataBean.QueryResultBean> list = myCollectionBean.getData().getQueryResult();
                        if (list != null)
                            setItems(list);
                    }
                    // This runs after every response, null or not.
                    showEmptyDelayed("暂无数据");
                });
    }


}
