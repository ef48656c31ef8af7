/*
 * Binds ScanCodeFragment's view fields from an inflated source view and sends clicks on the light
 * area to onViewClicked through a debouncing listener. Every lookup throws if its id is missing or
 * the view has a different type, so the source must contain the full layout. unbind clears each
 * field and removes the listener, and may run only once per binding.
 */
package com.tortelix.mechanicalsuser.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.zxing.view.ViewfinderView;

public class ScanCodeFragment_ViewBinding implements Unbinder {
    private ScanCodeFragment target;

    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * that field has been nulled.
     */
    private View lightLl;

    @UiThread
    public ScanCodeFragment_ViewBinding(final ScanCodeFragment target, View source) {
        this.target = target;

        View view;
        target.scanSurfaceview = Utils.findRequiredViewAsType(source, R.id.scan_surfaceview, "field 'scanSurfaceview'", SurfaceView.class);
        target.viewfinderContent = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderContent'", ViewfinderView.class);
        target.scanLayoutLineIv = Utils.findRequiredViewAsType(source, R.id.scan_layout_line_iv, "field 'scanLayoutLineIv'", ImageView.class);
        target.openLightIv = Utils.findRequiredViewAsType(source, R.id.open_light_iv, "field 'openLightIv'", ImageView.class);
        target.lightDescTv = Utils.findRequiredViewAsType(source, R.id.light_desc_tv, "field 'lightDescTv'", TextView.class);
        // light_ll is first looked up as a plain View because both the field and the click
        // listener need it.
        view = Utils.findRequiredView(source, R.id.light_ll, "field 'lightLl' and method 'onViewClicked'");
        target.lightLl = Utils.castView(view, R.id.light_ll, "field 'lightLl'", LinearLayout.class);
        lightLl = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.scanCropViewRl = Utils.findRequiredViewAsType(source, R.id.scan_crop_view_rl, "field 'scanCropViewRl'", RelativeLayout.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.scanContainerRl = Utils.findRequiredViewAsType(source, R.id.scan_container_rl, "field 'scanContainerRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.scanSurfaceview = null;
        target.viewfinderContent = null;
        target.scanLayoutLineIv = null;
        target.openLightIv = null;
        target.lightDescTv = null;
        target.lightLl = null;
        target.scanCropViewRl = null;
        target.hintTv = null;
        target.scanContainerRl = null;

        // Removing the listener stops any later click from calling into a fragment whose views
        // have been cleared.
        lightLl.setOnClickListener(null);
        lightLl = null;
    }
}
