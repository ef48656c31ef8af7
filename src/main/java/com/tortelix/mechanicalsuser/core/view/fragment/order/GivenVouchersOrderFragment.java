/*
 * Shows the voucher orders of one disposal site, read from the "siteId" argument, but only when
 * the app is in take mode. loadOrders sends the request through AbsorptionViewModel, and the
 * observer on getVouchersOrderList pages the results, posts the site's totals on the EventBus and
 * shows the list. Orders whose orderFlag is not 2 are also added to collectedOrders on every
 * response. If the response is null, the host activity is cast to ProjectListActivity to reset its
 * title, so this fragment must be hosted by that activity.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectListActivity;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ListUtils;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GivenVouchersOrderFragment extends BaseListFragment<AbsorptionViewModel> {
    /**
     * Used only by refreshItems, which adds one empty BaseBean to it each time it is called.
     */
    private List<BaseBean> items;

    private int siteId = 0;
    private String siteName;
    /**
     * Grows with each response and holds every received order whose orderFlag is not 2.
     */
    private List<VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean> collectedOrders = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        // siteName has to be read before this runs, which is why initViews reads the arguments
        // first.
        return AdapterFactory.getInstance().createGivenVouchersAdapter(hostActivity, siteName);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments are read before super.initViews so that siteId and siteName are already set
        // for the base setup.
        if (getArguments() != null) {
            siteId = getArguments().getInt("siteId", 0);
            siteName = getArguments().getString("siteName");
        }

        super.initViews(savedInstanceState);

        items = new ArrayList<>();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadOrders();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadOrders();
    }

    @Override
    protected void lazyLoadOnVisible() {
        super.lazyLoadOnVisible();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders();
    }

    /**
     * Adds one empty BaseBean and shows the whole list again.
     */
    private void refreshItems() {
        ListUtils.addItem(items, new BaseBean());
        setItems(items);
    }

    // 加载订单
    private void loadOrders() {
        // In any mode other than take, no request is sent and the list does not change.
        if (AppState.pageMode == AppState.MODE_TAKE) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageNo", pageNo);
            map.put("pageSize", 20);
            map.put("siteId", siteId);
            viewModel.loadVouchersOrderList(AppState.getToken(), map, !refreshing && !loadingMore);
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getVouchersOrderList().observe(this, bean -> {
            // The host must be a ProjectListActivity, otherwise this cast throws a
            // ClassCastException.
            if (bean == null || bean.getData() == null || bean.getData().getSiteOrderList() == null || bean.getData().getSiteOrderList().getQueryResult() == null) {
                ((ProjectListActivity) hostActivity).initTitle();
                showEmpty("该消纳场暂无订单");
                return;
            }
            if (bean.getData().getSiteOrderList().getQueryResult().isEmpty()) {
                showEmpty("该消纳场暂无订单");
            } else {
                // For example, with pageCount 2 and pageNo 1, pageNo becomes 2 and loadState
                // becomes 1; the next response sets loadState to 0.
                if (pageNo < bean.getData().getSiteOrderList().getPageCount()) {
                    pageNo++;
                    loadState = 1;
                } else {
                    loadState = 0;
                }
                // Totals are posted before the items are set, and only when the page has at least
                // one order.
                postTotalsEvent(bean.getData());
                List<VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean> list =
                        bean.getData().getSiteOrderList().getQueryResult();
                for (int i = 0; i < list.size(); i++) {
                    // Orders with orderFlag 2 are still shown in the list but are not added to
                    // collectedOrders.
                    if (list.get(i).getOrderFlag() != 2) {
                        collectedOrders.add(list.get(i));
                    }
                }
                setItems(list);
                showList();
            }
        });
    }

    private void postTotalsEvent(VouchersOrderListBean.DataBean data) {
        // Event 1051 carries the totals under the keys "TotalCouponCount" and "TotalPayMoney" for
        // any subscriber on the default bus.
        Message2 message = new Message2(1051);
        HashMap<String, Object> map = new HashMap<>();
        map.put("TotalCouponCount", data.getTotalCouponCount());
        map.put("TotalPayMoney", data.getTotalPayMoney());
        message.setData(map);
        EventBus.getDefault().post(message);
    }

}
