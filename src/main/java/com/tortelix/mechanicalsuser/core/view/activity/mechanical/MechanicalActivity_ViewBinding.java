/*
 * Binds MechanicalActivity's ButterKnife fields to views in its window and routes clicks on the
 * owner phone row and on fireTv to onViewClicked. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root. Each required lookup
 * throws with the quoted field name if the view is missing or has the wrong type. unbind clears
 * every field and removes both click listeners, and it may run only once.
 */
package com.tortelix.mechanicalsuser.core.view.activity.mechanical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class MechanicalActivity_ViewBinding implements Unbinder {
  private MechanicalActivity target;

  /**
   * Kept so unbind can detach the click listeners from the same view instances that received them.
   */
  private View viewFireTv;

  private View viewOwnerNumberLl;

  @UiThread
  public MechanicalActivity_ViewBinding(MechanicalActivity target) {
    // Views are searched for under the decor view, so the activity's layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanicalActivity_ViewBinding(final MechanicalActivity target, View source) {
    this.target = target;

    View view;
    target.mechanicalCarNumber = Utils.findRequiredViewAsType(source, R.id.mechanical_car_number, "field 'mechanicalCarNumber'", TextView.class);
    target.mechanicalCarType = Utils.findRequiredViewAsType(source, R.id.mechanical_car_type, "field 'mechanicalCarType'", TextView.class);
    target.mechanicalSize = Utils.findRequiredViewAsType(source, R.id.mechanical_size, "field 'mechanicalSize'", TextView.class);
    target.mechanicalFactoryTime = Utils.findRequiredViewAsType(source, R.id.mechanical_factory_time, "field 'mechanicalFactoryTime'", TextView.class);
    target.mechanicalPonit = Utils.findRequiredViewAsType(source, R.id.mechanical_ponit, "field 'mechanicalPonit'", TextView.class);
    target.mechanicalLicense1 = Utils.findRequiredViewAsType(source, R.id.mechanical_license_1, "field 'mechanicalLicense1'", ImageView.class);
    target.mechanicalLicense2 = Utils.findRequiredViewAsType(source, R.id.mechanical_license_2, "field 'mechanicalLicense2'", ImageView.class);
    target.mechanicalLicense3 = Utils.findRequiredViewAsType(source, R.id.mechanical_license_3, "field 'mechanicalLicense3'", ImageView.class);
    target.mechanicalLicense4 = Utils.findRequiredViewAsType(source, R.id.mechanical_license_4, "field 'mechanicalLicense4'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.mechanicalOwnerName = Utils.findRequiredViewAsType(source, R.id.mechanical_owner_name, "field 'mechanicalOwnerName'", TextView.class);
    target.mechanicalOwnerNumberIv = Utils.findRequiredViewAsType(source, R.id.mechanical_owner_number_iv, "field 'mechanicalOwnerNumberIv'", ImageView.class);
    // For a clickable view the plain view is found first and then cast, so the same instance can
    // be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.mechanical_owner_number_ll, "field 'mechanicalOwnerNumberLl' and method 'onViewClicked'");
    target.mechanicalOwnerNumberLl = Utils.castView(view, R.id.mechanical_owner_number_ll, "field 'mechanicalOwnerNumberLl'", LinearLayout.class);
    viewOwnerNumberLl = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fire_tv, "field 'fireTv' and method 'onViewClicked'");
    target.fireTv = Utils.castView(view, R.id.fire_tv, "field 'fireTv'", TextView.class);
    viewFireTv = view;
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
    MechanicalActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mechanicalCarNumber = null;
    target.mechanicalCarType = null;
    target.mechanicalSize = null;
    target.mechanicalFactoryTime = null;
    target.mechanicalPonit = null;
    target.mechanicalLicense1 = null;
    target.mechanicalLicense2 = null;
    target.mechanicalLicense3 = null;
    target.mechanicalLicense4 = null;
    target.listView = null;
    target.mechanicalOwnerName = null;
    target.mechanicalOwnerNumberIv = null;
    target.mechanicalOwnerNumberLl = null;
    target.fireTv = null;

    // Removing the listeners drops the references to the activity that the views held through
    // them.
    viewOwnerNumberLl.setOnClickListener(null);
    viewOwnerNumberLl = null;
    viewFireTv.setOnClickListener(null);
    viewFireTv = null;
  }
}
