/*
 * Connects the views of AddAdditionalTicketQualificationActivity to its fields and click handling,
 * and later releases them. The constructor finds each view by id under the given root, casts it to
 * the field's type and stores it on the target. Five clickable views also get a listener that
 * forwards to target.onViewClicked, and they are kept in fields of this class. unbind undoes all
 * of this by nulling the target's fields and removing those listeners, and it may succeed only
 * once per instance.
 */
package com.tortelix.mechanicalsuser.core.view.activity.receipt;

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

public class AddAdditionalTicketQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  private AddAdditionalTicketQualificationActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View qrIvView;
  private View rzsView;
  private View xybView;
  private View xgView;
  private View scView;

  @UiThread
  public AddAdditionalTicketQualificationActivity_ViewBinding(AddAdditionalTicketQualificationActivity target) {
    // Uses the activity's decor view as the root, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdditionalTicketQualificationActivity_ViewBinding(final AddAdditionalTicketQualificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not of the given class. A layout without one of these ids therefore
    // fails at bind time, not later with a NullPointerException.
    target.addPicQuaAddRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_add_rl, "field 'addPicQuaAddRl'", RelativeLayout.class);
    target.addPicQuaDshRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_dsh_rl, "field 'addPicQuaDshRl'", RelativeLayout.class);
    target.addPicQuaWtgRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_wtg_rl, "field 'addPicQuaWtgRl'", RelativeLayout.class);
    target.addPicQuaShtgRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_shtg_rl, "field 'addPicQuaShtgRl'", RelativeLayout.class);
    target.addTicQuaUnitEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_unit_edit, "field 'addTicQuaUnitEdit'", EditText.class);
    target.addTicQuaSbmEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_sbm_edit, "field 'addTicQuaSbmEdit'", EditText.class);
    target.addTicQuaZcdzEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_zcdz_edit, "field 'addTicQuaZcdzEdit'", EditText.class);
    target.addTicQuaZcdhEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_zcdh_edit, "field 'addTicQuaZcdhEdit'", EditText.class);
    target.addTicQuaKhyhEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_khyh_edit, "field 'addTicQuaKhyhEdit'", EditText.class);
    target.caddTicQuaYhzhEdit = Utils.findRequiredViewAsType(source, R.id.cadd_tic_qua_yhzh_edit, "field 'caddTicQuaYhzhEdit'", EditText.class);
    target.addTicQuaAdd = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_add, "field 'addTicQuaAdd'", LinearLayout.class);
    target.addTicQuaDshRl = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_dsh_rl, "field 'addTicQuaDshRl'", RelativeLayout.class);
    // For clickable views, the view is fetched once, cast for the field and reused for the
    // listener, so the field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.add_tic_qua_qr_iv, "field 'addTicQuaQrIv' and method 'onViewClicked'");
    target.addTicQuaQrIv = Utils.castView(view, R.id.add_tic_qua_qr_iv, "field 'addTicQuaQrIv'", ImageView.class);
    qrIvView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // queued re-enable runs on the main thread. It then calls doClick, which passes the clicked
    // view to the activity's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_rzs, "field 'addTicQuaAddRzs' and method 'onViewClicked'");
    target.addTicQuaAddRzs = Utils.castView(view, R.id.add_tic_qua_add_rzs, "field 'addTicQuaAddRzs'", TextView.class);
    rzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_xyb, "field 'addTicQuaAddXyb' and method 'onViewClicked'");
    target.addTicQuaAddXyb = Utils.castView(view, R.id.add_tic_qua_add_xyb, "field 'addTicQuaAddXyb'", TextView.class);
    xybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_xg, "field 'addTicQuaAddXg' and method 'onViewClicked'");
    target.addTicQuaAddXg = Utils.castView(view, R.id.add_tic_qua_add_xg, "field 'addTicQuaAddXg'", TextView.class);
    xgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_sc, "field 'addTicQuaAddSc' and method 'onViewClicked'");
    target.addTicQuaAddSc = Utils.castView(view, R.id.add_tic_qua_add_sc, "field 'addTicQuaAddSc'", TextView.class);
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addTicQuaAddDdsh = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_add_ddsh, "field 'addTicQuaAddDdsh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdditionalTicketQualificationActivity target = this.target;
    // A second call throws here because the first call nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity, so the activity no longer refers to the views after
    // unbinding.
    target.addPicQuaAddRl = null;
    target.addPicQuaDshRl = null;
    target.addPicQuaWtgRl = null;
    target.addPicQuaShtgRl = null;
    target.addTicQuaUnitEdit = null;
    target.addTicQuaSbmEdit = null;
    target.addTicQuaZcdzEdit = null;
    target.addTicQuaZcdhEdit = null;
    target.addTicQuaKhyhEdit = null;
    target.caddTicQuaYhzhEdit = null;
    target.addTicQuaAdd = null;
    target.addTicQuaDshRl = null;
    target.addTicQuaQrIv = null;
    target.addTicQuaAddRzs = null;
    target.addTicQuaAddXyb = null;
    target.addTicQuaAddXg = null;
    target.addTicQuaAddSc = null;
    target.addTicQuaAddDdsh = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // target and would keep it reachable from its view.
    qrIvView.setOnClickListener(null);
    qrIvView = null;
    rzsView.setOnClickListener(null);
    rzsView = null;
    xybView.setOnClickListener(null);
    xybView = null;
    xgView.setOnClickListener(null);
    xgView = null;
    scView.setOnClickListener(null);
    scView = null;
  }
}
