/*
 * Binds the order-detail activity's layout views to its fields and routes their clicks to one
 * handler, using ButterKnife's helper calls. The constructor looks up each view by resource id
 * under a root view, casts it, and stores it in a field of the activity. For 17 clickable views it
 * also installs a debouncing listener that forwards to the activity's onClick, and it keeps its
 * own reference to each of those views. The constructor must run on the UI thread after the layout
 * exists, and unbind may run once, afterwards, to clear every field and listener.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

/**
 * One instance serves one bind; once unbind has run, the instance cannot be reused and a new one
 * must be made to bind again.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Each View field below holds the exact view a listener was attached to, so unbind can detach it
   * without reading the activity's fields.
   */
  private View mechanicalAlreadyPickedView;

  private View pickedContinueCallCarView;

  private View chargerPhoneView;

  private View lookFeeRulerView;

  private View quitBtnView;

  private View orderToPayView;

  private View addDumpBtnView;

  private View stopCallCarView;

  private View changeSiteView;

  private View totalCountView;

  private View evaluateDriverRlView;

  private View additionalChargeRlView;

  private View applyStopWorkRlView;

  private View waitPayLlView;

  /**
   * viewCars, normalLl and exceptionLl have no matching activity field, so these three references
   * are the only handle unbind has on their listeners.
   */
  private View viewCarsView;

  private View normalLlView;

  private View exceptionLlView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window; the
    // content layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast field and for
    // attaching the listener.
    View view;
    target.mechanicalTitleLinear = Utils.findRequiredViewAsType(source, R.id.mechanical_title_linear, "field 'mechanicalTitleLinear'", RelativeLayout.class);
    target.mechanicalTotalCar = Utils.findRequiredViewAsType(source, R.id.mechanical_total_car, "field 'mechanicalTotalCar'", TextView.class);
    target.mechanical_earth_type = Utils.findRequiredViewAsType(source, R.id.mechanical_earth_type, "field 'mechanical_earth_type'", TextView.class);
    // Clickable views are found first as plain View and cast separately, so the uncast reference
    // can be stored in this class and given a listener.
    view = Utils.findRequiredView(source, R.id.mechanical_already_picked, "field 'mechanicalAlreadyPicked' and method 'onClick'");
    target.mechanicalAlreadyPicked = Utils.castView(view, R.id.mechanical_already_picked, "field 'mechanicalAlreadyPicked'", TextView.class);
    mechanicalAlreadyPickedView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // after a click on any of these 17 views, later clicks are dropped until the main thread runs
    // the posted re-enable. For example, tapping quitBtn and then orderToPay within one frame
    // delivers only the quitBtn click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 17 listeners call the same onClick, so the activity must tell the source apart by
        // the view passed in, such as by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.picked_continue_call_car, "field 'pickedContinueCallCar' and method 'onClick'");
    target.pickedContinueCallCar = Utils.castView(view, R.id.picked_continue_call_car, "field 'pickedContinueCallCar'", TextView.class);
    pickedContinueCallCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alreadyPickHint = Utils.findRequiredViewAsType(source, R.id.already_pick_hint, "field 'alreadyPickHint'", TextView.class);
    target.orderHandlePlace = Utils.findRequiredViewAsType(source, R.id.order_handle_place, "field 'orderHandlePlace'", TextView.class);
    target.orderDumpList = Utils.findRequiredViewAsType(source, R.id.order_dump_list, "field 'orderDumpList'", RecyclerView.class);
    target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
    target.getInTime = Utils.findRequiredViewAsType(source, R.id.get_in_time, "field 'getInTime'", TextView.class);
    target.getOutTime = Utils.findRequiredViewAsType(source, R.id.get_out_time, "field 'getOutTime'", TextView.class);
    target.charger = Utils.findRequiredViewAsType(source, R.id.charger, "field 'charger'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charger_phone, "field 'chargerPhone' and method 'onClick'");
    target.chargerPhone = Utils.castView(view, R.id.charger_phone, "field 'chargerPhone'", TextView.class);
    chargerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_fee_ruler, "field 'lookFeeRuler' and method 'onClick'");
    target.lookFeeRuler = Utils.castView(view, R.id.look_fee_ruler, "field 'lookFeeRuler'", TextView.class);
    lookFeeRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // quitBtn's clicks go through the same onClick as all the other views; no separate handler is
    // bound for it.
    view = Utils.findRequiredView(source, R.id.quit_btn, "field 'quitBtn' and method 'onClick'");
    target.quitBtn = Utils.castView(view, R.id.quit_btn, "field 'quitBtn'", TextView.class);
    quitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.prepickLinear = Utils.findRequiredViewAsType(source, R.id.prepick_linear, "field 'prepickLinear'", LinearLayout.class);
    target.prePickCarLayout = Utils.findRequiredViewAsType(source, R.id.pre_pick_car_layout, "field 'prePickCarLayout'", RelativeLayout.class);
    // orderToPay takes part in the shared debounce, so a pay tap directly after any other bound
    // tap in the same frame is ignored.
    view = Utils.findRequiredView(source, R.id.order_to_pay, "field 'orderToPay' and method 'onClick'");
    target.orderToPay = Utils.castView(view, R.id.order_to_pay, "field 'orderToPay'", TextView.class);
    orderToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.addDumpLinear = Utils.findRequiredViewAsType(source, R.id.add_dump_linear, "field 'addDumpLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_dump_btn, "field 'addDumpBtn' and method 'onClick'");
    // addDumpBtn is cast to ImageView, unlike the TextView and layout casts around it; if the
    // layout's view class changes, the cast throws during binding.
    target.addDumpBtn = Utils.castView(view, R.id.add_dump_btn, "field 'addDumpBtn'", ImageView.class);
    addDumpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.preWorkTypLinear = Utils.findRequiredViewAsType(source, R.id.pre_work_typ_linear, "field 'preWorkTypLinear'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_call_car, "field 'stopCallCar' and method 'onClick'");
    target.stopCallCar = Utils.castView(view, R.id.stop_call_car, "field 'stopCallCar'", TextView.class);
    stopCallCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingRecord = Utils.findRequiredViewAsType(source, R.id.loading_record, "field 'loadingRecord'", RelativeLayout.class);
    target.orderManageLl = Utils.findRequiredViewAsType(source, R.id.order_manage_ll, "field 'orderManageLl'", LinearLayout.class);
    target.callCarHintLl = Utils.findRequiredViewAsType(source, R.id.call_car_hint_ll, "field 'callCarHintLl'", LinearLayout.class);
    target.statueLl = Utils.findRequiredViewAsType(source, R.id.statue_ll, "field 'statueLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_site, "field 'changeSite' and method 'onClick'");
    target.changeSite = Utils.castView(view, R.id.change_site, "field 'changeSite'", TextView.class);
    changeSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.waitStatue = Utils.findRequiredViewAsType(source, R.id.wait_statue, "field 'waitStatue'", TextView.class);
    target.goningStatue = Utils.findRequiredViewAsType(source, R.id.goning_statue, "field 'goningStatue'", TextView.class);
    target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_count, "field 'totalCount' and method 'onClick'");
    target.totalCount = Utils.castView(view, R.id.total_count, "field 'totalCount'", TextView.class);
    totalCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.normalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'normalCount'", TextView.class);
    target.unpayCount = Utils.findRequiredViewAsType(source, R.id.unpay_count, "field 'unpayCount'", TextView.class);
    target.exceptionCount = Utils.findRequiredViewAsType(source, R.id.exception_count, "field 'exceptionCount'", TextView.class);
    target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
    target.unpayStatue = Utils.findRequiredViewAsType(source, R.id.unpay_statue, "field 'unpayStatue'", TextView.class);
    target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
    // From here, three RelativeLayouts and one LinearLayout are made clickable as whole rows, so
    // taps anywhere inside them reach onClick unless a child consumes them.
    view = Utils.findRequiredView(source, R.id.evaluate_driver_rl, "field 'evaluateDriverRl' and method 'onClick'");
    target.evaluateDriverRl = Utils.castView(view, R.id.evaluate_driver_rl, "field 'evaluateDriverRl'", RelativeLayout.class);
    evaluateDriverRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_charge_rl, "field 'additionalChargeRl' and method 'onClick'");
    target.additionalChargeRl = Utils.castView(view, R.id.additional_charge_rl, "field 'additionalChargeRl'", RelativeLayout.class);
    additionalChargeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_stop_work_rl, "field 'applyStopWorkRl' and method 'onClick'");
    target.applyStopWorkRl = Utils.castView(view, R.id.apply_stop_work_rl, "field 'applyStopWorkRl'", RelativeLayout.class);
    applyStopWorkRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay_ll, "field 'waitPayLl' and method 'onClick'");
    target.waitPayLl = Utils.castView(view, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    waitPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // Only a listener is bound here, with no activity field, so the description names just the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.view_cars, "method 'onClick'");
    viewCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // normalLl and exceptionLl follow the same listener-only pattern as viewCars.
    view = Utils.findRequiredView(source, R.id.normal_ll, "method 'onClick'");
    normalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_ll, "method 'onClick'");
    exceptionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, since it alone clears these fields and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled at once while the clearing below still
    // reaches the activity.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws here, before it touches any view, so
    // double unbinding fails fast rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means any later call to unbind fails the check above, even if a step below
    // throws.
    this.target = null;

    // Clears all 46 activity fields this class set, so the activity no longer references the
    // views; code that reads these fields after unbind receives null.
    target.mechanicalTitleLinear = null;
    target.mechanicalTotalCar = null;
    target.mechanical_earth_type = null;
    target.mechanicalAlreadyPicked = null;
    target.pickedContinueCallCar = null;
    target.alreadyPickHint = null;
    target.orderHandlePlace = null;
    target.orderDumpList = null;
    target.orderPayType = null;
    target.getInTime = null;
    target.getOutTime = null;
    target.charger = null;
    target.chargerPhone = null;
    target.orderNumber = null;
    target.lookFeeRuler = null;
    target.quitBtn = null;
    target.prepickLinear = null;
    target.prePickCarLayout = null;
    target.orderToPay = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.addDumpLinear = null;
    target.addDumpBtn = null;
    target.preWorkTypLinear = null;
    target.projectName = null;
    target.stopCallCar = null;
    target.loadingRecord = null;
    target.orderManageLl = null;
    target.callCarHintLl = null;
    target.statueLl = null;
    target.changeSite = null;
    target.waitStatue = null;
    target.goningStatue = null;
    target.finishStatue = null;
    target.totalCount = null;
    target.normalCount = null;
    target.unpayCount = null;
    target.exceptionCount = null;
    target.capacity = null;
    target.unpayStatue = null;
    target.stopStatue = null;
    target.evaluateDriverRl = null;
    target.additionalChargeRl = null;
    target.applyStopWorkRl = null;
    target.waitPayLl = null;
    target.emptyView = null;

    // Detaching goes through the references held in this class, because the activity's copies were
    // just nulled. Each removed listener is an inner class that captured the activity, so after
    // this, the views no longer reference the activity through their listeners.
    mechanicalAlreadyPickedView.setOnClickListener(null);
    mechanicalAlreadyPickedView = null;
    pickedContinueCallCarView.setOnClickListener(null);
    pickedContinueCallCarView = null;
    chargerPhoneView.setOnClickListener(null);
    chargerPhoneView = null;
    lookFeeRulerView.setOnClickListener(null);
    lookFeeRulerView = null;
    quitBtnView.setOnClickListener(null);
    quitBtnView = null;
    orderToPayView.setOnClickListener(null);
    orderToPayView = null;
    addDumpBtnView.setOnClickListener(null);
    addDumpBtnView = null;
    stopCallCarView.setOnClickListener(null);
    stopCallCarView = null;
    changeSiteView.setOnClickListener(null);
    changeSiteView = null;
    totalCountView.setOnClickListener(null);
    totalCountView = null;
    evaluateDriverRlView.setOnClickListener(null);
    evaluateDriverRlView = null;
    additionalChargeRlView.setOnClickListener(null);
    additionalChargeRlView = null;
    applyStopWorkRlView.setOnClickListener(null);
    applyStopWorkRlView = null;
    waitPayLlView.setOnClickListener(null);
    waitPayLlView = null;
    // These last three views are reachable only through this class, so this is the only place
    // their listeners can be removed.
    viewCarsView.setOnClickListener(null);
    viewCarsView = null;
    normalLlView.setOnClickListener(null);
    normalLlView = null;
    exceptionLlView.setOnClickListener(null);
    // After this line no reference held by the binding remains, and a later click on these views
    // does nothing.
    exceptionLlView = null;
  }
}
