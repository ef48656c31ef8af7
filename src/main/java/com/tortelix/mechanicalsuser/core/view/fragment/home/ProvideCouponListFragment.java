/*
 * Shows a paged list of records that are waiting for coupon handout, optionally filtered by a
 * machine card number. Every load path, whether first lazy load, reload, pull-to-refresh,
 * load-more or search, goes through requestCoupons, which sends the page request. When a response
 * arrives, its two counts are posted on the EventBus and the list shown is updated. The shared
 * pageNo and loadState fields decide whether another page can be fetched.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ProvideCouponListFragment extends BaseListFragment<CommonModel> {

    /**
     * Null until searchByMachineCardNo sets it; while null or empty the request carries no card
     * filter.
     */
    private String machineCardNo;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createProvideRecordAdapter(hostActivity);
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
        requestCoupons(true);
    }

    /**
     * The visible flag is true for first load, reload and search, and false for refresh and
     * load-more.
     */
    private void requestCoupons(boolean visible) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabFlag", 2);
        // A null or empty card number leaves the key out of the map entirely instead of sending an
        // empty value.
        if(!TextUtils.isEmpty(machineCardNo)){
            params.put("machineCardNo", machineCardNo);
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        viewModel.postRequestWithFlags(viewModel.getApiService().getWaitProvideCouponList(AppState.getToken(), params), visible, true, true, (getProvideCouponListRespInfor) -> {
            if (getProvideCouponListRespInfor.getData() != null) {
                HashMap<String, Object> dataHashMap = new HashMap<>();
                // The counts are posted even if the machine list below is missing, so listeners
                // still get them while the list shows the empty state.
                dataHashMap.put("leftCount", getProvideCouponListRespInfor.getData().getSurplusCount());
                dataHashMap.put("toDayProvide", getProvideCouponListRespInfor.getData().getTodayUsedCount());
                Message2 msg = new Message2(1091);
                msg.setData(dataHashMap);
                EventBus.getDefault().post(msg);
                // A present but empty result list still takes this branch and calls showList
                // rather than showEmpty.
                if (getProvideCouponListRespInfor.getData().getMachineList() != null && getProvideCouponListRespInfor.getData().getMachineList().getQueryResult() != null) {
                    showList();
                    setItems(getProvideCouponListRespInfor.getData().getMachineList().getQueryResult());
                    // With pageNo 1 and pageCount 3, pageNo becomes 2 and loadState 1; once pageNo
                    // reaches 3, loadState becomes 0 and no further page is asked for.
                    if (pageNo < getProvideCouponListRespInfor.getData().getMachineList().getPageCount()) {
                        pageNo++;
                        loadState = 1;
                    } else {
                        loadState = 0;
                    }
                } else {
                    showEmpty("暂无数据");
                }
            } else {
                showEmpty("暂无数据");
            }

        });
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        requestCoupons(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestCoupons(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestCoupons(false);
    }

    public void searchByMachineCardNo(String machineCardNo) {
        this.machineCardNo = machineCardNo;
        // Calls the base onRefresh rather than this class's override, which would send its own
        // request; doing so keeps it to one request, made visibly.
        super.onRefresh();
        requestCoupons(true);
    }
}
