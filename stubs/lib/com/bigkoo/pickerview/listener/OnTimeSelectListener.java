/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by any registry),
 * written from the app's callers. Built on a plain Dialog with NumberPickers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Gets the picked time of a time picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
