/*
 * Binds the MoreAbsorptionListActivity layout's fragment container and city views into that
 * activity's fields, and sends taps on the city row to its onViewClicked(). unbind clears those
 * fields and the row's listener, and a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MoreAbsorptionListActivity_ViewBinding implements Unbinder {
  private MoreAbsorptionListActivity target;

  private View viewHomeCityLl;

  @UiThread
  public MoreAbsorptionListActivity_ViewBinding(MoreAbsorptionListActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAbsorptionListActivity_ViewBinding(final MoreAbsorptionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityIv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'cityIv'", ImageView.class);
    // The error text names the field and the click method, because both depend on this view being
    // present.
    view = Utils.findRequiredView(source, R.id.home_city_ll, "field 'homeCityLl' and method 'onViewClicked'");
    target.homeCityLl = Utils.castView(view, R.id.home_city_ll, "field 'homeCityLl'", LinearLayout.class);
    // The view is held here so unbind can still detach its listener after target.homeCityLl is
    // nulled.
    viewHomeCityLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAbsorptionListActivity target = this.target;
    // Nulling target first means any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.cityTv = null;
    target.cityIv = null;
    target.homeCityLl = null;

    // The anonymous listener captures the activity, so it is removed before the view reference is
    // dropped.
    viewHomeCityLl.setOnClickListener(null);
    viewHomeCityLl = null;
  }
}
