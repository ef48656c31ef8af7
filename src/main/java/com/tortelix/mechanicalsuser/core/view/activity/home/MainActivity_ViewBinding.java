/*
 * Connects MainActivity's three annotated view fields to their views and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one searches
 * any given root. findRequiredViewAsType fails if an id is missing or has another type.
 */
package com.tortelix.mechanicalsuser.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.slidingTv = Utils.findRequiredViewAsType(source, R.id.sliding_tv, "field 'slidingTv'", TextView.class);
    target.testIv = Utils.findRequiredViewAsType(source, R.id.test_iv, "field 'testIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled on the first unbind, a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.slidingTv = null;
    target.testIv = null;
  }
}
