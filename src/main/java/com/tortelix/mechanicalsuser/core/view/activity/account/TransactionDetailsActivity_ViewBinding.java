/*
 * Connects TransactionDetailsActivity's view fields to the views of its layout and disconnects
 * them again. The constructor looks up each id under the given root (by default the window's decor
 * view), checks the view's type and assigns the matching field. unbind nulls the stored target and
 * then every field it set, so the activity holds no views after teardown. Binding must happen
 * after the content view is set, and unbind may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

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

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Uses the decor view as the root, so the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    // Each lookup throws when the id is absent or the view has a different class, and the message
    // names the field. A layout change therefore shows up on the first bind rather than later as a
    // null field.
    this.target = target;

    target.transactionDetailsIv = Utils.findRequiredViewAsType(source, R.id.transaction_details_iv, "field 'transactionDetailsIv'", ImageView.class);
    target.transactionDetailsProjectTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_project_tv, "field 'transactionDetailsProjectTv'", TextView.class);
    target.transactionDetailsNumTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_num_tv, "field 'transactionDetailsNumTv'", TextView.class);
    target.transactionDetailsCzTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_cz_tv, "field 'transactionDetailsCzTv'", TextView.class);
    target.transactionDetailsRefundRecordsTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_refund_records_tv, "field 'transactionDetailsRefundRecordsTv'", TextView.class);
    target.transactionDetailsRefundTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_refund_tv, "field 'transactionDetailsRefundTv'", TextView.class);
    target.transactionDetailsRefundRecordsLl = Utils.findRequiredViewAsType(source, R.id.transaction_details_refund_records_ll, "field 'transactionDetailsRefundRecordsLl'", LinearLayout.class);
    // The field is a plain View, so no type check is needed and the untyped findRequiredView is
    // used.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.transactionDetailsPayMetTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_met_tv, "field 'transactionDetailsPayMetTv'", TextView.class);
    target.transactionDetailsMethodTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_method_tv, "field 'transactionDetailsMethodTv'", TextView.class);
    target.transactionDetailsPayTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_tv, "field 'transactionDetailsPayTypeTv'", TextView.class);
    target.transactionDetailsTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_type_tv, "field 'transactionDetailsTypeTv'", TextView.class);
    target.transactionDetailsPayTimeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_time_tv, "field 'transactionDetailsPayTimeTv'", TextView.class);
    target.transactionDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_time_tv, "field 'transactionDetailsTimeTv'", TextView.class);
    target.transactionDetailsPayDhTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_dh_tv, "field 'transactionDetailsPayDhTv'", TextView.class);
    target.transactionDetailsDhnumTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_dhnum_tv, "field 'transactionDetailsDhnumTv'", TextView.class);
    target.transactionCostNameTv = Utils.findRequiredViewAsType(source, R.id.transaction_cost_name_tv, "field 'transactionCostNameTv'", TextView.class);
    // This surcharge row is the one showTradeDetail shows for trade type 2 and hides for every
    // other type.
    target.transactionCostNameRl = Utils.findRequiredViewAsType(source, R.id.transaction_cost_name_rl, "field 'transactionCostNameRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // again.
    TransactionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field. A field added to the activity must be added both
    // here and in the constructor, or it keeps a view reference after unbind.
    target.transactionDetailsIv = null;
    target.transactionDetailsProjectTv = null;
    target.transactionDetailsNumTv = null;
    target.transactionDetailsCzTv = null;
    target.transactionDetailsRefundRecordsTv = null;
    target.transactionDetailsRefundTv = null;
    target.transactionDetailsRefundRecordsLl = null;
    target.view = null;
    target.transactionDetailsPayMetTv = null;
    target.transactionDetailsMethodTv = null;
    target.transactionDetailsPayTypeTv = null;
    target.transactionDetailsTypeTv = null;
    target.transactionDetailsPayTimeTv = null;
    target.transactionDetailsTimeTv = null;
    target.transactionDetailsPayDhTv = null;
    target.transactionDetailsDhnumTv = null;
    target.transactionCostNameTv = null;
    target.transactionCostNameRl = null;
  }
}
