/*
 * Connects HomeLeaseFragment to its layout. The constructor finds each view by id, checks its
 * class and assigns it to a fragment field. It wires three views to the fragment's onClick through
 * debouncing listeners and keeps those views so that unbind, which may run once, can clear both
 * fields and listeners.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeLeaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind.
   */
  private HomeLeaseFragment target;

  /**
   * Views whose listeners unbind must remove; held here because two of them have no fragment
   * field.
   */
  private View test_tvView;
  private View rl2View;
  private View publish_order_llView;

  @UiThread
  public HomeLeaseFragment_ViewBinding(final HomeLeaseFragment target, View source) {
    this.target = target;

    View view;
    target.allOrderCountTv = Utils.findRequiredViewAsType(source, R.id.all_order_count_tv, "field 'allOrderCountTv'", TextView.class);
    target.waitPayOrderTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_order_tv, "field 'waitPayOrderTv'", TextView.class);
    target.leaseItem1 = Utils.findRequiredViewAsType(source, R.id.lease_item1, "field 'leaseItem1'", RelativeLayout.class);
    target.leaseItem2 = Utils.findRequiredViewAsType(source, R.id.lease_item2, "field 'leaseItem2'", RelativeLayout.class);
    target.horizontalSv = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'horizontalSv'", HorizontalScrollView.class);
    // test_tv is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.test_tv, "field 'test_tv' and method 'onClick'");
    target.test_tv = Utils.castView(view, R.id.test_tv, "field 'test_tv'", TextView.class);
    test_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl2 and publish_order_ll are click targets only: no fragment field receives them, and the
    // lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_order_ll, "method 'onClick'");
    publish_order_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLeaseFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six view fields are cleared; rl2 and publish_order_ll never had fields.
    target.allOrderCountTv = null;
    target.waitPayOrderTv = null;
    target.leaseItem1 = null;
    target.leaseItem2 = null;
    target.horizontalSv = null;
    target.test_tv = null;

    // Detaching the listeners ends their references to the fragment.
    test_tvView.setOnClickListener(null);
    test_tvView = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    publish_order_llView.setOnClickListener(null);
    publish_order_llView = null;
  }
}
