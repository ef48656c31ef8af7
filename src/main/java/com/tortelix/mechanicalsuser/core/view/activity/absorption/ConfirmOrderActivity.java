/*
 * Shows an order confirmation for a site and submits the order. initData reads the site detail,
 * the coupon type list, the price and siteId from the launching Intent. It fills the site views,
 * shows the price as the total and lists the coupon types. Tapping the submit bar makes
 * submitOrder send the site, the price and every coupon type with a positive count through the
 * view model. The observer registered in dataObserver receives the created order and moves on to
 * payment. The phone and navigation areas open a call dialog for the site, or start map navigation
 * to the site's coordinates.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.coupon.ConfirmCardTicketAdapter;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.map.MapNavigationUtils;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends AbsLifecycleActivity<AbsorptionViewModel> {

    @BindView(R.id.activity_absorption_name)
    TextView activityAbsorptionName;
    @BindView(R.id.business_usual)
    TextView businessUsual;
    @BindView(R.id.business_suspended)
    TextView businessSuspended;
    @BindView(R.id.activity_absorption_space)
    TextView activityAbsorptionSpace;
    @BindView(R.id.activity_absorption_address)
    TextView activityAbsorptionAddress;
    @BindView(R.id.activity_absorption_navigation)
    LinearLayout activityAbsorptionNavigation;
    @BindView(R.id.activity_absorption_phone_name)
    TextView activityAbsorptionPhoneName;
    @BindView(R.id.activity_absorption_phone)
    LinearLayout activityAbsorptionPhone;
    @BindView(R.id.absorption_order_number_tv)
    TextView absorptionOrderNumberTv;
    @BindView(R.id.absorption_order_time_tv)
    TextView absorptionOrderTimeTv;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.absorption_gmsm_content_tv)
    TextView absorptionGmsmContentTv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.activity_absorption_amount_sum)
    TextView activityAbsorptionAmountSum;
    @BindView(R.id.activity_absorption_but_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.activity_absorption_but_rl)
    RelativeLayout activityAbsorptionButRl;
    @BindView(R.id.activity_absorption_ll)
    LinearLayout activityAbsorptionLl;

    /**
     * Replaced in initData by the "SiteDetailBean" extra, which is null when that extra is absent;
     * showSiteDetail checks for null before touching it.
     */
    private AbsorptionDetailBean.DataBean.SiteDetailBean siteDetail = new AbsorptionDetailBean.DataBean.SiteDetailBean();
    /**
     * Coupon types, each carrying a chosen count in getNum; the adapter displays this list and
     * submitOrder reads the counts from it.
     */
    private List<SiteCouponTypeListBean> couponTypes = new ArrayList<>();
    private ConfirmCardTicketAdapter couponAdapter;

    private CommonHintDialog hintDialog;
    /**
     * Displayed as the total and sent unchanged as totalAmount, so it stays a string throughout.
     */
    private String price = "";
    /**
     * Falls back to 0 when the launching Intent carries no "siteId".
     */
    private int siteId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras are read before the views are filled, because showSiteDetail, the adapter and
        // the price text all depend on these fields.
        siteDetail = (AbsorptionDetailBean.DataBean.SiteDetailBean) getIntent().getSerializableExtra("SiteDetailBean");
        couponTypes = (List<SiteCouponTypeListBean>) getIntent().getSerializableExtra("SiteCouponTypeList");
        price = getIntent().getStringExtra("price");
        siteId = getIntent().getIntExtra("siteId", 0);
        initStatusBar();
        super.initData(savedInstanceState);
        setTitleText("");
        activityAbsorptionAmountSum.setText(price);
        showSiteDetail(siteDetail);
        // The adapter is built over couponTypes itself, and submitOrder later reads each type's
        // count from that same list.
        couponAdapter = new ConfirmCardTicketAdapter(context, couponTypes);
        listView.requestLayout();
        couponAdapter.notifyDataSetChanged();
        listView.setAdapter(couponAdapter);
        // With coupon types present, the list is sized to fit its rows; with none, its height is
        // set to 0 so it takes no space.
        if (couponTypes.size() > 0) {
            ViewHelper.fitListViewHeight(listView);
        } else {
            setViewHeight(listView, 0);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observed with this activity as the lifecycle owner; each delivered order passes the site
        // detail and the new orderId to PaymentMethodActivity, then finishes so Back does not
        // return to this confirmation.
        viewModel.getAddSiteOrder().observe(this, new Observer<AddSiteOderBean>() {
            @Override
            public void onChanged(@Nullable AddSiteOderBean bean) {
                Intent intent = new Intent(context, PaymentMethodActivity.class);
                intent.putExtra("SiteDetailBean", siteDetail);
                intent.putExtra("orderId", bean.getData().getOrderId());
                startActivity(intent);
                finish();
            }
        });
    }


    private void showSiteDetail(AbsorptionDetailBean.DataBean.SiteDetailBean siteDetailBean) {
        if (siteDetailBean != null) {
            activityAbsorptionName.setText(siteDetailBean.getSiteName() + "");
            // openFlag 0 shows the suspended label, greys the submit bar and marks it not
            // clickable; 1 shows the open label and enables the bar; any other value leaves both
            // as laid out.
            if (siteDetailBean.getOpenFlag() == 0) {
                businessUsual.setVisibility(View.GONE);
                businessSuspended.setVisibility(View.VISIBLE);
                activityAbsorptionButRl.setBackgroundResource(R.color.color_9da0b0);
                activityAbsorptionButRl.setClickable(false);
            } else if (siteDetailBean.getOpenFlag() == 1) {
                businessUsual.setVisibility(View.VISIBLE);
                businessSuspended.setVisibility(View.GONE);
                activityAbsorptionButRl.setBackgroundResource(R.color.color_4D4F5C);
                activityAbsorptionButRl.setClickable(true);
            }
            // Appending "" turns each value into text, and a null value shows as "null".
            activityAbsorptionSpace.setText(siteDetailBean.getDistance() + "");
            activityAbsorptionAddress.setText(siteDetailBean.getSiteAddress() + "");
            activityAbsorptionPhoneName.setText(siteDetailBean.getShoulder() + "");

            // A null or empty description clears the text rather than leaving earlier content.
            if (siteDetailBean.getBuyDescription() != null && !TextUtils.isEmpty(siteDetailBean.getBuyDescription())) {
                absorptionGmsmContentTv.setText(siteDetailBean.getBuyDescription() + "");
            } else {
                absorptionGmsmContentTv.setText("");
            }
        }
    }

    @OnClick({R.id.activity_absorption_phone,
            R.id.activity_absorption_navigation,
            R.id.activity_absorption_but_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_absorption_but_rl:
                //下单
                submitOrder();
                break;
            case R.id.activity_absorption_phone:
                new CallDriverDialog(context)
                        .setNumber(siteDetail.getPhone());
                break;
            case R.id.activity_absorption_navigation:
                if (!PermissionUtils.isLocationEnabled(activity)) {
                    // With location services off, a hint is shown instead; the returned dialog is
                    // stored and handed back on the next call.
                    hintDialog = ViewHelper.showLocationHint(activity, hintDialog);
                    return;
                }
                if (PermissionUtils.hasAllPermissions(activity, new String[]{})) {
                    // Latitude and longitude are held as strings; Double.parseDouble throws if
                    // either is null or not numeric.
                    MapNavigationUtils.startNavigation(activity, Double.parseDouble(siteDetail.getLatitude()), Double.parseDouble(siteDetail.getLongitude()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Only coupon types with a count above zero are sent, e.g. ids 5, 6, 7 with counts 2, 0, 1
        // give siteCouponOrderList [{couponTypeId 5, num 2}, {couponTypeId 7, num 1}].
        HashMap<String, Object> map = new HashMap<>();
        map.put("siteId", siteId);
        map.put("totalAmount", price);
        List<Object> siteCouponOrderList = new ArrayList<>();
        for (int i = 0; i < couponTypes.size(); i++) {
            SiteCouponTypeListBean typeListBean = couponTypes.get(i);
            if (typeListBean.getNum() > 0) {
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("couponTypeId", typeListBean.getId());
                map1.put("num", typeListBean.getNum());
                siteCouponOrderList.add(map1);
            }
        }
        map.put("siteCouponOrderList", siteCouponOrderList);
        // The result is not handled here; it arrives through the observer set up in dataObserver.
        viewModel.submitSiteOrder(AppState.getToken(), map);
    }

    private void setViewHeight(final View v, int h) {
        ViewHelper.setViewHeight(v, h);
    }
}
