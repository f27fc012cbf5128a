package com.melrania.eatcurry.view.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.horizontal.HorizontalFooter;

import f.y.a.b.e.a.e_2;
import f.y.a.b.e.a.f_2;
import f.y.a.b.e.b.b_2;

public class DetailHorizontalFooter extends HorizontalFooter {
    private TextView titleView;
    private e_2 refreshLayout;

    public DetailHorizontalFooter(Context ctx) {
        this(ctx, null);
    }

    public DetailHorizontalFooter(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        View.inflate(ctx, R.layout.widget_footer_detail_horizontal, this);
        titleView = (TextView) findViewById(R.id.footer_title);
    }

    @Override
    public void f(@NonNull e_2 refreshLayout, int footerHeight, int maxDragHeight) {
        super.f(refreshLayout, footerHeight, maxDragHeight);
        this.refreshLayout = refreshLayout;
        refreshLayout.k().H(false);
    }

    @Override
    public void g(@NonNull f_2 refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {
        // Only the ReleaseToLoad state shows the release text; every other state shows the swipe
        // hint.
        if (newState == b_2.ReleaseToLoad) {
            titleView.setText("释放展示更多");
        } else {
            titleView.setText("左滑展示更多");
        }
    }

    @Override
    public void h(@NonNull f_2 refreshLayout, int success, int fail) {
        // The success and fail counts are ignored; nothing happens until f has stored the layout.
        if (this.refreshLayout != null) {
            // The state is set to None first and then to LoadFinish, in that order.
            this.refreshLayout.m(b_2.None);
            this.refreshLayout.m(b_2.LoadFinish);
        }
    }
}
