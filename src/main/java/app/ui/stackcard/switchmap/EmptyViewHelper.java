package app.ui.stackcard.switchmap;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.DensityUtils2;

/**
 * Gives a list adapter the view it shows while it has no data: a picture with a line of text
 * under it, and optionally a button.
 */
public class EmptyViewHelper {

    /**
     * Picture and text, centred in the list.
     */
    public static void setEmptyView(Context context, int imageRes, String text, BaseQuickAdapter adapter) {
        setEmptyView(context, imageRes, text, null, false, adapter, false, 0, null);
    }

    /**
     * Picture and text. alignTop puts them at the top of the list instead of centring them, for
     * lists inside a scrolling page.
     */
    public static void setEmptyView(Context context, int imageRes, String text, boolean alignTop, BaseQuickAdapter adapter) {
        setEmptyView(context, imageRes, text, null, alignTop, adapter, false, 0, null);
    }

    /**
     * Picture, text and a button running listener, centred in the list.
     */
    public static void setEmptyView(Context context, int imageRes, String text, String buttonText, BaseQuickAdapter adapter, View.OnClickListener listener) {
        setEmptyView(context, imageRes, text, buttonText, false, adapter, false, 0, listener);
    }

    /**
     * Picture and text, with topMargin pixels above the picture when hasTopMargin is set.
     */
    public static void setEmptyView(Context context, int imageRes, String text, boolean alignTop, BaseQuickAdapter adapter, boolean hasTopMargin, int topMargin) {
        setEmptyView(context, imageRes, text, null, alignTop, adapter, hasTopMargin, topMargin, null);
    }

    /**
     * The full form. A null buttonText shows no button.
     */
    public static void setEmptyView(Context context, int imageRes, String text, String buttonText, boolean alignTop, BaseQuickAdapter adapter,
                                    boolean hasTopMargin, int topMargin, View.OnClickListener listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(alignTop ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                alignTop ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = DensityUtils2.dp2px(context, 30f);
        layout.setPadding(0, hasTopMargin ? topMargin : padding, 0, padding);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        layout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#A6A6A6"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = DensityUtils2.dp2px(context, 15f);
        layout.addView(textView, textParams);

        if (buttonText != null) {
            TextView button = new TextView(context);
            button.setText(buttonText);
            button.setTextColor(Color.parseColor("#101010"));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setGravity(Gravity.CENTER);
            int horizontal = DensityUtils2.dp2px(context, 25f);
            int vertical = DensityUtils2.dp2px(context, 8f);
            button.setPadding(horizontal, vertical, horizontal, vertical);
            button.setBackgroundColor(Color.parseColor("#F5DF4D"));
            button.setOnClickListener(listener);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = DensityUtils2.dp2px(context, 20f);
            layout.addView(button, buttonParams);
        }

        adapter.setEmptyView(layout);
    }
}
