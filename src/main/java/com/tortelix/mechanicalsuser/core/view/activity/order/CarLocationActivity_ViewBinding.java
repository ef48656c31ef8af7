/*
 * ButterKnife binding for CarLocationActivity: the constructor finds map_view in the given view,
 * which is the window's decor view by default, and assigns it to mapView, and unbind clears that
 * field again.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortelix.mechanicalsuser.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
  private CarLocationActivity target;

  @UiThread
  public CarLocationActivity_ViewBinding(CarLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarLocationActivity_ViewBinding(CarLocationActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLocationActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
