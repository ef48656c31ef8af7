/*
 * Connects AppGuideActivity's four bound fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. Every lookup is
 * required, so a layout missing one of the ids, or a wrong view class for the pager, makes
 * construction fail with an error naming the field.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.NoSlideViewPager;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target, View source) {
    this.target = target;

    target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", NoSlideViewPager.class);
    target.first = Utils.findRequiredView(source, R.id.first, "field 'first'");
    target.second = Utils.findRequiredView(source, R.id.second, "field 'second'");
    target.third = Utils.findRequiredView(source, R.id.third, "field 'third'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppGuideActivity target = this.target;
    // The first unbind clears target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentViewpager = null;
    target.first = null;
    target.second = null;
    target.third = null;
  }
}
