/*
 * Looks up this fragment's bound views by resource id in the inflated root and releases them on
 * unbind. Each lookup must find a view of the declared class or the constructor fails. unbind
 * clears the target and every field, and calling it again throws IllegalStateException.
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

public class SearchSourceFragment_ViewBinding implements Unbinder {
    private SearchSourceFragment target;

    @UiThread
    public SearchSourceFragment_ViewBinding(SearchSourceFragment target, View source) {
        this.target = target;

        target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
        target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
        target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
        target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.market_fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
        target.itemTypeRl4 = Utils.findRequiredViewAsType(source, R.id.item_type_rl4, "field 'itemTypeRl4'", RelativeLayout.class);
        target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSourceFragment target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // With every reference cleared, the released views can be collected while the fragment
            // remains.
            this.target = null;
            target.itemTypeTv1 = null;
            target.itemTypeTv2 = null;
            target.itemTypeTv3 = null;
            target.itemTypeTv4 = null;
            target.fragmentLayout = null;
            target.itemTypeRl4 = null;
            target.itemTypeLl = null;
        }
    }
}
