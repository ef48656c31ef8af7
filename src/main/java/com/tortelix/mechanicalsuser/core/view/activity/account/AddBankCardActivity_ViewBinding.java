/*
 * Looks up each view that AddBankCardActivity needs under a root view and stores it in the
 * activity's fields. Clicks on the check-code view and the bind-card view are both routed to the
 * activity's single onClick handler. The two-argument constructor does all the work; the
 * one-argument form passes the activity window's decor view as that root. unbind undoes this
 * exactly once, clearing the fields and detaching both listeners, and any later call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; it is null afterwards, which is how unbind detects a repeated call.
     */
    private AddBankCardActivity target;

    /**
     * Kept only so unbind can detach the listener, because unbind also sets the activity's own
     * field for this view to null.
     */
    private View getCheckCodeView;
    private View bindCardView;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // The decor view only holds the views once the activity's layout is in its window, and
        // each required lookup throws if its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.addCardTipsTv = Utils.findRequiredViewAsType(source, R.id.add_card_tips_tv, "field 'addCardTipsTv'", TextView.class);
        target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", TextView.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
        // One lookup serves both the field and the click listener, and the description names both
        // so an error for a missing id points at each.
        view = Utils.findRequiredView(source, R.id.get_check_code_tv, "field 'getCheckCodeTv' and method 'onClick'");
        target.getCheckCodeTv = Utils.castView(view, R.id.get_check_code_tv, "field 'getCheckCodeTv'", TextView.class);
        getCheckCodeView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another, before
        // target.onClick sees it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_card_tv, "field 'bindCardTv' and method 'onClick'");
        target.bindCardTv = Utils.castView(view, R.id.bind_card_tv, "field 'bindCardTv'", TextView.class);
        bindCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bankCardEt = Utils.findRequiredViewAsType(source, R.id.bank_card_et, "field 'bankCardEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'checkCodeEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // Nulling this.target before anything else makes a second unbind throw rather than repeat
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCardTipsTv = null;
        target.realNameTv = null;
        target.idCardEt = null;
        target.getCheckCodeTv = null;
        target.bindCardTv = null;
        target.bankCardEt = null;
        target.phoneEt = null;
        target.checkCodeEt = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // view tree no longer refers to it.
        getCheckCodeView.setOnClickListener(null);
        getCheckCodeView = null;
        bindCardView.setOnClickListener(null);
        bindCardView = null;
    }
}
