/*
 * Binds the two text views of a group header row, the date and the pay label, into a ParentHolder,
 * and unbind clears them again. The same rule holds here: construct first, then unbind at most
 * once, because a second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ExpandableLoadRecordAdapter$ParentHolder_ViewBinding implements Unbinder {
  private ExpandableLoadRecordAdapter.ParentHolder target;

  @UiThread
  public ExpandableLoadRecordAdapter$ParentHolder_ViewBinding(ExpandableLoadRecordAdapter.ParentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView.
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLoadRecordAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTv = null;
    target.payTv = null;
  }
}
