/*
 * Connects each view field of AbnormalPendingPaymentHolder.ViewHolder to its view inside the item
 * layout, and later releases them. The constructor looks up sixteen views by resource id on the
 * source view and stores them on the target. unbind nulls the same sixteen fields and can run only
 * once, because the stored target is cleared on the first call.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;

public class AbnormalPendingPaymentHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; the constructor sets it and unbind resets it to null,
   * which is how a second unbind is detected.
   */
  private AbnormalPendingPaymentHolder.ViewHolder target;

  /**
   * The source is the inflated item view, so every id looked up below must exist in that layout.
   */
  @UiThread
  public AbnormalPendingPaymentHolder$ViewHolder_ViewBinding(
      AbnormalPendingPaymentHolder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent, and fails when the view is not of the given class, so a layout change that drops
    // or retypes a view breaks at holder creation.
    target.machinecardnoTv = Utils.findRequiredViewAsType(source, R.id.machinecardno_tv, "field 'machinecardnoTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    target.orderDetailLeftLl = Utils.findRequiredViewAsType(source, R.id.order_detail_left_ll, "field 'orderDetailLeftLl'", LinearLayout.class);
    target.startTypeTv = Utils.findRequiredViewAsType(source, R.id.start_type_tv, "field 'startTypeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    target.orderDetailRightLl = Utils.findRequiredViewAsType(source, R.id.order_detail_right_ll, "field 'orderDetailRightLl'", LinearLayout.class);
    target.endTypeTv = Utils.findRequiredViewAsType(source, R.id.end_type_tv, "field 'endTypeTv'", TextView.class);
    target.orderDetailTitleRl = Utils.findRequiredViewAsType(source, R.id.order_detail_title_rl, "field 'orderDetailTitleRl'", RelativeLayout.class);
    target.carImgIv = Utils.findRequiredViewAsType(source, R.id.car_img_iv, "field 'carImgIv'", ImageView.class);
    target.traceExceptionTv = Utils.findRequiredViewAsType(source, R.id.trace_exception_tv, "field 'traceExceptionTv'", TextView.class);
    // The map is looked up as a TextureMapView, so the layout element with this id must be of that
    // class.
    target.tracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'tracingMapView'", TextureMapView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.declareExceptionsTv = Utils.findRequiredViewAsType(source, R.id.declare_exceptions_tv, "field 'declareExceptionsTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalPendingPaymentHolder.ViewHolder target = this.target;
    // A second call fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder has no views, so any later bind on it would hit a
    // NullPointerException.
    target.machinecardnoTv = null;
    target.startTimeTv = null;
    target.startAddressTv = null;
    target.orderDetailLeftLl = null;
    target.startTypeTv = null;
    target.endTimeTv = null;
    target.endAddressTv = null;
    target.orderDetailRightLl = null;
    target.endTypeTv = null;
    target.orderDetailTitleRl = null;
    target.carImgIv = null;
    target.traceExceptionTv = null;
    target.tracingMapView = null;
    target.amountTv = null;
    target.declareExceptionsTv = null;
    target.rootRl = null;
  }
}
