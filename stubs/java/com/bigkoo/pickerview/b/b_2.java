package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.d.g;

import java.util.Calendar;

/**
 * Stand-in for PickerView's TimePickerBuilder under its obfuscated name
 * com.bigkoo.pickerview.b.b_2 (Android-PickerView, served by no registry). Letters as the app's
 * commented calls give them: a(boolean[]) which of year..second to show, a/b(String) submit/cancel
 * text, c(String) title, i(int)/h(int) button/title text size, c(boolean) cyclic, b(boolean) label
 * on the middle row only, a(float) line spacing, f/b/c/e/d(int) divider, submit, cancel, title bar
 * and wheel colours, a(Calendar) the date shown first, a(Calendar, Calendar) the range,
 * a(int x 6) the wheels' slant (flat wheels here), a(String x 6) the labels, e(boolean) the
 * weekday beside the day, a(boolean) no pop-up animation, a() builds the
 * com.bigkoo.pickerview.f.c_2 picker.
 */
public class b_2 {

    private final Context context;
    private final g listener;
    private final PickerOptions options = new PickerOptions();

    public b_2(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    public b_2 a(boolean[] type) {
        options.type = type;
        return this;
    }

    public b_2 a(String textSubmit) {
        options.textSubmit = textSubmit;
        return this;
    }

    public b_2 b(String textCancel) {
        options.textCancel = textCancel;
        return this;
    }

    public b_2 c(String textTitle) {
        options.textTitle = textTitle;
        return this;
    }

    public b_2 i(int sp) {
        options.textSizeSubmitCancel = sp;
        return this;
    }

    public b_2 h(int sp) {
        options.textSizeTitle = sp;
        return this;
    }

    public b_2 c(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public b_2 b(boolean centerLabelOnly) {
        options.centerLabelOnly = centerLabelOnly;
        return this;
    }

    public b_2 a(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public b_2 f(int color) {
        options.colorDivider = color;
        return this;
    }

    public b_2 b(int color) {
        options.colorSubmit = color;
        return this;
    }

    public b_2 c(int color) {
        options.colorCancel = color;
        return this;
    }

    public b_2 e(int color) {
        options.colorTitleBackground = color;
        return this;
    }

    public b_2 d(int color) {
        options.colorWheelBackground = color;
        return this;
    }

    public b_2 a(Calendar date) {
        options.date = date;
        return this;
    }

    public b_2 a(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * The wheels' slant per column; the wheels here are flat, so there is nothing to slant.
     */
    public b_2 a(int year, int month, int day, int hours, int minutes, int seconds) {
        return this;
    }

    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public b_2 e(boolean showWeek) {
        options.showWeek = showWeek;
        return this;
    }

    public b_2 a(boolean noAnimation) {
        options.noAnimation = noAnimation;
        return this;
    }

    public com.bigkoo.pickerview.f.c_2 a() {
        return new com.bigkoo.pickerview.f.c_2(context, options, listener);
    }
}
