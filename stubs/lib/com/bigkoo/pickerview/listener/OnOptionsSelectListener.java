/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by any registry),
 * written from the app's callers. Built on a plain Dialog with NumberPickers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the picked position of each column of an options picker (0 for a column not shown).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
