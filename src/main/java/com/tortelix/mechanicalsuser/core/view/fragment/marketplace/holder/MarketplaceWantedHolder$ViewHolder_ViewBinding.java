/*
 * Binding for the shop card holder. The constructor finds the avatar, title, description, shop
 * button and thumbnail strip by id and assigns them to MarketplaceWantedHolder.ViewHolder. unbind
 * nulls them, once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.CircleImageView;

public class MarketplaceWantedHolder$ViewHolder_ViewBinding implements Unbinder {
  private MarketplaceWantedHolder.ViewHolder target;

  @UiThread
  public MarketplaceWantedHolder$ViewHolder_ViewBinding(MarketplaceWantedHolder.ViewHolder target, View source) {
    this.target = target;

    // The avatar view in the layout must be a CircleImageView, or the type check in
    // findRequiredViewAsType throws.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", CircleImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.intoShopTv = Utils.findRequiredViewAsType(source, R.id.into_shop_tv, "field 'intoShopTv'", TextView.class);
    target.nineImageView = Utils.findRequiredViewAsType(source, R.id.nineImageView, "field 'nineImageView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketplaceWantedHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.imgIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.intoShopTv = null;
    target.nineImageView = null;
  }
}
