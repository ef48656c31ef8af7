/*
 * Connects a TimeSelectDialog to its views. The one-argument constructor searches the dialog
 * window's decor view, and the two-argument one searches any given root. Both store the two
 * buttons and four wheels in the dialog's fields. Both buttons route clicks to onViewClicked.
 * unbind clears the fields and listeners and throws if it is called again.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.mechanicalsuser.R;

public class TimeSelectDialog_ViewBinding implements Unbinder {
    private TimeSelectDialog target;

    private View viewCancel;
    private View viewConfir;

    @UiThread
    public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
        // Requires the dialog to have a window; the whole decor view is searched so ids anywhere
        // in the dialog content resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
        this.target = target;

        // One local is reused for both buttons; each button's view is also saved in its own field
        // for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        viewCancel = view;
        // Cancel and confirm share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
        target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
        viewConfir = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.timePickerHourLeft = Utils.findRequiredViewAsType(source, R.id.time_picker_hour_left, "field 'timePickerHourLeft'", WheelView.class);
        target.timePickerMinuteLeft = Utils.findRequiredViewAsType(source, R.id.time_picker_minute_left, "field 'timePickerMinuteLeft'", WheelView.class);
        target.timePickerHourRight = Utils.findRequiredViewAsType(source, R.id.time_picker_hour_right, "field 'timePickerHourRight'", WheelView.class);
        target.timePickerMinuteRight = Utils.findRequiredViewAsType(source, R.id.time_picker_minute_right, "field 'timePickerMinuteRight'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeSelectDialog target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.confir = null;
        target.timePickerHourLeft = null;
        target.timePickerMinuteLeft = null;
        target.timePickerHourRight = null;
        target.timePickerMinuteRight = null;

        // Removing the listeners releases the anonymous classes that hold the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfir.setOnClickListener(null);
        viewConfir = null;
    }
}
