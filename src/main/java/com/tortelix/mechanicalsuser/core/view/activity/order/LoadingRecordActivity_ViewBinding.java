/*
 * Binds the views of LoadingRecordActivity's layout into the activity's fields and wires its four
 * clickable views to one click handler. The constructor looks up each view by id from a root view,
 * assigns it to the activity and, for the clickable ones, keeps its own reference and attaches a
 * click listener. unbind() must be called at most once: it clears every field it set on the
 * activity and then detaches the listeners through the references it kept.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already released.
 */
public class LoadingRecordActivity_ViewBinding implements Unbinder {
  private LoadingRecordActivity target;

  /**
   * The clickable views are kept here as plain Views, separate from the activity's fields, so
   * unbind() can still reach them to detach listeners after the activity's fields are nulled.
   */
  private View viewPayTv;

  private View viewExceptionLl;

  private View viewNormalLl;

  private View viewWaitPayLl;

  @UiThread
  public LoadingRecordActivity_ViewBinding(LoadingRecordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingRecordActivity_ViewBinding(final LoadingRecordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view is not a TextView, so a layout change surfaces here at bind time rather than as a later
    // null access.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.alreadyPay = Utils.findRequiredViewAsType(source, R.id.already_pay, "field 'alreadyPay'", TextView.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    target.unpayCount = Utils.findRequiredViewAsType(source, R.id.unpay_count, "field 'unpayCount'", TextView.class);
    target.normalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'normalCount'", TextView.class);
    target.exceptionCount = Utils.findRequiredViewAsType(source, R.id.exception_count, "field 'exceptionCount'", TextView.class);
    target.account_method = Utils.findRequiredViewAsType(source,R.id.accountMethod,"field 'account_method'",TextView.class);
    // The find and the cast are split so the uncast View can be stored for unbind() and given a
    // listener, while the activity field still gets the LinearLayout type.
    view = Utils.findRequiredView(source, R.id.wait_pay_ll, "field 'waitPayLl' and method 'onViewClicked'");
    target.waitPayLl = Utils.castView(view, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    viewWaitPayLl = view;
    // The debouncing listener collapses rapid repeated taps. All four clickable views forward to
    // the same onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_ll, "field 'normalLl' and method 'onViewClicked'");
    target.normalLl = Utils.castView(view, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    viewNormalLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_ll, "field 'exceptionLl' and method 'onViewClicked'");
    target.exceptionLl = Utils.castView(view, R.id.exception_ll, "field 'exceptionLl'", LinearLayout.class);
    viewExceptionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    viewPayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These hint and status views are bound after the clickable views, but the order has no effect
    // because each lookup is independent.
    target.waitPayHint = Utils.findRequiredViewAsType(source, R.id.wait_pay_hint, "field 'waitPayHint'", TextView.class);
    target.normalHint = Utils.findRequiredViewAsType(source, R.id.normal_hint, "field 'normalHint'", TextView.class);
    target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    target.goningStatue = Utils.findRequiredViewAsType(source, R.id.goning_statue, "field 'goningStatue'", TextView.class);
    target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
    target.unpayStatue = Utils.findRequiredViewAsType(source, R.id.unpay_statue, "field 'unpayStatue'", TextView.class);
    target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingRecordActivity target = this.target;
    // A second unbind() throws here instead of silently running again against views that have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call hits the check above even if one of the steps
    // below throws.
    this.target = null;

    target.name = null;
    target.alreadyPay = null;
    target.waitPay = null;
    target.totalCount = null;
    target.unpayCount = null;
    target.normalCount = null;
    target.exceptionCount = null;
    target.account_method = null;
    target.waitPayLl = null;
    target.normalLl = null;
    target.exceptionLl = null;
    target.payTv = null;
    target.waitPayHint = null;
    target.normalHint = null;
    target.exceptionHint = null;
    target.expandableLv = null;
    target.goningStatue = null;
    target.finishStatue = null;
    target.unpayStatue = null;
    target.stopStatue = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable after unbinding.
    viewWaitPayLl.setOnClickListener(null);
    viewWaitPayLl = null;
    viewNormalLl.setOnClickListener(null);
    viewNormalLl = null;
    viewExceptionLl.setOnClickListener(null);
    viewExceptionLl = null;
    viewPayTv.setOnClickListener(null);
    viewPayTv = null;
  }
}
