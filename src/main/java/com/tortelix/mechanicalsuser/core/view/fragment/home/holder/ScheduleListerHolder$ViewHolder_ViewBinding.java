/*
 * Connects ScheduleListerHolder.ViewHolder to its schedule row layout. The constructor is reached
 * through ButterKnife.bind in the holder's constructor and sets five TextViews and the
 * scheduleProjectRl container; unbind releases all six again.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ScheduleListerHolder$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleListerHolder.ViewHolder target;

  @UiThread
  public ScheduleListerHolder$ViewHolder_ViewBinding(ScheduleListerHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds the wrong view class, and the quoted field
    // name appears in that error.
    target.scheduleProjectNameTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_name_tv, "field 'scheduleProjectNameTv'", TextView.class);
    target.scheduleProjectTypeTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_type_tv, "field 'scheduleProjectTypeTv'", TextView.class);
    target.scheduleProjectTimeTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_time_tv, "field 'scheduleProjectTimeTv'", TextView.class);
    target.scheduleProjectContentTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_content_tv, "field 'scheduleProjectContentTv'", TextView.class);
    target.scheduleProjectButTv = Utils.findRequiredViewAsType(source, R.id.schedule_project_but_tv, "field 'scheduleProjectButTv'", TextView.class);
    // scheduleProjectRl is looked up as a LinearLayout to match its field type. In mode 2 of the
    // holder, this view is the click target for the whole row.
    target.scheduleProjectRl = Utils.findRequiredViewAsType(source, R.id.schedule_project_rl, "field 'scheduleProjectRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListerHolder.ViewHolder target = this.target;
    // unbind can run once per binding; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all six fields drops the holder's references to the row's views.
    target.scheduleProjectNameTv = null;
    target.scheduleProjectTypeTv = null;
    target.scheduleProjectTimeTv = null;
    target.scheduleProjectContentTv = null;
    target.scheduleProjectButTv = null;
    target.scheduleProjectRl = null;
  }
}
