/*
 * Connects CityPickActivity's three bound fields to views found by id and nulls them on unbind.
 * The one-argument constructor searches the window's decor view. Every lookup is required and
 * typed, so a missing id or a wrong view class makes construction fail with an error naming the
 * field.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class CityPickActivity_ViewBinding implements Unbinder {
  private CityPickActivity target;

  @UiThread
  public CityPickActivity_ViewBinding(CityPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickActivity_ViewBinding(CityPickActivity target, View source) {
    this.target = target;

    target.cityTitleSearchIcon = Utils.findRequiredViewAsType(source, R.id.city_title_search_icon, "field 'cityTitleSearchIcon'", ImageView.class);
    target.cityTitleSearch = Utils.findRequiredViewAsType(source, R.id.city_title_search, "field 'cityTitleSearch'", EditText.class);
    target.cityChooseList = Utils.findRequiredViewAsType(source, R.id.city_choose_list, "field 'cityChooseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickActivity target = this.target;
    // Only the first unbind passes, because it clears target; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTitleSearchIcon = null;
    target.cityTitleSearch = null;
    target.cityChooseList = null;
  }
}
