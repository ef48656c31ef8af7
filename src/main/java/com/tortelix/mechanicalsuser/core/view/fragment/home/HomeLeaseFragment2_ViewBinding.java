/*
 * Connects HomeLeaseFragment2 to its inflated layout. The constructor looks up each view by id,
 * checks its class and stores it in the fragment's fields. Six of those views also get a
 * debouncing click listener that forwards the tap to the fragment's onClick, and a reference to
 * each is kept here so unbind can detach it. The constructor must run on the UI thread with the
 * fragment's root view before the fragment touches any bound field, and unbind may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeLeaseFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it also serves as the marker that the bindings are still live.
   */
  private HomeLeaseFragment2 target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views afterwards to remove their listeners.
   */
  private View rl2View;
  private View publishOrderLlView;
  private View errorOrderLlView;
  private View testTvView;
  private View waitPayOrderLlView;
  private View totalOrderLlView;

  @UiThread
  public HomeLeaseFragment2_ViewBinding(final HomeLeaseFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, saved, then given a
    // listener.
    View view;
    // A missing id or a view of another class makes the lookup throw with the field named in the
    // message, so a layout change shows up at bind time rather than later as a null.
    target.waitPayOrderTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_order_tv, "field 'waitPayOrderTv'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    // The debouncing listener suppresses rapid repeat taps before calling onClick, which applies
    // its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lease_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_order_ll, "field 'publishOrderLl' and method 'onClick'");
    target.publishOrderLl = Utils.castView(view, R.id.publish_order_ll, "field 'publishOrderLl'", LinearLayout.class);
    publishOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_order_ll, "field 'error_order_ll' and method 'onClick'");
    target.error_order_ll = Utils.castView(view, R.id.error_order_ll, "field 'error_order_ll'", LinearLayout.class);
    errorOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_tv, "field 'testTv' and method 'onClick'");
    target.testTv = Utils.castView(view, R.id.test_tv, "field 'testTv'", TextView.class);
    testTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // homeRl, emptyText, emptyLl and the other listener-free views are stored as fields only.
    target.homeRl = Utils.findRequiredViewAsType(source, R.id.home_rl, "field 'homeRl'", RelativeLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wait_pay_order_ll, "field 'waitPayOrderLl' and method 'onClick'");
    target.waitPayOrderLl = Utils.castView(view, R.id.wait_pay_order_ll, "field 'waitPayOrderLl'", LinearLayout.class);
    waitPayOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_order_ll, "field 'totalOrderLl' and method 'onClick'");
    target.totalOrderLl = Utils.castView(view, R.id.total_order_ll, "field 'totalOrderLl'", LinearLayout.class);
    totalOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.errorOrderTv = Utils.findRequiredViewAsType(source, R.id.error_order_tv, "field 'errorOrderTv'", TextView.class);
    target.allOrderCountTv = Utils.findRequiredViewAsType(source, R.id.all_order_count_tv, "field 'allOrderCountTv'", TextView.class);
    target.projectRl = Utils.findRequiredViewAsType(source, R.id.project_rl, "field 'projectRl'", RelativeLayout.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLeaseFragment2 target = this.target;
    // A second call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree; any fragment code that
    // reads them after this sees null.
    target.waitPayOrderTv = null;
    target.rl1 = null;
    target.rl2 = null;
    target.line = null;
    target.mRecyclerView = null;
    target.publishOrderLl = null;
    target.error_order_ll = null;
    target.testTv = null;
    target.homeRl = null;
    target.emptyText = null;
    target.emptyLl = null;
    target.waitPayOrderLl = null;
    target.totalOrderLl = null;
    target.errorOrderTv = null;
    target.allOrderCountTv = null;
    target.projectRl = null;
    target.emptyIcon = null;
    target.refreshLayout = null;

    // Each listener is removed so the view no longer points back at the fragment through the
    // forwarding callback.
    rl2View.setOnClickListener(null);
    rl2View = null;
    publishOrderLlView.setOnClickListener(null);
    publishOrderLlView = null;
    errorOrderLlView.setOnClickListener(null);
    errorOrderLlView = null;
    testTvView.setOnClickListener(null);
    testTvView = null;
    waitPayOrderLlView.setOnClickListener(null);
    waitPayOrderLlView = null;
    totalOrderLlView.setOnClickListener(null);
    totalOrderLlView = null;
  }
}
