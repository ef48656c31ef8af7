/*
 * Connects ScanAbsorptionResultActivity's annotated fields to the layout under a source view. Taps
 * on open_gate_tv, sure_tv and earthwork_anomaly_tv are routed into the single
 * onViewClicked(View), which switches on the view id. Each clickable view is kept in its own field
 * so that unbind can detach its listener later. unbind also nulls every bound field and fails on a
 * second call.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ScanAbsorptionResultActivity_ViewBinding implements Unbinder {
  private ScanAbsorptionResultActivity target;

  private View openGateClickView;
  private View sureClickView;
  private View earthworkClickView;

  @UiThread
  public ScanAbsorptionResultActivity_ViewBinding(ScanAbsorptionResultActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAbsorptionResultActivity_ViewBinding(final ScanAbsorptionResultActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view cannot be cast, naming the
    // field in the message. A layout lacking any of these ids therefore fails at bind time rather
    // than on first use.
    target.scanAbsorptionResultTitleTv = Utils.findRequiredViewAsType(source, R.id.scan_absorption_result_title_tv, "field 'scanAbsorptionResultTitleTv'", TextView.class);
    target.scanAbsorptionResultContentTv = Utils.findRequiredViewAsType(source, R.id.scan_absorption_result_content_tv, "field 'scanAbsorptionResultContentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.open_gate_tv, "field 'openGateTv' and method 'onViewClicked'");
    target.openGateTv = Utils.castView(view, R.id.open_gate_tv, "field 'openGateTv'", TextView.class);
    openGateClickView = view;
    // Passes the clicked view itself on, because onViewClicked dispatches on its getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanAbsorptionResultLl = Utils.findRequiredViewAsType(source, R.id.scan_absorption_result_ll, "field 'scanAbsorptionResultLl'", LinearLayout.class);
    target.scanResultCardTypeTv = Utils.findRequiredViewAsType(source, R.id.scan_result_card_type_tv, "field 'scanResultCardTypeTv'", TextView.class);
    target.scanResultCouponNumTv = Utils.findRequiredViewAsType(source, R.id.scan_result_coupon_num_tv, "field 'scanResultCouponNumTv'", TextView.class);
    target.scanResultSpecsTv = Utils.findRequiredViewAsType(source, R.id.scan_result_specs_tv, "field 'scanResultSpecsTv'", TextView.class);
    target.scanResultAbsoTv = Utils.findRequiredViewAsType(source, R.id.scan_result_abso_tv, "field 'scanResultAbsoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureClickView = view;
    // Debouncing ignores a tap that comes right after one already handled, which keeps a double
    // tap from sending the coupon submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.earthwork_anomaly_tv, "field 'earthworkAnomalyTv' and method 'onViewClicked'");
    target.earthworkAnomalyTv = Utils.castView(view, R.id.earthwork_anomaly_tv, "field 'earthworkAnomalyTv'", TextView.class);
    earthworkClickView = view;
    // All three listeners share one handler; the anomaly button is told apart only by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanResultLl = Utils.findRequiredViewAsType(source, R.id.scan_result_ll, "field 'scanResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAbsorptionResultActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanAbsorptionResultTitleTv = null;
    target.scanAbsorptionResultContentTv = null;
    target.openGateTv = null;
    target.scanAbsorptionResultLl = null;
    target.scanResultCardTypeTv = null;
    target.scanResultCouponNumTv = null;
    target.scanResultSpecsTv = null;
    target.scanResultAbsoTv = null;
    target.sureTv = null;
    target.earthworkAnomalyTv = null;
    target.scanResultLl = null;

    // Listeners are cleared before the view references are dropped, because those references are
    // the only way to reach them.
    openGateClickView.setOnClickListener(null);
    openGateClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    earthworkClickView.setOnClickListener(null);
    earthworkClickView = null;
  }
}
