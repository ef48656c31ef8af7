package com.bigkoo.pickerview.d;

import android.view.View;

/**
 * Stand-in for PickerView's OnOptionsSelectListener under its obfuscated name
 * com.bigkoo.pickerview.d.e (Android-PickerView, served by no registry): the chosen index of each
 * column and the submit button.
 */
public interface e {
    void a(int options1, int options2, int options3, View v);
}
