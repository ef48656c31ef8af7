/*
 * Binds the view fields of RecyclerViewHorizontalAdapter.ViewHolder in the Butter Knife style. The
 * constructor looks up each annotated id inside the item view and assigns it to the holder, and
 * unbind later sets those fields back to null. ButterKnife.bind in the holder's constructor
 * creates this object. The ids here must therefore match the holder's @BindView annotations and
 * both item layouts that adapter inflates.
 */
package com.tortelix.mechanicalsuser.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.SlantedTextView;

public class RecyclerViewHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewHorizontalAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewHorizontalAdapter$ViewHolder_ViewBinding(RecyclerViewHorizontalAdapter.ViewHolder target,
      View source) {
    // Saved first so that unbind can find the holder whose fields it must clear.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another type. A layout lacking any of these ids therefore fails when
    // the holder is created, not later when it is bound.
    target.slvRightTri = Utils.findRequiredViewAsType(source, R.id.slv_right_tri, "field 'slvRightTri'", SlantedTextView.class);
    target.item1TitleTv = Utils.findRequiredViewAsType(source, R.id.item1_title_tv, "field 'item1TitleTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.predictAllProjectTv = Utils.findRequiredViewAsType(source, R.id.predict_all_project_tv, "field 'predictAllProjectTv'", TextView.class);
    target.finishedTv = Utils.findRequiredViewAsType(source, R.id.finished_tv, "field 'finishedTv'", TextView.class);
    target.todayProgressTv = Utils.findRequiredViewAsType(source, R.id.today_progress_tv, "field 'todayProgressTv'", TextView.class);
    target.todayParticipationCarTv = Utils.findRequiredViewAsType(source, R.id.today_participation_car_tv, "field 'todayParticipationCarTv'", TextView.class);
    target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewHorizontalAdapter.ViewHolder target = this.target;
    // Because this.target is cleared before the fields, a second unbind call throws here instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvRightTri = null;
    target.item1TitleTv = null;
    target.qrCodeIv = null;
    target.predictAllProjectTv = null;
    target.finishedTv = null;
    target.todayProgressTv = null;
    target.todayParticipationCarTv = null;
    target.root_rl = null;
  }
}
