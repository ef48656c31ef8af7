/*
 * Binds the views of a PublishEditActivity layout to the activity's fields and sends clicks from
 * twelve views to the activity's single onViewClicked method. The two-argument constructor finds
 * each view by resource id under a root view and casts it to its field's type. For each clickable
 * view it attaches a debouncing listener and also keeps the view in a private field, so unbind can
 * detach that listener later. unbind clears every activity field set here and every listener, and
 * it may succeed only once per instance.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class PublishEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, and a later unbind uses that null to
   * detect that bindings were already cleared.
   */
  private PublishEditActivity target;

  /**
   * These twelve fields exist only so unbind can reach each clickable view and remove its
   * listener; three of them (givenSiteRlView, earthRlView, publishTvView) have no matching field
   * on the activity.
   */
  private View workTimeView;
  private View chooseProjectView;
  private View dayPayView;
  private View weekPayView;
  private View feeRuleView;
  private View accessRlView;
  private View exitRlView;
  private View figureWayView;
  private View volumeSelectHintView;
  private View givenSiteRlView;
  private View earthRlView;
  private View publishTvView;

  @UiThread
  public PublishEditActivity_ViewBinding(PublishEditActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the activity's content view must already be set for the required lookups below to
    // find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEditActivity_ViewBinding(final PublishEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts in one step; the quoted description only
    // feeds the error message raised when the id is absent or the view has another type.
    target.accessTime = Utils.findRequiredViewAsType(source, R.id.access_time, "field 'accessTime'", TextView.class);
    target.exitTime = Utils.findRequiredViewAsType(source, R.id.exit_time, "field 'exitTime'", TextView.class);
    // Clickable views are found once and then cast, so the same instance serves the activity
    // field, the private field and the listener; the description names both uses for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.work_time, "field 'workTime' and method 'onViewClicked'");
    target.workTime = Utils.castView(view, R.id.work_time, "field 'workTime'", TextView.class);
    workTimeView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap calls onViewClicked once; every listener here passes the clicked view, so onViewClicked
    // must tell the sources apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_project_rl, "field 'choose_project_rl' and method 'onViewClicked'");
    target.choose_project_rl = Utils.castView(view, R.id.choose_project_rl, "field 'choose_project_rl'", RelativeLayout.class);
    chooseProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.total_project_edit, "field 'total_project_edit'", EditText.class);
    target.excavator_total_et = Utils.findRequiredViewAsType(source, R.id.excavator_total_et, "field 'excavator_total_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.day_pay, "field 'day_pay' and method 'onViewClicked'");
    target.day_pay = Utils.castView(view, R.id.day_pay, "field 'day_pay'", TextView.class);
    dayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_pay, "field 'week_pay' and method 'onViewClicked'");
    target.week_pay = Utils.castView(view, R.id.week_pay, "field 'week_pay'", TextView.class);
    weekPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // given_site_ll is bound only as a field, while the separate given_site_rl further down is
    // bound only for clicks.
    target.given_site_ll = Utils.findRequiredViewAsType(source, R.id.given_site_ll, "field 'given_site_ll'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.workAddress = Utils.findRequiredViewAsType(source, R.id.work_address, "field 'workAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fee_rule, "field 'feeRule' and method 'onViewClicked'");
    target.feeRule = Utils.castView(view, R.id.fee_rule, "field 'feeRule'", TextView.class);
    feeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.earthType = Utils.findRequiredViewAsType(source, R.id.earth_type, "field 'earthType'", TextView.class);
    target.carEdit = Utils.findRequiredViewAsType(source, R.id.car_edit, "field 'carEdit'", EditText.class);
    target.accessTimeHint = Utils.findRequiredViewAsType(source, R.id.access_time_hint, "field 'accessTimeHint'", TextView.class);
    // The whole access_rl row is clickable, not just its hint text; exit_rl below follows the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.access_rl, "field 'accessRl' and method 'onViewClicked'");
    target.accessRl = Utils.castView(view, R.id.access_rl, "field 'accessRl'", RelativeLayout.class);
    accessRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exitTimeHint = Utils.findRequiredViewAsType(source, R.id.exit_time_hint, "field 'exitTimeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_rl, "field 'exitRl' and method 'onViewClicked'");
    target.exitRl = Utils.castView(view, R.id.exit_rl, "field 'exitRl'", RelativeLayout.class);
    exitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", TextView.class);
    target.volume_tv = Utils.findRequiredViewAsType(source, R.id.volume_tv, "field 'volume_tv'", TextView.class);
    target.kmEdit = Utils.findRequiredViewAsType(source, R.id.km_edit, "field 'kmEdit'", EditText.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.givenAddress = Utils.findRequiredViewAsType(source, R.id.given_address, "field 'givenAddress'", TextView.class);
    target.priceHint = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'priceHint'", TextView.class);
    target.predictKm = Utils.findRequiredViewAsType(source, R.id.predict_km, "field 'predictKm'", TextView.class);
    target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.figure_way, "field 'figureWay' and method 'onViewClicked'");
    target.figureWay = Utils.castView(view, R.id.figure_way, "field 'figureWay'", TextView.class);
    figureWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // volume_select_hint is both a stored field and a click source; any state change it triggers
    // is left to onViewClicked.
    view = Utils.findRequiredView(source, R.id.volume_select_hint, "field 'volumeSelectHint' and method 'onViewClicked'");
    target.volumeSelectHint = Utils.castView(view, R.id.volume_select_hint, "field 'volumeSelectHint'", TextView.class);
    volumeSelectHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the two after it are bound for clicks alone: the activity gets no field, and
    // only the private field here keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.given_site_rl, "method 'onViewClicked'");
    givenSiteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.earth_rl, "method 'onViewClicked'");
    earthRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
    publishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is nulled, so the clearing below still has
    // the activity while any later call finds null and throws.
    PublishEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them without a null check.
    target.accessTime = null;
    target.exitTime = null;
    target.workTime = null;
    target.choose_project_rl = null;
    target.total_project_edit = null;
    target.excavator_total_et = null;
    target.day_pay = null;
    target.week_pay = null;
    target.given_site_ll = null;
    target.projectName = null;
    target.workAddress = null;
    target.feeRule = null;
    target.earthType = null;
    target.carEdit = null;
    target.accessTimeHint = null;
    target.accessRl = null;
    target.exitTimeHint = null;
    target.exitRl = null;
    target.phoneNumber = null;
    target.car_type = null;
    target.volume_tv = null;
    target.kmEdit = null;
    target.priceTv = null;
    target.givenAddress = null;
    target.priceHint = null;
    target.predictKm = null;
    target.predictPrice = null;
    target.figureWay = null;
    target.volumeSelectHint = null;

    // Each listener is an anonymous class capturing target, so clearing it stops the view from
    // keeping the activity reachable; the view field is then dropped too, which is why unbind
    // cannot detach them a second time.
    workTimeView.setOnClickListener(null);
    workTimeView = null;
    chooseProjectView.setOnClickListener(null);
    chooseProjectView = null;
    dayPayView.setOnClickListener(null);
    dayPayView = null;
    weekPayView.setOnClickListener(null);
    weekPayView = null;
    feeRuleView.setOnClickListener(null);
    feeRuleView = null;
    accessRlView.setOnClickListener(null);
    accessRlView = null;
    exitRlView.setOnClickListener(null);
    exitRlView = null;
    figureWayView.setOnClickListener(null);
    figureWayView = null;
    volumeSelectHintView.setOnClickListener(null);
    volumeSelectHintView = null;
    givenSiteRlView.setOnClickListener(null);
    givenSiteRlView = null;
    earthRlView.setOnClickListener(null);
    earthRlView = null;
    publishTvView.setOnClickListener(null);
    publishTvView = null;
  }
}
