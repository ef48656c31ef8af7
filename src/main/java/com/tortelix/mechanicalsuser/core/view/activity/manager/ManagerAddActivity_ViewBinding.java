/*
 * Connects ManagerAddActivity's annotated fields to views found under a root view and sends clicks
 * on seven of those views to target.onClick through debouncing listeners. The constructor fills
 * the fields and keeps a private reference to each clickable view. unbind clears the fields,
 * detaches those listeners and makes any second call throw.
 */
package com.tortelix.mechanicalsuser.core.view.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * ManagerAddActivity view binding
 */
public class ManagerAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private ManagerAddActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener even after the
   * target's fields are nulled.
   */
  private View addProjectWatchView;

  private View addProjectGoOnView;

  private View addManagerConfirmView;

  private View projectChooseLinearView;

  private View addProjectConfirmView;

  private View addManagerGetCheckCodeBtnView;

  private View eyeIvView;

  @UiThread
  public ManagerAddActivity_ViewBinding(ManagerAddActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerAddActivity_ViewBinding(final ManagerAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.addManagerProgressIcon = Utils.findRequiredViewAsType(source, R.id.add_manager_progress_icon, "field 'addManagerProgressIcon'", ImageView.class);
    // Clickable views are found and cast in separate steps because the raw view is needed both for
    // the field and for the listener.
    view = Utils.findRequiredView(source, R.id.add_project_watch, "field 'addProjectWatch' and method 'onClick'");
    target.addProjectWatch = Utils.castView(view, R.id.add_project_watch, "field 'addProjectWatch'", TextView.class);
    addProjectWatchView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, before onClick runs
    // its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which chooses its action from the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_project_go_on, "field 'addProjectGoOn' and method 'onClick'");
    target.addProjectGoOn = Utils.castView(view, R.id.add_project_go_on, "field 'addProjectGoOn'", TextView.class);
    addProjectGoOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are only assigned to fields and get no listener.
    target.addProjectNameIcon = Utils.findRequiredViewAsType(source, R.id.add_project_name_icon, "field 'addProjectNameIcon'", ImageView.class);
    target.addProjectNameTxt = Utils.findRequiredViewAsType(source, R.id.add_project_name_txt, "field 'addProjectNameTxt'", EditText.class);
    target.addProjectPhoneIcon = Utils.findRequiredViewAsType(source, R.id.add_project_phone_icon, "field 'addProjectPhoneIcon'", ImageView.class);
    target.addProjectPhoneTxt = Utils.findRequiredViewAsType(source, R.id.add_project_phone_txt, "field 'addProjectPhoneTxt'", EditText.class);
    target.addProjectPsd1Icon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_icon, "field 'addProjectPsd1Icon'", ImageView.class);
    target.addProjectPsd1Txt = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_txt, "field 'addProjectPsd1Txt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_manager_confirm, "field 'addManagerConfirm' and method 'onClick'");
    target.addManagerConfirm = Utils.castView(view, R.id.add_manager_confirm, "field 'addManagerConfirm'", TextView.class);
    addManagerConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectChooseEnter = Utils.findRequiredViewAsType(source, R.id.project_choose_enter, "field 'projectChooseEnter'", ImageView.class);
    target.projectChooseTxt = Utils.findRequiredViewAsType(source, R.id.project_choose_txt, "field 'projectChooseTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_choose_linear, "field 'projectChooseLinear' and method 'onClick'");
    target.projectChooseLinear = Utils.castView(view, R.id.project_choose_linear, "field 'projectChooseLinear'", RelativeLayout.class);
    projectChooseLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_project_confirm, "field 'addProjectConfirm' and method 'onClick'");
    target.addProjectConfirm = Utils.castView(view, R.id.add_project_confirm, "field 'addProjectConfirm'", TextView.class);
    addProjectConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Includes the three panels that setProgressStep toggles; unbinding before a late callback
    // calls setProgressStep would leave them null.
    target.managerProjectProgressLinear = Utils.findRequiredViewAsType(source, R.id.manager_project_progress_linear, "field 'managerProjectProgressLinear'", FrameLayout.class);
    target.progressDone = Utils.findRequiredViewAsType(source, R.id.progress_done, "field 'progressDone'", LinearLayout.class);
    target.progressTwo = Utils.findRequiredViewAsType(source, R.id.progress_two, "field 'progressTwo'", LinearLayout.class);
    target.progressOne = Utils.findRequiredViewAsType(source, R.id.progress_one, "field 'progressOne'", LinearLayout.class);
    target.addManagerCodeTxt = Utils.findRequiredViewAsType(source, R.id.add_manager_code_txt, "field 'addManagerCodeTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_manager_get_check_code_btn, "field 'addManagerGetCheckCodeBtn' and method 'onClick'");
    target.addManagerGetCheckCodeBtn = Utils.castView(view, R.id.add_manager_get_check_code_btn, "field 'addManagerGetCheckCodeBtn'", TextView.class);
    addManagerGetCheckCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eye icon is both a bound field and a click target, because the activity flips password
    // visibility through it.
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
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
    ManagerAddActivity target = this.target;
    // A second unbind fails fast here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view tree after unbind.
    target.addManagerProgressIcon = null;
    target.addProjectWatch = null;
    target.addProjectGoOn = null;
    target.addProjectNameIcon = null;
    target.addProjectNameTxt = null;
    target.addProjectPhoneIcon = null;
    target.addProjectPhoneTxt = null;
    target.addProjectPsd1Icon = null;
    target.addProjectPsd1Txt = null;
    target.addManagerConfirm = null;
    target.projectChooseEnter = null;
    target.projectChooseTxt = null;
    target.projectChooseLinear = null;
    target.addProjectConfirm = null;
    target.managerProjectProgressLinear = null;
    target.progressDone = null;
    target.progressTwo = null;
    target.progressOne = null;
    target.addManagerCodeTxt = null;
    target.addManagerGetCheckCodeBtn = null;
    target.eyeIv = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the target activity.
    addProjectWatchView.setOnClickListener(null);
    addProjectWatchView = null;
    addProjectGoOnView.setOnClickListener(null);
    addProjectGoOnView = null;
    addManagerConfirmView.setOnClickListener(null);
    addManagerConfirmView = null;
    projectChooseLinearView.setOnClickListener(null);
    projectChooseLinearView = null;
    addProjectConfirmView.setOnClickListener(null);
    addProjectConfirmView = null;
    addManagerGetCheckCodeBtnView.setOnClickListener(null);
    addManagerGetCheckCodeBtnView = null;
    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
  }
}
