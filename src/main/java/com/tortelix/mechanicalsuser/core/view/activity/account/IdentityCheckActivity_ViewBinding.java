/*
 * Looks up the nine views of IdentityCheckActivity under a root view and stores them in the
 * activity's fields. Clicks on the get-code view and the confirm view both go to the activity's
 * onClick, which dispatches by id. The one-argument constructor takes the window's decor view as
 * that root. unbind clears every field and both listeners once, and a second call throws.
 */
package com.tortelix.mechanicalsuser.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class IdentityCheckActivity_ViewBinding implements Unbinder {
    private IdentityCheckActivity target;

    /**
     * These two references exist only so unbind can detach the listeners it set, since the
     * activity's fields for these views are nulled first.
     */
    private View getCheckCodeView;
    private View sureAmendView;

    @UiThread
    public IdentityCheckActivity_ViewBinding(IdentityCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the listeners can capture it, which means each listener holds the
     * activity until unbind detaches it.
     */
    @UiThread
    public IdentityCheckActivity_ViewBinding(final IdentityCheckActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is absent, so a layout without any one of these
        // views fails while binding rather than on later use.
        target.addCardTipsTv = Utils.findRequiredViewAsType(source, R.id.add_card_tips_tv, "field 'addCardTipsTv'", TextView.class);
        target.adminNameEt = Utils.findRequiredViewAsType(source, R.id.admin_name_et, "field 'adminNameEt'", EditText.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", ImageView.class);
        target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'checkCodeEt'", EditText.class);
        target.lineVIv = Utils.findRequiredViewAsType(source, R.id.line_v_iv, "field 'lineVIv'", ImageView.class);
        // A single lookup fills both the field and the listener target, and the description names
        // both so an error for a missing id covers each.
        view = Utils.findRequiredView(source, R.id.get_check_code_tv, "field 'getCheckCodeTv' and method 'onClick'");
        target.getCheckCodeTv = Utils.castView(view, R.id.get_check_code_tv, "field 'getCheckCodeTv'", TextView.class);
        getCheckCodeView = view;
        // Clicks pass this debouncing before reaching onClick, where ClickUtil applies a further
        // timing check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_amend_tv, "field 'sureAmendTv' and method 'onClick'");
        target.sureAmendTv = Utils.castView(view, R.id.sure_amend_tv, "field 'sureAmendTv'", TextView.class);
        sureAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IdentityCheckActivity target = this.target;
        // Nulling this.target before anything else makes a repeated unbind throw instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addCardTipsTv = null;
        target.adminNameEt = null;
        target.idCardEt = null;
        target.phoneEt = null;
        target.iconTv = null;
        target.checkCodeEt = null;
        target.lineVIv = null;
        target.getCheckCodeTv = null;
        target.sureAmendTv = null;

        // Removing the listeners releases their captured activity, and clearing the references
        // stops this binding from keeping the views.
        getCheckCodeView.setOnClickListener(null);
        getCheckCodeView = null;
        sureAmendView.setOnClickListener(null);
        sureAmendView = null;
    }
}
