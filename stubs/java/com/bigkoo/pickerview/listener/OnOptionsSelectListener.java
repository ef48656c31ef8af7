package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for PickerView's OnOptionsSelectListener (Android-PickerView, served by no registry):
 * the chosen index of each column and the submit button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
