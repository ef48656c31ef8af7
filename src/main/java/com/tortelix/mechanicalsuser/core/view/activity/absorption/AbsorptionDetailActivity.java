/*
 * Shows one site's detail and lets the user pick coupon counts and order them. The detail is
 * requested through the view model with the siteId extra and the coordinates of the first location
 * fix that has a city. Pull-to-refresh and two event codes request it again and reset the total.
 * Each response, observed in dataObserver, refills the labels, the open or closed state and the
 * coupon list, which holds the good-soil rows followed by the bad-soil rows. Plus, minus and
 * debounced typing change a row's count, and updateTotal then sums price times count into the
 * amount label, whose text decides whether the submit area is clickable. Submitting sends the
 * site, the rows with a positive count and the formatted price to the confirm screen.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.coupon.CardTicketAdapter;
import com.tortelix.mechanicalsuser.core.view.activity.order.GivenVouchersOrderActivity;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.RefreshUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.util.location.LocationHelper;
import com.tortelix.mechanicalsuser.util.map.MapNavigationUtils;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.PermissionUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbsorptionDetailActivity extends AbsLifecycleActivity<AbsorptionViewModel> {

    /**
     * The "what" code the handler checks; delayedUpdate sends it so that a typed count is applied.
     */
    private static final int MSG_UPDATE_COUNT = 0;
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
    @BindView(R.id.absorption_closing_notice_content_tv)
    TextView absorptionClosingNoticeContentTv;
    @BindView(R.id.activity_absorption_closing_notice_rl)
    RelativeLayout activityAbsorptionClosingNoticeRl;
    @BindView(R.id.absorption_closing_haotq_num_tv)
    TextView absorptionClosingHaotqNumTv;
    @BindView(R.id.absorption_closing_huaitq_num_tv)
    TextView absorptionClosingHuaitqNumTv;
    @BindView(R.id.absorption_closing_order_num_tv)
    TextView absorptionClosingOrderNumTv;
    @BindView(R.id.absorption_closing_ygm_detail)
    LinearLayout absorptionClosingYgmDetail;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.absorption_gmsm_content_tv)
    TextView absorptionGmsmContentTv;
    @BindView(R.id.activity_absorption_amount_sum)
    TextView activityAbsorptionAmountSum;
    @BindView(R.id.activity_absorption_but_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.activity_absorption_but_rl)
    RelativeLayout activityAbsorptionButRl;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_absorption_ll)
    LinearLayout activityAbsorptionLl;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Sent to the service and passed on to the screens opened from here; it stays 0 when the
     * intent has no "siteId" extra.
     */
    private int siteId = 0;
    /**
     * Cleared by the first location fix that has a city, so later fixes never trigger another
     * load.
     */
    private boolean firstLocate = true;
    /**
     * Device coordinates kept as strings. They stay empty until that first fix, so a refresh
     * before it sends empty values.
     */
    private String longitude = "";
    private String cityName = "";
    private String latitude = "";
    private String addressText = "";
    /**
     * Passed to showLocationHint and replaced by its result on each navigation tap while location
     * is off.
     */
    private com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog hintDialog;
    private LocationHelper locationHelper;
    // 附近可吸附渣土场详情
    private AbsorptionDetailBean.DataBean.SiteDetailBean siteDetail = new AbsorptionDetailBean.DataBean.SiteDetailBean();
    // 渣土场可吸附渣土列表
    private List<SiteCouponTypeListBean> couponTypes = new ArrayList<>();
    private CardTicketAdapter couponAdapter;

    /**
     * Set together with currentCouponType by onCountChanged and read by the handler after the
     * delay. Only the most recently edited row is kept, so a pending edit in another row is
     * replaced.
     */
    private EditText countEditText;
    private SiteCouponTypeListBean currentCouponType;
    /**
     * Created with no Looper argument, so it runs on the thread that built the activity. An empty
     * field leaves the count unchanged; otherwise the parsed number becomes the row's count, the
     * list is redrawn and the total is recomputed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_COUNT) {
                String content = countEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    currentCouponType.setNum(Integer.valueOf(content));
                    couponAdapter.notifyDataSetChanged();
                    updateTotal();
                }
            }
        }
    };
    /**
     * Only posts the message, so the count itself is changed in handleMessage once the delay set
     * by onCountChanged has passed.
     */
    private Runnable delayedUpdate = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_UPDATE_COUNT);
        }
    };
    // 实时计算价格
    private double totalPrice = 0.0;
    /**
     * Trimmed copy of the amount label's text. The submit button's state and submitOrder both
     * depend on whether it equals "0.00".
     */
    private String amountText;
    /**
     * Counts coupon types that have a positive count, not units; counts of 3 and 2 on two rows
     * give 2.
     */
    private int selectedCount = 0;
    /**
     * The most recently formatted total, which submitOrder sends as the "price" extra.
     */
    private String priceText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_absorption_detail;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        if (getIntent() != null) {
            // Read before super.initData, so any setup there already sees the site id.
            siteId = getIntent().getIntExtra("siteId", 0);
        }
        initStatusBar();
        super.initData(bundle);
        setTitleText("");
        nsv.requestFocus();
        // Sends the request and stops the spinner at once, without waiting for the response. It
        // then zeroes the selection and total and sets the submit button from the new label.
        RefreshUtils.getInstance().setup(swipeRefreshLayout, () -> {
            loadSiteDetail();
            swipeRefreshLayout.setRefreshing(false);
            selectedCount = 0;
            totalPrice = 0.0;
            try {
                priceText = ViewHelper.formatTwoDecimals(totalPrice);
                activityAbsorptionAmountSum.setText(priceText);
                amountText = activityAbsorptionAmountSum.getText().toString().trim();
                if (amountText.equals("0.00")) {
                    activityAbsorptionButRl.setClickable(false);
                    activityAbsorptionButRl.setBackgroundResource(R.color.color_3C4161_50);
                } else {
                    activityAbsorptionButRl.setClickable(true);
                    activityAbsorptionButRl.setBackgroundResource(R.color.color_4D4F5C);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The first load waits for location, because only the location callback calls
        // loadSiteDetail at startup.
        initLocation();
    }

    /**
     * 获取定位
     */
    private void initLocation() {
        locationHelper = new LocationHelper();
        // The callback can fire more than once. Null fixes and fixes without a city are ignored.
        locationHelper.requestLocation(bdLocation -> {
            if (bdLocation == null) {
                return;
            }
            if (!TextUtils.isEmpty(bdLocation.getCity())) {
                if (firstLocate) {
                    firstLocate = false;
                    longitude = bdLocation.getLongitude() + "";
                    latitude = bdLocation.getLatitude() + "";
                    loadSiteDetail();
                }
            }
        });
    }

    /**
     * Sends the site id, longitude and latitude along with the token from AppState. The result
     * comes back through the LiveData observed in dataObserver, not as a return value.
     */
    private void loadSiteDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("siteId", siteId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        viewModel.loadAbsorptionDetail(AppState.getToken(), map);
    }

    @Override
    public void handleEvent(Message2 message2) {
        super.handleEvent(message2);
        // Either of these two codes reloads the detail and clears the total in the same way
        // pull-to-refresh does, but does not touch the spinner.
        if (message2.getCode() == 1070 || message2.getCode() == 1071) {
            loadSiteDetail();
            selectedCount = 0;
            totalPrice = 0.0;
            try {
                priceText = ViewHelper.formatTwoDecimals(totalPrice);
                activityAbsorptionAmountSum.setText(priceText);
                amountText = activityAbsorptionAmountSum.getText().toString().trim();
                if (amountText.equals("0.00")) {
                    activityAbsorptionButRl.setClickable(false);
                    activityAbsorptionButRl.setBackgroundResource(R.color.color_3C4161_50);
                } else {
                    activityAbsorptionButRl.setClickable(true);
                    activityAbsorptionButRl.setBackgroundResource(R.color.color_4D4F5C);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called through the generated binding class, which wraps each of these five views in a
     * debouncing listener.
     */
    @OnClick({R.id.activity_absorption_but_rl, R.id.activity_absorption_navigation, R.id.view_order_list_rl, R.id.good_site_rl, R.id.bad_site_rl})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.activity_absorption_but_rl:
                submitOrder();
                break;
            case R.id.view_order_list_rl:
                // SiteName comes from siteDetail, which is a blank bean until the first response
                // arrives.
                intent = new Intent(context, GivenVouchersOrderActivity.class);
                intent.putExtra("SiteName", siteDetail.getSiteName());
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.good_site_rl:
                // The good and bad buttons open the same screen: here type 1 and page 0, for bad
                // type 0 and page 1, with history view off in both.
                intent = new Intent(context, MyCashCouponActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("SiteName", siteDetail.getSiteName());
                intent.putExtra("siteId", siteId);
                intent.putExtra("isViewHistory", false);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.bad_site_rl:
                intent = new Intent(context, MyCashCouponActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("SiteName", siteDetail.getSiteName());
                intent.putExtra("siteId", siteId);
                intent.putExtra("isViewHistory", false);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.activity_absorption_navigation:
                // When location services are off, only the hint dialog is shown and no navigation
                // starts.
                if (!PermissionUtils.isLocationEnabled(activity)) {
                    hintDialog = ViewHelper.showLocationHint(activity, hintDialog);
                } else {
                    // 详情未返回时没有坐标，不导航
                    if (PermissionUtils.hasAllPermissions(activity, new String[] {})
                            && !TextUtils.isEmpty(siteDetail.getLatitude()) && !TextUtils.isEmpty(siteDetail.getLongitude())) {
                        // The site's string coordinates are parsed as doubles, latitude first.
                        MapNavigationUtils.startNavigation(activity, Double.parseDouble(siteDetail.getLatitude()), Double.parseDouble(siteDetail.getLongitude()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单 将选择的卡券和相关渣土场信息跳转到下单详情页面
     */
    private void submitOrder() {
        // Checks the label text rather than totalPrice, so what decides is the formatted value.
        amountText = activityAbsorptionAmountSum.getText().toString().trim();
        if (amountText.equals("0.00")) {
            ViewHelper.showToast("请选择一些卡券");
        } else {
            // 确认下单
            if (siteDetail != null) {
                // Only rows with a positive count go forward; counts of 0, 3, 0 and 2 pass two
                // beans.
                List<SiteCouponTypeListBean> mList = new ArrayList<>();
                for (int i = 0; i < couponTypes.size(); i++) {
                    SiteCouponTypeListBean typeListBean = couponTypes.get(i);
                    if (typeListBean.getNum() > 0) {
                        mList.add(typeListBean);
                    }
                }
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("SiteDetailBean", siteDetail);
                // The cast selects the Serializable putExtra overload; ArrayList implements
                // Serializable.
                intent.putExtra("SiteCouponTypeList", (Serializable) mList);
                intent.putExtra("price", priceText);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
            }
        }
    }

    /**
     * A height of 0 hides the view while keeping it in the layout.
     */
    private void setEmptyView(View naviView, int height) {
        ViewHelper.setViewHeight(naviView, height);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is bound to this activity's lifecycle. Each new detail resets the screen
        // through bindSiteDetail.
        viewModel.getAbsorptionDetail().observe(this, new Observer<AbsorptionDetailBean>() {
            @Override
            public void onChanged(@Nullable AbsorptionDetailBean detailBean) {
                showDetail(detailBean);
            }

            public void showDetail(@Nullable AbsorptionDetailBean detailBean) {
                // Unwraps data.siteDetail. Nothing else in the response is used here.
                bindSiteDetail(detailBean.getData().getSiteDetail());
            }
        });
    }

    /**
     * Replaces siteDetail, so later navigation, submission and totals use the newest detail. An
     * openFlag of 0 locks submit, 1 makes it follow the amount label, and any other value leaves
     * the button as it was.
     */
    private void bindSiteDetail(AbsorptionDetailBean.DataBean.SiteDetailBean detailBean) {
        activityAbsorptionName.setText(detailBean.getSiteName());
        siteDetail = detailBean;
        if (detailBean.getOpenFlag() == 0) {
            businessUsual.setVisibility(View.GONE);
            businessSuspended.setVisibility(View.VISIBLE);
            activityAbsorptionClosingNoticeRl.setVisibility(View.VISIBLE);
            activityAbsorptionButRl.setBackgroundResource(R.color.color_3C4161_50);
            activityAbsorptionButRl.setClickable(false);
        } else if (detailBean.getOpenFlag() == 1) {
            businessUsual.setVisibility(View.VISIBLE);
            businessSuspended.setVisibility(View.GONE);
            activityAbsorptionClosingNoticeRl.setVisibility(View.GONE);
            // 根据商品总价设置是否可点击
            amountText = activityAbsorptionAmountSum.getText().toString().trim();
            if (amountText.equals("0.00")) {
                activityAbsorptionButRl.setClickable(false);
                activityAbsorptionButRl.setBackgroundResource(R.color.color_3C4161_50);
            } else {
                activityAbsorptionButRl.setClickable(true);
                activityAbsorptionButRl.setBackgroundResource(R.color.color_4D4F5C);
            }
        }
        //设置距离
        activityAbsorptionSpace.setText(detailBean.getDistance() + "" + "");
        //设置地址
        activityAbsorptionAddress.setText(detailBean.getSiteAddress());
        //设置好土渣土数量
        absorptionClosingHaotqNumTv.setText(detailBean.getGoodSoilNum() + "");
        //设置坏土渣土数量
        absorptionClosingHuaitqNumTv.setText(detailBean.getBadSoilNum() + "");
        //设置下单次数
        absorptionClosingOrderNumTv.setText(detailBean.getSiteOrderNum() + "");
        //购买说明
        absorptionGmsmContentTv.setText(detailBean.getBuyDescription());
        //设置好坏渣土数据
        if (couponTypes != null) {
            couponTypes.clear();
        }
        // Good-soil rows come first and bad-soil rows after them, so adapter positions index into
        // this combined list.
        couponTypes.addAll(detailBean.getSiteCouponTypeList().getGoodSoil());
        couponTypes.addAll(detailBean.getSiteCouponTypeList().getBadSoil());
        // A new adapter is built on each bind over the same list object, so the listener set below
        // belongs to this new instance.
        couponAdapter = new CardTicketAdapter(context, couponTypes);
        listView.requestLayout(); // 仅重新布置布局
        couponAdapter.notifyDataSetChanged(); // 仅视图更新
        listView.setAdapter(couponAdapter);
        if (couponTypes.size() > 0) {
            ViewHelper.fitListViewHeight(listView);
        } else {
            // 设置高度为0 视图不显示
            setEmptyView(listView, 0);
        }
        couponAdapter.setOnCountChangeListener(new CardTicketAdapter.OnCountChangeListener() {
            @Override
            public void onAddClick(int position, View numText) {
                // position indexes couponTypes, the same list the adapter shows.
                SiteCouponTypeListBean couponTypeListBean = couponTypes.get(position);
                int num = couponTypeListBean.getNum();
                // Capped: a count already at 9999 stays at 9999, while 41 becomes 42.
                if (num < 9999) {
                    num++;
                }
                couponTypeListBean.setNum(num);
                couponAdapter.notifyDataSetChanged();
                EditText tv_num = (EditText) numText;
                // The row's EditText is updated directly, alongside the adapter refresh.
                tv_num.setText(num + "");
                updateTotal();
            }

            @Override
            public void onSubClick(int position, View numText) {
                SiteCouponTypeListBean cardTicketBean = couponTypes.get(position);
                int num = cardTicketBean.getNum();
                // Floored at 0: a count of 1 becomes 0 and 0 stays 0, and both show "0".
                if (num > 0) {
                    num--;
                }
                if (num > 0) {
                    EditText tv_num = (EditText) numText;
                    tv_num.setText(num + "");
                } else {
                    EditText tv_num = (EditText) numText;
                    tv_num.setText(0 + "");
                }

                cardTicketBean.setNum(num);
                couponAdapter.notifyDataSetChanged();

                updateTotal();
            }

            @Override
            public void onCountChanged(int position, View numText) {
                currentCouponType = couponTypes.get(position);
                countEditText = (EditText) numText;
                // Each change cancels the pending update and restarts the 800 ms wait, so typing
                // "120" quickly applies a single update of 120.
                handler.removeCallbacks(delayedUpdate);
                handler.postDelayed(delayedUpdate, 800);

            }
        });

    }

    /**
     * Sums price times count over rows with a positive count. For example, 12.5×3 plus 4.0×2 gives
     * 45.5 with selectedCount 2. An openFlag of 0 disables submit without touching the label. Any
     * other value besides 0 and 1 only resets selectedCount.
     */
    private void updateTotal() {
        // 计算下单价格
        selectedCount = 0;
        BigDecimal price = new BigDecimal(Double.toString(0));
        if (siteDetail.getOpenFlag() == 0) {
            activityAbsorptionButRl.setBackgroundResource(R.color.color_3C4161_50);
            activityAbsorptionButRl.setClickable(false);
        } else if (siteDetail.getOpenFlag() == 1) {
            for (int i = 0; i < couponTypes.size(); i++) {
                SiteCouponTypeListBean cardTicketBean = couponTypes.get(i);
                if (cardTicketBean.getNum() > 0) {
                    selectedCount++;
                    // Double.toString gives the short decimal form, so the BigDecimal does not
                    // carry the double's binary expansion.
                    BigDecimal pr = new BigDecimal(Double.toString(cardTicketBean.getPrice()));
                    BigDecimal bigDecimal = pr.multiply(new BigDecimal(cardTicketBean.getNum()));
                    price = price.add(bigDecimal);
                }
            }
            try {
                // totalPrice keeps a double copy of the sum, and the label shows it formatted to
                // two decimals.
                totalPrice = price.doubleValue();
                priceText = ViewHelper.formatTwoDecimals(price.doubleValue());
                activityAbsorptionAmountSum.setText(priceText);
                amountText = activityAbsorptionAmountSum.getText().toString().trim();
                if (amountText.equals("0.00")) {
                    activityAbsorptionButRl.setClickable(false);
                    activityAbsorptionButRl.setBackgroundResource(R.color.color_3C4161_50);
                } else {
                    activityAbsorptionButRl.setClickable(true);
                    activityAbsorptionButRl.setBackgroundResource(R.color.color_4D4F5C);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
