/*
 * Lists absorption sites near a location, one page at a time, and keeps one row selected.
 * Arguments supply the city code, coordinates and holder type. Lazy load, refresh, reload,
 * load-more and updateLocation all end in loadData, which sends the current pageNo to the
 * AbsorptionViewModel. The observer in observeData appends each page to results, passes only that
 * page to setItems, and sets loadState from the page count. Row taps arrive from
 * MoreAbsorptionListHolder as an index into results, which holds every page received since the
 * last reset.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.mechanicalsuser.core.view.activity.project.ProjectListActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder.MoreAbsorptionListHolder;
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

public class MoreAbsorptionListFragment extends BaseListFragment<AbsorptionViewModel> {
    /**
     * Read from the "type" argument and handed to MoreAbsorptionListHolder when the adapter is
     * built; stays 0 when the fragment has no arguments.
     */
    private int type;

    public interface OnItemSelectListener {
        void onItemSelect(MoreAbsorptionBean.DataBean.QueryResultBean result);
    }

    private OnItemSelectListener listener;
    private String filter = "";

    private MoreAbsorptionListHolder holder;

    /**
     * Every item received since the last refresh or location change, in list order; tap positions
     * index this list, and check flags are written onto its elements.
     */
    private List<MoreAbsorptionBean.DataBean.QueryResultBean> results = new ArrayList<>();

    private String cityCode = "";
    private String longitude = "";
    private String latitude = "";

    /**
     * The page number the base class starts from, used when a new location restarts paging.
     */
    private final int firstPageNo = pageNo;

    @Override
    protected MultiTypeAdapter createAdapter() {
        holder = new MoreAbsorptionListHolder(attachedActivity,type);
        holder.setOnItemSelectListener(new MoreAbsorptionListHolder.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                // A position past the collected items is ignored, so it never reaches results.get.
                if (position >= results.size()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemSelect(results.get(position));
                }
                // The tapped item is checked and every other item cleared, then the whole list
                // goes to setItems so all rows redraw with their new flags.
                for (int i = 0; i < results.size(); i++) {
                    if (position == i) {
                        results.get(i).setCheck(true);
                    } else {
                        results.get(i).setCheck(false);
                    }
                }
                setItems(results);
            }
        });
        return AdapterFactory.getInstance().createMoreAbsorptionAdapter(attachedActivity, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(attachedActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            cityCode = getArguments().getString("cityCode");
            longitude = getArguments().getString("longitude");
            latitude = getArguments().getString("latitude");
            type = getArguments().getInt("type");
            Log.e("DebugTag",type+" ");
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
        results.clear();
        loadData();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        loadData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // loadState is 1 only when the last page reported more pages than pageNo. Example:
        // pageCount 3 and pageNo 2 give loadState 1, so pageNo becomes 3 and page 3 is requested;
        // otherwise load-more changes nothing.
        if (loadState == 1) {
            pageNo++;
            loadData();
        }
    }

    /**
     * 更新城市等定位参数
     *
     * @param cityCode  城市
     * @param longitude 经度
     * @param latitude  纬度
     */
    public void updateLocation(String cityCode, String longitude, String latitude) {
        this.cityCode = cityCode;
        this.longitude = longitude;
        this.latitude = latitude;
        // Paging restarts at the first page with an empty results list, so the new location's
        // items are not added to the old ones.
        pageNo = firstPageNo;
        results.clear();
        loadData();
    }

    protected void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        // cityCode must hold decimal integer text by now; Integer.valueOf throws
        // NumberFormatException for anything else, including null.
        map.put("cityCode", Integer.valueOf(cityCode));
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The final flag is false while a refresh or load-more is in progress and true otherwise.
        viewModel.loadMoreAbsorptionList(AppState.getToken(), map, !refreshing && !loadingMore);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getMoreAbsorptionList().observe(this, bean -> {
            // A missing bean, data or result list also asks the host to redraw its title, so
            // hostActivity must be a ProjectListActivity or the cast throws ClassCastException.
            if (bean == null || bean.getData() == null || bean.getData().getQueryResult() == null) {
                ((ProjectListActivity)hostActivity).initTitle();
                showEmpty("当前地区暂无消纳场");
                return;
            }

            // An empty page shows the empty message and returns before loadState or results
            // change.
            if (bean.getData().getQueryResult().isEmpty()) {
                showEmpty("当前地区暂无消纳场");
                return;
            }
            
            // Example: pageCount 5 with pageNo 5 gives loadState 0, so later onLoadMore calls
            // request nothing.
            if (bean.getData().getPageCount() > pageNo) {
                loadState = 1;
            } else {
                loadState = 0;
            }
            // results grows with each page while setItems gets only the new page; the selection
            // handler indexes into results.
            results.addAll(bean.getData().getQueryResult());
            setItems(bean.getData().getQueryResult());
            showList();
        });
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
