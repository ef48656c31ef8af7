/*
 * Wires AddGivenFieldActivity to its layout: the constructor finds eleven views under the source
 * view (the window's decor view by default) and stores them in the activity's fields, and four of
 * them also get click listeners that forward to the activity's onClick. Those four views are kept
 * here as well so unbind can detach their listeners after nulling every activity field; unbind may
 * run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AddGivenFieldActivity_ViewBinding implements Unbinder {
  private AddGivenFieldActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the activity's field has been
   * nulled.
   */
  private View enterRightIvView;

  private View chooseAddressTvView;

  private View lookRuleTvView;

  private View sureTvView;

  @UiThread
  public AddGivenFieldActivity_ViewBinding(AddGivenFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGivenFieldActivity_ViewBinding(final AddGivenFieldActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has the wrong type, so layout
    // ids and bound fields must stay in step.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.givenFieldDescTv = Utils.findRequiredViewAsType(source, R.id.given_field_desc_tv, "field 'givenFieldDescTv'", TextView.class);
    // For clickable views the lookup and the cast are split so the raw view can take a listener
    // and be saved; the description names both the field and the onClick method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.enter_right_iv, "field 'enterRightIv' and method 'onClick'");
    target.enterRightIv = Utils.castView(view, R.id.enter_right_iv, "field 'enterRightIv'", ImageView.class);
    enterRightIvView = view;
    // DebouncingOnClickListener filters repeated clicks before doClick forwards the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_address_tv, "field 'chooseAddressTv' and method 'onClick'");
    target.chooseAddressTv = Utils.castView(view, R.id.choose_address_tv, "field 'chooseAddressTv'", TextView.class);
    chooseAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.estimatedMileageDescTv = Utils.findRequiredViewAsType(source, R.id.estimated_mileage_desc_tv, "field 'estimatedMileageDescTv'", TextView.class);
    target.mileageTv = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileageTv'", TextView.class);
    target.mileageEt = Utils.findRequiredViewAsType(source, R.id.mileage_et, "field 'mileageEt'", EditText.class);
    target.estimatedPriceDescTv = Utils.findRequiredViewAsType(source, R.id.estimated_price_desc_tv, "field 'estimatedPriceDescTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_rule_tv, "field 'lookRuleTv' and method 'onClick'");
    target.lookRuleTv = Utils.castView(view, R.id.look_rule_tv, "field 'lookRuleTv'", TextView.class);
    lookRuleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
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
    AddGivenFieldActivity target = this.target;
    // The target is nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.givenFieldDescTv = null;
    target.enterRightIv = null;
    target.chooseAddressTv = null;
    target.estimatedMileageDescTv = null;
    target.mileageTv = null;
    target.mileageEt = null;
    target.estimatedPriceDescTv = null;
    target.priceTv = null;
    target.lookRuleTv = null;
    target.sureTv = null;

    // Listeners are removed through the saved views, not the activity fields, which are already
    // null at this point.
    enterRightIvView.setOnClickListener(null);
    enterRightIvView = null;
    chooseAddressTvView.setOnClickListener(null);
    chooseAddressTvView = null;
    lookRuleTvView.setOnClickListener(null);
    lookRuleTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
