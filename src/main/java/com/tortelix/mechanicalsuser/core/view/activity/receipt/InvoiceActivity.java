/*
 * An invoice screen with two pairs of one-of-two selectors, a link to the invoice rules and a
 * confirm button. initTabs marks the pt and sprgr options as selected at the start. onViewClicked
 * repaints a pair when one of its icons is tapped. The choice exists only in icon backgrounds and
 * text colours; no field records which option is picked. Confirm checks the sprsj phone input and,
 * if that gives a non-empty value, opens InvoiceDetailsActivity.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.CommonModel;
import com.tortelix.mechanicalsuser.util.ActivityNavigator;
import com.tortelix.mechanicalsuser.util.EditTextUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtil;

/**
 * 发票
 */
public class InvoiceActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.invoice_fpnr_edit)
    EditText invoiceFpnrEdit;
    @BindView(R.id.invoice_unit_edit)
    EditText invoiceUnitEdit;
    @BindView(R.id.invoice_sbm_edit)
    EditText invoiceSbmEdit;
    /**
     * Labels and icons for the two selector pairs: sprgr with sprdw, and zy with pt.
     */
    @BindView(R.id.invoice_sprgr_tv)
    TextView invoiceSprgrTv;
    @BindView(R.id.invoice_sprdw_tv)
    TextView invoiceSprdwTv;
    @BindView(R.id.invoice_zy_tv)
    TextView invoiceZyTv;
    @BindView(R.id.invoice_pt_tv)
    TextView invoicePtTv;
    @BindView(R.id.invoice_sprgr_iv)
    ImageView invoiceSprgrIv;
    @BindView(R.id.invoice_sprdw_iv)
    ImageView invoiceSprdwIv;
    @BindView(R.id.invoice_zy_iv)
    ImageView invoiceZyIv;
    @BindView(R.id.invoice_pt_iv)
    ImageView invoicePtIv;
    @BindView(R.id.invoice_sprsj_tv)
    TextView invoiceSprsjTv;
    @BindView(R.id.invoice_sprsj_edit)
    EditText invoiceSprsjEdit;
    @BindView(R.id.invoice_sprsx_tv)
    TextView invoiceSprsxTv;
    @BindView(R.id.invoice_sprsx_edit)
    EditText invoiceSprsxEdit;
    @BindView(R.id.invoice_fpxz_tv)
    TextView invoiceFpxzTv;
    @BindView(R.id.invoice_affirm_tv)
    TextView invoiceAffirmTv;
    @BindView(R.id.invoice_fpnr_tv)
    TextView invoiceFpnrTv;
    @BindView(R.id.invoice_dw_ll)
    LinearLayout invoiceDwLl;
    @BindView(R.id.invoice_fpxz_ll)
    LinearLayout invoiceFpxzLl;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("发票");
        setTitleTextColor(ContextCompat.getColor(InvoiceActivity.this, R.color.color_333333));
        setLeftImage(R.mipmap.back);
        initTabs();
    }

    private void initTabs() {
        // A selected option shows the add_pic_qua_txxx image with color_333333 text. An unselected
        // one shows the gray circle with color_666874 text.
        invoicePtIv.setBackgroundResource(R.mipmap.add_pic_qua_txxx);
        invoicePtTv.setTextColor(getColorValue(R.color.color_333333));
        invoiceZyIv.setBackgroundResource(R.drawable.shape_circle_gray);
        invoiceZyTv.setTextColor(getColorValue(R.color.color_666874));
        invoiceSprgrIv.setBackgroundResource(R.mipmap.add_pic_qua_txxx);
        invoiceSprgrTv.setTextColor(getColorValue(R.color.color_333333));
        invoiceSprdwIv.setBackgroundResource(R.drawable.shape_circle_gray);
        invoiceSprdwTv.setTextColor(getColorValue(R.color.color_666874));
        // Wraps the rules label in u tags and parses it with Html.fromHtml so it shows underlined.
        invoiceFpxzTv.setText(Html.fromHtml("<u>" + getResources().getString(R.string.invoice_fpxz) + "</u>"));
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(InvoiceActivity.this, R.color.white);
    }

    @OnClick({R.id.invoice_sprgr_iv, R.id.invoice_sprdw_iv, R.id.invoice_zy_iv, R.id.invoice_pt_iv, R.id.invoice_fpxz_ll, R.id.invoice_affirm_tv})
    public void onViewClicked(View view) {
        // Drops the click when ClickUtil reports a fast repeat.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Each icon case styles its own option as selected and its partner as unselected.
            // Tapping an option that is already selected repaints the pair the same way, so
            // nothing visibly changes.
            case R.id.invoice_sprgr_iv:
                invoiceSprgrIv.setBackgroundResource(R.mipmap.add_pic_qua_txxx);
                invoiceSprgrTv.setTextColor(getColorValue(R.color.color_333333));
                invoiceSprdwIv.setBackgroundResource(R.drawable.shape_circle_gray);
                invoiceSprdwTv.setTextColor(getColorValue(R.color.color_666874));
                break;
            case R.id.invoice_sprdw_iv:
                invoiceSprdwIv.setBackgroundResource(R.mipmap.add_pic_qua_txxx);
                invoiceSprdwTv.setTextColor(getColorValue(R.color.color_333333));
                invoiceSprgrIv.setBackgroundResource(R.drawable.shape_circle_gray);
                invoiceSprgrTv.setTextColor(getColorValue(R.color.color_666874));
                break;
            case R.id.invoice_zy_iv:
                invoiceZyIv.setBackgroundResource(R.mipmap.add_pic_qua_txxx);
                invoiceZyTv.setTextColor(getColorValue(R.color.color_333333));
                invoicePtIv.setBackgroundResource(R.drawable.shape_circle_gray);
                invoicePtTv.setTextColor(getColorValue(R.color.color_666874));
                break;
            case R.id.invoice_pt_iv:
                invoicePtIv.setBackgroundResource(R.mipmap.add_pic_qua_txxx);
                invoicePtTv.setTextColor(getColorValue(R.color.color_333333));
                invoiceZyIv.setBackgroundResource(R.drawable.shape_circle_gray);
                invoiceZyTv.setTextColor(getColorValue(R.color.color_666874));
                break;
            // The whole rules row, not only its underlined label, opens the invoice rules screen.
            case R.id.invoice_fpxz_ll:
                ActivityNavigator.openInvoiceRules(context);
                break;
            case R.id.invoice_affirm_tv:
                checkAndOpenDetails();
                break;
            default:
                break;
        }
    }

    /**
     * Only the sprsj phone input is checked, and the other inputs are not read here. A null or
     * empty result from getPhoneNumberOrNull returns without opening the next screen.
     */
    private void checkAndOpenDetails() {
        if (TextUtils.isEmpty(EditTextUtils.getPhoneNumberOrNull(invoiceSprsjEdit))){
            return;
        }
        // Passes only the target class, so this call hands no form values to
        // InvoiceDetailsActivity.
        startActivity2(InvoiceDetailsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected boolean isTitleTransparent() {
        return true;
    }
}
