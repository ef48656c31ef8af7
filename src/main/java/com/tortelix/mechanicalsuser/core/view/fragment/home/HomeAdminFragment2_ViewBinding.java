/*
 * ButterKnife binding for HomeAdminFragment2. The constructor finds seven views in the inflated
 * layout and assigns them to the fragment's fields; findRequiredViewAsType fails if an id is
 * missing or has the wrong view type. unbind sets the same fields and the target reference to
 * null.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeAdminFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard that rejects a second unbind.
   */
  private HomeAdminFragment2 target;

  @UiThread
  public HomeAdminFragment2_ViewBinding(HomeAdminFragment2 target, View source) {
    this.target = target;

    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.homeRl = Utils.findRequiredViewAsType(source, R.id.home_rl, "field 'homeRl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lease_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdminFragment2 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl2 = null;
    target.line = null;
    target.homeRl = null;
    target.mRecyclerView = null;
    target.emptyText = null;
    target.emptyLl = null;
    target.refreshLayout = null;
  }
}
