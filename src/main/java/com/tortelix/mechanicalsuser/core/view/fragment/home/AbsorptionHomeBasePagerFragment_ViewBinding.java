/*
 * Binds the base pager fragment's tab layout from the inflated view and clears it again. The
 * constructor looks up main_TabLayout as a required TabLayout and stores it in mTabLayout1. unbind
 * clears its own target reference before nulling the field, so a second unbind throws
 * IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AbsorptionHomeBasePagerFragment_ViewBinding implements Unbinder {
  private AbsorptionHomeBasePagerFragment target;

  @UiThread
  public AbsorptionHomeBasePagerFragment_ViewBinding(AbsorptionHomeBasePagerFragment target,
      View source) {
    this.target = target;

    target.mTabLayout1 = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mTabLayout1'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptionHomeBasePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout1 = null;
  }
}
