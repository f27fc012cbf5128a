/*
 * Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served by any registry),
 * written from the app's callers. Built on a plain Dialog with NumberPickers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Columns for the parts of a time chosen by the type flags (year, month, day, hour, minute,
 * second), kept within the range. Each value shows its label (年, 月, 日, 时, 分, 秒).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener timeSelectListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] lows = new int[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
                          CustomListener customListener, int contentTextSize, int textColorCenter,
                          boolean[] type, Calendar date, Calendar startDate, Calendar endDate) {
        super(context, layoutRes, customListener, contentTextSize, textColorCenter);
        this.timeSelectListener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.current = (Calendar) date.clone();
        if (current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        } else if (current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                final int field = i;
                wheels[i] = addColumn();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
            }
        }
        refresh();
    }

    @Override
    protected String pickerContainerName() {
        return "timepicker";
    }

    @Override
    public void returnData() {
        if (timeSelectListener != null) {
            Date date = current.getTime();
            timeSelectListener.onTimeSelect(date, null);
        }
    }

    private void onWheelChanged(int index, int value) {
        int wanted = lows[index] + value;
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            // Keep the day valid in the new month.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], wanted);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[index], wanted);
        }
        if (current.before(startDate)) {
            current.setTimeInMillis(startDate.getTimeInMillis());
        } else if (current.after(endDate)) {
            current.setTimeInMillis(endDate.getTimeInMillis());
        }
        refresh();
    }

    /**
     * Sets each column's range (narrowed at the ends of the date range) and value from the
     * current time.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = current.getActualMinimum(field);
            int high = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                low = startDate.get(Calendar.YEAR);
                high = endDate.get(Calendar.YEAR);
            } else {
                if (atStart) {
                    low = Math.max(low, startDate.get(field));
                }
                if (atEnd) {
                    high = Math.min(high, endDate.get(field));
                }
            }
            int value = current.get(field);
            atStart = atStart && value == startDate.get(field);
            atEnd = atEnd && value == endDate.get(field);
            lows[i] = low;
            if (wheels[i] != null) {
                int shown = field == Calendar.MONTH ? 1 : 0;
                String[] texts = new String[Math.max(0, high - low + 1)];
                for (int v = 0; v < texts.length; v++) {
                    texts[v] = (low + v + shown) + LABELS[i];
                }
                setColumn(wheels[i], texts, value - low);
            }
        }
    }
}
