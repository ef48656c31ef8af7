/*
 * Connects InformationDetailActivity's annotated fields to views in its layout and routes taps on
 * the point, collect and share rows to onViewClicked. The constructor looks up each id in the
 * given root view, failing if one is missing or of the wrong type, and keeps the three clickable
 * rows so unbind can detach their listeners. unbind clears every bound field and listener and may
 * run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private InformationDetailActivity target;

  /**
   * Clickable rows kept so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View shapeCountRlView;

  private View starCountRlView;

  private View shareCountRlView;

  /**
   * With no root given, the search starts from the window's decor view, so the activity's content
   * view must already be set.
   */
  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.informationShapeCountIv = Utils.findRequiredViewAsType(source, R.id.information_shape_count_iv, "field 'informationShapeCountIv'", ImageView.class);
    target.informationShapeCountTv = Utils.findRequiredViewAsType(source, R.id.information_shape_count_tv, "field 'informationShapeCountTv'", TextView.class);
    // The row is looked up untyped first so the same view object can be stored in the field, kept
    // in shapeCountRlView for unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.information_shape_count_rl, "field 'informationShapeCountRl' and method 'onViewClicked'");
    target.informationShapeCountRl = Utils.castView(view, R.id.information_shape_count_rl, "field 'informationShapeCountRl'", RelativeLayout.class);
    shapeCountRlView = view;
    // DebouncingOnClickListener drops further clicks until its reset runs on the main thread;
    // onViewClicked applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.informationStarCountIv = Utils.findRequiredViewAsType(source, R.id.information_star_count_iv, "field 'informationStarCountIv'", ImageView.class);
    target.informationStarCountTv = Utils.findRequiredViewAsType(source, R.id.information_star_count_tv, "field 'informationStarCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_star_count_rl, "field 'informationStarCountRl' and method 'onViewClicked'");
    target.informationStarCountRl = Utils.castView(view, R.id.information_star_count_rl, "field 'informationStarCountRl'", RelativeLayout.class);
    starCountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.informationShareCountIv = Utils.findRequiredViewAsType(source, R.id.information_share_count_iv, "field 'informationShareCountIv'", ImageView.class);
    target.informationShareCountTv = Utils.findRequiredViewAsType(source, R.id.information_share_count_tv, "field 'informationShareCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.information_share_count_rl, "field 'informationShareCountRl' and method 'onViewClicked'");
    target.informationShareCountRl = Utils.castView(view, R.id.information_share_count_rl, "field 'informationShareCountRl'", RelativeLayout.class);
    shareCountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must contain all eleven ids; a missing one stops binding at that lookup.
    target.informationDetailLl = Utils.findRequiredViewAsType(source, R.id.information_detail_ll, "field 'informationDetailLl'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call; a subclass that overrides it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views from the activity's fields so they are no longer reachable through it
    // after unbind.
    target.webView = null;
    target.informationShapeCountIv = null;
    target.informationShapeCountTv = null;
    target.informationShapeCountRl = null;
    target.informationStarCountIv = null;
    target.informationStarCountTv = null;
    target.informationStarCountRl = null;
    target.informationShareCountIv = null;
    target.informationShareCountTv = null;
    target.informationShareCountRl = null;
    target.informationDetailLl = null;

    // Each row's listener is removed before the reference is dropped, so the rows no longer call
    // back into the activity.
    shapeCountRlView.setOnClickListener(null);
    shapeCountRlView = null;
    starCountRlView.setOnClickListener(null);
    starCountRlView = null;
    shareCountRlView.setOnClickListener(null);
    shareCountRlView = null;
  }
}
