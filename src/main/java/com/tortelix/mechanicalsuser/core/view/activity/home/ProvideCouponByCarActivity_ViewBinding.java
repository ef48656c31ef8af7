/*
 * Attaches ProvideCouponByCarActivity's annotated fields to views under a root and routes taps on
 * both tab containers to onViewClicked. Each click handler is a DebouncingOnClickListener,
 * ButterKnife's wrapper for ignoring rapid repeat clicks. The two clickable views are kept so that
 * unbind can remove their listeners after clearing every field.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ProvideCouponByCarActivity_ViewBinding implements Unbinder {
  private ProvideCouponByCarActivity target;

  private View waitProvideRlView;
  private View provideRecordRlView;

  @UiThread
  public ProvideCouponByCarActivity_ViewBinding(ProvideCouponByCarActivity target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvideCouponByCarActivity_ViewBinding(final ProvideCouponByCarActivity target,
      View source) {
    this.target = target;

    View view;
    target.leftCountTv = Utils.findRequiredViewAsType(source, R.id.left_count, "field 'leftCountTv'", TextView.class);
    target.todayProvideTv = Utils.findRequiredViewAsType(source, R.id.today_provide, "field 'todayProvideTv'", TextView.class);
    target.waitProvide = Utils.findRequiredViewAsType(source, R.id.wait_provide, "field 'waitProvide'", TextView.class);
    // wait_provide_rl is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.wait_provide_rl, "field 'waitProvideRl' and method 'onViewClicked'");
    target.waitProvideRl = Utils.castView(view, R.id.wait_provide_rl, "field 'waitProvideRl'", RelativeLayout.class);
    // Kept so unbind can clear the listener on this exact view.
    waitProvideRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.waitView = Utils.findRequiredView(source, R.id.wait_view, "field 'waitView'");
    target.provideRecord = Utils.findRequiredViewAsType(source, R.id.provide_record, "field 'provideRecord'", TextView.class);
    target.recordView = Utils.findRequiredView(source, R.id.record_view, "field 'recordView'");
    target.leftHint = Utils.findRequiredViewAsType(source, R.id.left_hint, "field 'leftHint'", TextView.class);
    target.todayProvideHint = Utils.findRequiredViewAsType(source, R.id.today_provide_hint, "field 'todayProvideHint'", TextView.class);
    // provide_record_rl has no field, only the click handler, so provideRecordRlView is the sole
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.provide_record_rl, "method 'onViewClicked'");
    provideRecordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvideCouponByCarActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftCountTv = null;
    target.todayProvideTv = null;
    target.waitProvide = null;
    target.waitProvideRl = null;
    target.content = null;
    target.waitView = null;
    target.provideRecord = null;
    target.recordView = null;
    target.leftHint = null;
    target.todayProvideHint = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    waitProvideRlView.setOnClickListener(null);
    waitProvideRlView = null;
    provideRecordRlView.setOnClickListener(null);
    provideRecordRlView = null;
  }
}
