/*
 * Finds the shop information form's views under a root view, fills the matching fields of
 * ShopInformationActivity, and gives three of them a debouncing click listener that passes the
 * tapped view to the activity's onClick. unbind may run once; it clears every field and removes
 * those three listeners.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Binds the shop information form and routes its three clickable views to onClick.
 */
public class ShopInformationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private ShopInformationActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor. A new clickable view
   * needs a field here and a matching removal in unbind.
   */
  private View applycertificationStorTvView;
  private View licenceIvView;
  private View shopAddressEtView;

  @UiThread
  public ShopInformationActivity_ViewBinding(ShopInformationActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInformationActivity_ViewBinding(final ShopInformationActivity target, View source) {
    // A missing id throws at the lookup and a view of the wrong class throws at the cast, each
    // quoting the description string, so layout mismatches show up when binding.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.applycertification_stor_tv, "field 'applycertificationStorTv' and method 'onClick'");
    target.applycertificationStorTv = Utils.castView(view, R.id.applycertification_stor_tv, "field 'applycertificationStorTv'", TextView.class);
    applycertificationStorTvView = view;
    // The debouncing listener drops a click that comes before the previous debounced click's
    // re-enable has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the tapped view, and the activity tells
        // them apart by id.
        target.onClick(p0);
      }
    });
    // licence_iv is an ImageView, yet it is routed to the same onClick as the text views.
    view = Utils.findRequiredView(source, R.id.licence_iv, "field 'licenceIv' and method 'onClick'");
    target.licenceIv = Utils.castView(view, R.id.licence_iv, "field 'licenceIv'", ImageView.class);
    licenceIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvPhotos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lvPhotos'", GridView.class);
    target.shopLinkEt = Utils.findRequiredViewAsType(source, R.id.shop_link_et, "field 'shopLinkEt'", EditText.class);
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    target.shopPhoneEt = Utils.findRequiredViewAsType(source, R.id.shop_phone_et, "field 'shopPhoneEt'", EditText.class);
    target.textLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", EditText.class);
    target.descRl = Utils.findRequiredViewAsType(source, R.id.desc_rl, "field 'descRl'", RelativeLayout.class);
    // The id shop_address_et fills a TextView field named shopAddressTv and is clickable, unlike
    // the other shop_*_et views, which are bound as EditText with no listener.
    view = Utils.findRequiredView(source, R.id.shop_address_et, "field 'shopAddressTv' and method 'onClick'");
    target.shopAddressTv = Utils.castView(view, R.id.shop_address_et, "field 'shopAddressTv'", TextView.class);
    shopAddressEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopServiceEt = Utils.findRequiredViewAsType(source, R.id.shop_service_et, "field 'shopServiceEt'", EditText.class);
    // These field names follow their ids' spelling exactly, so renaming either the id or the field
    // means changing the other too.
    target.dpfwTv = Utils.findRequiredViewAsType(source, R.id.dpfw_tv, "field 'dpfwTv'", TextView.class);
    target.dpmcTv = Utils.findRequiredViewAsType(source, R.id.dpmc_tv, "field 'dpmcTv'", TextView.class);
    target.dpzzTv = Utils.findRequiredViewAsType(source, R.id.dpzz_tv, "field 'dpzzTv'", TextView.class);
    target.dplxrTv = Utils.findRequiredViewAsType(source, R.id.dplxr_tv, "field 'dplxrTv'", TextView.class);
    target.dplxdhTv = Utils.findRequiredViewAsType(source, R.id.dplxdh_tv, "field 'dplxdhTv'", TextView.class);
    target.dpdzTv = Utils.findRequiredViewAsType(source, R.id.dpdz_tv, "field 'dpdzTv'", TextView.class);
    target.dpzpTv = Utils.findRequiredViewAsType(source, R.id.dpzp_tv, "field 'dpzpTv'", TextView.class);
    target.dpTv = Utils.findRequiredViewAsType(source, R.id.dp_tv, "field 'dpTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before anything else, so a repeated call throws instead of clearing the
    // fields twice.
    ShopInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references; this list mirrors the
    // constructor's assignments.
    target.applycertificationStorTv = null;
    target.licenceIv = null;
    target.lvPhotos = null;
    target.shopLinkEt = null;
    target.shopNameEt = null;
    target.shopPhoneEt = null;
    target.textLength = null;
    target.descEt = null;
    target.descRl = null;
    target.shopAddressTv = null;
    target.shopServiceEt = null;
    target.dpfwTv = null;
    target.dpmcTv = null;
    target.dpzzTv = null;
    target.dplxrTv = null;
    target.dplxdhTv = null;
    target.dpdzTv = null;
    target.dpzpTv = null;
    target.dpTv = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // from the view.
    applycertificationStorTvView.setOnClickListener(null);
    applycertificationStorTvView = null;
    licenceIvView.setOnClickListener(null);
    licenceIvView = null;
    shopAddressEtView.setOnClickListener(null);
    shopAddressEtView = null;
  }
}
