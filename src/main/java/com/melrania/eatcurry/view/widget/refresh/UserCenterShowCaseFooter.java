package com.melrania.eatcurry.view.widget.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Footer that only shows a hint: pullText while the list is pulled up, releaseText once letting
 * go would trigger the load-more action (e.g. "上滑进入橱窗" / "释放进入橱窗").
 */
public class UserCenterShowCaseFooter extends SimpleComponent implements RefreshFooter {

    private final TextView titleView;

    private final String pullText;

    private final String releaseText;

    public UserCenterShowCaseFooter(Context context, String pullText, String releaseText) {
        super(context, null, 0);
        this.pullText = pullText;
        this.releaseText = releaseText;
        mSpinnerStyle = SpinnerStyle.Translate;
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.gray_A6A6A6));
        titleView.setText(pullText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, params);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        titleView.setText(newState == RefreshState.ReleaseToLoad ? releaseText : pullText);
    }
}
