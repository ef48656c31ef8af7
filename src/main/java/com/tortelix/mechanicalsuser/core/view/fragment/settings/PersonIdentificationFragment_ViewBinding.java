/*
 * Connects PersonIdentificationFragment's annotated fields and its onClick method to the inflated
 * layout. The constructor looks up each required view in source, casts it and assigns it to the
 * fragment's fields, and sends clicks on the six clickable views to target.onClick through a
 * debouncing listener. unbind reverses all of this and may be called only once.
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
import com.tortelix.mechanicalsuser.widget.RoundAngleImageView;

public class PersonIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private PersonIdentificationFragment target;

  /**
   * The clickable views are kept separately so that unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View viewIdcardZIv;

  private View viewIdcardFIv;

  private View viewSureTv;

  private View viewTextRl5;

  private View viewXz1Iv;

  private View viewXz2Iv;

  @UiThread
  public PersonIdentificationFragment_ViewBinding(final PersonIdentificationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.idcard_z_iv, "field 'idcardZIv' and method 'onClick'");
    target.idcardZIv = Utils.castView(view, R.id.idcard_z_iv, "field 'idcardZIv'", RoundAngleImageView.class);
    viewIdcardZIv = view;
    // DebouncingOnClickListener ignores further clicks in quick succession before forwarding to
    // the fragment's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_f_iv, "field 'idcardFIv' and method 'onClick'");
    target.idcardFIv = Utils.castView(view, R.id.idcard_f_iv, "field 'idcardFIv'", RoundAngleImageView.class);
    viewIdcardFIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so they are only looked up, cast and assigned.
    target.camera1Iv = Utils.findRequiredViewAsType(source, R.id.camera1_iv, "field 'camera1Iv'", ImageView.class);
    target.camera2Iv = Utils.findRequiredViewAsType(source, R.id.camera2_iv, "field 'camera2Iv'", ImageView.class);
    target.idcardFTv = Utils.findRequiredViewAsType(source, R.id.idcard_f_tv, "field 'idcardFTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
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
    view = Utils.findRequiredView(source, R.id.text_rl5, "field 'text_rl5' and method 'onClick'");
    target.text_rl5 = Utils.castView(view, R.id.text_rl5, "field 'text_rl5'", RelativeLayout.class);
    viewTextRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cameraRl1 = Utils.findRequiredViewAsType(source, R.id.camera_rl1, "field 'cameraRl1'", RelativeLayout.class);
    target.cameraRl2 = Utils.findRequiredViewAsType(source, R.id.camera_rl2, "field 'cameraRl2'", RelativeLayout.class);
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.xz1_iv, "field 'xz1_iv' and method 'onClick'");
    target.xz1_iv = Utils.castView(view, R.id.xz1_iv, "field 'xz1_iv'", ImageView.class);
    viewXz1Iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz2_iv, "field 'xz2_iv' and method 'onClick'");
    target.xz2_iv = Utils.castView(view, R.id.xz2_iv, "field 'xz2_iv'", ImageView.class);
    viewXz2Iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonIdentificationFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcardZIv = null;
    target.idcardFIv = null;
    target.camera1Iv = null;
    target.camera2Iv = null;
    target.idcardFTv = null;
    target.tipsTv = null;
    target.sureTv = null;
    target.text_rl1 = null;
    target.text_rl2 = null;
    target.text_rl3 = null;
    target.text_rl4 = null;
    target.text_rl5 = null;
    target.cameraRl1 = null;
    target.cameraRl2 = null;
    target.personIdentificationSv = null;
    target.xz1_iv = null;
    target.xz2_iv = null;

    // Removing the listeners stops the views from calling back into the released fragment.
    viewIdcardZIv.setOnClickListener(null);
    viewIdcardZIv = null;
    viewIdcardFIv.setOnClickListener(null);
    viewIdcardFIv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
    viewTextRl5.setOnClickListener(null);
    viewTextRl5 = null;
    viewXz1Iv.setOnClickListener(null);
    viewXz1Iv = null;
    viewXz2Iv.setOnClickListener(null);
    viewXz2Iv = null;
  }
}
