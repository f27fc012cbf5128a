/*
 * Shows a title with an optional coloured label image in front of it. Each setter picks a label
 * string from the tag type and builds an off-screen TextView styled as a pill. It rasterises that
 * view with viewToBitmap, wraps the bitmap in an ImageCenteredSpan and puts the span over the
 * first of two leading spaces before the title. Both setters share the tagView and tagSpan fields.
 * Tag type 0 skips all of this and shows the plain title.
 */
package com.melrania.eatcurry.view.widget.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

public class ShopGoodTitleView extends AppCompatTextView {


    /**
     * Span made by the last rebuild. It is reused whenever a setter skips the rebuild branch.
     */
    private ImageCenteredSpan tagSpan;

    /**
     * Label padding in pixels, set by the three-argument constructor to 5 dp horizontally and 1.5
     * dp vertically through DensityUtils.dip2px. The one- and two-argument constructors chain to
     * it, so every instance gets these values.
     */
    private int tagPaddingHorizontal =0;
    private int tagPaddingVertical =0;

    /**
     * Tag types the setters map to label strings. Any other non-zero value leaves the label text
     * empty, so the label shows only its padded background.
     */
    public static final int TAOBAO = 1;
    public static final int TMALL = 2;
    public static final int JD = 3;
    public static final int PDD = 4;

    public ShopGoodTitleView(Context context) {
        this(context, null);
    }

    public ShopGoodTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ShopGoodTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagPaddingHorizontal = DensityUtils.dip2px( context,5);
        tagPaddingVertical = DensityUtils.dip2px( context,1.5f);
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at that
     * size and draws it onto a new bitmap. The layout call also gives the view a real width and
     * height, which the callers use for the drawable bounds. RGB_565 has no alpha channel, so the
     * canvas is filled white first, and any area outside the label's background shape stays white
     * rather than transparent.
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


    /**
     * Off-screen label view from the last rebuild. It is only measured and drawn into a bitmap and
     * is never added to a parent.
     */
    private TextView tagView;

    public void setSpannedTextWithSource(
            Spanned spanned,
            int tagType){
        // Type 0 means no label: the title is shown as given and tagSpan is left untouched.
        if (tagType == 0){
            setText(spanned);
            return;
        }
        // Rebuilds when no label exists yet, or when the cached label's own text differs from the
        // incoming title.
        if (tagView == null || !TextUtils.equals(tagView.getText(),spanned)){
            tagView = new TextView(getContext());
            String text = "";
            switch (tagType){
                case TAOBAO:text = "淘宝";break;
                case TMALL:text = "天猫";break;
                case JD:text = "京东";break;
                case PDD:text = "拼多多";break;
            }
            tagView.setText(text);
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tagView.setPadding(
                    tagPaddingHorizontal,
                    tagPaddingVertical,
                    tagPaddingHorizontal,
                    tagPaddingVertical);
            tagView.setIncludeFontPadding(false);
            tagView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            tagView.setBackgroundResource(R.drawable.shape_ff002d_corner_50);

            // After viewToBitmap, tagView.getWidth() and getHeight() equal its measured size, so
            // the drawable bounds match the bitmap. For example, a label measured at 90 by 40
            // pixels gets bounds 0,0,90,40.
            Bitmap bitmap = viewToBitmap(tagView);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
            tagSpan = new ImageCenteredSpan(drawable);

        }
        if (tagSpan != null){
            // The span covers only index 0 of the two spaces. The second space stays as a gap
            // between the label image and the title.
            SpannableString span = new SpannableString("  ");
            span.setSpan(tagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder
                    .append(span)
                    .append(spanned);
            // The builder keeps the spans already in the incoming Spanned next to the label span.
            setText(stringBuilder);
        }
    }




    /**
     * Plain-string form of setSpannedTextWithSource. It builds the same label but puts the title
     * straight into one SpannableString.
     */
    public void setTextWithSource(
            String text,
            int tagType){
        if (tagType == 0){
            setText(text);
            return;
        }
        // Uses the same rebuild rule as the spanned setter, comparing the label's text with the
        // title string.
        if (tagView == null || !TextUtils.equals(tagView.getText().toString(),text)){
            tagView = new TextView(getContext());
            String tagText = "";
            switch (tagType){
                case TAOBAO:tagText = "淘宝";break;
                case TMALL:tagText = "天猫";break;
                case JD:tagText = "京东";break;
                case PDD:tagText = "拼多多";break;
            }
            tagView.setText(tagText);
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tagView.setPadding(
                    tagPaddingHorizontal,
                    tagPaddingVertical,
                    tagPaddingHorizontal,
                    tagPaddingVertical);
            tagView.setIncludeFontPadding(false);
            tagView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            tagView.setBackgroundResource(R.drawable.shape_ff002d_corner_50);
            Bitmap bitmap = viewToBitmap(tagView);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
            tagSpan = new ImageCenteredSpan(drawable);

        }
        if (tagSpan != null){
            // For example, the title "Bowl" gives "  Bowl", with the label image over index 0 and
            // index 1 left as a space before the title.
            SpannableString span = new SpannableString("  " + text);
            span.setSpan(tagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(span);
        }
    }

}
