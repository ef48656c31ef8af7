/*
 * Checks that CommonHintDialog's sure and cancel views each reach the matching listener method
 * exactly once, and that each click leaves the dialog closed. showDialog builds the dialog on a
 * fresh activity, sets the listener and idles the main looper before any click.
 */
package com.tortelix.mechanicalsuser.widget.pop;

import android.app.Activity;
import android.os.Looper;

import com.tortelix.mechanicalsuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonHintDialogTest {

    /**
     * Records callbacks in order; a fresh instance per test keeps it empty at the start, and a
     * doubled call would show as two entries.
     */
    private final List<String> clicks = new ArrayList<>();

    private CommonHintDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setOnHintClickListener(new CommonHintDialog.OnHintClickListener() {
            @Override
            public void onCancelClick() {
                clicks.add("cancel");
            }

            @Override
            public void onSureClick() {
                clicks.add("sure");
            }
        });
        // Runs anything the construction or listener setup posted to the main thread before a view
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void sureButtonReachesTheListenerAndClosesTheDialog() {
        CommonHintDialog dialog = showDialog();
        dialog.findViewById(R.id.sure_tv).performClick();
        // ButterKnife 的防连点在下一帧才恢复点击
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the string form pins both order and count: a second callback from the same tap
        // would read [sure, sure].
        assertEquals("[sure]", clicks.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelButtonReachesTheListenerAndClosesTheDialog() {
        CommonHintDialog dialog = showDialog();
        dialog.findViewById(R.id.cancel_tv).performClick();
        // ButterKnife 的防连点在下一帧才恢复点击
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", clicks.toString());
        assertFalse(dialog.isShowing());
    }
}
