/*
 * Gives a header view a white or dark background, chosen by the location flag, and top padding
 * equal to the status bar height.
 */
package com.tortelix.mechanicalsuser.core.view.fragment.home;

import android.content.Context;
import android.view.View;

import com.tortelix.mechanicalsuser.R;
import com.tortelix.mechanicalsuser.util.ViewHelper;
import com.lorvinix.util.ScreenUtil;

public class ViewStyleHelper {

    public static void applyStyle(View view, boolean location) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        view.setBackground(ViewHelper.getDrawableRes(context, location ? R.color.white : R.color.color_3C4161_100));
        // Sets all four paddings, so any existing left, right or bottom padding becomes zero.
        view.setPadding(0, ScreenUtil.getStatusBarHeight(context), 0, 0);
    }

}
