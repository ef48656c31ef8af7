/*
 * Binds InformationHomeFragment's title row. The constructor looks up home_title_ll in the source
 * view as a LinearLayout and assigns it to the fragment. unbind clears the field and the stored
 * target.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class InformationHomeFragment_ViewBinding implements Unbinder {
  private InformationHomeFragment target;

  @UiThread
  public InformationHomeFragment_ViewBinding(InformationHomeFragment target, View source) {
    this.target = target;

    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationHomeFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleLl = null;
  }
}
