/*
 * Connects the NewCompanyIdentificationFragment layout to the fragment's fields and routes four
 * tappable views to the fragment's OnClick method. The constructor looks up every view in source
 * by resource id. If a view is missing or has the wrong type, the ButterKnife Utils lookup throws
 * an exception that names the quoted field. The four views that get listeners are also kept in
 * fields of this class, so unbind can detach the listeners after the target's fields are cleared.
 * The binding is single-use: the constructor runs once, and unbind may run once; a second unbind
 * throws.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class NewCompanyIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here means the bindings were already cleared.
   */
  private NewCompanyIdentificationFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The fragment's own idCardZIv field
   * is nulled separately.
   */
  private View idCardZView;

  private View idCardFView;

  private View idCardYView;

  private View sureView;

  @UiThread
  public NewCompanyIdentificationFragment_ViewBinding(NewCompanyIdentificationFragment target,
                                                      View source) {
    this.target = target;

    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    View view;
    // The view is fetched untyped first because the same object needs both a listener and a typed
    // cast into the fragment field. Both steps use the same resource id.
    view = Utils.findRequiredView(source, R.id.id_card_z_iv, "field 'idCardZIv' and method 'OnClick'");
    target.idCardZIv = Utils.castView(view, R.id.id_card_z_iv, "field 'idCardZIv'", ImageView.class);
    idCardZView = view;
    // The DebouncingOnClickListener from ButterKnife ignores a second tap that lands before the
    // main thread re-enables clicks. A quick double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_iv, "field 'idCardFIv' and method 'OnClick'");
    target.idCardFIv = Utils.castView(view, R.id.id_card_f_iv, "field 'idCardFIv'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // centerIv1 is bound as a plain field and gets no click handling.
    target.centerIv1 = Utils.findRequiredViewAsType(source, R.id.center_iv1, "field 'centerIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_card_y_iv, "field 'idCardYIv' and method 'OnClick'");
    target.idCardYIv = Utils.castView(view, R.id.id_card_y_iv, "field 'idCardYIv'", ImageView.class);
    idCardYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The text rows are bound only as layouts. None of them gets a listener, so unbind only nulls
    // them.
    target.textRl = Utils.findRequiredViewAsType(source, R.id.text_rl, "field 'textRl'", RelativeLayout.class);
    target.centerEt = Utils.findRequiredViewAsType(source, R.id.center_et, "field 'centerEt'", EditText.class);
    target.text_rl1 = Utils.findRequiredViewAsType(source, R.id.text_rl1, "field 'text_rl1'", RelativeLayout.class);
    target.text_rl2 = Utils.findRequiredViewAsType(source, R.id.text_rl2, "field 'text_rl2'", RelativeLayout.class);
    target.text_rl3 = Utils.findRequiredViewAsType(source, R.id.text_rl3, "field 'text_rl3'", RelativeLayout.class);
    target.text_rl4 = Utils.findRequiredViewAsType(source, R.id.text_rl4, "field 'text_rl4'", RelativeLayout.class);
    target.text_rl5 = Utils.findRequiredViewAsType(source, R.id.text_rl5, "field 'text_rl5'", RelativeLayout.class);
    target.text_rl6 = Utils.findRequiredViewAsType(source, R.id.text_rl6, "field 'text_rl6'", RelativeLayout.class);
    target.text_rl7 = Utils.findRequiredViewAsType(source, R.id.text_rl7, "field 'text_rl7'", RelativeLayout.class);
    // The submit text view shares the same OnClick method as the three images. The fragment tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'OnClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The scroll container is cast to NestedScrollView, so the fragment field must be declared
    // with a compatible type.
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCompanyIdentificationFragment target = this.target;
    // The guard makes a repeated unbind fail loudly instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so any later unbind call hits the guard
    // above.
    this.target = null;

    target.tipsTv = null;
    target.centerIv = null;
    target.idCardZIv = null;
    target.idCardFIv = null;
    target.centerIv1 = null;
    target.idCardYIv = null;
    target.textRl = null;
    target.centerEt = null;
    target.text_rl1 = null;
    target.text_rl2 = null;
    target.text_rl3 = null;
    target.text_rl4 = null;
    target.text_rl5 = null;
    target.text_rl6 = null;
    target.text_rl7 = null;
    target.sureTv = null;
    target.personIdentificationSv = null;

    // Listeners are removed through the views held here, because the target's matching fields were
    // already set to null above.
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    idCardYView.setOnClickListener(null);
    idCardYView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
