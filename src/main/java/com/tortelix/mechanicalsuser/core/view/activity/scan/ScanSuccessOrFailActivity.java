/*
 * Shows the outcome of a scan from three intent extras: success, desc and status. initData reads
 * the extras and then calls updateResultViews, which swaps in the failure image when success is
 * false and writes desc and status into the two text views through ViewHelper.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * @describe 扫描车辆结果页
 */

public class ScanSuccessOrFailActivity extends AbsLifecycleActivity {

    @BindView(R.id.scan_result_iv)
    ImageView scanResultIv;
    @BindView(R.id.scan_result_tv)
    TextView scanResultTv;
    @BindView(R.id.contact_admin_tv)
    TextView contactAdminTv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private boolean scanSuccess; // 扫描是否成功
    private String desc;
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusBar();
        // If an extra is missing, success stays false and desc or status stays null, so the
        // failure image is shown.
        if (getIntent()!=null){
            scanSuccess = getIntent().getBooleanExtra("success", false);
            desc = getIntent().getStringExtra("desc");
            status = getIntent().getStringExtra("status");
        }
        updateResultViews();
    }

    private void updateResultViews() {
        // On success the image keeps the background set in the layout.
        if (!scanSuccess) {
            scanResultIv.setBackground(getDrawableValue(R.mipmap.scan_fail));
        }
        ViewHelper.setDecodedText(scanResultTv, desc);
        ViewHelper.setDecodedText(contactAdminTv, status);
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
