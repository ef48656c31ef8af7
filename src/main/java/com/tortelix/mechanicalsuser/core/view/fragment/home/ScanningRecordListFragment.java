/*
 * Shows one paged list of scan records, normal or abnormal, chosen by the type passed in its
 * arguments. The type is read in initViews, passed to the adapter factory and sent as the
 * request's flag. Every load path ends in requestScans, which updates pageNo and loadState for
 * load-more and shows the items or an empty state.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ScanningRecordListBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class ScanningRecordListFragment extends BaseListFragment<CommonModel> {

    /**
     * Stays 0 when no arguments are set; the host fragments pass 1 for normal and 2 for abnormal.
     */
    private int scanType = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The type is read before the base initViews runs, so it is set before the rest of the
        // setup and before createAdapter passes it to the adapter factory.
        if (getArguments() != null) {
            scanType = getArguments().getInt("scannsingType");
        }
        super.initViews(savedInstanceState);
        showContent();

    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createScanningRecordAdapter(hostActivity, scanType);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    /**
     * 从网络加载数据
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        requestScans(true);
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        requestScans(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Unlike load-more, a refresh shows the loading state, because it passes true.
        requestScans(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more only requests when the last response said a further page exists; when
        // loadState is 0 the call does nothing more.
        if (loadState == 1) {
            requestScans(false);
        }
    }

    private void requestScans(boolean isVisible) {
        // The loading state is shown before the request is sent, and the response callback
        // replaces it with the list or the empty state.
        if (isVisible) {
            showLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("flag", scanType);
        viewModel.postRequest(viewModel.getApiService().getScanningRecordList(AppState.getToken(), params), (SingleCallback<ScanningRecordListBean>) response -> {
            if (response != null && response.getData() != null && response.getData().getQueryResult() != null) {
                // With pageCount 2 and pageNo 1, pageNo becomes 2 and loadState 1; the next
                // response, at pageNo 2, sets loadState 0.
                if (response.getData().getPageCount() > pageNo) {
                    pageNo++;
                    loadState = 1;
                } else {
                    loadState = 0;
                }
                // pageNo has already been advanced when an empty page arrives, and the empty state
                // then replaces the list.
                if (response.getData().getQueryResult().isEmpty()) {
                    showEmpty("暂无扫码记录");
                } else {
                    setItems(response.getData().getQueryResult());
                    showList();
                }
            } else {
                showEmpty("暂无扫码记录");
            }
        });
    }
}
