package com.tortelix.mechanicalsuser.widget;

import android.app.Activity;
import android.view.View;

import com.tortelix.mechanicalsuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArcMenuViewTest {

    @Test
    public void openedMenuReportsTheTappedItemAndFoldsUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArcMenuView arcMenu = new ArcMenuView(activity);
        // 同管理员首页：两个菜单项，以图片资源 id 区分
        arcMenu.setMenuItems(Arrays.asList(R.mipmap.provide_by_car, R.mipmap.provide_scan));
        List<Integer> clicked = new ArrayList<>();
        arcMenu.setClickItemListener(clicked::add);

        arcMenu.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, arcMenu.getChildAt(2).getVisibility());
        arcMenu.getChildAt(2).performClick();

        assertEquals(Arrays.asList(R.mipmap.provide_scan), clicked);
        assertEquals(View.GONE, arcMenu.getChildAt(2).getVisibility());
    }
}
