/*
 * Stand-in for the PickerView wheel library (com.contrarywind; not served by any registry),
 * written from the app's callers.
 */
package com.contrarywind.interfaces;

/**
 * An item of an options picker that gives its own text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
