/*
 * Connects the NewPersonIdentificationFragment layout to the fragment's fields and sends taps on
 * both ID card images and the submit view to the fragment's onClick. The constructor looks up each
 * view in source by id and casts it to the field's type. A missing view or wrong type makes the
 * ButterKnife Utils call throw with the quoted field description. The three clickable views are
 * also stored here, so unbind can strip their listeners after nulling the fragment's fields. Each
 * instance binds once, and unbind may be called only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class NewPersonIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as already cleared.
   */
  private NewPersonIdentificationFragment target;

  private View idCardZView;

  private View idCardFView;

  private View sureView;

  @UiThread
  public NewPersonIdentificationFragment_ViewBinding(NewPersonIdentificationFragment target,
                                                     View source) {
    this.target = target;

    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    View view;
    // The lookup is untyped so that the same view can take a listener and also be cast into the
    // fragment's ImageView field.
    view = Utils.findRequiredView(source, R.id.id_card_z_iv, "field 'idCardZIv' and method 'onClick'");
    target.idCardZIv = Utils.castView(view, R.id.id_card_z_iv, "field 'idCardZIv'", ImageView.class);
    idCardZView = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks. The
    // fragment's isFastClick check adds its own guard on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_iv, "field 'idCardFIv' and method 'onClick'");
    target.idCardFIv = Utils.castView(view, R.id.id_card_f_iv, "field 'idCardFIv'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_rl1 = Utils.findRequiredViewAsType(source, R.id.text_rl1, "field 'text_rl1'", RelativeLayout.class);
    target.text_rl2 = Utils.findRequiredViewAsType(source, R.id.text_rl2, "field 'text_rl2'", RelativeLayout.class);
    target.text_rl3 = Utils.findRequiredViewAsType(source, R.id.text_rl3, "field 'text_rl3'", RelativeLayout.class);
    target.text_rl4 = Utils.findRequiredViewAsType(source, R.id.text_rl4, "field 'text_rl4'", RelativeLayout.class);
    // The submit view goes to the same onClick method as the images. The fragment branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is cast to ScrollView, matching the fragment's field type.
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonIdentificationFragment target = this.target;
    // A second unbind throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.centerIv = null;
    target.idCardZIv = null;
    target.idCardFIv = null;
    target.text_rl1 = null;
    target.text_rl2 = null;
    target.text_rl3 = null;
    target.text_rl4 = null;
    target.sureTv = null;
    target.personIdentificationSv = null;

    // The listeners are removed through the views stored here, because the fragment's fields were
    // nulled above.
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
