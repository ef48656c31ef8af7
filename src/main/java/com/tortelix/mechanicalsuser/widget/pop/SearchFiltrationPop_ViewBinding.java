/*
 * Connects SearchFiltrationPop's annotated fields to views found under the given root, and routes
 * clicks on seven of them to the popup's onClick; unbind reverses both steps. Each lookup names
 * the field it serves, so an absent id or a wrong view class fails while binding rather than
 * later. There is no one-argument constructor, so the caller must supply the root view. Clicks
 * pass through ButterKnife's DebouncingOnClickListener before they reach the popup's own
 * fast-click check.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SearchFiltrationPop_ViewBinding implements Unbinder {
  private SearchFiltrationPop target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener after the
   * target's fields are nulled.
   */
  private View viewTableTv12;

  private View viewTableTv13;

  private View viewTableTv32;

  private View viewTableTv33;

  private View viewAllTv;

  private View viewResetTv;

  private View viewFiltrationTv;

  /**
   * The popup's fields can be used only after this constructor returns.
   */
  @UiThread
  public SearchFiltrationPop_ViewBinding(final SearchFiltrationPop target, View source) {
    this.target = target;

    View view;
    target.tableTv11 = Utils.findRequiredViewAsType(source, R.id.table_tv11, "field 'tableTv11'", TextView.class);
    // The lookup and the type check are separate steps so the same View object can also be given
    // the listener and saved for unbind.
    view = Utils.findRequiredView(source, R.id.table_tv12, "field 'tableTv12' and method 'onClick'");
    target.tableTv12 = Utils.castView(view, R.id.table_tv12, "field 'tableTv12'", TextView.class);
    viewTableTv12 = view;
    // Each listener passes on the clicked view, so onClick tells the seven buttons apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_tv13, "field 'tableTv13' and method 'onClick'");
    target.tableTv13 = Utils.castView(view, R.id.table_tv13, "field 'tableTv13'", TextView.class);
    viewTableTv13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Inputs, plain labels, the grid and the layouts are bound without any listener.
    target.newMechanicalEt = Utils.findRequiredViewAsType(source, R.id.new_mechanical_et, "field 'newMechanicalEt'", EditText.class);
    target.oldMechanicalEt = Utils.findRequiredViewAsType(source, R.id.old_mechanical_et, "field 'oldMechanicalEt'", EditText.class);
    target.tableTv31 = Utils.findRequiredViewAsType(source, R.id.table_tv31, "field 'tableTv31'", TextView.class);
    view = Utils.findRequiredView(source, R.id.table_tv32, "field 'tableTv32' and method 'onClick'");
    target.tableTv32 = Utils.castView(view, R.id.table_tv32, "field 'tableTv32'", TextView.class);
    viewTableTv32 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.table_tv33, "field 'tableTv33' and method 'onClick'");
    target.tableTv33 = Utils.castView(view, R.id.table_tv33, "field 'tableTv33'", TextView.class);
    viewTableTv33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onClick'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    viewAllTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.scrollV = Utils.findRequiredViewAsType(source, R.id.scroll_v, "field 'scrollV'", NestedScrollView.class);
    target.centerLineIv = Utils.findRequiredViewAsType(source, R.id.center_line_iv, "field 'centerLineIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onClick'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    viewResetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtration_tv, "field 'filtrationTv' and method 'onClick'");
    target.filtrationTv = Utils.castView(view, R.id.filtration_tv, "field 'filtrationTv'", TextView.class);
    viewFiltrationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.popRootRl = Utils.findRequiredViewAsType(source, R.id.pop_root_rl, "field 'popRootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFiltrationPop target = this.target;
    // A second call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableTv11 = null;
    target.tableTv12 = null;
    target.tableTv13 = null;
    target.newMechanicalEt = null;
    target.oldMechanicalEt = null;
    target.tableTv31 = null;
    target.tableTv32 = null;
    target.tableTv33 = null;
    target.allTv = null;
    target.gridView = null;
    target.scrollV = null;
    target.centerLineIv = null;
    target.resetTv = null;
    target.filtrationTv = null;
    target.bottomRl = null;
    target.popRootRl = null;

    // Listeners are removed through the saved view references, since the target's fields no longer
    // point to the views.
    viewTableTv12.setOnClickListener(null);
    viewTableTv12 = null;
    viewTableTv13.setOnClickListener(null);
    viewTableTv13 = null;
    viewTableTv32.setOnClickListener(null);
    viewTableTv32 = null;
    viewTableTv33.setOnClickListener(null);
    viewTableTv33 = null;
    viewAllTv.setOnClickListener(null);
    viewAllTv = null;
    viewResetTv.setOnClickListener(null);
    viewResetTv = null;
    viewFiltrationTv.setOnClickListener(null);
    viewFiltrationTv = null;
  }
}
