/*
 * Shows a paged list of credit-point records for the signed-in user, fetched through
 * CreditPointsViewModel and drawn by the adapter from AdapterFactory. The "isFromCredit" argument
 * picks one of two modes. Credit mode turns off load-more and clears the keyword on every refresh.
 * Month mode starts with the current month as the keyword, and that keyword is sent as a filter.
 * The first lazy load, refresh, load-more and setKeyword all end in requestCreditPoints, which
 * reads the shared pageNo; the LiveData observer then advances pageNo and sets loadState from the
 * response's page count.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.CreditPointData;
import com.tortelix.mechanicalsuser.core.vm.CreditPointsViewModel;
import com.tortelix.mechanicalsuser.util.DateUtils;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.UserSession;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 积分信息
 */
public class CreditPointsFragment extends BaseListFragment<CreditPointsViewModel> {

    /**
     * Month filter for the request; while it is empty, no dateTime parameter is sent at all.
     */
    private String keyword = "";
    /**
     * Read once in initViews and false when the fragment has no arguments, so month mode is the
     * default.
     */
    private boolean fromCredit = false;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createCreditPointsAdapter(hostActivity);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent, which also selects month mode.
            fromCredit = getArguments().getBoolean("isFromCredit");
        }
        if (fromCredit) {
            // With load-more off in credit mode, new requests come only from the first load,
            // refresh or setKeyword.
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            keyword = DateUtils.getCurrentMonth();
        }
    }

    /**
     * The first load when the page is shown; loadData is also the state view's retry.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestCreditPoints();
    }

    private void requestCreditPoints() {
        long userId = UserSession.getInstance.getUserId(hostActivity);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", 20);
        paramMap.put("userId", userId);
        // 月份模式按所选月份（yyyy-MM）查，和交易明细一样放在 dateTime
        if (!TextUtils.isEmpty(keyword)) {
            paramMap.put("dateTime", keyword);
        }
        // The last argument is true only when neither loadingMore nor refreshing is set, so it
        // separates a plain load from a pull or a page fetch.
        viewModel.loadCreditPoints(AppState.getToken(), paramMap, !loadingMore && !refreshing);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getCreditPointData().observe(this, new Observer<CreditPointData>() {
            @Override
            public void onChanged(@Nullable CreditPointData creditPointData) {
                handleData(creditPointData);
            }

            private void handleData(@Nullable CreditPointData creditPointData) {
                if (creditPointData == null || creditPointData.getData() == null) {
                    showEmpty();
                    return;
                }
                CreditPointData.DataBean dataBean = creditPointData.getData();
                // For example, with pageCount 3 and pageNo 1, pageNo becomes 2 and loadState 1;
                // once pageNo reaches 3, loadState is 0 and pageNo stays at 3.
                if (creditPointData.getData().getPageCount() > pageNo) {
                    pageNo++;
                    loadState = 1;
                } else {
                    loadState = 0;
                }
                List<CreditPointData.DataBean.QueryResultBean> creditPointList = dataBean.getQueryResult();
                // The page counters above are already updated before an empty page switches the
                // view to the empty state.
                if (creditPointList == null || creditPointList.isEmpty()) {
                    showEmpty();
                } else {
                    showList();
                    setItems(creditPointList);
                }
                if (fromCredit) {

                }
            }
        });
    }

    /**
     * Refreshes at once with the new value; in credit mode onRefresh clears it again, so the
     * keyword only takes effect in month mode.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing before the request means credit-mode requests never carry dateTime.
        if (fromCredit) {
            keyword = "";
        }
        requestCreditPoints();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestCreditPoints();
    }

    /**
     * Chooses between two empty-state texts by mode and passes the chosen one to the base class's
     * showEmpty(String).
     */
    private void showEmpty() {
        if (fromCredit) {
            showEmpty("暂无信用记录");
        } else {
            showEmpty("当前月份没有流水记录");
        }
    }
}
