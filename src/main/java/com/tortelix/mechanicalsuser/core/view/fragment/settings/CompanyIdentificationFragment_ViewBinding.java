/*
 * Wires a CompanyIdentificationFragment to its layout. The constructor looks up each view by id in
 * the source hierarchy and assigns it to the matching field on the target. For seven of those
 * views it also installs a click listener that forwards to target.OnClick. unbind() reverses this
 * by nulling every assigned field and detaching those listeners, and it may be called only once
 * per instance. The seven clickable views are also kept in private fields, so unbind can still
 * reach them after the target's fields are cleared.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.RoundAngleImageView;

public class CompanyIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value here is how unbind detects a
   * repeated call.
   */
  private CompanyIdentificationFragment target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind() can remove
   * it. They are written only in the constructor.
   */
  private View sureTvView;
  private View idCardZView;
  private View idCardFView;
  private View idCardYView;
  private View xz1View;
  private View xz2View;
  private View xz3View;

  /**
   * Must run on the UI thread with a fully inflated source. Every lookup here is required, so a
   * missing id fails the whole binding instead of leaving a null field. The quoted descriptions
   * appear in that failure message.
   */
  @UiThread
  public CompanyIdentificationFragment_ViewBinding(final CompanyIdentificationFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched and cast in two steps so the uncast view can be stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'OnClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind()
    // removes it. The debouncing base filters rapid repeat clicks and calls doClick otherwise.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself, so one OnClick method serves all seven views and must
        // tell them apart by id.
        target.OnClick(clicked);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.text_rl1 = Utils.findRequiredViewAsType(source, R.id.text_rl1, "field 'text_rl1'", RelativeLayout.class);
    target.text_rl2 = Utils.findRequiredViewAsType(source, R.id.text_rl2, "field 'text_rl2'", RelativeLayout.class);
    target.text_rl3 = Utils.findRequiredViewAsType(source, R.id.text_rl3, "field 'text_rl3'", RelativeLayout.class);
    target.text_rl4 = Utils.findRequiredViewAsType(source, R.id.text_rl4, "field 'text_rl4'", RelativeLayout.class);
    target.text_rl5 = Utils.findRequiredViewAsType(source, R.id.text_rl5, "field 'text_rl5'", RelativeLayout.class);
    target.text_rl6 = Utils.findRequiredViewAsType(source, R.id.text_rl6, "field 'text_rl6'", RelativeLayout.class);
    target.text_rl7 = Utils.findRequiredViewAsType(source, R.id.text_rl7, "field 'text_rl7'", RelativeLayout.class);
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.idcard_z_iv, "field 'idcardZIv' and method 'OnClick'");
    target.idcardZIv = Utils.castView(view, R.id.idcard_z_iv, "field 'idcardZIv'", RoundAngleImageView.class);
    idCardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.camera1Iv = Utils.findRequiredViewAsType(source, R.id.camera1_iv, "field 'camera1Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcard_f_iv, "field 'idcardFIv' and method 'OnClick'");
    target.idcardFIv = Utils.castView(view, R.id.idcard_f_iv, "field 'idcardFIv'", RoundAngleImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.camera2Iv = Utils.findRequiredViewAsType(source, R.id.camera2_iv, "field 'camera2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.idcard_y_iv, "field 'idcardYIv' and method 'OnClick'");
    target.idcardYIv = Utils.castView(view, R.id.idcard_y_iv, "field 'idcardYIv'", RoundAngleImageView.class);
    idCardYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.camera3Iv = Utils.findRequiredViewAsType(source, R.id.camera3_iv, "field 'camera3Iv'", ImageView.class);
    target.idcardZTv = Utils.findRequiredViewAsType(source, R.id.idcard_z_tv, "field 'idcardZTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xz1_iv, "field 'xz1_iv' and method 'OnClick'");
    target.xz1_iv = Utils.castView(view, R.id.xz1_iv, "field 'xz1_iv'", ImageView.class);
    xz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz2_iv, "field 'xz2_iv' and method 'OnClick'");
    target.xz2_iv = Utils.castView(view, R.id.xz2_iv, "field 'xz2_iv'", ImageView.class);
    xz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz3_iv, "field 'xz3_iv' and method 'OnClick'");
    target.xz3_iv = Utils.castView(view, R.id.xz3_iv, "field 'xz3_iv'", ImageView.class);
    xz3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Must be called at most once. A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyIdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so even if a later step throws, a further call still
    // hits the already-cleared check.
    this.target = null;

    target.sureTv = null;
    target.tipsTv = null;
    target.text_rl1 = null;
    target.text_rl2 = null;
    target.text_rl3 = null;
    target.text_rl4 = null;
    target.text_rl5 = null;
    target.text_rl6 = null;
    target.text_rl7 = null;
    target.personIdentificationSv = null;
    target.idcardZIv = null;
    target.camera1Iv = null;
    target.idcardFIv = null;
    target.camera2Iv = null;
    target.idcardYIv = null;
    target.camera3Iv = null;
    target.idcardZTv = null;
    target.xz1_iv = null;
    target.xz2_iv = null;
    target.xz3_iv = null;

    // Removing each listener drops its captured reference to the fragment, and the stored view is
    // then released too.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    idCardYView.setOnClickListener(null);
    idCardYView = null;
    xz1View.setOnClickListener(null);
    xz1View = null;
    xz2View.setOnClickListener(null);
    xz2View = null;
    xz3View.setOnClickListener(null);
    xz3View = null;
  }
}
