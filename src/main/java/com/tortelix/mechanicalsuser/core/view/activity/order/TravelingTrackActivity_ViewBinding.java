/*
 * Binds TravelingTrackActivity's annotated view fields and click handler to views in a layout, and
 * clears them again. The constructor looks up each required view by id under a root view, casts it
 * to the field's type and stores it on the activity. The two clickable views also get a debouncing
 * listener that forwards to onViewClicked, and they are kept here so unbind can detach them.
 * unbind may run only once and leaves every bound field on the activity null.
 */
package com.tortelix.mechanicalsuser.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.mechanicalsuser.R;

public class TravelingTrackActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it to detect a second call.
     */
    private TravelingTrackActivity target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewConfirNormal;
    private View viewApplyException;

    @UiThread
    public TravelingTrackActivity_ViewBinding(TravelingTrackActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public TravelingTrackActivity_ViewBinding(final TravelingTrackActivity target, View source) {
        this.target=target;
        // findRequiredViewAsType throws if the id is not found under source or the view is of
        // another class; the quoted text names the field in that error message.
        target.errorHint=(TextView)Utils.findRequiredViewAsType(source,R.id.error_hint,"field 'errorHint'",TextView.class);
        // errorView is a plain View, so no cast is needed.
        target.errorView=Utils.findRequiredView(source,R.id.error_view,"field 'errorView'");
        target.tracingMapView=(TextureMapView)Utils.findRequiredViewAsType(source,R.id.tracing_mapView,"field 'tracingMapView'",TextureMapView.class);
        target.km=(TextView)Utils.findRequiredViewAsType(source,R.id.km,"field 'km'",TextView.class);
        target.amount=(TextView)Utils.findRequiredViewAsType(source,R.id.amount,"field 'amount'",TextView.class);
        target.preKm=(TextView)Utils.findRequiredViewAsType(source,R.id.pre_km,"field 'preKm'",TextView.class);
        target.preAmount=(TextView)Utils.findRequiredViewAsType(source,R.id.pre_amount,"field 'preAmount'",TextView.class);
        target.projectName=(TextView)Utils.findRequiredViewAsType(source,R.id.project_name,"field 'projectName'",TextView.class);
        target.exceptionHint=(TextView)Utils.findRequiredViewAsType(source,R.id.exception_hint,"field 'exceptionHint'",TextView.class);
        target.exceptionLl=(LinearLayout)Utils.findRequiredViewAsType(source,R.id.exception_ll,"field 'exceptionLl'",LinearLayout.class);
        target.leftNoRecord=(TextView)Utils.findRequiredViewAsType(source,R.id.left_no_record,"field 'leftNoRecord'",TextView.class);
        target.startTimeTv=(TextView)Utils.findRequiredViewAsType(source,R.id.start_time_tv,"field 'startTimeTv'",TextView.class);
        target.startAddressTv=(TextView)Utils.findRequiredViewAsType(source,R.id.start_address_tv,"field 'startAddressTv'",TextView.class);
        target.orderDetailLeftLl=(LinearLayout)Utils.findRequiredViewAsType(source,R.id.order_detail_left_ll,"field 'orderDetailLeftLl'",LinearLayout.class);
        target.carImgIv=(ImageView)Utils.findRequiredViewAsType(source,R.id.car_img_iv,"field 'carImgIv'",ImageView.class);
        target.lineDote1Iv=(TextView)Utils.findRequiredViewAsType(source,R.id.line_dote1_iv,"field 'lineDote1Iv'",TextView.class);
        target.traceExceptionTv=(TextView)Utils.findRequiredViewAsType(source,R.id.trace_exception_tv,"field 'traceExceptionTv'",TextView.class);
        target.rightNoRecord=(TextView)Utils.findRequiredViewAsType(source,R.id.right_no_record,"field 'rightNoRecord'",TextView.class);
        target.endTimeTv=(TextView)Utils.findRequiredViewAsType(source,R.id.end_time_tv,"field 'endTimeTv'",TextView.class);
        target.endAddressTv=(TextView)Utils.findRequiredViewAsType(source,R.id.end_address_tv,"field 'endAddressTv'",TextView.class);
        target.orderDetailRightLl=(LinearLayout)Utils.findRequiredViewAsType(source,R.id.order_detail_right_ll,"field 'orderDetailRightLl'",LinearLayout.class);
        target.orderDetailTitleLl=(LinearLayout)Utils.findRequiredViewAsType(source,R.id.order_detail_title_ll,"field 'orderDetailTitleLl'",LinearLayout.class);
        target.routeRl=(RelativeLayout)Utils.findRequiredViewAsType(source,R.id.route_rl,"field 'routeRl'",RelativeLayout.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // for the error message.
        view=Utils.findRequiredView(source,R.id.confir_normal,"field 'confirNormal' and method 'onViewClicked'");
        target.confirNormal=(TextView)Utils.castView(view,R.id.confir_normal,"field 'confirNormal'",TextView.class);
        this.viewConfirNormal=view;
        // DebouncingOnClickListener drops clicks that follow an accepted one too closely, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, and onViewClicked switches on its id.
                target.onViewClicked(v);
            }
        });
        view=Utils.findRequiredView(source,R.id.apply_exception,"field 'applyException' and method 'onViewClicked'");
        target.applyException=(TextView)Utils.castView(view,R.id.apply_exception,"field 'applyException'",TextView.class);
        this.viewApplyException=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup is independent, so this field being bound after the click wiring changes
        // nothing.
        target.actionLl=(LinearLayout)Utils.findRequiredViewAsType(source,R.id.action_ll,"field 'actionLl'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelingTrackActivity target=this.target;
        // A second unbind throws rather than doing nothing.
        if(target == null)throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above catches any later call.
        this.target=null;
        // After this the activity's bound fields are null, and any code that touches them after
        // unbind will fail.
        target.errorHint=null;
        target.errorView=null;
        target.tracingMapView=null;
        target.km=null;
        target.amount=null;
        target.preKm=null;
        target.preAmount=null;
        target.projectName=null;
        target.exceptionHint=null;
        target.exceptionLl=null;
        target.leftNoRecord=null;
        target.startTimeTv=null;
        target.startAddressTv=null;
        target.orderDetailLeftLl=null;
        target.carImgIv=null;
        target.lineDote1Iv=null;
        target.traceExceptionTv=null;
        target.rightNoRecord=null;
        target.endTimeTv=null;
        target.endAddressTv=null;
        target.orderDetailRightLl=null;
        target.orderDetailTitleLl=null;
        target.routeRl=null;
        target.confirNormal=null;
        target.applyException=null;
        target.actionLl=null;
        // Listeners are removed before the saved views are dropped; otherwise each view would keep
        // a reference to the activity through its listener.
        this.viewConfirNormal.setOnClickListener(null);
        this.viewConfirNormal=null;
        this.viewApplyException.setOnClickListener(null);
        this.viewApplyException=null;
    }
}
