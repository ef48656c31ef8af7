/*
 * Connects a ProvideRecordHolder.ViewHolder to its row layout. The constructor runs through
 * ButterKnife.bind in the holder's constructor and fills the four TextView fields from the item
 * view; unbind later clears them.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ProvideRecordHolder$ViewHolder_ViewBinding implements Unbinder {
  private ProvideRecordHolder.ViewHolder target;

  @UiThread
  public ProvideRecordHolder$ViewHolder_ViewBinding(ProvideRecordHolder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view there is not a TextView. The
    // quoted field name only labels that error.
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.earthType = Utils.findRequiredViewAsType(source, R.id.earth_type, "field 'earthType'", TextView.class);
    target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvideRecordHolder.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNum = null;
    target.time = null;
    target.earthType = null;
    target.statue = null;
  }
}
