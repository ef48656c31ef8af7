/*
 * Shows the lessee home panel: three order counters, a horizontal list of orders and an
 * empty-state hint, all filled from one token-authenticated request. That request runs on lazy
 * load, on pull-to-refresh and on an event with code 136. Its callback clears and refills
 * orderItems, the list given to the adapter, then asks the adapter to refresh. Taps on the
 * counters and buttons pass a fast-click guard, are mapped to page numbers 1 to 5 and are opened
 * through the hosting HomeActivity.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.adapter.RecyclerViewHorizontalAdapter;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.HomeLeaseeBean;
import com.tortelix.mechanicalsuser.core.view.activity.TestActivity;
import com.tortelix.mechanicalsuser.core.view.activity.home.HomeActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.ExceptionOrderListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.PublishEditActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.RefreshUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeLeaseFragment2 extends AbsLifecycleFragment<CommonModel> {

    @BindView(R.id.wait_pay_order_tv)
    TextView waitPayOrderTv;
    @BindView(R.id.rl1)
    LinearLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.lease_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.publish_order_ll)
    LinearLayout publishOrderLl;
    @BindView(R.id.error_order_ll)
    LinearLayout error_order_ll;
    @BindView(R.id.test_tv)
    TextView testTv;
    @BindView(R.id.home_rl)
    RelativeLayout homeRl;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.wait_pay_order_ll)
    LinearLayout waitPayOrderLl;
    @BindView(R.id.total_order_ll)
    LinearLayout totalOrderLl;
    @BindView(R.id.error_order_tv)
    TextView errorOrderTv;
    @BindView(R.id.all_order_count_tv)
    TextView allOrderCountTv;
    @BindView(R.id.project_rl)
    RelativeLayout projectRl;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Captured in initViews and used only as the launch context for the test screen.
     */
    private Context context;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_lease2;
    }


    private RecyclerViewHorizontalAdapter adapter;

    /**
     * Created once and handed to the adapter in initViews; loadOrderCounts clears and refills this
     * same object rather than assigning a new one.
     */
    private List<HomeLeaseeBean.DataEntity.OrderListEntity> orderItems= new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        showContent();


        context = getContext();
        // Must run before the refresh setup and any load, because loadOrderCounts calls
        // adapter.refresh and would throw on a null adapter.
        initViews();
        // The empty hint is shown up front and stays until a load returns at least one order.
        showPublishHint();
        // Pulling to refresh reloads the counts and list; the spinner is stopped inside the
        // request callback, not here.
        RefreshUtils.getInstance().setup(refreshLayout, () -> {
            loadOrderCounts();
            dismissLoading();
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared refresh spinner whenever the fragment pauses, so it does not depend on
        // the request callback having run.
        RefreshUtils.getInstance().stopRefreshing();
    }


    private void initViews() {
        ViewHelper.setHorizontalLayoutChecked(mRecyclerView);
        adapter = new RecyclerViewHorizontalAdapter(getActivity(), orderItems);
        mRecyclerView.setAdapter(adapter);
        waitPayOrderLl.setClickable(true);
        allOrderCountTv.setClickable(true);
        rl2.setClickable(true);
        publishOrderLl.setClickable(true);
    }

    @OnClick({R.id.total_order_ll,R.id.rl2,R.id.publish_order_ll, R.id.test_tv,R.id.wait_pay_order_ll,R.id.error_order_ll})
    public void onClick(View view) {
        // A second guard on top of the debouncing listener installed by the binding: rapid repeat
        // taps are dropped before any navigation.
        if(ClickUtil.isFastClick()) {
            return ;
        }
        // Each view maps to a page number for openOrderPage, e.g. the wait-pay row gives 1 and the
        // publish row gives 5; the test label launches its activity directly.
        switch (view.getId()) {
            case R.id.test_tv:
                ActivityNavigator.launch(context, TestActivity.class);
                break;
            case R.id.wait_pay_order_ll:
                openOrderPage(1);
                break;
            case R.id.error_order_ll:
                openOrderPage(3);
                break;
            case R.id.publish_order_ll:
                openOrderPage(5);
                break;
            case R.id.rl2:
                openOrderPage(4);
                break;
            case R.id.total_order_ll:
                openOrderPage(2);
                break;
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Runs the same request as pull-to-refresh when the base class triggers its lazy load.
        loadOrderCounts();
    }

    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.stateview.BaseStateControl> key, Object oldValue) {

    }

    @Override
    public void handleEvent(Message2 message) {
        // Only code 136 is acted on, reloading counts and list; any other code is ignored.
        if(message == null) return;
        switch (message.getCode()) {
            case 136:
                loadOrderCounts();
                break;
        }
    }


    private void loadOrderCounts() {
        // The callback stops the spinner first, so the spinner ends even when the response is
        // null.
        viewModel.postRequestWithErrorCode(viewModel.getApiService().getLeaseHomeData(AppState.getToken()), bean -> {
            RefreshUtils.getInstance().stopRefreshing();
            // Cleared before the null check: a null bean or data leaves the list empty, while the
            // empty hint and counters keep their previous state.
            orderItems.clear();
            if (bean != null && bean.getData() != null) {
                HomeLeaseeBean.DataEntity data = bean.getData();
                // Each count is turned into a string by concatenation with an empty string, e.g.
                // 12 becomes "12".
                ViewHelper.setDecodedText(allOrderCountTv, data.getTotalOrderCount() + "");
                ViewHelper.setDecodedText(waitPayOrderTv, data.getTotalNoPayCount() + "");
                ViewHelper.setDecodedText(errorOrderTv, data.getTotalAbnormalCount() + "");

                // Orders arrive as a list of lists; inner lists that are null or empty are
                // skipped, so [[a, b], null, [c]] flattens to [a, b, c].
                List<List<HomeLeaseeBean.DataEntity.OrderListEntity>> orderList = data.getOrderList();
                if(orderList != null && orderList.size() > 0) {
                    for(int i = 0;i<orderList.size();i++) {
                        List<HomeLeaseeBean.DataEntity.OrderListEntity> list = orderList.get(i);
                        if(list != null && list.size() > 0) {
                            orderItems.addAll(list);
                        }
                    }

                }

                // An empty flattened list brings the publish hint back; any order at all hides it.
                if(orderItems.size() > 0) {
                    hideEmptyView();
                } else {
                    showPublishHint();
                }
            }
            // Runs even when the response carried no data, so the list redraws in its cleared
            // state.
            adapter.refresh();

        });
    }


    private void showPublishHint() {
        showEmptyMessage("快去发布新的订单吧！");
    }

    /**
     * Numbers 1, 2 and 4 all open OrderActivity with no extra argument, 5 opens the publish editor
     * and 3 the exception list; any other number does nothing.
     */
    private void openOrderPage(int pageIndex) {
        switch (pageIndex) {
            case 4:
                navigateFromHome(OrderActivity.class);
                break;
            case 1:
            case 2:
                navigateFromHome(OrderActivity.class);
                break;
            case 5:
                navigateFromHome(PublishEditActivity.class);
                break;
            case 3:
                navigateFromHome(ExceptionOrderListActivity.class);
                break;
        }

    }



    private void navigateFromHome(Class<?> cls) {
        // Requires the fragment to be attached to a HomeActivity; any other host makes this cast
        // throw.
        HomeActivity activity = (HomeActivity) getActivity();
        activity.startActivity2(cls);
    }


    protected void showEmptyMessage(String emptyMessage) {
        // Also used by showPublishHint; it only toggles the container and sets the text, leaving
        // the icon as it is.
        setViewVisible(emptyLl, true);
        emptyText.setText(emptyMessage);
    }

    protected void hideEmptyView() {
        setViewVisible(emptyLl, false);
    }


}
