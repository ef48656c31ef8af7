/*
 * Holds the settings one builder collects; unlike the library's PickerOptions, whose constructor
 * takes the build type, this stub's takes no arguments.
 */
package com.bigkoo.pickerview.configure;

import android.graphics.Color;
import android.view.View;

import java.util.Calendar;

/**
 * Part of the PickerView stand-in (Android-PickerView, served by no registry): the settings a
 * builder collects for the picker it builds.
 */
public class PickerOptions {
    public String textSubmit = "确定";
    public String textCancel = "取消";
    public String textTitle = "";
    public int colorSubmit = Color.parseColor("#057dff");
    public int colorCancel = Color.parseColor("#057dff");
    public int colorTitleBackground = Color.parseColor("#f5f5f5");
    public int colorWheelBackground = Color.WHITE;
    public int colorDivider = Color.parseColor("#d5d5d5");
    public int colorTextCenter = Color.parseColor("#2a2a2a");
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic;
    public boolean centerLabelOnly = true;
    public boolean noAnimation;
    public View.OnClickListener cancelListener;
    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels = {"", "", "", "", "", ""};
    public boolean showWeek;
}
