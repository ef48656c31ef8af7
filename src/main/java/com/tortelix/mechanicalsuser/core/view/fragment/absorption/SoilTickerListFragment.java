/*
 * Shows one site's coupons as a paged list, loaded through AbsorptionViewModel with the coupon
 * type, site id and history flag taken from the fragment arguments. Initial load, reload, refresh
 * and load-more all go through loadCoupons. It picks the history or the current request from
 * isViewHistory and sends pageNo with a fixed page size of 20. The matching observer broadcasts
 * each response through EventBus and advances pageNo and loadState, which gate further load-more
 * calls. It then keeps only the items whose couponFlag fits that mode and hands them to setItems.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 电子消纳券列表
 */
public class SoilTickerListFragment extends BaseListFragment<AbsorptionViewModel> {
    /**
     * Comes from the "type" argument, defaulting to 0. It is sent as couponType, and
     * postSelectedEvent only posts when it is 0 or 1.
     */
    private int couponType = 0;
    private int siteId = 0;
    /**
     * Chooses both the request and the observer that handles it, and is also passed to the adapter
     * factory.
     */
    private boolean isViewHistory = false;
    /**
     * Holds the flag 0 or 1 items of the latest current-list response only, since it is cleared
     * before each fill.
     */
    private List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> unusedCoupons = new ArrayList<>();
    private List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> usedCoupons = new ArrayList<>();

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The adapter is built with isViewHistory as it is when this runs, so it reflects the
        // arguments only if they were read first.
        return AdapterFactory.getInstance().createSoildTickerAdapter(hostActivity, isViewHistory);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing arguments leave couponType and siteId at 0 and isViewHistory false. They are
        // read before the base setup so later loads use the passed values.
        if (getArguments() != null) {
            couponType = getArguments().getInt("type", 0);
            siteId = getArguments().getInt("siteId", 0);
            isViewHistory = getArguments().getBoolean("isViewHistory");
        }
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the current pageNo each time the fragment returns to the foreground.
        onRefresh();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCoupons();
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // loadState is 1 only after an observer saw pageCount greater than pageNo, so load-more
        // stops once the last page has been handled.
        if (loadState == 1) {
            loadCoupons();
        }
    }

    /**
     * Both branches build the same parameter map and differ only in the view model call, so each
     * call's result reaches a different observer.
     */
    private void loadCoupons() {
        if (AppState.STATE_NORMAL == AppState.STATE_LOGGED_IN) {
            if (isViewHistory) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageNo", pageNo);
                params.put("pageSize", 20);
                params.put("couponType", couponType);
                params.put("siteId", siteId);
                // The last argument is true only for a load that is neither a refresh nor a
                // load-more.
                viewModel.loadSoilTickerSecondList(AppState.getToken(), params, !refreshing && !loadingMore);
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pageNo", pageNo);
                params.put("pageSize", 20);
                params.put("couponType", couponType);
                params.put("siteId", siteId);
                viewModel.loadSoilTickerList(AppState.getToken(), params, !refreshing && !loadingMore);
            }
        }
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getSoilTickerList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object entity) {
                // A null bean or null data ends here with the empty message, before any event is
                // posted.
                SoilTickerListBean bean = (SoilTickerListBean) entity;
                if (bean == null || bean.getData() == null) {
                    showEmpty("\u60a8\u8fd8\u6ca1\u6709\u7535\u5b50\u6d88\u7eb3\u5238");
                    return;
                }
                // The event goes out before the coupon list is checked, so subscribers get the
                // data even when no coupons follow.
                postSelectedEvent(bean.getData());
                if ((bean.getData().getSiteCouponList() == null) || (bean.getData().getSiteCouponList().getQueryResult() == null)) {
                    showEmpty("\u60a8\u8fd8\u6ca1\u6709\u7535\u5b50\u6d88\u7eb3\u5238");
                    return;
                }
                if (bean.getData().getSiteCouponList().getQueryResult().isEmpty()) {
                    showEmpty("\u60a8\u8fd8\u6ca1\u6709\u7535\u5b50\u6d88\u7eb3\u5238");
                    return;
                }

                // Clearing first means the list passed to setItems holds only this response's
                // items, not earlier pages.
                if (unusedCoupons.size() > 0) {
                    unusedCoupons.clear();
                }
                // Example: with pageCount 3 and pageNo 1, pageNo becomes 2 and loadState 1. When a
                // later response arrives with pageNo 3, 3 is not greater than 3, so loadState
                // becomes 0.
                if (bean.getData().getSiteCouponList().getPageCount() > pageNo) {
                    pageNo++;
                    loadState = 1;
                } else {
                    loadState = 0;
                }

                List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> queryResult = bean.getData().getSiteCouponList().getQueryResult();
                for (int i = 0; i < queryResult.size(); i++) {
                    if ((queryResult.get(i).getCouponFlag() == 0) || queryResult.get(i).getCouponFlag() == 1) {    //只保留 couponFlag 为 0 或 1 的券
                        unusedCoupons.add(queryResult.get(i));
                    }
                }
                // If every item is filtered out, an empty list is still shown through showList
                // rather than the empty message.
                setItems(unusedCoupons);
                showList();
            }
        });

        // This mirrors the first observer for history mode, but keeps couponFlag 2 or 3 items and
        // uses its own empty message.
        viewModel.getSoilTickerSecondList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object entity) {
                SoilTickerListBean bean = (SoilTickerListBean) entity;
                if (bean == null || bean.getData() == null) {
                    showEmpty("\u60a8\u8fd8\u6ca1\u6709\u4f7f\u7528\u8fc7\u7535\u5b50\u6d88\u7eb3\u5238");
                    return;
                }
                postSelectedEvent(bean.getData());
                if ((bean.getData().getSiteCouponList() == null) || (bean.getData().getSiteCouponList().getQueryResult() == null)) {
                    showEmpty("\u60a8\u8fd8\u6ca1\u6709\u4f7f\u7528\u8fc7\u7535\u5b50\u6d88\u7eb3\u5238");
                    return;
                }
                if (bean.getData().getSiteCouponList().getQueryResult().isEmpty()) {
                    showEmpty("\u60a8\u8fd8\u6ca1\u6709\u4f7f\u7528\u8fc7\u7535\u5b50\u6d88\u7eb3\u5238");
                    return;
                }

                if (usedCoupons.size() > 0) {
                    usedCoupons.clear();
                }
                if (bean.getData().getSiteCouponList().getPageCount() > pageNo) {
                    pageNo++;
                    loadState = 1;
                } else {
                    loadState = 0;
                }

                List<SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean> queryResult = bean.getData().getSiteCouponList().getQueryResult();
                for (int i = 0; i < queryResult.size(); i++) {
                    if ((queryResult.get(i).getCouponFlag() == 2) || queryResult.get(i).getCouponFlag() == 3) {    //只保留 couponFlag 为 2 或 3 的券
                        usedCoupons.add(queryResult.get(i));
                    }
                }
                setItems(usedCoupons);
                showList();
            }
        });
    }

    /**
     * 通过事件总线发送列表数据，事件码由是否查看历史和券类型决定
     */
    private void postSelectedEvent(SoilTickerListBean.DataBean bean) {
        // The event code depends on the mode and couponType. Any couponType other than 0 or 1
        // posts nothing, and the data always travels under the key "SoilTickerListBean".
        if (isViewHistory) {
            if (couponType == 1) {
                Message2 message = new Message2(104);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", bean);
                message.setData(map);
                EventBus.getDefault().post(message);
            } else if (couponType == 0) {
                Message2 message = new Message2(105);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", bean);
                message.setData(map);
                EventBus.getDefault().post(message);
            }
        } else {
            if (couponType == 1) {
                Message2 message = new Message2(109);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", bean);
                message.setData(map);
                EventBus.getDefault().post(message);
            } else if (couponType == 0) {
                Message2 message = new Message2(110);
                HashMap<String, Object> map = new HashMap<>();
                map.put("SoilTickerListBean", bean);
                message.setData(map);
                EventBus.getDefault().post(message);
            }
        }
    }
}
