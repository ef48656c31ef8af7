/*
 * Wires the seventeen widgets of one exception-order row into the fields of
 * ExceptionOrderCountHolder.ViewHolder, and later releases them. ButterKnife.bind, called from
 * that holder's constructor, finds this class by its name and runs its constructor, which fills
 * every field from the row view. unbind reverses this by nulling the same fields. Each binding can
 * be unbound exactly once; a second call fails.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.DashLineView;

public class ExceptionOrderCountHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is reset to null by unbind, and that null is also what
     * marks the bindings as already cleared.
     */
    private ExceptionOrderCountHolder.ViewHolder target;

    @UiThread
    public ExceptionOrderCountHolder$ViewHolder_ViewBinding(ExceptionOrderCountHolder.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given widget class.
        // ButterKnife throws IllegalStateException, quoting the field description, when the id is
        // absent or the view has another type. A layout edit that drops or retypes one of these
        // views therefore fails here at bind time rather than at first use.
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
        target.orderDetailLeftLl = Utils.findRequiredViewAsType(source, R.id.order_detail_left_ll, "field 'orderDetailLeftLl'", LinearLayout.class);
        target.carImgIv = Utils.findRequiredViewAsType(source, R.id.car_img_iv, "field 'carImgIv'", ImageView.class);
        target.lineDote1Iv = Utils.findRequiredViewAsType(source, R.id.line_dote1_iv, "field 'lineDote1Iv'", DashLineView.class);
        target.traceExceptionTv = Utils.findRequiredViewAsType(source, R.id.trace_exception_tv, "field 'traceExceptionTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
        target.orderDetailRightLl = Utils.findRequiredViewAsType(source, R.id.order_detail_right_ll, "field 'orderDetailRightLl'", LinearLayout.class);
        target.notScoreRl = Utils.findRequiredViewAsType(source, R.id.not_score_rl, "field 'notScoreRl'", RelativeLayout.class);
        target.notScoreRl11 = Utils.findRequiredViewAsType(source, R.id.not_score_rl11, "field 'notScoreRl11'", RelativeLayout.class);
        target.orderDetailTitleRl = Utils.findRequiredViewAsType(source, R.id.order_detail_title_rl, "field 'orderDetailTitleRl'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
        target.negotiatedPriceTv = Utils.findRequiredViewAsType(source, R.id.negotiated_price_tv, "field 'negotiatedPriceTv'", TextView.class);
        target.declareExceptionsTv = Utils.findRequiredViewAsType(source, R.id.declare_exceptions_tv, "field 'declareExceptionsTv'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing it, so the fields below can still be
        // nulled after this.target is reset.
        ExceptionOrderCountHolder.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first sends any later unbind call into the exception branch
        // above.
        this.target = null;

        // Nulling every widget reference stops the holder from keeping the row's views, including
        // the map view, reachable through these fields.
        target.carNumTv = null;
        target.startTimeTv = null;
        target.startAddressTv = null;
        target.orderDetailLeftLl = null;
        target.carImgIv = null;
        target.lineDote1Iv = null;
        target.traceExceptionTv = null;
        target.endTimeTv = null;
        target.endAddressTv = null;
        target.orderDetailRightLl = null;
        target.notScoreRl = null;
        target.notScoreRl11 = null;
        target.orderDetailTitleRl = null;
        target.mapView = null;
        target.negotiatedPriceTv = null;
        target.declareExceptionsTv = null;
        target.rootLl = null;
    }
}
