/*
 * Shows up to six in-progress lease orders in a horizontal list on an admin home screen. loadData
 * runs on first visibility and on swipe-to-refresh, posts getLeaseHomeData with the session token
 * and hands the reply to parseOrderList. parseOrderList flattens the nested order lists into
 * orderList, the list given to the adapter, trims it to six entries and passes the QR content to
 * the adapter. The empty view is shown at setup and hidden once a reply has at least one order
 * group; tapping rl2 opens OrderActivity.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.RecyclerViewHorizontalAdapter;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeaseeBean;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.RefreshUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeAdminFragment2 extends AbsLifecycleFragment<CommonModel> {

    @BindView(R.id.home_rl)
    LinearLayout homeRl;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.lease_recycler_view)
    RecyclerView mRecyclerView;
    private RecyclerViewHorizontalAdapter adapter;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private HomeLeaseeBean.DataEntity data;
    /**
     * Created once and given to the adapter constructor; parseOrderList clears and refills this
     * same list object instead of replacing it.
     */
    private List<HomeLeaseeBean.DataEntity.OrderListEntity> orderList = new ArrayList<>();

    private String searchText = "";
    private int state;
    /**
     * refreshing and forceRefresh are set by reloadIfState1 and resetAndLoad and cleared again in
     * showState.
     */
    private boolean refreshing;
    private boolean forceRefresh;


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        initRecycler();

        rl2.setOnClickListener(view -> {
            openActivity(OrderActivity.class);
        });
    }

    private void initRecycler() {
        ViewHelper.setHorizontalLayoutChecked(mRecyclerView);
        adapter = new RecyclerViewHorizontalAdapter(getActivity(), orderList);
        mRecyclerView.setAdapter(adapter);

        // The empty view stays visible until a reply with order groups arrives in parseOrderList.
        showEmptyView("还没有进行中的订单");

        // The swipe callback reloads the data and switches the state view back to content.
        RefreshUtils.getInstance().setup(refreshLayout, () -> {
            loadData();
            showContent();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh indicator when the fragment leaves the foreground so it does not keep
        // spinning.
        RefreshUtils.getInstance().stopRefreshing();
    }

    @Override
    protected void lazyLoadOnVisible() {
        super.lazyLoadOnVisible();
        loadData();
    }

    protected void loadData() {
        showLoading();
        viewModel.postRequest(viewModel.getApiService().getLeaseHomeData(AppState.getToken()), (SingleCallback<HomeLeaseeBean>) bean -> {
            // Stopped before the null check so the indicator also ends when the reply or its data
            // is null.
            RefreshUtils.getInstance().stopRefreshing();

            if (bean == null || bean.getData() == null) {
                return;
            }

            data = bean.getData();
            parseOrderList();

        });
    }

    private void parseOrderList() {
        // Cleared first, so a null data or a null order list leaves the list empty.
        orderList.clear();
        if (data == null) {
            return;
        }

        List<List<HomeLeaseeBean.DataEntity.OrderListEntity>> lists = data.getOrderList();
        if (lists == null) {
            return;
        }

        // The empty view is hidden as soon as there is at least one group, even if every inner
        // list turns out empty.
        if (lists.size() > 0) {
            hideEmptyView();
            for (int i = 0; i < lists.size(); i++) {
                List<HomeLeaseeBean.DataEntity.OrderListEntity> list = lists.get(i);
                // Null or empty inner lists are skipped; the others are appended in order.
                if (list != null && list.size() > 0) {
                    orderList.addAll(list);
                }
            }
        }

        // With groups of 4 and 5 orders, orderList holds 9; subList(6, 9).clear() removes the last
        // 3 and leaves 6.
        if (orderList.size() > 6) {
            // 显示6条
            orderList.subList(6, orderList.size()).clear();
        }

        ViewHelper.logTest("admin_listSize", "" + orderList.size());

        // data is non-null here because of the early return above.
        adapter.setQrContent(data.getQrCode());
    }

    @Override
    protected void reloadData() {
        super.reloadData();
    }

    /**
     * Clears the search text and marks the next load as forced before requesting.
     */
    private void resetAndLoad() {
        searchText = "";
        forceRefresh = true;
        loadData();
    }

    /**
     * Reloads only when state is 1, and flags the load as a refresh.
     */
    private void reloadIfState1() {

        if (state != 1) {
            return;
        }
        refreshing = true;
        loadData();
    }

    /**
     * Whenever a state is shown, both reload flags are reset.
     */
    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> lastCallback, Object transport) {
        refreshing = false;
        forceRefresh = false;
    }

    @Override
    protected void observeData() {
        super.observeData();
    }

    protected void showEmptyView(String txt) {
        setViewVisible(emptyLl, true);
        emptyText.setText(txt);
    }

    protected void hideEmptyView() {
        setViewVisible(emptyLl, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_admin2;
    }
}
