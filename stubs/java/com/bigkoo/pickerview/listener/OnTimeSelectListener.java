package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for PickerView's OnTimeSelectListener (Android-PickerView, served by no registry): the
 * chosen date and the submit button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
