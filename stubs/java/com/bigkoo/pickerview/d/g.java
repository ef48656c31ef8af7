package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for PickerView's OnTimeSelectListener under its obfuscated name
 * com.bigkoo.pickerview.d.g (Android-PickerView, served by no registry): the chosen date and the
 * submit button.
 */
public interface g {
    void a(Date date, View v);
}
