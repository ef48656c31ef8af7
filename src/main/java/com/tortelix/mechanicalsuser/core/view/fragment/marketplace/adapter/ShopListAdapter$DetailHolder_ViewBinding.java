/*
 * Connects the views of one detail row to the fields of a ShopListAdapter.DetailHolder, and later
 * clears those links. The constructor finds each view in the inflated row by its resource id and
 * stores it on the holder. unbind later sets every one of those fields back to null. It may run
 * only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ShopListAdapter$DetailHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets it to null, which marks the binding as cleared.
   */
  private ShopListAdapter.DetailHolder target;

  @UiThread
  public ShopListAdapter$DetailHolder_ViewBinding(ShopListAdapter.DetailHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at once if the id is not in the row or its view
    // is of another type. The quoted field name is used in that error message.
    target.itemShopIv = Utils.findRequiredViewAsType(source, R.id.item_shop_iv, "field 'itemShopIv'", ImageView.class);
    target.itemShopTypeTv = Utils.findRequiredViewAsType(source, R.id.item_shop_type_tv, "field 'itemShopTypeTv'", TextView.class);
    target.itemGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.item_goods_name_tv, "field 'itemGoodsNameTv'", TextView.class);
    target.itmeShopAddressTv = Utils.findRequiredViewAsType(source, R.id.itme_shop_address_tv, "field 'itmeShopAddressTv'", TextView.class);
    target.itemShopTitelTv = Utils.findRequiredViewAsType(source, R.id.item_shop_titel_tv, "field 'itemShopTitelTv'", TextView.class);
    target.itemNewItemsTv = Utils.findRequiredViewAsType(source, R.id.item_new_items_tv, "field 'itemNewItemsTv'", TextView.class);
    target.itemNewCarTv = Utils.findRequiredViewAsType(source, R.id.item_new_car_tv, "field 'itemNewCarTv'", TextView.class);
    target.itmeShopPriceTv = Utils.findRequiredViewAsType(source, R.id.itme_shop_price_tv, "field 'itmeShopPriceTv'", TextView.class);
    target.itemEnquiryTv = Utils.findRequiredViewAsType(source, R.id.item_enquiry_tv, "field 'itemEnquiryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.DetailHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the holder's fields keeps the holder reachable only through
    // the caller.
    this.target = null;

    target.itemShopIv = null;
    target.itemShopTypeTv = null;
    target.itemGoodsNameTv = null;
    target.itmeShopAddressTv = null;
    target.itemShopTitelTv = null;
    target.itemNewItemsTv = null;
    target.itemNewCarTv = null;
    target.itmeShopPriceTv = null;
    target.itemEnquiryTv = null;
  }
}
