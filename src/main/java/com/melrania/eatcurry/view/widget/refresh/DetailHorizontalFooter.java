/*
 * A horizontal load-more footer for SmartRefreshLayout that shows a prompt but never starts a
 * load. onInitialized keeps the kernel and turns off auto load-more, so only a drag reaches the
 * footer. The label says "release to show more" in the ReleaseToLoad state and "swipe left to show
 * more" in every other state. On release the footer moves the kernel straight to None and then
 * LoadFinish.
 */
package com.melrania.eatcurry.view.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.horizontal.HorizontalFooter;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class DetailHorizontalFooter extends HorizontalFooter {
    private TextView titleView;
    /**
     * Null until onInitialized runs, so a release before then changes no state.
     */
    private RefreshKernel refreshLayout;

    public DetailHorizontalFooter(Context ctx) {
        this(ctx, null);
    }

    public DetailHorizontalFooter(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        View.inflate(ctx, R.layout.widget_footer_detail_horizontal, this);
        titleView = (TextView) findViewById(R.id.footer_title);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshLayout, int footerHeight, int maxDragHeight) {
        super.onInitialized(refreshLayout, footerHeight, maxDragHeight);
        this.refreshLayout = refreshLayout;
        // With auto load-more off, reaching the end of the content does not trigger the footer.
        refreshLayout.getRefreshLayout().setEnableAutoLoadMore(false);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.ReleaseToLoad) {
            titleView.setText("释放展示更多");
        } else {
            titleView.setText("左滑展示更多");
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int success, int fail) {
        if (this.refreshLayout != null) {
            // Passing through None and then LoadFinish ends the pull without entering a loading
            // state.
            this.refreshLayout.setState(RefreshState.None);
            this.refreshLayout.setState(RefreshState.LoadFinish);
        }
    }
}
