package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Stand-in for PickerView's OptionsPickerBuilder (Android-PickerView, served by no registry).
 * Setters as the app's calls imply them (its colour resources and the time builder's commented
 * chain): setSubmitColor, setCancelColor, setTitleBgColor (title bar background),
 * setTextColorCenter (colour of the chosen row), setContentTextSize (wheel text size, sp),
 * setCyclic (cyclic wheels), addOnCancelClickListener (cancel listener); build() builds the
 * com.bigkoo.pickerview.view.OptionsPickerView picker.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        options.colorSubmit = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        options.colorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        options.colorTitleBackground = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        options.colorTextCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        options.textSizeContent = sp;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public OptionsPickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    public com.bigkoo.pickerview.view.OptionsPickerView build() {
        return new com.bigkoo.pickerview.view.OptionsPickerView(context, options, listener);
    }
}
