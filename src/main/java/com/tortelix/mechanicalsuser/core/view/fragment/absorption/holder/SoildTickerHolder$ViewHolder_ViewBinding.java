/*
 * Binds and releases the four views of one coupon row held by SoildTickerHolder.ViewHolder. The
 * constructor stores each view found by resource id on the holder, and unbind nulls them again. A
 * second call to unbind throws.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SoildTickerHolder$ViewHolder_ViewBinding implements Unbinder {
  private SoildTickerHolder.ViewHolder target;

  @UiThread
  public SoildTickerHolder$ViewHolder_ViewBinding(SoildTickerHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the layout or has
    // another view type.
    target.elcetronTickerHint = Utils.findRequiredViewAsType(source, R.id.elcetron_ticker_hint, "field 'elcetronTickerHint'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.vaildTime = Utils.findRequiredViewAsType(source, R.id.vaild_time, "field 'vaildTime'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoildTickerHolder.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elcetronTickerHint = null;
    target.rule = null;
    target.vaildTime = null;
    target.rootLl = null;
  }
}
