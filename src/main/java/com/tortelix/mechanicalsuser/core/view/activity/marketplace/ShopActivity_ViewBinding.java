/*
 * Looks up ShopActivity's views by resource id in a root view, casts each one to its expected
 * widget type and stores it in the activity's fields, failing if any view is missing. The shop
 * star layout and the detail view each get a debounced click listener that forwards to the
 * activity's onViewClicked. The binding keeps the activity and those two views so that unbind can
 * null every bound field and detach both listeners. It works only once, and a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private ShopActivity target;

  /**
   * Kept only so that unbind can remove the click listeners attached in the constructor.
   */
  private View shopStarLlView;
  private View shopDetailTvView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.shopTitleIv = Utils.findRequiredViewAsType(source, R.id.shop_title_iv, "field 'shopTitleIv'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopStarCountTv = Utils.findRequiredViewAsType(source, R.id.shop_star_count_tv, "field 'shopStarCountTv'", TextView.class);
    target.shopStarIv = Utils.findRequiredViewAsType(source, R.id.shop_star_iv, "field 'shopStarIv'", ImageView.class);
    // Fetched as a plain View first because the same object both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.shop_star_ll, "field 'shopStarLl' and method 'onViewClicked'");
    target.shopStarLl = Utils.castView(view, R.id.shop_star_ll, "field 'shopStarLl'", LinearLayout.class);
    shopStarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_detail_tv, "field 'shopDetailTv' and method 'onViewClicked'");
    target.shopDetailTv = Utils.castView(view, R.id.shop_detail_tv, "field 'shopDetailTv'", RelativeLayout.class);
    shopDetailTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    target.shopRl = Utils.findRequiredViewAsType(source, R.id.shop_rl, "field 'shopRl'", RelativeLayout.class);
    target.shopDetailIv = Utils.findRequiredViewAsType(source, R.id.shop_detail_iv, "field 'shopDetailIv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Stops a second unbind, because after the first one the fields and listener views below are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTitleIv = null;
    target.shopNameTv = null;
    target.shopStarCountTv = null;
    target.shopStarIv = null;
    target.shopStarLl = null;
    target.shopAddressTv = null;
    target.shopDetailTv = null;
    target.fragmentLayout = null;
    target.shopRl = null;
    target.shopDetailIv = null;
    target.rl = null;

    // Detaching the listeners drops the references to the activity that these views hold through
    // the anonymous listener classes.
    shopStarLlView.setOnClickListener(null);
    shopStarLlView = null;
    shopDetailTvView.setOnClickListener(null);
    shopDetailTvView = null;
  }
}
