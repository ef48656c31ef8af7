/*
 * Binds the fourteen view fields of ScanningRecordItemHolder.ViewHolder to views in the row
 * layout, and clears them again. The constructor runs when the holder's constructor calls
 * ButterKnife.bind, and every lookup must succeed or construction fails. unbind nulls target
 * first, so it can run only once per binding.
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

import com.tortelix.mechanicalsuser.R;

public class ScanningRecordItemHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding sets; it becomes null once unbind has run.
   */
  private ScanningRecordItemHolder.ViewHolder target;

  @UiThread
  public ScanningRecordItemHolder$ViewHolder_ViewBinding(ScanningRecordItemHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or holds a different view class. The quoted
    // field name appears in that error message.
    target.scanningRecordCardTypeTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_card_type_tv, "field 'scanningRecordCardTypeTv'", TextView.class);
    target.scanningRecordCouponNumTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_coupon_num_tv, "field 'scanningRecordCouponNumTv'", TextView.class);
    target.scanningRecordSpecsTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_specs_tv, "field 'scanningRecordSpecsTv'", TextView.class);
    target.scanningRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_time_tv, "field 'scanningRecordTimeTv'", TextView.class);
    target.scanningRecordTimeyxqTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_timeyxq_tv, "field 'scanningRecordTimeyxqTv'", TextView.class);
    target.scanningRecordIv = Utils.findRequiredViewAsType(source, R.id.scanning_record_iv, "field 'scanningRecordIv'", ImageView.class);
    // scanningRecordView uses the untyped findRequiredView because the field is declared as a
    // plain View, so any view class at that id is accepted.
    target.scanningRecordView = Utils.findRequiredView(source, R.id.scanning_record_view, "field 'scanningRecordView'");
    target.scanningRecordContentTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_content_tv, "field 'scanningRecordContentTv'", TextView.class);
    target.scanningRecordDetailTv = Utils.findRequiredViewAsType(source, R.id.scanning_record_detail_tv, "field 'scanningRecordDetailTv'", TextView.class);
    // The container fields are looked up as LinearLayout or RelativeLayout. A layout that uses
    // another container class at these ids makes construction throw.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.scanningRecordZcjlRl = Utils.findRequiredViewAsType(source, R.id.scanning_record_zcjl_rl, "field 'scanningRecordZcjlRl'", RelativeLayout.class);
    target.scanningRecordYcjlLl = Utils.findRequiredViewAsType(source, R.id.scanning_record_ycjl_ll, "field 'scanningRecordYcjlLl'", LinearLayout.class);
    target.scanningRecordDetail = Utils.findRequiredViewAsType(source, R.id.scanning_record_detail, "field 'scanningRecordDetail'", TextView.class);
    target.nineImageView = Utils.findRequiredViewAsType(source, R.id.nineImageView, "field 'nineImageView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanningRecordItemHolder.ViewHolder target = this.target;
    // Throwing here reports a repeated unbind, rather than nulling fields on a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the holder keeps no references to the
    // row's views after unbind.
    target.scanningRecordCardTypeTv = null;
    target.scanningRecordCouponNumTv = null;
    target.scanningRecordSpecsTv = null;
    target.scanningRecordTimeTv = null;
    target.scanningRecordTimeyxqTv = null;
    target.scanningRecordIv = null;
    target.scanningRecordView = null;
    target.scanningRecordContentTv = null;
    target.scanningRecordDetailTv = null;
    target.rootLl = null;
    target.scanningRecordZcjlRl = null;
    target.scanningRecordYcjlLl = null;
    target.scanningRecordDetail = null;
    target.nineImageView = null;
  }
}
