/*
 * Connects the three text views of a credit-points row to the fields of
 * CreditPointsItemHolder.ViewHolder, then clears them again. ButterKnife.bind finds this class by
 * name while the holder is being built, and unbind may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.message.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class CreditPointsItemHolder$ViewHolder_ViewBinding implements Unbinder {
  private CreditPointsItemHolder.ViewHolder target;

  @UiThread
  public CreditPointsItemHolder$ViewHolder_ViewBinding(CreditPointsItemHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView, and puts the quoted
    // field name in the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditPointsItemHolder.ViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.time = null;
    target.scoreTv = null;
  }
}
