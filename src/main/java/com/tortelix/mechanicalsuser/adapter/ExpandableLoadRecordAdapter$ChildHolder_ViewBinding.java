/*
 * Looks up the six views of a child row of the load-record list by id, checks that each one has
 * the widget type its field expects, and stores it in that field of the ChildHolder. The
 * constructor fills the holder and unbind empties it again, so the two calls must come in that
 * order, and unbind may be called only once.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ExpandableLoadRecordAdapter$ChildHolder_ViewBinding implements Unbinder {
  private ExpandableLoadRecordAdapter.ChildHolder target;

  @UiThread
  public ExpandableLoadRecordAdapter$ChildHolder_ViewBinding(ExpandableLoadRecordAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or if the view is not of
    // the given class, and the quoted field name goes into that error message.
    target.lineIv = Utils.findRequiredViewAsType(source, R.id.line_iv, "field 'lineIv'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carTimes = Utils.findRequiredViewAsType(source, R.id.car_times, "field 'carTimes'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.statueTv = Utils.findRequiredViewAsType(source, R.id.statue_tv, "field 'statueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLoadRecordAdapter.ChildHolder target = this.target;
    // Once the first unbind has nulled target, any second call fails here instead of quietly
    // clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineIv = null;
    target.icon = null;
    target.carNumber = null;
    target.carTimes = null;
    target.moneyTv = null;
    target.statueTv = null;
  }
}
