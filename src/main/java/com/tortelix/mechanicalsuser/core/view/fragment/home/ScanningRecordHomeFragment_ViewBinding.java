/*
 * Binds the seven title bar views of the scan-record home screen into the fragment's fields, and
 * clears them on unbind. No click handlers are bound here, so no View references are kept apart
 * from the target.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class ScanningRecordHomeFragment_ViewBinding implements Unbinder {
    private ScanningRecordHomeFragment target;

    /**
     * Each lookup throws if its id is missing from source or the view is not of the stated type,
     * so the layout must contain all seven.
     */
    @UiThread
    public ScanningRecordHomeFragment_ViewBinding(ScanningRecordHomeFragment target, View source) {
        this.target = target;

        target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
        target.tvBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_base_title_left, "field 'tvBaseTitleLeft'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
        target.ivBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right, "field 'ivBaseTitleRight'", ImageView.class);
        target.ivBaseTitleRightAnother = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right_another, "field 'ivBaseTitleRightAnother'", ImageView.class);
        target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanningRecordHomeFragment target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views once the binding is released.
        target.ivBaseTitleLeft = null;
        target.tvBaseTitleLeft = null;
        target.tvBaseTitle = null;
        target.tvBaseTitleRight = null;
        target.ivBaseTitleRight = null;
        target.ivBaseTitleRightAnother = null;
        target.homeTitleLl = null;
    }
}
