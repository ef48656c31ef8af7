/*
 * Shows one coupon type, good or bad, for a site: the site name, a coupon count and a two-column
 * grid of capacities. The coupon list itself is a child SoilTickerListFragment placed in
 * content_fl. The type, site id and history flag come from the arguments and are passed on to that
 * child. handleEvent takes Message2 events carrying a SoilTickerListBean.DataBean and redraws the
 * count and grid only when the event code belongs to this fragment's type, so each tab ignores the
 * other's updates.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.data.bean.SoilTickerListBean;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.Message2;

/**
 * 好土券 坏土券类型
 *
 */

public class SoilTickerFragment extends AbsLifecycleFragment<CommonModel> {
    @BindView(R.id.site_name)
    TextView site_name;
    @BindView(R.id.ticker_count)
    TextView tickerCount;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;


    private SoilTickerListFragment listFragment;

    /**
     * Defaults to 0, the bad type, when the argument is missing; handleEvent compares it with
     * MyCashCouponFragment.TYPE_GOOD and TYPE_BAD.
     */
    private int type = 0;//0 坏土券  1 好土券
    private int siteId = 0;
    private String siteName = "";
    private boolean viewHistory = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            siteId = getArguments().getInt("siteId", 0);
            siteName = getArguments().getString("siteName");
            viewHistory = getArguments().getBoolean("isViewHistory");
        }
        super.initViews(savedInstanceState);
        showContent();
        site_name.setText(siteName);
        // The child list gets the same type, site id and history flag; siteName is used only here,
        // for the header.
        listFragment = new SoilTickerListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("siteId", siteId);
        b.putBoolean("isViewHistory", viewHistory);
        listFragment.setArguments(b);
        replaceChildFragment(listFragment, R.id.content_fl);
    }


    @Override
    public void handleEvent(Message2 event) {
        super.handleEvent(event);
        if (event == null) return;
        // Codes 110 and 105 update only the bad tab, and 109 and 104 only the good tab; any other
        // code is ignored. Each branch reads the bean under the "SoilTickerListBean" key, writes
        // the total into the count label and rebuilds the grid from the capacity list.
        if (event.getCode() == 110) {
            if (type == MyCashCouponFragment.TYPE_BAD) {
                // The event's data map must hold a SoilTickerListBean.DataBean under this key:
                // another type fails the cast, and a missing entry fails at getTotalNum.
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) event.getData().get("SoilTickerListBean");
                tickerCount.setText("坏土券：" + dataBean.getTotalNum() + "张");
                // A new two-column GridLayoutManager and adapter replace the old ones on every
                // matching event, so the grid shows only the latest capacity list.
                GridLayoutManager gridLayoutManagerRight = new GridLayoutManager(hostActivity, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManagerRight);
                SoilTickerTitleAdapter soilTickerTitleAdapter = new SoilTickerTitleAdapter(hostActivity, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(soilTickerTitleAdapter);
            }
        } else if (event.getCode() == 109) {
            if (type == MyCashCouponFragment.TYPE_GOOD) {
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) event.getData().get("SoilTickerListBean");
                tickerCount.setText("好土券：" + dataBean.getTotalNum() + "张");
                GridLayoutManager gridLayoutManagerRight = new GridLayoutManager(hostActivity, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManagerRight);
                SoilTickerTitleAdapter soilTickerTitleAdapter = new SoilTickerTitleAdapter(hostActivity, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(soilTickerTitleAdapter);
            }
        } else if (event.getCode() == 104) {
            if (type == MyCashCouponFragment.TYPE_GOOD) {
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) event.getData().get("SoilTickerListBean");
                tickerCount.setText("好土券：" + dataBean.getTotalNum() + "张");
                GridLayoutManager gridLayoutManagerRight = new GridLayoutManager(hostActivity, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManagerRight);
                SoilTickerTitleAdapter soilTickerTitleAdapter = new SoilTickerTitleAdapter(hostActivity, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(soilTickerTitleAdapter);
            }
        } else if (event.getCode() == 105) {
            if (type == MyCashCouponFragment.TYPE_BAD) {
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) event.getData().get("SoilTickerListBean");
                tickerCount.setText("坏土券：" + dataBean.getTotalNum() + "张");
                GridLayoutManager gridLayoutManagerRight = new GridLayoutManager(hostActivity, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManagerRight);
                SoilTickerTitleAdapter soilTickerTitleAdapter = new SoilTickerTitleAdapter(hostActivity, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(soilTickerTitleAdapter);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_soil_ticker;
    }
}
