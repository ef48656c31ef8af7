/*
 * Shows one tab's paged information list. The "titleName" argument chooses a tab type. loadList
 * turns that type and the current page into a query for InformationViewModel. The observer
 * advances paging, then binds the rows or shows the empty message. Lazy load, pull-to-refresh,
 * load-more, resumes after the first result, and events 125 and 136 all lead back to loadList.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.core.data.bean.InformationInfoBean;
import com.tortelix.mechanicalsuser.core.vm.InformationViewModel;
import com.lorvinix.event.Message2;

import java.util.HashMap;

public class InformationListFragment extends BaseInformationListFragment<InformationViewModel> {

    /**
     * Used when the fragment has no arguments, which gives tab type 4.
     */
    private String titleName = "推荐";
    private int tabType = 4;
    /**
     * Becomes true once the first result arrives; until then, resuming does not trigger a refresh.
     */
    private boolean pageLoaded;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            titleName = getArguments().getString("titleName");
        }
        // The four known titles map to types 4, 1, 2 and 3; any other title keeps the default 4.
        if (titleName.equals("推荐")) {
            tabType = 4;
        } else if (titleName.equals("行业资讯")) {
            tabType = 1;
        } else if (titleName.equals("机械百科")) {
            tabType = 2;
        } else if (titleName.equals("最新政策")) {
            tabType = 3;
        }
        super.initViews(savedInstanceState);
        showContent();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // The first load comes from lazyLoad, so refreshing on resume only after a result arrived
        // avoids a duplicate request.
        if (pageLoaded) {
            onRefresh();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // offset is 1 only when the last result reported more pages than the current page.
        // Otherwise load-more sends no request.
        if (offset == 1) {
            loadList();
        }
    }

    /**
     * The page size is always 10 and inforFlag is always 1. Only the recommend or inforType field
     * depends on the tab.
     */
    private void loadList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        // tab type 4 is the recommended list, the others filter by information type
        if (tabType == 4)
            map.put("recommend", 1);
        else
            map.put("inforType", tabType);
        map.put("inforFlag", 1);

        // The second argument is true only when neither a refresh nor a load-more is in progress.
        viewModel.loadInformationInfo(map, !refreshing && !loadingMore);
    }

    @Override
    protected void observeData() {
        super.observeData();
        viewModel.getInformationInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Set before handling the result, so even an empty or null response enables
                // refresh-on-resume.
                pageLoaded = true;
                showResult((InformationInfoBean) o);
            }

            public void showResult(@Nullable InformationInfoBean informationInfoBean) {
                if (informationInfoBean != null
                        && informationInfoBean.getData() != null
                        && informationInfoBean.getData().getQueryResult() != null) {

                    // For example, with pageCount 3 and page 1, page becomes 2 and offset 1. When
                    // page reaches 3, offset drops to 0 and load-more stops.
                    if (informationInfoBean.getData().getPageCount() > page) {
                        page++;
                        offset = 1;
                    } else {
                        offset = 0;
                    }

                    // Paging counters are already updated at this point, even if the list turns
                    // out empty.
                    if (informationInfoBean.getData().getQueryResult().isEmpty()) {
                        showEmpty("暂无资讯信息");
                        return;
                    }
                    bindData(hostActivity, informationInfoBean.getData().getQueryResult());
                    showContent();
                } else {
                    showEmpty("暂无资讯信息");
                }
            }
        });
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        // Codes 125 and 136 both reload the list; any other code causes no action.
        if (event.getCode() == 125) {
            onRefresh();
        } else if (event.getCode() == 136) {
            onRefresh();
        } else {
            event.getCode();
        }
    }
}
