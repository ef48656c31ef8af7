/*
 * Binds the specs_tv TextView from an item view into a SoilTickerTitleAdapter.MyViewHolder and
 * clears that field again on unbind.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SoilTickerTitleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SoilTickerTitleAdapter.MyViewHolder target;

  @UiThread
  public SoilTickerTitleAdapter$MyViewHolder_ViewBinding(SoilTickerTitleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or is not a TextView.
    target.specsTv = Utils.findRequiredViewAsType(source, R.id.specs_tv, "field 'specsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoilTickerTitleAdapter.MyViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specsTv = null;
  }
}
