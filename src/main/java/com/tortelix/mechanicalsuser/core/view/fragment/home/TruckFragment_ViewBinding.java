/*
 * Connects the views in TruckFragment's layout to its fields and sends clicks from five of them to
 * its onViewClicked. The constructor looks up each id in the source view, and the required lookups
 * fail with an exception when an id is missing or has the wrong type. The views that get listeners
 * are also kept in this object's own fields so that unbind can detach them. unbind nulls every
 * target field, and since it clears the target first, a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class TruckFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  private TruckFragment target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored in
   * target.homeMsgIv.
   */
  private View viewHomeMsgIv;

  private View viewWaitPayOrderLl;

  private View viewTotalOrderLl;

  private View viewErrorOrderLl;

  /**
   * home_city_ll is bound for its click only and has no target field, so this reference is the
   * only handle for detaching its listener.
   */
  private View viewHomeCityLl;

  @UiThread
  public TruckFragment_ViewBinding(final TruckFragment target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityIv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'cityIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // A single lookup serves both the field and the listener, and the description string names
    // both so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.home_msg_iv, "field 'homeMsgIv' and method 'onViewClicked'");
    target.homeMsgIv = Utils.castView(view, R.id.home_msg_iv, "field 'homeMsgIv'", ImageView.class);
    viewHomeMsgIv = view;
    // The debouncing base drops repeat clicks that arrive before the previous one has been
    // handled, then forwards the surviving click to the shared handler, which tells views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPayOrderTv = Utils.findRequiredViewAsType(source, R.id.wait_pay_order_tv, "field 'waitPayOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_pay_order_ll, "field 'waitPayOrderLl' and method 'onViewClicked'");
    target.waitPayOrderLl = Utils.castView(view, R.id.wait_pay_order_ll, "field 'waitPayOrderLl'", LinearLayout.class);
    viewWaitPayOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allOrderCountTv = Utils.findRequiredViewAsType(source, R.id.all_order_count_tv, "field 'allOrderCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_order_ll, "field 'totalOrderLl' and method 'onViewClicked'");
    target.totalOrderLl = Utils.castView(view, R.id.total_order_ll, "field 'totalOrderLl'", LinearLayout.class);
    viewTotalOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorOrderTv = Utils.findRequiredViewAsType(source, R.id.error_order_tv, "field 'errorOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_order_ll, "field 'errorOrderLl' and method 'onViewClicked'");
    target.errorOrderLl = Utils.castView(view, R.id.error_order_ll, "field 'errorOrderLl'", LinearLayout.class);
    viewErrorOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LinearLayout.class);
    target.publishNowTv = Utils.findRequiredViewAsType(source, R.id.publish_now_tv, "field 'publishNowTv'", TextView.class);
    // The field names do not follow the ids: homeTitleLl0 is home_title_ll, and homeTitleLl
    // through homeTitleL6 are home_type1 through home_type6.
    target.homeTitleLl0 = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl0'", RelativeLayout.class);
    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_type1, "field 'homeTitleLl'", LinearLayout.class);
    target.homeTitleL2 = Utils.findRequiredViewAsType(source, R.id.home_type2, "field 'homeTitleL2'", LinearLayout.class);
    target.homeTitleL3 = Utils.findRequiredViewAsType(source, R.id.home_type3, "field 'homeTitleL3'", LinearLayout.class);
    target.homeTitleL4 = Utils.findRequiredViewAsType(source, R.id.home_type4, "field 'homeTitleL4'", LinearLayout.class);
    target.homeTitleL5 = Utils.findRequiredViewAsType(source, R.id.home_type5, "field 'homeTitleL5'", LinearLayout.class);
    target.homeTitleL6 = Utils.findRequiredViewAsType(source, R.id.home_type6, "field 'homeTitleL6'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Only a click listener is attached here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.home_city_ll, "method 'onViewClicked'");
    viewHomeCityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the shared field is nulled, so the rest of the method
    // can still clear its fields.
    TruckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.cityIv = null;
    target.titleTv = null;
    target.homeMsgIv = null;
    target.waitPayOrderTv = null;
    target.waitPayOrderLl = null;
    target.allOrderCountTv = null;
    target.totalOrderLl = null;
    target.errorOrderTv = null;
    target.errorOrderLl = null;
    target.rl1 = null;
    target.publishNowTv = null;
    target.homeTitleLl0 = null;
    target.homeTitleLl = null;
    target.homeTitleL2 = null;
    target.homeTitleL3 = null;
    target.homeTitleL4 = null;
    target.homeTitleL5 = null;
    target.homeTitleL6 = null;
    target.swipeRefreshLayout = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the fragment after unbind.
    viewHomeMsgIv.setOnClickListener(null);
    viewHomeMsgIv = null;
    viewWaitPayOrderLl.setOnClickListener(null);
    viewWaitPayOrderLl = null;
    viewTotalOrderLl.setOnClickListener(null);
    viewTotalOrderLl = null;
    viewErrorOrderLl.setOnClickListener(null);
    viewErrorOrderLl = null;
    viewHomeCityLl.setOnClickListener(null);
    viewHomeCityLl = null;
  }
}
