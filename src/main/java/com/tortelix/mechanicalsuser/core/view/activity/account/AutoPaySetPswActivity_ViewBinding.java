/*
 * Binds the password box and the next button of AutoPaySetPswActivity to its fields, taking them
 * by default from the window's decor view, and clears both fields on unbind. No click listener is
 * set here, because the activity attaches one itself in initViews.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

import rokudol.com.pswtext.PswText;

public class AutoPaySetPswActivity_ViewBinding implements Unbinder {
    private AutoPaySetPswActivity target;

    @UiThread
    public AutoPaySetPswActivity_ViewBinding(AutoPaySetPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoPaySetPswActivity_ViewBinding(AutoPaySetPswActivity target, View source) {
        this.target = target;

        target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", PswText.class);
        target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoPaySetPswActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psw = null;
        target.nextTv = null;
    }
}
