package com.melrania.eatcurry.view.widget.edittext;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import c.b.h0;
import c.b.i0;

/**
 * Edit text drawn with fake bold and no font padding, applied in every constructor so inflated and
 * code-built instances look the same.
 */
public class MediumEditText extends AppCompatEditText {
    public MediumEditText(@h0 Context context) {
        super(context);
        initStyle();
    }

    public MediumEditText(@h0 Context context, @i0 AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public MediumEditText(@h0 Context context, @i0 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    private void initStyle() {
        setIncludeFontPadding(false);
        TextPaint paint = getPaint();
        paint.setFakeBoldText(true);
    }
}
