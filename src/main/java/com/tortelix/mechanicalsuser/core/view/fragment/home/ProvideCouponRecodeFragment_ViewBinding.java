/*
 * Binds the coupon-record fragment's search text, close icon and input box. It routes clicks on
 * the first two to onViewClicked, and unbind detaches those listeners and nulls the fields.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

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

public class ProvideCouponRecodeFragment_ViewBinding implements Unbinder {
    private ProvideCouponRecodeFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's fields are nulled.
     */
    private View searchView;
    private View closeImView;

    @UiThread
    public ProvideCouponRecodeFragment_ViewBinding(ProvideCouponRecodeFragment target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are separate steps so the same view can be both stored in the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views share onViewClicked, which switches on the view id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
        target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
        closeImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The edit box is bound as a field only; its text watcher is added by the fragment itself.
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvideCouponRecodeFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.closeIm = null;
        target.contentEdit = null;

        // Removing the listeners drops their captured reference to the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
        closeImView.setOnClickListener(null);
        closeImView = null;
    }
}
