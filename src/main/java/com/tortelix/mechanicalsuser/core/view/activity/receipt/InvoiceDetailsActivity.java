/*
 * Shows invoice details and switches between a details panel (invoiceFpxqLl) and an image
 * (invoiceDzfpIv), tracking which one is visible in detailShown. initData sets up the title bar
 * and calls showInitialView, which shows the panel, hides the image and underlines two labels.
 * onViewClicked swaps to the image when invoiceCkfpTv is tapped. The title back button then either
 * closes the screen or returns from the image to the panel.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * @describe 发票详情
 */
public class InvoiceDetailsActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.iv_base_title_left)
    ImageView titleLeftIv;
    @BindView(R.id.invoice_dzfp_iv)
    ImageView invoiceDzfpIv;
    @BindView(R.id.invoice_tic_det_zt)
    TextView invoiceTicDetZt;
    @BindView(R.id.invoice_tic_det_lx)
    TextView invoiceTicDetLx;
    @BindView(R.id.invoice_fsyx_tv)
    TextView invoiceFsyxTv;
    @BindView(R.id.invoice_ckfp_tv)
    TextView invoiceCkfpTv;
    @BindView(R.id.invoice_tic_det_tt)
    TextView invoiceTicDetTt;
    @BindView(R.id.invoice_tic_det_nr)
    TextView invoiceTicDetNr;
    @BindView(R.id.invoice_fpxq_ll)
    LinearLayout invoiceFpxqLl;

    /**
     * True while the panel is visible and the image hidden, and false after invoiceCkfpTv swaps
     * them. The title back button reads it to choose between finishing and restoring the panel.
     */
    private boolean detailShown = true;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        // Reset here so initData always starts from the panel state that showInitialView sets up.
        detailShown = true;
        setTitleText("发票详情");
        setTitleTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setLeftImage(R.mipmap.back);
        showInitialView();
    }

    /**
     * 显示初始界面
     */
    private void showInitialView() {
        invoiceDzfpIv.setVisibility(View.GONE);
        invoiceFpxqLl.setVisibility(View.VISIBLE);
        // Wraps the string resource in <u> tags and parses it with Html.fromHtml, so the label is
        // rendered underlined.
        invoiceFsyxTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.invoice_fsyx) + "</u>"));
        invoiceCkfpTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.invoice_ckfp) + "</u>"));
    }


    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected boolean useStatusBar() {
        return true;
    }


    @OnClick({R.id.invoice_dzfp_iv, R.id.invoice_fsyx_tv, R.id.invoice_ckfp_tv, R.id.iv_base_title_left})
    public void onViewClicked(View view) {
        // Returns without acting when ClickUtil.isFastClick() reports true; this check runs on top
        // of the debouncing in the generated binding.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.invoice_dzfp_iv:
                break;
            case R.id.invoice_fsyx_tv:
                break;
            case R.id.invoice_ckfp_tv:
                invoiceDzfpIv.setVisibility(View.VISIBLE);
                invoiceFpxqLl.setVisibility(View.GONE);
                detailShown = false;
                break;
            // With detailShown true, the activity finishes; otherwise this branch undoes the
            // invoiceCkfpTv swap. For example, tapping invoiceCkfpTv and then back leaves the
            // screen open on the panel, and a second back finishes it.
            case R.id.iv_base_title_left:
                if (detailShown) {
                    finish();
                } else {
                    invoiceDzfpIv.setVisibility(View.GONE);
                    invoiceFpxqLl.setVisibility(View.VISIBLE);
                    detailShown = true;
                }
                break;
        }
    }
}
