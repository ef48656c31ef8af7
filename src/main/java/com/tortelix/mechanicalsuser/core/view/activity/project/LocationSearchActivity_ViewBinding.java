/*
 * Connects LocationSearchActivity to its layout. It finds the search box, the quit button, the
 * city label, the result list and the outer layout. Clicks on the city label and the quit button
 * both go to onClick, each through a DebouncingOnClickListener. unbind clears every bound field
 * and both listeners; it can run once, and a second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  /**
   * The two click views are kept so that unbind can detach the listeners set on them.
   */
  private View viewLocationCity;

  private View viewSearchTitleQuit;

  @UiThread
  public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and used both as the locationCity field and as the click target.
    view = Utils.findRequiredView(source, R.id.location_city, "field 'locationCity' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned.
    target.locationCity = Utils.castView(view, R.id.location_city, "field 'locationCity'", TextView.class);
    viewLocationCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_title_quit, "field 'searchTitleQuit' and method 'onClick'");
    target.searchTitleQuit = Utils.castView(view, R.id.search_title_quit, "field 'searchTitleQuit'", TextView.class);
    viewSearchTitleQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchLocationList = Utils.findRequiredViewAsType(source, R.id.search_location_list, "field 'searchLocationList'", RecyclerView.class);
    target.searchLocationLl = Utils.findRequiredViewAsType(source, R.id.search_location_ll, "field 'searchLocationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchActivity target = this.target;
    // target is set to null on the first unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationCity = null;
    target.titleSearch = null;
    target.searchTitleQuit = null;
    target.searchLocationList = null;
    target.searchLocationLl = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    viewLocationCity.setOnClickListener(null);
    viewLocationCity = null;
    viewSearchTitleQuit.setOnClickListener(null);
    viewSearchTitleQuit = null;
  }
}
