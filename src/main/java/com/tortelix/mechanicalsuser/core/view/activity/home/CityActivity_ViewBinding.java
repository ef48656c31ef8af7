/*
 * Connects CityActivity's four bound fields to views found by id in the given source and nulls
 * them on unbind. The one-argument constructor uses the window's decor view as the source. Each
 * lookup is required and typed, so a missing id or a view of another class makes construction fail
 * with an error naming the field.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.cityTitleSearchIcon = Utils.findRequiredViewAsType(source, R.id.city_title_search_icon, "field 'cityTitleSearchIcon'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.cityTitleSearch = Utils.findRequiredViewAsType(source, R.id.city_title_search, "field 'cityTitleSearch'", EditText.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.lay_city, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Only the first unbind passes this check, because it clears target; any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTitleSearchIcon = null;
    target.tv = null;
    target.cityTitleSearch = null;
    target.indexableLayout = null;
  }
}
