/*
 * Connects a ContactServiceActivity to its layout views. The constructor looks up each required id
 * under a source view, casts the view to the field's type and stores it on the activity. It also
 * puts a debounced click listener on back_img that calls onViewClicked. unbind undoes this: it
 * sets every bound field to null, removes the listener and clears target, so a second unbind
 * throws.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ContactServiceActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ContactServiceActivity target;

    /**
     * Kept only so unbind can remove the click listener installed below.
     */
    public View backImgView;

    @UiThread
    public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactServiceActivity_ViewBinding(ContactServiceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the exception that is thrown when back_img
        // is absent; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // The listener keeps a reference to target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        // mVCommonLine is declared as a plain View, so no cast is needed.
        target.mVCommonLine = Utils.findRequiredView(source, R.id.v_common_line, "field 'mVCommonLine'");
        target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTitleCenter = null;
        target.mTvRight = null;
        target.mRightImg = null;
        target.mVCommonLine = null;
        target.mTabRl = null;
        target.mTvEmail = null;

        // Detaching first means a tap after unbind cannot reach an activity whose fields are
        // already null.
        backImgView.setOnClickListener(null);
        backImgView = null;

    }
}
