/*
 * Stores the popup's ListView, found in the given root by id, in the target's field, and unbind
 * clears that field again; a second unbind throws. No click handlers are bound, so there is
 * nothing else to detach.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class TradingPullPop_ViewBinding implements Unbinder {
    private TradingPullPop target;


    @UiThread
    public TradingPullPop_ViewBinding(TradingPullPop target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingPullPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

    }
}
