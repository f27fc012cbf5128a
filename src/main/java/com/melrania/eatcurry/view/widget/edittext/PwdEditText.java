/*
 * An EditText that rejects any typed or pasted text containing surrogate or "other symbol"
 * characters. Each constructor appends PasswordInputFilter after the superclass has applied the
 * XML attributes, so filters already set, such as maxLength, keep working.
 */
package com.melrania.eatcurry.view.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends AppCompatEditText {
    public PwdEditText(Context context) {
        super(context);
        initFilters();
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters();
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilters();
    }

    /**
     * setFilters replaces the whole array, so the password filter is appended to filters from XML such as maxLength.
     */
    private void initFilters() {
        // Read after the super constructor, so this already holds the filters created from XML.
        InputFilter[] filters = getFilters();
        InputFilter[] merged = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, merged, 0, filters.length);
        merged[filters.length] = new PasswordInputFilter();
        setFilters(merged);
    }

    // Rejects input containing surrogate characters (e.g. emoji) or other symbols
    public class PasswordInputFilter implements InputFilter {
        private PasswordInputFilter() {}

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A deletion gives an empty source range, so the loop never runs and deletions always
            // pass.
            int type = 0;
            for (int i = start; i < end; ++i) {
                type = Character.getType(source.charAt(i));
                // Emoji outside the BMP arrive as surrogate pairs, and each half has type
                // SURROGATE.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    // Returning an empty string drops the whole inserted range, so pasting "ab"
                    // followed by an emoji inserts nothing at all.
                    return "";
                }
            }
            // Null tells the framework to keep the input unchanged.
            return null;
        }
    }

}
