/*
 * Lists the signed-in user's absorption sites and lets one be picked. loadData asks
 * AbsorptionViewModel for the list only when AppState reports a logged-in user. The observer in
 * observeData appends each response to sites and passes it to the adapter. Taps reported by
 * MyAbsorptionFieldListHolder are resolved against sites, marked as the checked item and passed on
 * through OnSiteSelectListener.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder.MyAbsorptionFieldListHolder;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消纳场列表 Fragment
 *
 */

public class MyAbsorptionFieldFragment extends BaseListFragment<AbsorptionViewModel> {
    /**
     * Read from the "type" argument and given to the holder when the adapter is built; 0 when no
     * arguments were set.
     */
    private int type;
    public interface OnSiteSelectListener {
        void onSiteSelect(MyAbsorptionListBean.DataBean.MySiteListDataBean result);
    }

    private OnSiteSelectListener listener;
    private String filter = "";

    private MyAbsorptionFieldListHolder holder;

    /**
     * Sites received since the last refresh or reload, in display order; tap positions index this
     * list, and check flags are written onto its elements.
     */
    private List<MyAbsorptionListBean.DataBean.MySiteListDataBean> sites = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        holder = new MyAbsorptionFieldListHolder(attachedActivity, type);
        holder.setOnItemSelectListener(new MyAbsorptionFieldListHolder.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (listener != null) {
                    listener.onSiteSelect(sites.get(position));
                }
                if (position > sites.size()) {
                    return;
                }
                // The tapped site is checked and every other one cleared, then the full list is
                // sent again so every row redraws its state.
                for (int i = 0; i < sites.size(); i++) {
                    if (position == i) {
                        sites.get(i).setCheck(true);
                    } else {
                        sites.get(i).setCheck(false);
                    }
                }
                setItems(sites);
            }
        });
        return AdapterFactory.getInstance().createMyAbsorptionAdapter(attachedActivity, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(attachedActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        sites.clear();
        loadData();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // A page reset, like a refresh, clears the collected sites before reloading. Load-more
        // appends to them.
        sites.clear();
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more sends the same request as the first load, and the observer appends the answer
        // to sites.
        loadData();
    }

    protected void loadData() {
        // While no user is logged in, no request is made and the list keeps its current state.
        if (AppState.LOGIN_STATE == AppState.LOGGED_IN) {
            new HashMap<>();
            // No paging parameters are sent. The final flag is false while a refresh or load-more
            // is running.
            viewModel.loadMyAbsorptionList(AppState.getToken(), !refreshing && !loadingMore);
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getMyAbsorptionList().observe(this, bean -> {
            if (bean == null || bean.getData() == null || bean.getData().getMySiteList() == null) {
                showEmpty("您还没有购买电子消纳券");
                return;
            }

            // The empty message is shown only when nothing was collected before. An empty answer
            // after earlier rows falls through with no new items and still calls showList.
            if (bean.getData().getMySiteList().isEmpty() && sites.isEmpty()) {
                showEmpty("您还没有购买电子消纳券");
                return;
            }
            sites.addAll(bean.getData().getMySiteList());
            setItems(bean.getData().getMySiteList());
            showList();
        });
    }

    public void setOnSiteSelectListener(OnSiteSelectListener listener) {
        this.listener = listener;
    }

}
