package com.melrania.eatcurry.work.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;

import app.util.DensityUtils2;

import razerdp.basepopup.BasePopupWindow;

/**
 * A small "删除" bubble (62dp wide) shown at a selected tag. Tapping it runs the delete listener
 * and closes the bubble.
 */
public class AnchorDeletePopup extends BasePopupWindow {

    public AnchorDeletePopup(Context context, View.OnClickListener deleteListener) {
        super(context);
        // 气泡外不加遮罩
        setBackgroundColor(Color.TRANSPARENT);
        getContentView().setOnClickListener(v -> {
            dismiss();
            deleteListener.onClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        Context context = getContext();
        TextView deleteView = new TextView(context);
        deleteView.setText("删除");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setWidth(DensityUtils2.dp2px(context, 62));
        deleteView.setHeight(DensityUtils2.dp2px(context, 30));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.black_101010));
        background.setCornerRadius(DensityUtils2.dp2px(context, 4));
        deleteView.setBackground(background);
        return deleteView;
    }
}
