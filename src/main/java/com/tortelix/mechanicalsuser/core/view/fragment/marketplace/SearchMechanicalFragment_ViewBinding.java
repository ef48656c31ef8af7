/*
 * Assigns the fragment's view fields by resource id from the inflated root and clears them on
 * unbind. The constructor looks up each required view and checks its class, failing if a view is
 * absent or of another type. unbind nulls every field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class SearchMechanicalFragment_ViewBinding implements Unbinder {
    private SearchMechanicalFragment target;

    @UiThread
    public SearchMechanicalFragment_ViewBinding(SearchMechanicalFragment target, View source) {
        this.target = target;

        target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
        target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
        target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
        target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
        target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
        target.itemRl3 = Utils.findRequiredViewAsType(source, R.id.item_rl3, "field 'itemRl3'", RelativeLayout.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.market_fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMechanicalFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the target and each view field lets the old views be collected while the
            // fragment lives on.
            this.target = null;
            target.itemTypeLl = null;
            target.itemTypeTv1 = null;
            target.itemTypeTv2 = null;
            target.itemTypeTv3 = null;
            target.itemTypeTv4 = null;
            target.itemRl3 = null;
            target.fragmentLayout = null;
        }
    }
}
