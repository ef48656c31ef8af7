/*
 * Connects WithdrawDepositActivity's annotated fields to views in its layout and sends clicks on
 * three of those views to the activity's onClick. The constructor looks up every view by id and
 * casts it to the field's type. For all_extract_tv, bank_rl and sure_tv, it also keeps the view in
 * a private field and sets a debouncing listener. unbind clears every field and listener once; a
 * second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
    private WithdrawDepositActivity target;

    private View allExtractView;
    private View bankRlView;
    private View sureTextView;

    @UiThread
    public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
        // Uses the window's decor view as the root, so every id must be found somewhere in the
        // activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. A
        // layout change that drops one of these views fails right here.
        target.iconMoneyTv = Utils.findRequiredViewAsType(source, R.id.icon_money_tv, "field 'iconMoneyTv'", TextView.class);
        target.canExtractMoneyTv = Utils.findRequiredViewAsType(source, R.id.can_extract_money_tv, "field 'canExtractMoneyTv'", TextView.class);
        target.serviceChargeTv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
        target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
        View view;
        // The description string names both the field and the onClick method, so an error for a
        // missing view tells which binding needs it.
        view = Utils.findRequiredView(source, R.id.all_extract_tv, "field 'allExtractTv' and method 'onClick'");
        target.allExtractTv = Utils.castView(view, R.id.all_extract_tv, "field 'allExtractTv'", TextView.class);
        // The view is kept so that unbind can remove its listener after the target's fields are
        // cleared.
        allExtractView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its last click has been
        // handled. The activity adds its own ClickUtil.isFastClick check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.extractToDescTv = Utils.findRequiredViewAsType(source, R.id.extract_desc_tv, "field 'extractToDescTv'", TextView.class);
        target.bankIconIv = Utils.findRequiredViewAsType(source, R.id.bank_icon_iv, "field 'bankIconIv'", ImageView.class);
        target.bankIv = Utils.findRequiredViewAsType(source, R.id.bank_iv, "field 'bankIv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bank_rl, "field 'bankRl' and method 'onClick'");
        target.bankRl = Utils.castView(view, R.id.bank_rl, "field 'bankRl'", RelativeLayout.class);
        bankRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDepositActivity target = this.target;
        // target is set to null before the fields are cleared, so unbinding twice is reported
        // instead of running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconMoneyTv = null;
        target.canExtractMoneyTv = null;
        target.serviceChargeTv = null;
        target.enterNumEt = null;
        target.allExtractTv = null;
        target.extractToDescTv = null;
        target.bankIconIv = null;
        target.bankIv = null;
        target.bankRl = null;
        target.sureTv = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous class.
        allExtractView.setOnClickListener(null);
        allExtractView = null;
        bankRlView.setOnClickListener(null);
        bankRlView = null;
        sureTextView.setOnClickListener(null);
        sureTextView = null;
    }
}
