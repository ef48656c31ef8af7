/*
 * Looks up the TabLayout for AbsorptionHomePageActivity in the given root, by default the window's
 * decor view, and clears that field on unbind.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AbsorptionHomePageActivity_ViewBinding implements Unbinder {
  private AbsorptionHomePageActivity target;

  @UiThread
  public AbsorptionHomePageActivity_ViewBinding(AbsorptionHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsorptionHomePageActivity_ViewBinding(AbsorptionHomePageActivity target, View source) {
    this.target = target;

    // Throws if main_TabLayout is absent or is not a TabLayout, naming the field in the message.
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mainTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptionHomePageActivity target = this.target;
    // Unbinding a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabLayout = null;
  }
}
