/*
 * Looks up the money, source and time TextViews of a TransactionDetailItemHolder.ViewHolder by id,
 * stores them and clears them on unbind. ButterKnife.bind in that ViewHolder creates this class,
 * matching it by class name.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class TransactionDetailItemHolder$ViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailItemHolder.ViewHolder target;

  @UiThread
  public TransactionDetailItemHolder$ViewHolder_ViewBinding(
      TransactionDetailItemHolder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailItemHolder.ViewHolder target = this.target;
    // Unbinding twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.sourceTv = null;
    target.dataTv = null;
  }
}
