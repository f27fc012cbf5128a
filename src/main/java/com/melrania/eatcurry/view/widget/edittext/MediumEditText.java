/*
 * An EditText whose text is drawn with fake bold and without extra font padding; all three
 * constructors apply this through initStyle.
 */
package com.melrania.eatcurry.view.widget.edittext;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediumEditText extends AppCompatEditText {
    public MediumEditText(@NonNull Context context) {
        super(context);
        initStyle();
    }

    public MediumEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public MediumEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        // Drops the extra top and bottom font padding, so the text box sits closer to the glyphs.
        setIncludeFontPadding(false);
        TextPaint paint = getPaint();
        // Fake bold thickens the strokes of the current typeface instead of switching to a bold
        // font file.
        paint.setFakeBoldText(true);
    }
}
