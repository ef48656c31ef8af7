/*
 * Lists one order's abnormal pending payments and hands the chosen route's payment to the host
 * activity. The order id comes from the fragment arguments in initViews. Every load path runs
 * loadPendingPayments: lazy load, loadData, refresh, load-more and event code 120. That method
 * requests the list for the order with the app token, stores the route id list and project id, and
 * posts the data on the EventBus under code 1073. It then fills the list or shows the empty state.
 * The holder's onDeclare callback casts the host to AbnormalPendingPaymentActivity, so any other
 * host makes that cast throw.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.AbnormalPendingPaymentHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.util.map.AppInitializer;
import com.tortelix.mechanicalsuser.util.pay.PaymentHelper;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbnormalPendingPaymentFragment extends BaseListFragment<CommonModel> {

    /**
     * Order whose payments are requested; it stays 0 when the fragment has no arguments, and that
     * 0 is sent unchanged in the request.
     */
    private long orderId = 0;

    PaymentHelper listState=new PaymentHelper();

    private AbnormalPendingPaymentHolder pendingHolder;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder is built here so its declare listener is attached before the factory wraps it
        // in the adapter.
        pendingHolder = new AbnormalPendingPaymentHolder(getActivity());
        pendingHolder.setListener(new AbnormalPendingPaymentHolder.DeclareExceptionListener() {
            @Override
            public void onDeclare(AbnormalPendingPaymentBean.DataBean.RouteListBean bean) {
                // startPayment takes route ids as a list, so the single tapped route is wrapped in
                // a one-element list; the amount is parsed with Double.valueOf, which throws
                // NumberFormatException on text that is not a number.
                List<Long> pList=new ArrayList<>();
                pList.add(Long.valueOf(bean.getRouteId()));

                ((AbnormalPendingPaymentActivity)hostActivity).payClicked=false;

                ((AbnormalPendingPaymentActivity)hostActivity).startPayment("",
                        pList,
                        Double.valueOf(bean.getAmount()));
            }

        });
        return AdapterFactory.getInstance().createAbnormalPaymentAdapter(attachedActivity, pendingHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(attachedActivity);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments are read before super.initViews, so orderId is already set for any load the
        // base setup starts.
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId");
        }
        super.initViews(savedInstanceState);
        showContent();
    }


    private List<Long> routeIds;
    private int projectId=0;
    /**
     * The loading view is shown only on the initial and event-driven loads; refresh and load-more
     * pass false. The request has no page parameter, and setItems receives the full route list
     * each time, so load-more re-fetches the same order's whole list.
     */
    public void loadPendingPayments(boolean showLoading) {
        if (showLoading)
            showLoading();
        viewModel.postRequest(viewModel.getApiService().getAbnormalPendingPayment(AppState.getToken(), orderId), new SingleCallback<AbnormalPendingPaymentBean>() {
            @Override
            public void onResult(AbnormalPendingPaymentBean mBean) {
                // The response, its data and its route list must all be non-null; otherwise the
                // empty state is shown, no event is posted, and routeIds and projectId keep their
                // previous values.
                if (mBean != null && mBean.getData() != null&&mBean.getData().getRouteList()!=null) {
                    routeIds=mBean.getData().getRouteIdList();
                    projectId=mBean.getData().getProjectId();

                    // The event is posted before the size check, so subscribers receive the data
                    // even when the route list is empty.
                    postPaymentEvent(mBean.getData());
                    if (mBean.getData().getRouteList().size() > 0) {
                        showList();
                        setItems(mBean.getData().getRouteList());
                    }else{
                        showEmpty("没有异常待支付信息");
                    }
                }else{
                    showEmpty("没有异常待支付信息");
                }
            }
        });
    }

    /**
     * Puts the data under the key "AbnormalPendingPaymentBean" in a Message2 with code 1073 and
     * posts it on the default EventBus; subscribers must read it back by that same key.
     */
    private void postPaymentEvent(AbnormalPendingPaymentBean.DataBean data) {
        Message2 message2=new Message2(1073);
        HashMap<String,Object> map=new HashMap<>();
        map.put("AbnormalPendingPaymentBean",data);
        message2.setData(map);
        EventBus.getDefault().post(message2);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadPendingPayments(true);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadPendingPayments(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPendingPayments(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadPendingPayments(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the dim-behind flag on the host window each time the fragment comes back to the
        // foreground.
        hostActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void handleEvent(Message2 message2) {
        if (message2 == null) {
            return;
        }
        // Only code 120 reloads, and it shows the loading view; every other code is ignored.
        if (message2.getCode() == 120) {
            loadPendingPayments(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppInitializer.release();

    }

    private void resetState() {}
}
