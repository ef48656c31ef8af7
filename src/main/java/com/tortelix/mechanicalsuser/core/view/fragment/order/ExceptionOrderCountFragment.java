/*
 * Shows the abnormal routes of one order, either the unhandled ones (handleState 0) or the handled
 * ones (handleState 1), and pages through them with a lastKey cursor. setQuery has to set both the
 * flag and orderId before the first load; otherwise loadRoutes shows a toast and sends no request.
 * The holder made in createAdapter is kept in a field so that initViews can give it the view model
 * and each load can tell it whether this list is the unhandled one. Bus events reload the list
 * depending on the flag, and event 120 also opens a result screen.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.mechanicalsuser.core.data.bean.test.TestExceptionOrderCountBean;
import com.tortelix.mechanicalsuser.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.order.holder.ExceptionOrderCountHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

public class ExceptionOrderCountFragment extends BaseListFragment<CommonModel> {
    private List<TestExceptionOrderCountBean> routes;
    /**
     * handleState -1 means setQuery has not set up this page, and loadRoutes refuses to run in
     * that case.
     */
    private int unusedCount, handleState = -1;
    private String orderId, remark;
    ExceptionOrderCountHolder holder;

    @Override
    protected MultiTypeAdapter createAdapter() {

        // Kept in a field because initViews and loadRoutes both use the holder after the adapter
        // is created.
        holder = new ExceptionOrderCountHolder(getActivity());
        return AdapterFactory.getInstance().createExceptionOrderCountAdapter(hostActivity, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(hostActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // holder is assigned in createAdapter and must already exist at this point.
        holder.setCommonModel(viewModel);
        ViewHelper.logTest("orderId", orderId);
        ViewHelper.logTest("flag", handleState + "");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Only the first load passes true, so only it shows the loading indicator.
        loadRoutes(true);
    }

    /**
     * 设置页面功能参数
     *
     * @param flag    handlerState  0=未处理异常，1=已处理异常，-1=无功能
     * @param orderId orderId
     */
    public void setQuery(int flag, String orderId) {
        this.handleState = flag;
        this.orderId = orderId;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh and load-more both pass false, so they send the same request without the loading
        // indicator.
        loadRoutes(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadRoutes(false);
    }

    @Override
    public void handleEvent(Message2 event) {
        if (event == null) return;
        int code = event.getCode();
        // Event 120 acts only on the handled list, where it opens the result screen and reloads;
        // events 123 and 124 reload only the unhandled list.
        if (code == 120) {
            if (handleState == 1) {
                FeedBackResultActivity.startWithResult(hostActivity, "支付成功");
                onRefresh();
            }
        } else if (code == 123) {
            if (handleState == 0)
                onRefresh();
        } else if (code == 124) {
            if (handleState == 0)
                onRefresh();
        }
    }

    /**
     * 请求接口
     */
    private void loadRoutes(boolean refreshing) {

        // The holder is set to settled mode only when the unhandled list is shown.
        if (holder != null) holder.setSettled(handleState == 0);
        // 判断状态是否正确
        if (handleState == -1 || TextUtils.isEmpty(orderId)) {
            ToastUtils.showShortToast("数据异常");
            return;
        }

        if (refreshing) showLoading();
        // lastKey is the route id of the last item received and acts as the paging cursor.
        viewModel.postRequest(viewModel.getApiService().queryAbnormalRoute(AppState.getToken(), orderId + "", handleState + "", lastKey),
                (SingleCallback<GetAbnormalRouteBean>) bean -> {
            if (bean == null || bean.getData() == null) {
                showEmptyHint();
                return;
            }

            GetAbnormalRouteBean.DataEntity data = bean.getData();
            // The server's hasNextPage value becomes loadState directly.
            loadState = bean.getData().getHasNextPage();
            List<GetAbnormalRouteBean.DataEntity.DataListEntity> list = data.getDataList();
            if (list != null && list.size() > 0) {
                // Saves the last route's id as the cursor before the items are set, so the next
                // request continues after it.
                lastKey = list.get(list.size() - 1).getRouteId();
                setItems(list);
            } else {
                showEmptyHint();
            }
        });
    }

    /**
     * Shows nothing for handleState -1; loadRoutes has already returned in that case.
     */
    private void showEmptyHint() {
        if (handleState == 0) {
            showEmpty("没有未处理的异常");
        } else if (handleState == 1) {
            showEmpty("没有已处理的异常");
        }
    }

    /**
     * Returns true for any count below 1 and otherwise only for even counts, for example 0 gives
     * true, 3 gives false and 4 gives true.
     */
    private boolean isValidCount(int count) {
        if (count < 1) return true;
        return (count % 2 == 0);
    }
}
