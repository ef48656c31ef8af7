/*
 * Connects ManagerChangePsdActivity's annotated fields to views under a root view and sends clicks
 * on the confirm button to target.onClick through a debouncing listener. unbind clears those
 * fields, detaches the listener and makes any second call throw.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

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

/**
 * ManagerChangePsdActivity view binding
 */
public class ManagerChangePsdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private ManagerChangePsdActivity target;

  /**
   * Kept separately so unbind can detach the listener after the target's fields are nulled.
   */
  private View managerChangePsdConfirmView;

  @UiThread
  public ManagerChangePsdActivity_ViewBinding(ManagerChangePsdActivity target) {
    // Uses the window's decor view as the root, so each bound id must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChangePsdActivity_ViewBinding(final ManagerChangePsdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field.
    target.addProjectPsdOldIcon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_old_icon, "field 'addProjectPsdOldIcon'", ImageView.class);
    target.addProjectPsd1Icon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_icon, "field 'addProjectPsd1Icon'", ImageView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et11, "field 'phoneNumEt'", EditText.class);
    target.projectLastPsd = Utils.findRequiredViewAsType(source, R.id.manager_last_psd, "field 'projectLastPsd'", EditText.class);
    target.addProjectPsd1Txt = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_txt, "field 'addProjectPsd1Txt'", EditText.class);
    target.addProjectPsd2Icon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_2_icon, "field 'addProjectPsd2Icon'", ImageView.class);
    target.addProjectPsd2Txt = Utils.findRequiredViewAsType(source, R.id.add_project_psd_2_txt, "field 'addProjectPsd2Txt'", EditText.class);
    // The confirm button is found and cast in separate steps because the raw view also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.manager_change_psd_confirm, "field 'managerChangePsdConfirm' and method 'onClick'");
    target.managerChangePsdConfirm = Utils.castView(view, R.id.manager_change_psd_confirm, "field 'managerChangePsdConfirm'", TextView.class);
    managerChangePsdConfirmView = view;
    // Debounces rapid clicks before onClick applies its own ClickUtil check.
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
    ManagerChangePsdActivity target = this.target;
    // A second unbind fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbind.
    target.addProjectPsdOldIcon = null;
    target.addProjectPsd1Icon = null;
    target.phoneNumEt = null;
    target.projectLastPsd = null;
    target.addProjectPsd1Txt = null;
    target.addProjectPsd2Icon = null;
    target.addProjectPsd2Txt = null;
    target.managerChangePsdConfirm = null;

    // Detaching the listener drops the button's reference back to the target activity.
    managerChangePsdConfirmView.setOnClickListener(null);
    managerChangePsdConfirmView = null;
  }
}
