/*
 * Connects LocationActivity to its layout: it finds the map, the POI list and the search label in
 * the view tree and sends clicks on search_ll to onViewClicked through a
 * DebouncingOnClickListener. unbind clears those fields and the listener. It can run once; a
 * second call throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortelix.mechanicalsuser.R;

public class LocationActivity_ViewBinding implements Unbinder {
    private LocationActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewSearchLl;

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.location_recycler = Utils.findRequiredViewAsType(source, R.id.location_recycler, "field 'location_recycler'", RecyclerView.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
        // findRequiredView fails at once if the layout has no search_ll view.
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        viewSearchLl = view;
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
        LocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.location_recycler = null;
        target.search_tv = null;

        viewSearchLl.setOnClickListener(null);
        viewSearchLl = null;
    }
}
