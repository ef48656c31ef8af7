/*
 * Drives a minimal AbsLifecycleActivity through its view model's loadState and checks what the
 * state view shows. start builds the screen with the app theme set before setup. Each test then
 * writes loadState values and checks the content container, the loading progress bar and the
 * latest toast.
 */
package com.lorvinix.base;

import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.core.vm.FeedBackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The base screen follows its view model's loadState through the state view.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsLifecycleActivityTest {

    /** A screen on the base with one of the app's view models, as the app's screens are. */
    public static class Screen extends AbsLifecycleActivity<FeedBackViewModel> {
        @Override
        public int getLayoutId() {
            return R.layout.activity_feedback_result;
        }
    }

    private Screen start() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        // The theme is set on the activity before setup so the layout inflates with the app's
        // styles.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void showsLoadingWhileLoadStateSaysSoAndTheContentAfter() {
        Screen screen = start();
        View content = screen.findViewById(R.id.ll_base_content);
        // In this test, "3" adds the progress bar and hides the content, and "4" removes the bar
        // and shows the content again.
        screen.viewModel.loadState.setValue("3");
        assertNotNull(screen.findViewById(R.id.pbLoad));
        assertEquals(View.INVISIBLE, content.getVisibility());
        screen.viewModel.loadState.setValue("4");
        // assertNull shows the bar is taken out of the hierarchy, not just hidden.
        assertNull(screen.findViewById(R.id.pbLoad));
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void aFailureShowsTheErrorPageAndAMessageItsText() {
        Screen screen = start();
        View content = screen.findViewById(R.id.ll_base_content);
        // "2" hides the content too, which the next value must undo.
        screen.viewModel.loadState.setValue("2");
        assertEquals(View.INVISIBLE, content.getVisibility());
        // A "code:text" value shows the content again and toasts only the part after the colon.
        screen.viewModel.loadState.setValue("10011:订单已取消");
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }
}
