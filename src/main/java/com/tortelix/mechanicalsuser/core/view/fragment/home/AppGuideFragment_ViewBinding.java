/*
 * ButterKnife binder for AppGuideFragment. It finds the ok button and the three guide images by id
 * and stores them in the fragment's fields. The button gets a debounced listener that calls the
 * fragment's no-argument onViewClicked, and is kept so unbind can remove that listener. unbind
 * nulls the four fields and the listener, and throws if it is called a second time.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.mechanicalsuser.R;

public class AppGuideFragment_ViewBinding implements Unbinder {
    private AppGuideFragment target;

    private View okView;

    @UiThread
    public AppGuideFragment_ViewBinding(final AppGuideFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ok field and its click handler; the quoted text names both in
        // the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        // Debouncing ignores a second tap until the first has been handled, so a double tap cannot
        // launch the login screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // The images are display-only and get fields but no listeners.
        target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
        target.secondImg = Utils.findRequiredViewAsType(source, R.id.second_img, "field 'secondImg'", ImageView.class);
        target.thirdImg = Utils.findRequiredViewAsType(source, R.id.third_img, "field 'thirdImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final AppGuideFragment target = this.target;
        // Null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ok = null;
        target.firstImg = null;
        target.secondImg = null;
        target.thirdImg = null;

        // Detaching the listener stops the button from holding a callback that references the
        // fragment.
        this.okView.setOnClickListener(null);
        this.okView = null;
    }
}
