/*
 * Binds SearchTypePop's three category labels under a root view and forwards their debounced
 * clicks to its onClick; unbind nulls the fields and removes the listeners. SearchTypePop's
 * dismiss calls unbind and then binds again, so a new instance of this class is created on each
 * dismissal.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SearchTypePop_ViewBinding implements Unbinder {
  private SearchTypePop target;

  /**
   * Saved so unbind can detach each listener after the matching target field has been nulled.
   */
  private View viewShopTv;

  private View viewResourceTv;

  private View viewMechanicalTv;

  @UiThread
  public SearchTypePop_ViewBinding(final SearchTypePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onClick'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    viewShopTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_tv, "field 'resourceTv' and method 'onClick'");
    target.resourceTv = Utils.castView(view, R.id.resource_tv, "field 'resourceTv'", TextView.class);
    viewResourceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mechanical_tv, "field 'mechanicalTv' and method 'onClick'");
    target.mechanicalTv = Utils.castView(view, R.id.mechanical_tv, "field 'mechanicalTv'", TextView.class);
    viewMechanicalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypePop target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTv = null;
    target.resourceTv = null;
    target.mechanicalTv = null;

    // The listeners are removed through the saved references, since the target's fields are
    // already null at this point.
    viewShopTv.setOnClickListener(null);
    viewShopTv = null;
    viewResourceTv.setOnClickListener(null);
    viewResourceTv = null;
    viewMechanicalTv.setOnClickListener(null);
    viewMechanicalTv = null;
  }
}
