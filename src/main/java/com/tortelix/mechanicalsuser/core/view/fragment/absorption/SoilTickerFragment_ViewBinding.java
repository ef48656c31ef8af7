/*
 * Binds SoilTickerFragment's four view fields to views found by id in a source view, and clears
 * them again on unbind.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * 好土券 坏土券 tab
 */

public class SoilTickerFragment_ViewBinding implements Unbinder {
  private SoilTickerFragment target;

  @UiThread
  public SoilTickerFragment_ViewBinding(SoilTickerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // source or the view is of another class.
    target.site_name = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'site_name'", TextView.class);
    target.tickerCount = Utils.findRequiredViewAsType(source, R.id.ticker_count, "field 'tickerCount'", TextView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoilTickerFragment target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds its views after unbind.
    target.site_name = null;
    target.tickerCount = null;
    target.recyclerViewRight = null;
    target.contentFl = null;
  }
}
