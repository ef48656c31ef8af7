/*
 * Shows the result of a scan. initData reads the "type", "siteAdminData" and "machineCardNo"
 * extras, and showCouponInfo picks one of two panels. When the admin data carries a site coupon,
 * the coupon panel shows its type, id, capacity rule and site name, and siteCouponId records the
 * id. Otherwise the other panel shows the machine card number. The buttons can open
 * GateOpeningActivity and close this page, submit the coupon through CommonModel's siteClockIn
 * request, or pass the scan data on to EarthworkAnomalyActivity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.callback.SingleCallback;
import com.tortelix.mechanicalsuser.config.AppState;
import com.tortelix.mechanicalsuser.core.data.bean.ScanProjectUserBean;
import com.tortelix.mechanicalsuser.core.data.bean.ScanSiteAdminBean;
import com.tortelix.mechanicalsuser.core.data.bean.SiteClockInBean;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.EarthworkAnomalyActivity;
import com.tortelix.mechanicalsuser.core.view.activity.absorption.GateOpeningActivity;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.Message2;
import com.lorvinix.util.ClickUtil;

import java.util.HashMap;

public class ScanAbsorptionResultActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.scan_absorption_result_title_tv)
    TextView scanAbsorptionResultTitleTv;
    @BindView(R.id.scan_absorption_result_content_tv)
    TextView scanAbsorptionResultContentTv;
    @BindView(R.id.open_gate_tv)
    TextView openGateTv;
    @BindView(R.id.scan_absorption_result_ll)
    LinearLayout scanAbsorptionResultLl;
    @BindView(R.id.scan_result_card_type_tv)
    TextView scanResultCardTypeTv;
    @BindView(R.id.scan_result_coupon_num_tv)
    TextView scanResultCouponNumTv;
    @BindView(R.id.scan_result_specs_tv)
    TextView scanResultSpecsTv;
    @BindView(R.id.scan_result_abso_tv)
    TextView scanResultAbsoTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.earthwork_anomaly_tv)
    TextView earthworkAnomalyTv;
    @BindView(R.id.scan_result_ll)
    LinearLayout scanResultLl;
    public static int REQUEST_CODE = 10010;
    int anomalyType = 0;
    private String abnormalDesc = "";
    private String machineCardNo = "";
    /**
     * Stays 0 until showCouponInfo finds a coupon; onViewClicked treats 0 as "no coupon" and
     * submits nothing.
     */
    private long siteCouponId = 0;

    private int entryType;
    private ScanProjectUserBean.Data projectUserData;
    private ScanSiteAdminBean siteAdminData;
    private String resultText;

    HashMap<String, Object> submitParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_absorption_result;
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        if (getIntent() != null) {
            entryType = getIntent().getIntExtra("type", 0);
            siteAdminData = (ScanSiteAdminBean) getIntent().getSerializableExtra("siteAdminData");
            // getStringExtra yields null when the extra is absent, which replaces the initial
            // empty string.
            machineCardNo = getIntent().getStringExtra("machineCardNo");
            showCouponInfo();
        }
        setTitleText("扫码成功");
    }

    int resultMode = 1;

    private void showCouponInfo() {
        // Every level is checked because data, getData() or getSiteCoupon() may each be null; all
        // three must be present to take the coupon branch.
        if (siteAdminData != null && siteAdminData.getData() != null && siteAdminData.getData().getSiteCoupon() != null) {
            // Coupon type 0 gets the first label and every other value gets the second.
            setTextView(scanResultCardTypeTv, siteAdminData.getData().getSiteCoupon().getCouponType() == 0 ? "坏土券" : "好土券");
            setTextView(scanResultCouponNumTv, "电子券号: " + siteAdminData.getData().getSiteCoupon().getId());
            siteCouponId = siteAdminData.getData().getSiteCoupon().getId();
            // Example: a capacity of 12 produces the text "规则: 12方/车使用".
            setTextView(scanResultSpecsTv, "规则: " + siteAdminData.getData().getSiteCoupon().getCapacity() + "方/车使用");
            setTextView(scanResultAbsoTv, ClickUtil.nullToEmpty(siteAdminData.getData().getSiteCoupon().getSiteName()));
            // After either branch exactly one of the two panels is visible.
            scanAbsorptionResultLl.setVisibility(View.GONE);
            scanResultLl.setVisibility(View.VISIBLE);
        } else {
            setTextView(scanAbsorptionResultTitleTv, machineCardNo);
            scanAbsorptionResultLl.setVisibility(View.VISIBLE);
            scanResultLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.open_gate_tv, R.id.sure_tv, R.id.earthwork_anomaly_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_gate_tv:
                // Opens the gate page without any submission and finishes, so back navigation
                // skips this page.
                startActivity2(GateOpeningActivity.class);
                finish();
                break;
            case R.id.sure_tv:
                anomalyType = 0;
                // After the card-number branch siteCouponId is still 0, so this tap does nothing.
                if (siteCouponId != 0) {
                    submitCouponUse();
                }
                break;
            case R.id.earthwork_anomaly_tv://土方异常
                // Forwards the same admin data and card number this page received, so the anomaly
                // page works from the same scan.
                Intent intent = new Intent(context, EarthworkAnomalyActivity.class);
                intent.putExtra("siteAdminData", siteAdminData);
                intent.putExtra("machineCardNo", machineCardNo);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only EarthworkAnomalyActivity.REQUEST_CODE with RESULT_OK; a missing "desc"
        // becomes an empty string through nullToEmpty.
        if (requestCode == EarthworkAnomalyActivity.REQUEST_CODE && resultCode == RESULT_OK) {//土方异常请求
            if (data != null) {
                anomalyType = data.getIntExtra("couponAbnormalType", 0);
                abnormalDesc = ClickUtil.nullToEmpty(data.getStringExtra("desc"));
            }
        }
    }

    /**
     * 电子券使用提交
     */
    private void submitCouponUse() {
        // Builds a new local map for each submission, holding couponAbnormalType 0 and the coupon
        // id, and sends it with the token from AppState.
        HashMap<String, Object> submitParams = new HashMap<>();
        submitParams.put("couponAbnormalType", 0);
        submitParams.put("siteCouponId", siteCouponId);//电子券ID
        // When the callback receives the clock-in bean, the gate page opens and this page
        // finishes.
        viewModel.postRequest(viewModel.getApiService().siteClockIn(AppState.getToken(), submitParams), (SingleCallback<SiteClockInBean>) bean -> {
            startActivity2(GateOpeningActivity.class);
            finish();
        });
    }

    @Override
    public void handleEvent(Message2 message) {
        // A null message is ignored before its code is read.
        if (message == null) {
            return;
        }
        // 收到该事件时关闭本页面
        if (message.getCode() == 1093) {
            // Event code 1093 closes this page; any other code leaves it open.
            finish();
        }
    }
}
