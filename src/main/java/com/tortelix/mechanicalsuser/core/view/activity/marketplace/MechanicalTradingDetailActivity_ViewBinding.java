/*
 * Connects MechanicalTradingDetailActivity to its layout: the constructor finds each required view
 * by id, casts it to the field's type and stores it on the activity, and it sends clicks on five
 * of those views to a single onClick. unbind undoes this in two steps: it first nulls the
 * activity's 21 view fields, then removes the five listeners through the views kept here. A view
 * absent from the layout, or a view of another type, makes construction throw with the field name
 * in the message.
 */
package com.tortelix.mechanicalsuser.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.mechanicalsuser.widget.DrawableHorizontalButton;
import com.youth.banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * Binds the trading detail views and routes its five clickable views to onClick.
 */
public class MechanicalTradingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that are already
   * released.
   */
  private MechanicalTradingDetailActivity target;

  /**
   * These five references exist only so unbind can detach the listeners after the activity's
   * fields are gone.
   */
  private View linkStyleTvView;
  private View collectTvView;
  private View shareTvView;
  private View infoTvView;
  private View askForPriceBtnView;

  @UiThread
  public MechanicalTradingDetailActivity_ViewBinding(MechanicalTradingDetailActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanicalTradingDetailActivity_ViewBinding(final MechanicalTradingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'peopleNumTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.price_tv1, "field 'priceTv1'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.price_tv2, "field 'priceTv2'", TextView.class);
    // The field names bind exactly as written: typeLl takes type_ll1, while typeL2 to typeL5 take
    // type_ll2 to type_ll5, so renaming a field or an id means changing both sides here.
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll1, "field 'typeLl'", LinearLayout.class);
    target.typeL2 = Utils.findRequiredViewAsType(source, R.id.type_ll2, "field 'typeL2'", LinearLayout.class);
    target.typeL3 = Utils.findRequiredViewAsType(source, R.id.type_ll3, "field 'typeL3'", LinearLayout.class);
    target.typeL4 = Utils.findRequiredViewAsType(source, R.id.type_ll4, "field 'typeL4'", LinearLayout.class);
    target.typeL5 = Utils.findRequiredViewAsType(source, R.id.type_ll5, "field 'typeL5'", LinearLayout.class);
    target.requestTradeTv = Utils.findRequiredViewAsType(source, R.id.request_trade_tv, "field 'requestTradeTv'", TextView.class);
    target.detailInfoTv = Utils.findRequiredViewAsType(source, R.id.detail_info_tv, "field 'detailInfoTv'", TextView.class);
    target.detailDescTv = Utils.findRequiredViewAsType(source, R.id.detail_desc_tv, "field 'detailDescTv'", TextView.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.linkman_tv, "field 'linkmanTv'", TextView.class);
    // For clickable views the view is found once and then cast, so the same instance is stored in
    // the activity field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.link_style_tv, "field 'linkStyleTv' and method 'onClick'");
    target.linkStyleTv = Utils.castView(view, R.id.link_style_tv, "field 'linkStyleTv'", TextView.class);
    linkStyleTvView = view;
    // Debouncing drops a second click that arrives before the previous one has been handled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view lands in the same onClick, which has to branch on the view's id to
        // know whether it was the link, collect, share, info or price button.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_tv, "field 'collectTv' and method 'onClick'");
    target.collectTv = Utils.castView(view, R.id.collect_tv, "field 'collectTv'", TextView.class);
    collectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'onClick'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    infoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_for_price_btn, "field 'askForPriceBtn' and method 'onClick'");
    // castView throws here unless the layout's ask_for_price_btn is a DrawableHorizontalButton.
    target.askForPriceBtn = Utils.castView(view, R.id.ask_for_price_btn, "field 'askForPriceBtn'", DrawableHorizontalButton.class);
    askForPriceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the listeners; the order of lookups does not matter because no lookup depends on
    // another.
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanicalTradingDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if a later step in unbind throws, the bindings already
    // count as released.
    this.target = null;

    target.dayTv = null;
    target.peopleNumTv = null;
    target.banner = null;
    target.priceTv = null;
    target.priceTv1 = null;
    target.priceTv2 = null;
    target.typeLl = null;
    target.typeL2 = null;
    target.typeL3 = null;
    target.typeL4 = null;
    target.typeL5 = null;
    target.requestTradeTv = null;
    target.detailInfoTv = null;
    target.detailDescTv = null;
    target.linkmanTv = null;
    target.linkStyleTv = null;
    target.collectTv = null;
    target.shareTv = null;
    target.infoTv = null;
    target.askForPriceBtn = null;
    target.personIdentificationSv = null;

    // After this, the views no longer hold listeners that reference the activity.
    linkStyleTvView.setOnClickListener(null);
    linkStyleTvView = null;
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    infoTvView.setOnClickListener(null);
    infoTvView = null;
    askForPriceBtnView.setOnClickListener(null);
    askForPriceBtnView = null;
  }
}
