/*
 * Attaches HomeTipsPop's two text fields to views found by id under the given source view, and
 * nulls them again in unbind. unbind works once per instance.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeTipsPop_ViewBinding implements Unbinder {
  private HomeTipsPop target;

  @UiThread
  public HomeTipsPop_ViewBinding(HomeTipsPop target, View source) {
    this.target = target;

    target.homeTipsTv = Utils.findRequiredViewAsType(source, R.id.home_tips_tv, "field 'homeTipsTv'", TextView.class);
    target.homeGoWatchTv = Utils.findRequiredViewAsType(source, R.id.home_go_watch_tv, "field 'homeGoWatchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTipsPop target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTipsTv = null;
    target.homeGoWatchTv = null;
  }
}
