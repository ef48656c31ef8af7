/*
 * Binds the fragment's video SurfaceView, ViewfinderView and RelativeLayout fields from a source
 * view, and clears them on unbind.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.ice.view.ViewfinderView;

public class ScanCarNumFragment_ViewBinding implements Unbinder {
  private ScanCarNumFragment target;

  @UiThread
  public ScanCarNumFragment_ViewBinding(ScanCarNumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted string names the field in that error message.
    target.surfaceViweVideo = Utils.findRequiredViewAsType(source, R.id.surfaceViwe_video, "field 'surfaceViweVideo'", SurfaceView.class);
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", ViewfinderView.class);
    target.memory = Utils.findRequiredViewAsType(source, R.id.memory, "field 'memory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCarNumFragment target = this.target;
    // Unbinding works only once: target is nulled just below, so a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceViweVideo = null;
    target.myview = null;
    target.memory = null;
  }
}
