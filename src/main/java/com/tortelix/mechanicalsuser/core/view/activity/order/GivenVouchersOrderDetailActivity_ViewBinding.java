/*
 * Connects the activity's annotated fields to views in a given root. The constructor looks up each
 * id, checks its type through ButterKnife's Utils and assigns it, and it wires the cancel button
 * to onViewClicked through a debouncing listener. unbind undoes this: it clears every field and
 * removes the one listener, and it may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class GivenVouchersOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; set to null on unbind, which marks the
     * binding as cleared.
     */
    private GivenVouchersOrderDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the cancel button.
     */
    private View cancelOrderView;

    @UiThread
    public GivenVouchersOrderDetailActivity_ViewBinding(GivenVouchersOrderDetailActivity target) {
        // Uses the window's decor view as the root, so it needs the activity's content view to be
        // in place already or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GivenVouchersOrderDetailActivity_ViewBinding(final GivenVouchersOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent from source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.orderDetailDescTv = Utils.findRequiredViewAsType(source, R.id.order_detail_desc_tv, "field 'orderDetailDescTv'", TextView.class);
        target.accountNameDescTv = Utils.findRequiredViewAsType(source, R.id.account_name_desc_tv, "field 'accountNameDescTv'", TextView.class);
        target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'accountNameTv'", TextView.class);
        target.accountDescTv = Utils.findRequiredViewAsType(source, R.id.account_desc_tv, "field 'accountDescTv'", TextView.class);
        target.accountNumTv = Utils.findRequiredViewAsType(source, R.id.account_num_tv, "field 'accountNumTv'", TextView.class);
        target.remarkDescTv = Utils.findRequiredViewAsType(source, R.id.remark_desc_tv, "field 'remarkDescTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        target.itemDescTv4 = Utils.findRequiredViewAsType(source, R.id.item_desc_tv4, "field 'itemDescTv4'", TextView.class);
        target.itemDescTv5 = Utils.findRequiredViewAsType(source, R.id.item_desc_tv5, "field 'itemDescTv5'", TextView.class);
        target.itemDescTv6 = Utils.findRequiredViewAsType(source, R.id.item_desc_tv6, "field 'itemDescTv6'", TextView.class);
        target.itemDescTv7 = Utils.findRequiredViewAsType(source, R.id.item_desc_tv7, "field 'itemDescTv7'", TextView.class);
        target.itemDescTv8 = Utils.findRequiredViewAsType(source, R.id.item_desc_tv8, "field 'itemDescTv8'", TextView.class);
        target.itemDescTv9 = Utils.findRequiredViewAsType(source, R.id.item_desc_tv9, "field 'itemDescTv9'", TextView.class);
        target.itemTv4 = Utils.findRequiredViewAsType(source, R.id.item_tv4, "field 'itemTv4'", TextView.class);
        target.itemTv5 = Utils.findRequiredViewAsType(source, R.id.item_tv5, "field 'itemTv5'", TextView.class);
        target.itemTv6 = Utils.findRequiredViewAsType(source, R.id.item_tv6, "field 'itemTv6'", TextView.class);
        target.itemTv7 = Utils.findRequiredViewAsType(source, R.id.item_tv7, "field 'itemTv7'", TextView.class);
        target.itemTv8 = Utils.findRequiredViewAsType(source, R.id.item_tv8, "field 'itemTv8'", TextView.class);
        target.itemTv9 = Utils.findRequiredViewAsType(source, R.id.item_tv9, "field 'itemTv9'", TextView.class);
        target.goodSoilLl = Utils.findRequiredViewAsType(source, R.id.good_soil_ll, "field 'goodSoilLl'", LinearLayout.class);
        target.badSoilLl = Utils.findRequiredViewAsType(source, R.id.bad_soil_ll, "field 'badSoilLl'", LinearLayout.class);
        target.fqGoodSoilLl = Utils.findRequiredViewAsType(source, R.id.fq_good_soil_ll, "field 'fqGoodSoilLl'", LinearLayout.class);
        target.fqGoodSoilRl = Utils.findRequiredViewAsType(source, R.id.fq_good_soil_rl, "field 'fqGoodSoilRl'", RelativeLayout.class);
        target.fqBadSoilLl = Utils.findRequiredViewAsType(source, R.id.fq_bad_soil_ll, "field 'fqBadSoilLl'", LinearLayout.class);
        target.fqBadSoilRl = Utils.findRequiredViewAsType(source, R.id.fq_bad_soil_rl, "field 'fqBadSoilRl'", RelativeLayout.class);
        target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", TextView.class);
        target.voucherTimeTv = Utils.findRequiredViewAsType(source, R.id.voucher_time_tv, "field 'voucherTimeTv'", TextView.class);
        target.checkMyVoucherTv = Utils.findRequiredViewAsType(source, R.id.check_my_voucher_tv, "field 'checkMyVoucherTv'", TextView.class);
        target.goodSoilRl = Utils.findRequiredViewAsType(source, R.id.good_soil_rl, "field 'goodSoilRl'", RelativeLayout.class);
        target.badSoilRl = Utils.findRequiredViewAsType(source, R.id.bad_soil_rl, "field 'badSoilRl'", RelativeLayout.class);
        target.dfqLl = Utils.findRequiredViewAsType(source, R.id.dfq_ll, "field 'dfqLl'", LinearLayout.class);
        target.yfqLl = Utils.findRequiredViewAsType(source, R.id.yfq_ll, "field 'yfqLl'", LinearLayout.class);
        // Looked up as a plain View first, because the same view is both cast into cancelOrderTv
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.cancel_order_tv, "field 'cancelOrderTv' and method 'onViewClicked'");
        target.cancelOrderTv = Utils.castView(view, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
        cancelOrderView = view;
        // ButterKnife's debouncing listener drops a click that follows too soon after another, so
        // a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared before the activity's fields are nulled.
        GivenVouchersOrderDetailActivity target = this.target;
        // A second unbind on the same binding throws here instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectNameTv = null;
        target.orderDetailDescTv = null;
        target.accountNameDescTv = null;
        target.accountNameTv = null;
        target.accountDescTv = null;
        target.accountNumTv = null;
        target.remarkDescTv = null;
        target.remarkTv = null;
        target.itemDescTv4 = null;
        target.itemDescTv5 = null;
        target.itemDescTv6 = null;
        target.itemDescTv7 = null;
        target.itemDescTv8 = null;
        target.itemDescTv9 = null;
        target.itemTv4 = null;
        target.itemTv5 = null;
        target.itemTv6 = null;
        target.itemTv7 = null;
        target.itemTv8 = null;
        target.itemTv9 = null;
        target.goodSoilLl = null;
        target.badSoilLl = null;
        target.fqGoodSoilLl = null;
        target.fqGoodSoilRl = null;
        target.fqBadSoilLl = null;
        target.fqBadSoilRl = null;
        target.payAmountTv = null;
        target.voucherTimeTv = null;
        target.checkMyVoucherTv = null;
        target.goodSoilRl = null;
        target.badSoilRl = null;
        target.dfqLl = null;
        target.yfqLl = null;
        target.cancelOrderTv = null;

        // Removes the listener so the button no longer holds a reference back through target.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
    }
}
