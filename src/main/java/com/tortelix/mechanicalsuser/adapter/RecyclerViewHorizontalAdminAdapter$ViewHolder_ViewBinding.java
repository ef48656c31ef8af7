/*
 * Connects the fields of RecyclerViewHorizontalAdminAdapter.ViewHolder to the views of an inflated
 * admin card, in the form Butter Knife uses for its bindings. The constructor resolves nine ids
 * against the item view, and unbind releases all nine. The id list must stay in step with the
 * holder's @BindView annotations and with home_item_admin, the only layout that adapter inflates.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SlantedTextView;

public class RecyclerViewHorizontalAdminAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewHorizontalAdminAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewHorizontalAdminAdapter$ViewHolder_ViewBinding(
      RecyclerViewHorizontalAdminAdapter.ViewHolder target, View source) {
    // Kept so that unbind can later null the fields of this same holder.
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and the
    // quoted field name in the message shows which binding failed. Lookups run in order, so an
    // earlier failure leaves the later fields unset.
    target.slvRightTri = Utils.findRequiredViewAsType(source, R.id.slv_right_tri, "field 'slvRightTri'", SlantedTextView.class);
    target.item1TitleTv = Utils.findRequiredViewAsType(source, R.id.item1_title_tv, "field 'item1TitleTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.predictAllProjectTv = Utils.findRequiredViewAsType(source, R.id.predict_all_project_tv, "field 'predictAllProjectTv'", TextView.class);
    target.finishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'finishedTv'", TextView.class);
    target.todayProgressTv = Utils.findRequiredViewAsType(source, R.id.today_progress_tv, "field 'todayProgressTv'", TextView.class);
    target.todayParticipationCarTv = Utils.findRequiredViewAsType(source, R.id.today_participation_car_tv, "field 'todayParticipationCarTv'", TextView.class);
    target.homeItemCenterLl = Utils.findRequiredViewAsType(source, R.id.home_item_center_ll, "field 'homeItemCenterLl'", LinearLayout.class);
    target.statusLeftIv = Utils.findRequiredViewAsType(source, R.id.status_left_iv, "field 'statusLeftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewHorizontalAdminAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run; the exception reports the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer refers to the holder.
    this.target = null;

    target.slvRightTri = null;
    target.item1TitleTv = null;
    target.qrCodeIv = null;
    target.predictAllProjectTv = null;
    target.finishedTv = null;
    target.todayProgressTv = null;
    target.todayParticipationCarTv = null;
    target.homeItemCenterLl = null;
    target.statusLeftIv = null;
  }
}
