/*
 * Shows one voucher order. The order id and site name arrive as intent extras, the view model is
 * asked for the order, and the observed result drives showOrderDetail, which picks sections by
 * orderFlag and fills six labelled rows. Flag 0 shows the pending section with bank account
 * details and a cancel button; flag 1 shows the issued section with per-item issued counts, the
 * paid amount, the issue time and a link to the coupon list. Cancelling goes through a confirm
 * dialog and then a base request whose result observer closes the screen. The title-right button,
 * the back key and a finished cancel each post Message2(1071) on the EventBus before finishing.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.BaseBean;
import com.tortelix.mechanicalsuser.core.data.bean.activity.VouchersOrderDetailBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.MyCashCouponActivity;
import com.tortelix.mechanicalsuser.core.vm.AbsorptionViewModel;
import com.tortelix.mechanicalsuser.util.ToastUtils;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.tortelix.mechanicalsuser.widget.pop.CallDriverDialog;
import com.tortelix.mechanicalsuser.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Typed on AbsorptionViewModel: loadVouchersOrderDetail and getVouchersOrderDetail feed the
 * detail, and submitBaseRequest and getBaseResult handle cancellation.
 */
public class GivenVouchersOrderDetailActivity extends AbsLifecycleActivity<AbsorptionViewModel> {

    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.order_detail_desc_tv)
    TextView orderDetailDescTv;
    @BindView(R.id.account_name_desc_tv)
    TextView accountNameDescTv;
    @BindView(R.id.account_name_tv)
    TextView accountNameTv;
    @BindView(R.id.account_desc_tv)
    TextView accountDescTv;
    @BindView(R.id.account_num_tv)
    TextView accountNumTv;
    @BindView(R.id.remark_desc_tv)
    TextView remarkDescTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.item_desc_tv4)
    TextView itemDescTv4;
    @BindView(R.id.item_desc_tv5)
    TextView itemDescTv5;
    @BindView(R.id.item_desc_tv6)
    TextView itemDescTv6;
    @BindView(R.id.item_desc_tv7)
    TextView itemDescTv7;
    @BindView(R.id.item_desc_tv8)
    TextView itemDescTv8;
    @BindView(R.id.item_desc_tv9)
    TextView itemDescTv9;
    @BindView(R.id.item_tv4)
    TextView itemTv4;
    @BindView(R.id.item_tv5)
    TextView itemTv5;
    @BindView(R.id.item_tv6)
    TextView itemTv6;
    @BindView(R.id.item_tv7)
    TextView itemTv7;
    @BindView(R.id.item_tv8)
    TextView itemTv8;
    @BindView(R.id.item_tv9)
    TextView itemTv9;
    @BindView(R.id.good_soil_ll)
    LinearLayout goodSoilLl;
    @BindView(R.id.bad_soil_ll)
    LinearLayout badSoilLl;
    @BindView(R.id.fq_good_soil_ll)
    LinearLayout fqGoodSoilLl;
    @BindView(R.id.fq_good_soil_rl)
    RelativeLayout fqGoodSoilRl;
    @BindView(R.id.fq_bad_soil_ll)
    LinearLayout fqBadSoilLl;
    @BindView(R.id.fq_bad_soil_rl)
    RelativeLayout fqBadSoilRl;
    @BindView(R.id.pay_amount_tv)
    TextView payAmountTv;
    @BindView(R.id.voucher_time_tv)
    TextView voucherTimeTv;
    @BindView(R.id.check_my_voucher_tv)
    TextView checkMyVoucherTv;
    @BindView(R.id.good_soil_rl)
    RelativeLayout goodSoilRl;
    @BindView(R.id.bad_soil_rl)
    RelativeLayout badSoilRl;
    @BindView(R.id.dfq_ll)
    LinearLayout dfqLl;
    @BindView(R.id.yfq_ll)
    LinearLayout yfqLl;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    /**
     * Taken from the "SiteName" extra, shown as the project name and passed on to
     * MyCashCouponActivity.
     */
    private String siteName;

    /**
     * Six row labels, index-aligned with itemDescViews and with values.
     */
    String[] labels = {"总计金额：", "订单状态：", "消纳场负责人：", "负责人电话：", "订单号：", "订单创建时间："};

    /**
     * Index-aligned with itemViews; showOrderDetail overwrites slots 0 and 2 to 5 from the
     * response and slot 1 from orderFlag before writing them into the rows.
     */
    String[] values = {"7900元", "待发券", "张三", "13000000000", "13000000000", "2019-10-12 10:21"};

    /**
     * Built in initData() from the six bound label views, in the same order as labels.
     */
    private TextView[] itemDescViews;
    //明细
    private TextView[] itemViews;
    /**
     * Stays 0 when the intent carries no "orderId" extra; it is the id sent both for loading and
     * for cancelling.
     */
    private long orderId = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before anything else, because the detail request in initData() and the cancel
        // request in cancelOrder() both send this value.
        orderId = getIntent().getLongExtra("orderId", 0);
        siteName=getIntent().getStringExtra("SiteName");
        super.initData(savedInstanceState);
        initStatusBar();
        // Leaves the screen the same way as the back key and a finished cancel: post the event,
        // then finish.
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message2 message2 = new Message2(1071);
                EventBus.getDefault().post(message2);
                finish();
            }
        });
        ViewHelper.setupTitleBar(this,titleLayout,"订单详情",true);
        projectNameTv.setText(siteName);


    }


    protected void initData() {
        // Arrays are built here rather than at field declaration, because the bound view fields
        // are only set once binding has run.
        itemDescViews = new TextView[]{itemDescTv4, itemDescTv5, itemDescTv6, itemDescTv7, itemDescTv8, itemDescTv9,};
        itemViews = new TextView[]{itemTv4, itemTv5, itemTv6, itemTv7, itemTv8, itemTv9};
        // Labels are fixed, so they are written right away; the value rows wait for the server
        // response.
        fillTexts(itemDescViews, labels);
        //获取订单详情
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // The reply arrives through getVouchersOrderDetail(), observed in dataObserver(), and ends
        // in showOrderDetail.
        viewModel.loadVouchersOrderDetail(AppState.getToken(), map);
    }

    /**
     * Walks views.length entries, so texts must have at least as many entries as views or indexing
     * throws; both callers pass six views and six texts.
     */
    private void fillTexts(TextView[] views, String texts[]) {
        for (int i = 0; i < views.length; i++) {
            setTextView(views[i], texts[i]);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A raw Observer is used, so the value is cast to VouchersOrderDetailBean in onChanged.
        viewModel.getVouchersOrderDetail().observe(this, new android.arch.lifecycle.Observer() {

            @Override
            public void onChanged(@Nullable Object o) {
                showOrderDetail((VouchersOrderDetailBean) o);
            }
        });
        // Treats any emitted base result as a finished cancel; the value o is not inspected.
        viewModel.getBaseResult().observe(this, new android.arch.lifecycle.Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ToastUtils.showShortToast("已取消");
                Message2 message2 = new Message2(1071);
                EventBus.getDefault().post(message2);
                finish();
            }
        });

    }

    private void showOrderDetail(final VouchersOrderDetailBean detail) {
        // Flag 0 shows the dfqLl section and the cancel button with bank account name and number;
        // flag 1 shows the yfqLl section; for any other flag neither block runs.
        if (detail.getData().getSiteOrderDetail().getOrderFlag() == 0) {
            dfqLl.setVisibility(View.VISIBLE);
            yfqLl.setVisibility(View.GONE);
            cancelOrderTv.setVisibility(View.VISIBLE);
            accountNameTv.setText(detail.getData().getSiteOrderDetail().getBankAccountName());
            accountNumTv.setText(detail.getData().getSiteOrderDetail().getBankAccountCode());
        } else if (detail.getData().getSiteOrderDetail().getOrderFlag() == 1) {
            dfqLl.setVisibility(View.GONE);
            yfqLl.setVisibility(View.VISIBLE);
            cancelOrderTv.setVisibility(View.GONE);
            // Each good-soil item adds one inflated row into fqGoodSoilLl; here the count is
            // getRealNum(), e.g. capacity 10, price 5, realNum 3 gives "10方/车   5元/张  x3张".
            if (detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getGoodSoil().size() > 0) {
                fqGoodSoilRl.setVisibility(View.VISIBLE);
                for (int i = 0; i < detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getGoodSoil().size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_site_order_detail, null);
                    fqGoodSoilLl.addView(linearLayout);
                    TextView siteContentTv = linearLayout.findViewById(R.id.site_content_tv);
                    VouchersOrderDetailBean.DataBean.SiteOrderDetailBean.SiteCouponOrderListBean.GoodSoilBean goodSoilBean = detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getGoodSoil().get(i);
                    siteContentTv.setText(goodSoilBean.getCapacity() + "方/车   " + goodSoilBean.getPrice() + "元/张  x" + goodSoilBean.getRealNum() + "张");
                }

            } else {
                fqGoodSoilRl.setVisibility(View.GONE);
            }

            // Same as the good-soil block, for bad-soil items into fqBadSoilLl.
            if (detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getBadSoil().size() > 0) {
                fqBadSoilRl.setVisibility(View.VISIBLE);
                for (int i = 0; i < detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getBadSoil().size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_site_order_detail, null);
                    fqBadSoilLl.addView(linearLayout);
                    TextView siteContentTv = linearLayout.findViewById(R.id.site_content_tv);
                    VouchersOrderDetailBean.DataBean.SiteOrderDetailBean.SiteCouponOrderListBean.BadSoilBean badSoilBean = detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getBadSoil().get(i);
                    siteContentTv.setText(badSoilBean.getCapacity() + "方/车   " + badSoilBean.getPrice() + "元/张  x" + badSoilBean.getRealNum() + "张");
                }

            } else {
                fqBadSoilRl.setVisibility(View.GONE);
            }
            // Sets underline and anti-aliasing on the link's Paint before the text is drawn.
            checkMyVoucherTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            checkMyVoucherTv.getPaint().setAntiAlias(true);//抗锯齿
            payAmountTv.setText(detail.getData().getSiteOrderDetail().getRealAmount() + "元");
            voucherTimeTv.setText(detail.getData().getSiteOrderDetail().getGiveOutTime());
            checkMyVoucherTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the coupon list with type 1, the site name, this order's siteId and
                    // isViewHistory false.
                    Intent mcp = new Intent(context, MyCashCouponActivity.class);
                    mcp.putExtra("type", 1);
                    mcp.putExtra("SiteName", siteName);
                    mcp.putExtra("siteId", detail.getData().getSiteOrderDetail().getSiteId());
                    mcp.putExtra("isViewHistory", false);
                    context.startActivity(mcp);
                }
            });
        }

        // Runs for every flag, after the flag-specific part, and uses getNum() rather than
        // getRealNum(); e.g. capacity 10, price 5, num 4 gives "10方/车   5元/张  x4张".
        if (detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getGoodSoil().size() > 0) {
            goodSoilRl.setVisibility(View.VISIBLE);
            for (int i = 0; i < detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getGoodSoil().size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_site_order_detail, null);
                goodSoilLl.addView(linearLayout);
                TextView siteContentTv = linearLayout.findViewById(R.id.site_content_tv);
                VouchersOrderDetailBean.DataBean.SiteOrderDetailBean.SiteCouponOrderListBean.GoodSoilBean goodSoilBean = detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getGoodSoil().get(i);
                siteContentTv.setText(goodSoilBean.getCapacity() + "方/车   " + goodSoilBean.getPrice() + "元/张  x" + goodSoilBean.getNum() + "张");
            }

        } else {
            goodSoilRl.setVisibility(View.GONE);
        }

        // Same as the good-soil block above, for bad-soil items into badSoilLl.
        if (detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getBadSoil().size() > 0) {
            badSoilRl.setVisibility(View.VISIBLE);
            for (int i = 0; i < detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getBadSoil().size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_site_order_detail, null);
                badSoilLl.addView(linearLayout);
                TextView siteContentTv = linearLayout.findViewById(R.id.site_content_tv);
                VouchersOrderDetailBean.DataBean.SiteOrderDetailBean.SiteCouponOrderListBean.BadSoilBean badSoilBean = detail.getData().getSiteOrderDetail().getSiteCouponOrderList().getBadSoil().get(i);
                siteContentTv.setText(badSoilBean.getCapacity() + "方/车   " + badSoilBean.getPrice() + "元/张  x" + badSoilBean.getNum() + "张");
            }

        } else {
            badSoilRl.setVisibility(View.GONE);
        }

        // Fills values by row index; e.g. totalAmount 120 becomes "120元" in row 0.
        values[0] = detail.getData().getSiteOrderDetail().getTotalAmount() + "元";
        // Flag 0, 1 and 2 each map to their own status text in row 1.
        if (detail.getData().getSiteOrderDetail().getOrderFlag() == 0) {
            values[1] = "待发券";
        } else if (detail.getData().getSiteOrderDetail().getOrderFlag() == 1) {
            values[1] = "已发券";
        } else if (detail.getData().getSiteOrderDetail().getOrderFlag() == 2) {
            values[1] = "订单已取消";
        }
        values[2] = detail.getData().getSiteOrderDetail().getShoulder();
        values[3] = detail.getData().getSiteOrderDetail().getPhone();
        // Appending "" turns the numeric order id into the row text.
        values[4] = detail.getData().getSiteOrderDetail().getOrderId() + "";
        values[5] = detail.getData().getSiteOrderDetail().getCreateTime();
        // Writes all six values into itemViews in index order.
        fillTexts(itemViews, values);


        // itemTv7 is index 3 of itemViews, the phone row, so tapping it opens the call dialog with
        // that same number.
        itemTv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CallDriverDialog(context).setNumber(detail.getData().getSiteOrderDetail().getPhone());
            }
        });
    }

    private void showCancelDialog(String cancelContent) {
        // The dialog is shown before its colors, content and listener are set.
        CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        commonHintDialog.show();
        commonHintDialog.setCancelTextColor(R.color.color_999999);
        commonHintDialog.setSureTextColor(R.color.color_108EE9_100);
        commonHintDialog.setContent(cancelContent);
        commonHintDialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                dismissLoading();
            }

            @Override
            public void onSureClick() {
                // Sends the cancel request, then dismisses the loading indicator; the screen
                // closes later, when the base result observer fires.
                cancelOrder();
                dismissLoading();
            }
        });
    }

    //取消订单
    private void cancelOrder() {
        // Same "id" key and orderId as the detail request, sent through the base request path
        // instead.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        viewModel.submitBaseRequest(AppState.getToken(), map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_given_vouchers_detail;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }

    @OnClick(R.id.cancel_order_tv)
    public void onViewClicked() {
        // Asks for confirmation; the request is only sent from the dialog's sure button.
        showCancelDialog("是否取消此订单？");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the event and finishes here; every key, back included, still
        // goes on to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Message2 message2 = new Message2(1071);
            EventBus.getDefault().post(message2);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
