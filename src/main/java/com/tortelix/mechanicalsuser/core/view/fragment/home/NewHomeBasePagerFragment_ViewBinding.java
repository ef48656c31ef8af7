/*
 * Binds the base pager fragment's tab layout: the constructor looks up the required main_TabLayout
 * view in source and assigns it to mTabLayout1, throwing if it is missing or not a TabLayout, and
 * unbind nulls that field once, throwing IllegalStateException if called again.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class NewHomeBasePagerFragment_ViewBinding implements Unbinder {

    private NewHomeBasePagerFragment target;

    @UiThread
    public NewHomeBasePagerFragment_ViewBinding(NewHomeBasePagerFragment target, View source) {
        this.target = target;

        target.mTabLayout1 = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mTabLayout1'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeBasePagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout1 = null;
    }
}
