/*
 * Connects the PaymentSurchargeActivity fields to views found by ID in the given root view, and
 * routes taps on the pay button to onViewClicked through a debouncing listener. unbind reverses
 * this by clearing every field and the click listener, and it may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class PaymentSurchargeActivity_ViewBinding implements Unbinder {
  private PaymentSurchargeActivity target;

  private View view2131298481;

  @UiThread
  public PaymentSurchargeActivity_ViewBinding(PaymentSurchargeActivity target) {
    // With no root view given, the window's decor view is searched, so the content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSurchargeActivity_ViewBinding(final PaymentSurchargeActivity target, View source) {
    this.target = target;

    View view;
    target.tipsView = Utils.findRequiredView(source, R.id.tips_view, "field 'tipsView'");
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
    target.chiefTv = Utils.findRequiredViewAsType(source, R.id.chief_tv, "field 'chiefTv'", TextView.class);
    target.costNameEt = Utils.findRequiredViewAsType(source, R.id.cost_name_et, "field 'costNameEt'", EditText.class);
    target.amountNumTv = Utils.findRequiredViewAsType(source, R.id.amount_num_tv, "field 'amountNumTv'", TextView.class);
    // The pay button is looked up once, both for the field and for the click hook. It is kept in
    // view2131298481 so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.to_pay_tv, "field 'toPayTv' and method 'onViewClicked'");
    target.toPayTv = Utils.castView(view, R.id.to_pay_tv, "field 'toPayTv'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSurchargeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsView = null;
    target.tipsTv = null;
    target.amountTv = null;
    target.enterNumEt = null;
    target.chiefTv = null;
    target.costNameEt = null;
    target.amountNumTv = null;
    target.toPayTv = null;

    // Removing the listener stops later taps from reaching an activity whose fields are now null.
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
  }
}
