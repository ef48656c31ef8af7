/*
 * Binds the three view fields of BaseViewPageActivity: the constructors look each one up by id in
 * a source view, the window's decor view by default, and unbind clears them.
 */
package com.tortelix.mechanicalsuser.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.NestedViewPager;

public class BaseViewPageActivity_ViewBinding implements Unbinder {
  private BaseViewPageActivity target;

  @UiThread
  public BaseViewPageActivity_ViewBinding(BaseViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseViewPageActivity_ViewBinding(BaseViewPageActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NestedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so a second unbind hits the check above.
    this.target = null;

    target.rlTitleBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
