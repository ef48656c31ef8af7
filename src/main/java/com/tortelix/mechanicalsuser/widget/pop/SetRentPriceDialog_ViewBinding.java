/*
 * Binds a SetRentPriceDialog's fields to views in its layout. Clicks on cancel, confir and
 * add_price go to onViewClicked through debouncing listeners. The other bound views are only
 * looked up and stored. unbind nulls every bound field on the dialog and detaches the three click
 * listeners. It may run once; a second call throws.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SetRentPriceDialog_ViewBinding implements Unbinder {
  private SetRentPriceDialog target;

  private View cancelView;
  private View confirView;
  private View addPriceView;


  @UiThread
  public SetRentPriceDialog_ViewBinding(SetRentPriceDialog target) {
    // Uses the dialog window's decor view as the lookup root. The dialog's content must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRentPriceDialog_ViewBinding(final SetRentPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every id bound here must exist somewhere in
    // the dialog's layout.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // The three clickable views are kept here so unbind can detach their listeners after the
    // dialog's fields are nulled.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rentPriceLl = Utils.findRequiredViewAsType(source, R.id.rent_price_ll, "field 'rentPriceLl'", LinearLayout.class);
    target.enterImg = Utils.findRequiredViewAsType(source, R.id.enter_img, "field 'enterImg'", ImageView.class);
    // For each type row, the dialog looks up its own delete_img, unit and rent_price_edit again in
    // bindTypeRow, searching inside that row's layout.
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_price, "field 'addPrice' and method 'onViewClicked'");
    target.addPrice = Utils.castView(view, R.id.add_price, "field 'addPrice'", TextView.class);
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three type row layouts must be bound before initView runs, because initView puts them
    // into typeLayouts and searches inside each one.
    target.typeRl1 = Utils.findRequiredViewAsType(source, R.id.type_rl1, "field 'typeRl1'", RelativeLayout.class);
    target.typeRl2 = Utils.findRequiredViewAsType(source, R.id.type_rl2, "field 'typeRl2'", RelativeLayout.class);
    target.typeRl3 = Utils.findRequiredViewAsType(source, R.id.type_rl3, "field 'typeRl3'", RelativeLayout.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.rentPriceEdit = Utils.findRequiredViewAsType(source, R.id.rent_price_edit, "field 'rentPriceEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRentPriceDialog target = this.target;
    // target is cleared right after this check, so a repeated unbind is stopped here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.rentPriceLl = null;
    target.enterImg = null;
    target.deleteImg = null;
    target.addPrice = null;
    target.typeRl1 = null;
    target.typeRl2 = null;
    target.typeRl3 = null;
    target.unit = null;
    target.rentPriceEdit = null;

    // Each listener is removed along with the dialog reference that its anonymous class holds.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirView.setOnClickListener(null);
    confirView = null;
    addPriceView.setOnClickListener(null);
    addPriceView = null;
  }
}
