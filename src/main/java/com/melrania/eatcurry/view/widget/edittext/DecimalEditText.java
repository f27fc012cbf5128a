package com.melrania.eatcurry.view.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * Edit text for an amount of money: it only takes a number with at most the given count of
 * decimals, and optionally no more than a maximum value. Input that would break these rules
 * (typed, pasted or set in code) is dropped.
 */
public class DecimalEditText extends AppCompatEditText {

    public DecimalEditText(@NonNull Context context) {
        super(context);
    }

    public DecimalEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DecimalEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 只能输入最多digits位小数的数字
     */
    public void setDecimalFilter(int digits) {
        setDecimalFilter(Double.MAX_VALUE, digits);
    }

    /**
     * 只能输入最多digits位小数、不大于maxValue的数字
     */
    public void setDecimalFilter(double maxValue, int digits) {
        setFilters(new InputFilter[]{new DecimalFilter(maxValue, digits)});
    }

    private static class DecimalFilter implements InputFilter {

        private final double maxValue;

        /** 整数部分至少一位，小数点后最多digits位，例如digits为2时"12."、"0.5"、"3.25" */
        private final Pattern pattern;

        DecimalFilter(double maxValue, int digits) {
            this.maxValue = maxValue;
            this.pattern = Pattern.compile(digits > 0 ? "\\d+(\\.\\d{0," + digits + "})?" : "\\d+");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (!pattern.matcher(result).matches() || Double.parseDouble(result) > maxValue) {
                // 拒绝这次输入，删除时保留原文字
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
