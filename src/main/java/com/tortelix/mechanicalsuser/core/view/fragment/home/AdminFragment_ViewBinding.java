/*
 * Binds the admin page's hint text and arc menu to AdminFragment by id, failing if either is
 * missing or has the wrong type. unbind clears both fields and throws if called twice.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.widget.ArcMenuView;

public class AdminFragment_ViewBinding implements Unbinder {
    private AdminFragment target;

    @UiThread
    public AdminFragment_ViewBinding(AdminFragment target, View source) {
        this.target = target;

        target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
        target.arcMenu = Utils.findRequiredViewAsType(source, R.id.arc_menu, "field 'arcMenu'", ArcMenuView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final AdminFragment target = this.target;
        // The target is null only when a previous unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleHint = null;
        target.arcMenu = null;
    }
}
