/*
 * Connects a MineCollectActivity to the views in its layout. The constructor finds each required
 * view by id, casts it to its field's type and stores it in the activity. It also gives the back
 * image a debounced click listener that calls onViewClicked(). unbind() reverses this by nulling
 * the activity's view fields and detaching that listener, and a second call throws
 * IllegalStateException. The one-argument constructor searches the window's decor view, so the
 * layout must already be set on the activity when it runs.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineCollectActivity_ViewBinding implements Unbinder {
    /**
     * The binding's link to the activity; unbind sets it to null, and a null value later means the
     * bindings are already cleared.
     */
    public MineCollectActivity target;

    /**
     * Kept apart from target.mBackImg so unbind can still reach the view and remove its listener
     * after the activity field is nulled.
     */
    public View viewBackImg;

    @UiThread
    public MineCollectActivity_ViewBinding(MineCollectActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description text goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        // Butter Knife's debouncing listener ignores a repeat click that arrives before the main
        // thread has handled the previous one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.mRvMineConcern = Utils.findRequiredViewAsType(source, R.id.rv_mine_concern, "field 'mRvMineConcern'", RecyclerView.class);
        target.mSrlMineConcern = Utils.findRequiredViewAsType(source, R.id.srl_mine_concern, "field 'mSrlMineConcern'", SmartRefreshLayout.class);
        // Bound as a plain View, so no cast or type check is made for this id.
        target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mTabRl = null;
        target.mRvMineConcern = null;
        target.mSrlMineConcern = null;
        target.mVCommonLine = null;
        target.mTvEmpty = null;

        // Uses the saved view reference, because the matching activity field was nulled above.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
