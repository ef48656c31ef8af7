/*
 * Paged list of marketplace releases fetched from searchMechanicalList and shown with a
 * MarketplaceSellHolder. Each load (the first lazy load, a refresh or a load more) rebuilds the
 * request from the base paging params, the current filterParams, an optional shopsId argument and
 * a fixed rentTrade entry, then shows the results or an empty view. The three public refresh
 * methods are called by the hosting pages. Each first replaces filterParams through setFilter, so
 * filters never pile up between selections.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseOpenListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.NewMechanicalBean;
import com.tortelix.mechanicalsuser.core.data.bean.SearchSourceBean;
import com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder.MarketplaceSellHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class SearchSourceListFragment extends BaseOpenListFragment<CommonModel> {

    private MarketplaceSellHolder sellHolder;
    /**
     * Rebuilt on every fetch, so it holds the parameters of the most recent request.
     */
    private HashMap<String, Object> queryParams;
    /**
     * 顶部 Tab 和筛选框选出的条件，随之后的每次请求发出
     */
    private final HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * True unless the "isShowImg" argument is non-zero. It is passed to the sell holder when the
     * adapter is created.
     */
    boolean showImage = true;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Without arguments, showImage keeps its default of true. For example, isShowImg 1 gives
        // showImage false.
        if (getArguments() != null) {
            int isShow = getArguments().getInt("isShowImg", 0);
            showImage = isShow == 0;
        }
        sellHolder = new MarketplaceSellHolder(hostActivity, showImage);
        return AdapterFactory.getInstance().createMarketplaceSellAdapter(hostActivity, sellHolder);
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
    protected void lazyLoad() {
        super.lazyLoad();
        fetchSearchResults();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        fetchSearchResults();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        fetchSearchResults();
    }

    private void fetchSearchResults() {
        queryParams = buildRequestParams();
        // Filters are added after the base params, so a filter key with the same name replaces the
        // base value.
        queryParams.putAll(filterParams);
        // 店铺页只列这个店铺的发布
        if (getArguments() != null && getArguments().containsKey("shopsId")) {
            // Added only when the argument exists, which limits the results to that shop's
            // releases.
            queryParams.put("shopsId", getArguments().getInt("shopsId"));
        }
        // rentTrade is a nested map holding rentType 4. It is sent with every request, whatever
        // the filters are.
        HashMap<String, Object> rentTrade = new HashMap<>();
        rentTrade.put("rentType", 4);
        queryParams.put("rentTrade", rentTrade);
        showLoading();
        // The token is read from AppState at call time. queryParams is the merged map built above.
        this.viewModel.postRequest(this.viewModel.getApiService().searchMechanicalList(AppState.getToken(), queryParams), new SingleCallback<SearchSourceBean>() {
            @Override
            public void onResult(SearchSourceBean resp) {
                if (resp != null && resp.getData() != null) {
                    List<NewMechanicalBean> list = resp.getData().getQueryResult();
                    // A non-empty list is passed to showList. An empty or null list shows the
                    // empty view with no message.
                    if (list != null && list.size() > 0) {
                        SearchSourceListFragment.this.showContent();
                        SearchSourceListFragment.this.showList(list);
                    } else {
                        SearchSourceListFragment.this.showEmpty("");
                    }
                }

            }
        });
    }

    /**
     * 顶部 Tab 选了一项：按类别、机械类型、报价类型和排序重新拉第一页
     *
     * @param index    所点的 Tab
     * @param position 所选的项
     * @param name     所选的项的名称
     */
    public void refreshByTab(int releaseType, int typeId, int machineTypeId, int quoteType, int sort,
                             int index, int position, String name) {
        // setFilter clears everything first, so the brand and selections stored by refreshByFilter
        // are dropped here.
        setFilter(releaseType, typeId, machineTypeId, quoteType, sort);
        onRefresh();
    }

    /**
     * 筛选框选完：两栏的选项和品牌
     */
    public void refreshByFilter(int releaseType, int typeId, int machineTypeId, String firstSelection,
                                String secondSelection, int brandId, boolean refresh) {
        // quoteType and sort are reset to 0 before the two selections and the brand are added on
        // top.
        setFilter(releaseType, typeId, machineTypeId, 0, 0);
        filterParams.put("firstSelection", firstSelection);
        filterParams.put("secondSelection", secondSelection);
        filterParams.put("brandId", brandId);
        // With refresh false the filters are only stored, and they apply to the next load.
        if (refresh) {
            onRefresh();
        }
    }

    /**
     * 搜索页的 Tab 选了一项；资源搜索（类型 3）时第四项是区域，最后一项是搜索词
     */
    public void applyFilter(int releaseType, int typeId, int workNature, int third, int sort,
                            int index, int position, String text) {
        // workNature fills the machineTypeId key. For releaseType 3 the third value is an area, so
        // quoteType is sent as 0, the value goes in as areaId and the text goes in as keyword. For
        // example, releaseType 3 with third 12 gives quoteType 0 and areaId 12.
        setFilter(releaseType, typeId, workNature, releaseType == 3 ? 0 : third, sort);
        if (releaseType == 3) {
            filterParams.put("areaId", third);
            filterParams.put("keyword", text);
        }
        onRefresh();
    }

    private void setFilter(int releaseType, int typeId, int machineTypeId, int quoteType, int sort) {
        // Cleared first so that each selection starts from a fresh set of the five keys.
        filterParams.clear();
        filterParams.put("realeseType", releaseType);
        filterParams.put("typeId", typeId);
        filterParams.put("machineTypeId", machineTypeId);
        filterParams.put("quoteType", quoteType);
        filterParams.put("sort", sort);
    }
}
