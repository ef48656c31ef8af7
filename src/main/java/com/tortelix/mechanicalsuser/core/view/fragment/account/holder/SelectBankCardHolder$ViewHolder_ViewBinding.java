/*
 * Looks up the six views of a SelectBankCardHolder.ViewHolder by id, stores them in its fields and
 * clears those fields again on unbind. ButterKnife.bind(this, itemView) in that ViewHolder's
 * constructor creates this class, matching it by its Outer$Inner_ViewBinding name.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.account.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SelectBankCardHolder$ViewHolder_ViewBinding implements Unbinder {
  private SelectBankCardHolder.ViewHolder target;

  @UiThread
  public SelectBankCardHolder$ViewHolder_ViewBinding(SelectBankCardHolder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type; the quoted text names the field in that error.
    target.itemSelectBankRl = Utils.findRequiredViewAsType(source, R.id.item_select_bank_rl, "field 'itemSelectBankRl'", RelativeLayout.class);
    target.itemBgIv = Utils.findRequiredViewAsType(source, R.id.item_bg_iv, "field 'itemBgIv'", ImageView.class);
    target.bankCardIconIv = Utils.findRequiredViewAsType(source, R.id.bank_card_icon_iv, "field 'bankCardIconIv'", ImageView.class);
    target.bankDescTv = Utils.findRequiredViewAsType(source, R.id.bank_desc_tv, "field 'bankDescTv'", TextView.class);
    target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'bankCardTv'", TextView.class);
    target.chooseIconIv = Utils.findRequiredViewAsType(source, R.id.choose_icon_iv, "field 'chooseIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCardHolder.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectBankRl = null;
    target.itemBgIv = null;
    target.bankCardIconIv = null;
    target.bankDescTv = null;
    target.bankCardTv = null;
    target.chooseIconIv = null;
  }
}
