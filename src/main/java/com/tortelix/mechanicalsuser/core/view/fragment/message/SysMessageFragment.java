/*
 * Fills a list from push-message rows stored locally through JpushMsgManager. Load, refresh and
 * load-more all go through loadLocalMessages. hasMore is set back to 1 on refresh and to 0 when a
 * query returns no rows.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.greendao.JpushMsgItemDbBeanDao;
import com.tortelix.mechanicalsuser.greendao.manager.JpushMsgManager;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

public class SysMessageFragment extends BaseListFragment<CommonModel> {
    /**
     * loadLocalMessages returns without doing anything while this is empty.
     */
    String key = "";
    /**
     * hasMore is 1 while more rows may exist and 0 after a query returns no rows.
     */
    int start = 0, hasMore = 1;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createSysMessageAdapter(hostActivity);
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
    protected void loadData() {
        super.loadData();
        loadLocalMessages();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        hasMore = 1;
        loadLocalMessages();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadLocalMessages();
    }

    public void loadLocalMessages() {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        JpushMsgManager dbManager = JpushMsgManager.getInstance();
        JpushMsgItemDbBeanDao dao = dbManager.getDao();
        // loadAll runs on the DAO before the page query, which is called with arguments 0 and 0.
        dbManager.loadAll(dao);
        List dbItems = dbManager.queryPage(dao, 0, 0);
        // A null result only stops the refresh indicator and leaves the current items as they are;
        // refreshLayout must be non-null at this point.
        if (dbItems == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        setItems(dbItems);
        // An empty result is still passed to setItems first, which replaces the list, and then
        // hasMore is set to 0.
        if (dbItems.size() == 0) {
            hasMore = 0;
        }
    }
}
