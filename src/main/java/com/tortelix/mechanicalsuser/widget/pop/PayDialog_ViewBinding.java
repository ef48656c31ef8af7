/*
 * Attaches PayDialog's close icon, amount texts, the two mode sections and the password grid to
 * views found by id. unbind nulls them all once. No click listeners are set here, because the
 * dialog sets its own on closeTv and pswView.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // The default search root is the dialog window's decor view, so the window must exist when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    // Each required lookup fails at once with the descriptive string if the layout lacks the id or
    // the view has another type.
    target.closeTv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTv'", ImageView.class);
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
    target.handMoneyTv = Utils.findRequiredViewAsType(source, R.id.hand_money_tv, "field 'handMoneyTv'", TextView.class);
    target.getMoneyLl = Utils.findRequiredViewAsType(source, R.id.get_money_ll, "field 'getMoneyLl'", LinearLayout.class);
    target.needPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.need_pay_money_tv, "field 'needPayMoneyTv'", TextView.class);
    target.balancePayLl = Utils.findRequiredViewAsType(source, R.id.balance_pay_ll, "field 'balancePayLl'", LinearLayout.class);
    target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", GridPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeTv = null;
    target.allMoneyTv = null;
    target.handMoneyTv = null;
    target.getMoneyLl = null;
    target.needPayMoneyTv = null;
    target.balancePayLl = null;
    target.pswView = null;
  }
}
