/*
 * Shows a paged list of machines waiting for coupons, optionally filtered by card number, and
 * issues a coupon when a row's provide action fires. loadPage is the one request path; lazy load,
 * reload, refresh, load more and search all call it, and they differ only in whether a dialog is
 * shown and whether pageNo is reset first. Each response posts the remaining and today-used counts
 * on the EventBus, fills the list, and advances the shared pageNo. A provide action queries the
 * scan status, and handleScanResult either reloads from page 1 or offers a dialog that leads to
 * another screen.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.mechanicalsuser.base.BaseListFragment;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ScanProjectUserBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.MoreAbsorptionListActivity;
import com.tortelix.mechanicalsuser.core.view.activity.order.OrderDetailActivity;
import com.tortelix.mechanicalsuser.core.view.fragment.home.holder.WaitProvideCouponHolder;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.AdapterFactory;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.event.Message2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WaitProvideCouponListFragment extends BaseListFragment<CommonModel> {
    /**
     * A null or empty value means no filter; it changes only through searchByCardNo.
     */
    private String machineCardNo;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder reports the card number of the tapped row, which goes straight to
        // scanProject.
        WaitProvideCouponHolder holder = new WaitProvideCouponHolder(hostActivity);
        holder.setOnProvideListener(new WaitProvideCouponHolder.OnProvideListener() {
            @Override
            public void onProvide(String machineCardNo) {
                scanProject(machineCardNo);
            }
        });
        return AdapterFactory.getInstance().createWaitProvideCouponAdapter(hostActivity,holder);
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
        // The first load after the fragment becomes visible shows a dialog; refresh and load more
        // call loadPage(false).
        loadPage(true);
    }

    /**
     * Builds the request from the current filter and pageNo, with a fixed page size of 20 and
     * tabFlag 1. The callback decides between the list and the empty state.
     */
    private void loadPage(boolean isShowDialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabFlag", 1);
        if (!TextUtils.isEmpty(machineCardNo)) {
            params.put("machineCardNo", machineCardNo);
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        viewModel.postRequestWithFlags(viewModel.getApiService().getWaitProvideCouponList(AppState.getToken(), params), isShowDialog, true, true, obj -> {
            if(null != obj.getData()){
                HashMap<String,Object> optionMap = new HashMap();
                optionMap.put("leftCount",obj.getData().getSurplusCount());
                optionMap.put("toDayProvide",obj.getData().getTodayUsedCount());
                // Subscribers receive leftCount and toDayProvide under event code 1091. This is
                // posted whenever data is present, even when the machine list itself is absent.
                Message2 message2 = new Message2(1091);
                message2.setData(optionMap);
                EventBus.getDefault().post(message2);
                if(null != obj.getData().getMachineList() && null != obj.getData().getMachineList().getQueryResult()){
                    showList();
                    setItems(obj.getData().getMachineList().getQueryResult());
                    // 1 while further pages remain, 0 on the last page
                    if(pageNo<obj.getData().getMachineList().getPageCount()){
                        pageNo++;
                        loadState = 1;
                    }else{
                        loadState = 0;
                    }
                }else{
                    // Reached when the response has data but the machine list or its result is
                    // null.
                    showEmpty("暂无数据");
                }
            }else{
                showEmpty("暂无数据");
            }
        });
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        loadPage(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPage(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadPage(false);
    }


    /**
     * Resets to page 1 and reloads. An empty or null string removes the card filter, because
     * loadPage skips the parameter in that case.
     */
    public void searchByCardNo(String searchContent){
        this.machineCardNo=searchContent;
        pageNo = 1;
        loadPage(true);
    }

    /**
     * The parameter is the tapped row's card number and is separate from the filter field of the
     * same name. The response is handled only when both the bean and its data are non-null.
     */
    private void scanProject(String machineCardNo){
        showLoading();
        viewModel.postRequest(viewModel.getApiService().queryScanProjectUser(AppState.getToken(), machineCardNo, 1), (SingleCallback<ScanProjectUserBean>) dataBean -> {
            if (dataBean != null && null != dataBean.getData()) {
                handleScanResult(dataBean.getData());

            }
        });
    }

    private void handleScanResult(ScanProjectUserBean.Data scanBean){
        // Statuses 1 and 2 take the same path: they prepare a reminder dialog when workStatus is
        // 0, then reload from page 1. Status 4 offers buying coupons and status 5 offers changing
        // the site; any other status does nothing.
        switch (scanBean.getClockStatus()){
            case 1:
                if(scanBean.getWorkStatus()==0){
                    String message = "温馨提示：该车司机还未开始上班，请您\n注意提醒一下！";
                    CommonHintDialog dialog = new CommonHintDialog(hostActivity);
                    dialog.setContent(message);
                    dialog.setBottomCenterText("确认");
                }
                pageNo = 1;
                loadPage(true);
            break;
            case 2:
                if(scanBean.getWorkStatus()==0){
                    String message = "温馨提示：该车司机还未开始上班，请您\n注意提醒一下！";
                    CommonHintDialog dialog = new CommonHintDialog(hostActivity);
                    dialog.setContent(message);
                    dialog.setBottomCenterText("确认");
                }
                pageNo = 1;
                loadPage(true);
            break;
            case 4:
                // Inserts the site name from the scan result into the shortage message.
                String message = "您的"+scanBean.getSiteName()+"消纳券不足\n请补充消纳券后，再来发券！";
                CommonHintDialog dialog = new CommonHintDialog(hostActivity);
                dialog.setContent(message);
                dialog.setBottomCenterText("购买电子消纳券");
                dialog.setOnClickCenter(new CommonHintDialog.OnCenterClickListener() {
                    @Override
                    public void onCenterClick() {
                        openActivity(MoreAbsorptionListActivity.class);
                    }
                });
            break;
            case 5:
                // message and dialog are reused from case 4, because a switch shares one scope
                // across its cases.
                message = "当前项目购券的消纳场正在停业中，请更\n换消纳场或等待消纳场营业！";
                dialog = new CommonHintDialog(hostActivity);
                dialog.setContent(message);
                dialog.setBottomCenterText("更换消纳场");
                dialog.setOnClickCenter(new CommonHintDialog.OnCenterClickListener() {
                    @Override
                    public void onCenterClick() {
                        Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                        // Opens the order detail screen for the tenantry order id returned by the
                        // scan.
                        intent.putExtra("orderId",scanBean.getTenantryOrderId());
                        startActivity(intent);
                    }
                });
            break;
            default:
            break;
        }
    }
}
