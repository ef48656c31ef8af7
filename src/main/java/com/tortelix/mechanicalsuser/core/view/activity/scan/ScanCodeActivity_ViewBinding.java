/*
 * Wires ScanCodeActivity's ButterKnife fields to views found under a source view, and routes
 * clicks on four of those views to onViewClicked through DebouncingOnClickListener. It keeps
 * references to the clickable views so that unbind can detach their listeners after nulling every
 * field. A binding can be unbound only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View viewChangeSite;

  private View viewRootRl;

  private View viewEntityCard;

  private View viewTitleLeft;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.scanHint = Utils.findRequiredViewAsType(source, R.id.scan_hint, "field 'scanHint'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.buyTicker = Utils.findRequiredViewAsType(source, R.id.buy_ticker, "field 'buyTicker'", TextView.class);
    // findRequiredView and castView are separate steps so the same view can be stored as a field
    // and also given a click listener. The description covers both uses in any error.
    view = Utils.findRequiredView(source, R.id.change_site, "field 'changeSite' and method 'onViewClicked'");
    target.changeSite = Utils.castView(view, R.id.change_site, "field 'changeSite'", TextView.class);
    viewChangeSite = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.soildType = Utils.findRequiredViewAsType(source, R.id.soild_type, "field 'soildType'", TextView.class);
    target.tickerNumber = Utils.findRequiredViewAsType(source, R.id.ticker_number, "field 'tickerNumber'", TextView.class);
    target.tickerSpec = Utils.findRequiredViewAsType(source, R.id.ticker_spec, "field 'tickerSpec'", TextView.class);
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.scanResultHint = Utils.findRequiredViewAsType(source, R.id.scan_result_hint, "field 'scanResultHint'", TextView.class);
    target.soildTickerRl = Utils.findRequiredViewAsType(source, R.id.soild_ticker_rl, "field 'soildTickerRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.root_rl, "field 'rootRl' and method 'onViewClicked'");
    target.rootRl = Utils.castView(view, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    viewRootRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_card, "field 'entityCard' and method 'onViewClicked'");
    target.entityCard = Utils.castView(view, R.id.entity_card, "field 'entityCard'", TextView.class);
    viewEntityCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNumTv'", TextView.class);
    target.leftCount = Utils.findRequiredViewAsType(source, R.id.left_count, "field 'leftCount'", TextView.class);
    target.bacLl = Utils.findRequiredViewAsType(source, R.id.bac_ll, "field 'bacLl'", LinearLayout.class);
    // iv_base_title_left has no field in the activity, only a click binding, so it is looked up
    // without a type cast.
    view = Utils.findRequiredView(source, R.id.iv_base_title_left, "method 'onViewClicked'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // target is cleared right after this check, which turns any second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.titleRl = null;
    target.scanHint = null;
    target.hint = null;
    target.buyTicker = null;
    target.changeSite = null;
    target.soildType = null;
    target.tickerNumber = null;
    target.tickerSpec = null;
    target.siteName = null;
    target.scanResultHint = null;
    target.soildTickerRl = null;
    target.rootRl = null;
    target.entityCard = null;
    target.carNumTv = null;
    target.leftCount = null;
    target.bacLl = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous click handlers.
    viewChangeSite.setOnClickListener(null);
    viewChangeSite = null;
    viewRootRl.setOnClickListener(null);
    viewRootRl = null;
    viewEntityCard.setOnClickListener(null);
    viewEntityCard = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
