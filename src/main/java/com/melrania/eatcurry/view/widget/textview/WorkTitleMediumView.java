/*
 * Shows a bold title preceded by one fixed label drawn as an image. setTextWithTag builds an
 * off-screen TextView with a bordered background and priceRed text, rasterises it and wraps it in
 * an ImageCenteredSpan. It then sets that span over the first of two spaces before the title. Fake
 * bold is applied in the constructor and again at the end of every setTextWithTag call.
 */
package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.melrania.eatcurry.R;

import app.ui.text.spans.ImageCenteredSpan;

public class WorkTitleMediumView extends AppCompatTextView {


    private ImageCenteredSpan tagSpan;

    private int tagPaddingHorizontal =0;
    private int tagPaddingVertical =0;

    public WorkTitleMediumView(Context context) {
        this(context, null);
    }

    public WorkTitleMediumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public WorkTitleMediumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Label padding converted from 4 dp horizontally and 1 dp vertically. It is set only in
        // the three-argument constructor, which the other two chain to.
        tagPaddingHorizontal = DensityUtils.dip2px( context,4);
        tagPaddingVertical = DensityUtils.dip2px( context,1);
        getPaint().setFakeBoldText(true);
    }



    /**
     * Measures at natural size and lays the view out so its getWidth and getHeight become valid,
     * then draws it. The bitmap is filled white first because RGB_565 has no alpha channel, so any
     * area outside the bordered shape shows white.
     */
    private Bitmap viewToBitmap(View view) {

        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas cas = new Canvas(bmp);
        cas.drawColor(Color.WHITE);
        view.draw(cas);
        return bmp;
    }


    private TextView tagView;



    public void setTextWithTag(
            String text){

        // Rebuilds when there is no label yet, or when the label's text differs from the title.
        // The label text is always the same fixed string, so a rebuild happens on every call
        // unless the title equals that string.
        if (tagView == null || !TextUtils.equals(tagView.getText().toString(),text)){
            tagView = new TextView(getContext());
            tagView.setBackgroundResource(R.drawable.shape_border_df1f1f_0_5_corner_2);
            String tagText = "作品";
            tagView.setText(tagText);
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
            tagView.setPadding(
                    tagPaddingHorizontal,
                    tagPaddingVertical,
                    tagPaddingHorizontal,
                    tagPaddingVertical);
            tagView.setIncludeFontPadding(false);
            tagView.setTextColor(ContextCompat.getColor(getContext(),R.color.priceRed));
            Bitmap bitmap = viewToBitmap(tagView);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            // Bounds come from the width and height set by the layout call inside viewToBitmap, so
            // they match the bitmap size.
            drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
            tagSpan = new ImageCenteredSpan(drawable);

        }
        if (tagSpan != null){
            // For example, the title "Soup" becomes "  Soup", with the image over index 0 and
            // index 1 kept as a gap.
            SpannableString span = new SpannableString("  " + text);
            span.setSpan(tagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(span);
        }
        // Reapplies the constructor's fake-bold setting to the view's paint after the new text is
        // set.
        getPaint().setFakeBoldText(true);
    }

}
