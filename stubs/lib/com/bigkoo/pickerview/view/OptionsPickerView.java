/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by any registry),
 * written from the app's callers. Built on a plain Dialog with NumberPickers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked columns: the second column lists the items under the first column's pick,
 * the third those under the first two picks. An item shows its
 * {@link IPickerViewData#getPickerViewText()} or else its toString().
 *
 * @param <T> the item type
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, int contentTextSize, int textColorCenter) {
        super(context, layoutRes, customListener, contentTextSize, textColorCenter);
        this.optionsSelectListener = listener;
        wheel1 = addColumn();
        wheel2 = addColumn();
        wheel3 = addColumn();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn2(0, 0));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn3(0));
        fill();
    }

    @Override
    protected String pickerContainerName() {
        return "optionspicker";
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill();
    }

    @Override
    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(selected(wheel1), selected(wheel2), selected(wheel3), null);
        }
    }

    private void fill() {
        setColumn(wheel1, texts(options1Items), 0);
        fillColumn2(0, 0);
    }

    private void fillColumn2(int selected2, int selected3) {
        int index1 = selected(wheel1);
        List<T> items = options2Items != null && index1 < options2Items.size() ? options2Items.get(index1) : null;
        setColumn(wheel2, texts(items), selected2);
        fillColumn3(selected3);
    }

    private void fillColumn3(int selected3) {
        int index1 = selected(wheel1);
        int index2 = selected(wheel2);
        List<T> items = null;
        if (options3Items != null && index1 < options3Items.size()) {
            List<List<T>> under1 = options3Items.get(index1);
            if (under1 != null && index2 < under1.size()) {
                items = under1.get(index2);
            }
        }
        setColumn(wheel3, texts(items), selected3);
    }

    private static int selected(NumberPicker wheel) {
        return wheel.getVisibility() == NumberPicker.VISIBLE ? wheel.getValue() : 0;
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
