/*
 * Connects the six views of the home summary card to HomeListHolder.ViewHolder and clears them
 * again. The constructor finds each id under source with ButterKnife's Utils, which throws with
 * the field name when a view is missing or has the wrong type. unbind nulls the fields and can
 * succeed only once.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class HomeListHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  private HomeListHolder.ViewHolder target;

  @UiThread
  public HomeListHolder$ViewHolder_ViewBinding(HomeListHolder.ViewHolder target, View source) {
    this.target = target;

    // Whichever of the two home layouts was inflated, it must contain all six ids, or this
    // constructor throws.
    target.item1TitleTv = Utils.findRequiredViewAsType(source, R.id.item1_title_tv, "field 'item1TitleTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.predictAllProjectTv = Utils.findRequiredViewAsType(source, R.id.predict_all_project_tv, "field 'predictAllProjectTv'", TextView.class);
    target.finishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'finishedTv'", TextView.class);
    target.todayProgressTv = Utils.findRequiredViewAsType(source, R.id.today_progress_tv, "field 'todayProgressTv'", TextView.class);
    target.todayParticipationCarTv = Utils.findRequiredViewAsType(source, R.id.today_participation_car_tv, "field 'todayParticipationCarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListHolder.ViewHolder target = this.target;
    // Repeated unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item1TitleTv = null;
    target.qrCodeIv = null;
    target.predictAllProjectTv = null;
    target.finishedTv = null;
    target.todayProgressTv = null;
    target.todayParticipationCarTv = null;
  }
}
