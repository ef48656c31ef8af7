/*
 * Runs the admin home page. An arc menu offers two actions: issuing a coupon by car, and opening
 * the scanner. An AdminHomeListFragment of orders is placed inside content_fl. When a Message2
 * event with code 1061 arrives, its car number is used to query scan project data. A successful
 * result opens ScanCodeActivity with that data.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ScanProjectUserBean;
import com.tortelix.mechanicalsuser.core.view.activity.home.ProvideCouponByCarActivity;
import com.tortelix.mechanicalsuser.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.widget.ArcMenuView;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;

import java.util.ArrayList;
import java.util.List;

public class AdminFragment extends AbsLifecycleFragment<CommonModel> {
    @BindView(R.id.title_hint)
    TextView titleHint;
    @BindView(R.id.arc_menu)
    ArcMenuView arcMenu;
    private AdminHomeListFragment listFragment;
    private ScanProjectUserBean.Data scanData;
    private String carNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_admin;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showContent();
        // Menu items are identified by their drawable ids, and the click listener compares against
        // the same ids, so any new item needs a matching branch.
        List<Integer> integerList = new ArrayList<>();
        integerList.add(R.mipmap.provide_by_car);
        integerList.add(R.mipmap.provide_scan);
        arcMenu.setMenuItems(integerList);
        arcMenu.setClickItemListener(new ArcMenuView.ArcMenuItemClickListener() {
            @Override
            public void onItemClick(int res) {
                if (res == R.mipmap.provide_by_car) {
                    openActivity(ProvideCouponByCarActivity.class);
                } else if (res == R.mipmap.provide_scan) {
                    ActivityNavigator.openScan(hostActivity, 1);
                }
            }
        });

        // The order list is hosted as a child fragment in the content_fl container.
        listFragment = new AdminHomeListFragment();
        replaceChildFragment(listFragment, R.id.content_fl);
    }

    @Override
    public void handleEvent(Message2 eventMessage) {
        if (eventMessage == null)
            return;
        // event carrying a car number to look up
        if (eventMessage.getCode() == 1061) {
            // The event data must hold a String under carNum; any other type would throw
            // ClassCastException here.
            carNum = (String) eventMessage.getData().get("carNum");
            queryScanData();
        }
    }

    private void queryScanData() {
        showLoading();
        // A null bean or null data ends the callback with no changes. Otherwise the global
        // isAdminScan flag is set before ScanCodeActivity starts with the data and the car number.
        viewModel.postRequest(viewModel.getApiService().queryScanProjectUser(AppState.getToken(), carNum, 1), (SingleCallback<ScanProjectUserBean>) bean -> {
            if (bean == null || bean.getData() == null) {
                return;
            }
            scanData = bean.getData();
            AppState.isAdminScan = true;
            Intent intent = new Intent(hostActivity, ScanCodeActivity.class);
            intent.putExtra("data", scanData);
            intent.putExtra("carNum", carNum);
            startActivity(intent);
        });

    }
}
