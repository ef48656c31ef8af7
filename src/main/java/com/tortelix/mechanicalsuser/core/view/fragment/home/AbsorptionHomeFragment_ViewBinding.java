/*
 * Binds AbsorptionHomeFragment's ten view fields and two click targets to the inflated layout, and
 * undoes all of it in unbind. Each field is looked up as a required view of its declared type. The
 * city row and the scan row get debouncing listeners that forward to onViewClicked, and both views
 * are kept so the listeners can be removed later. unbind clears its target first, so a second call
 * throws IllegalStateException; it then nulls every field and detaches both listeners.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.youth.banner.Banner;

public class AbsorptionHomeFragment_ViewBinding implements Unbinder {
  private AbsorptionHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View homeCityView;

  private View scanRlView;

  @UiThread
  public AbsorptionHomeFragment_ViewBinding(final AbsorptionHomeFragment target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityIv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'cityIv'", ImageView.class);
    // One lookup serves both the field and the click listener; the description names both uses and
    // goes into the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.home_city_ll, "field 'homeCityLl' and method 'onViewClicked'");
    target.homeCityLl = Utils.castView(view, R.id.home_city_ll, "field 'homeCityLl'", LinearLayout.class);
    homeCityView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.homeTitleIv = Utils.findRequiredViewAsType(source, R.id.home_title_iv, "field 'homeTitleIv'", ImageView.class);
    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.scanHint = Utils.findRequiredViewAsType(source, R.id.scan_hint, "field 'scanHint'", ImageView.class);
    // The scan row follows the same pattern as the city row: one required lookup, a cast for the
    // field, then a debouncing listener.
    view = Utils.findRequiredView(source, R.id.scan_rl, "field 'scanRl' and method 'onViewClicked'");
    target.scanRl = Utils.castView(view, R.id.scan_rl, "field 'scanRl'", RelativeLayout.class);
    scanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptionHomeFragment target = this.target;
    // The target is cleared before any field is touched, so a repeated unbind fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.cityIv = null;
    target.homeCityLl = null;
    target.titleTv = null;
    target.homeTitleIv = null;
    target.homeTitleLl = null;
    target.banner = null;
    target.scanIv = null;
    target.scanHint = null;
    target.scanRl = null;

    // Each listener captures the fragment, so removing it keeps the views from holding the
    // fragment after unbind.
    homeCityView.setOnClickListener(null);
    homeCityView = null;
    scanRlView.setOnClickListener(null);
    scanRlView = null;
  }
}
