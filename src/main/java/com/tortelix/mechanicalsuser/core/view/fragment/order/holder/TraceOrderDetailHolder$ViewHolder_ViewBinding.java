/*
 * Connects a TraceOrderDetailHolder.ViewHolder to the views of one trace-order row, and later
 * releases them. The constructor looks up fourteen views by id in the source view and stores each
 * one, cast to its declared type, in the matching holder field. unbind nulls those same fields.
 * The two calls must come in that order, and unbind works only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;

public class TraceOrderDetailHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private TraceOrderDetailHolder.ViewHolder target;

  @UiThread
  public TraceOrderDetailHolder$ViewHolder_ViewBinding(TraceOrderDetailHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. findRequiredViewAsType fails when the id is missing from source or
    // when the view is not of the given class, and its error message uses the quoted field name.
    target.leftNoRecord = Utils.findRequiredViewAsType(source, R.id.left_no_record, "field 'leftNoRecord'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    target.orderDetailLeftLl = Utils.findRequiredViewAsType(source, R.id.order_detail_left_ll, "field 'orderDetailLeftLl'", LinearLayout.class);
    target.traceExceptionTv = Utils.findRequiredViewAsType(source, R.id.trace_exception_tv, "field 'traceExceptionTv'", TextView.class);
    target.rightNoRecord = Utils.findRequiredViewAsType(source, R.id.right_no_record, "field 'rightNoRecord'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    target.orderDetailRightLl = Utils.findRequiredViewAsType(source, R.id.order_detail_right_ll, "field 'orderDetailRightLl'", LinearLayout.class);
    target.orderDetailTitleLl = Utils.findRequiredViewAsType(source, R.id.order_detail_title_ll, "field 'orderDetailTitleLl'", LinearLayout.class);
    target.tracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'tracingMapView'", TextureMapView.class);
    target.declareExceptionsTv = Utils.findRequiredViewAsType(source, R.id.declare_exceptions_tv, "field 'declareExceptionsTv'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the stored reference is cleared before the fields are
    // nulled, so after this call the binding no longer refers to the holder.
    TraceOrderDetailHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftNoRecord = null;
    target.startTimeTv = null;
    target.startAddressTv = null;
    target.orderDetailLeftLl = null;
    target.traceExceptionTv = null;
    target.rightNoRecord = null;
    target.endTimeTv = null;
    target.endAddressTv = null;
    target.orderDetailRightLl = null;
    target.orderDetailTitleLl = null;
    target.tracingMapView = null;
    target.declareExceptionsTv = null;
    target.amount = null;
    target.rootRl = null;
  }
}
