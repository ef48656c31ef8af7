package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for PickerView's TimePickerBuilder (Android-PickerView, served by no registry).
 * Setters as the app's commented calls give them: setType(boolean[]) which of year..second to
 * show, setSubmitText/setCancelText, setTitleText, setSubCalSize/setTitleSize button/title text
 * size, isCyclic, isCenterLabel (label on the middle row only), setLineSpacingMultiplier,
 * setDividerColor, setSubmitColor, setCancelColor, setTitleBgColor (title bar) and setBgColor
 * (wheels), setDate the date shown first, setRangDate the range, setTextXOffset the wheels' slant
 * (flat wheels here), setLabel the labels, setShowWeek the weekday beside the day, setNoAnimation
 * no pop-up animation; build() builds the com.bigkoo.pickerview.view.TimePickerView picker.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textSubmit) {
        options.textSubmit = textSubmit;
        return this;
    }

    public TimePickerBuilder setCancelText(String textCancel) {
        options.textCancel = textCancel;
        return this;
    }

    public TimePickerBuilder setTitleText(String textTitle) {
        options.textTitle = textTitle;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int sp) {
        options.textSizeSubmitCancel = sp;
        return this;
    }

    public TimePickerBuilder setTitleSize(int sp) {
        options.textSizeTitle = sp;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabelOnly) {
        options.centerLabelOnly = centerLabelOnly;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.colorDivider = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.colorSubmit = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.colorCancel = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.colorTitleBackground = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.colorWheelBackground = color;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * The wheels' slant per column; the wheels here are flat, so there is nothing to slant.
     */
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setShowWeek(boolean showWeek) {
        options.showWeek = showWeek;
        return this;
    }

    public TimePickerBuilder setNoAnimation(boolean noAnimation) {
        options.noAnimation = noAnimation;
        return this;
    }

    public com.bigkoo.pickerview.view.TimePickerView build() {
        return new com.bigkoo.pickerview.view.TimePickerView(context, options, listener);
    }
}
