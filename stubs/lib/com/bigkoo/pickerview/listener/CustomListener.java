/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by any registry),
 * written from the app's callers. Built on a plain Dialog with NumberPickers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the picker's custom layout (from setLayoutRes) to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
