/*
 * Binds OpinionActivity's views to its fields and sends clicks on the back image and the submit
 * text to onViewClicked. Each of the two clickable views is also stored in a field here, so unbind
 * can detach its listener after the activity fields are cleared. unbind throws if called a second
 * time.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class OpinionActivity_ViewBinding implements Unbinder {

    public OpinionActivity target;

    public View backImgView;
    public View submitView;

    @UiThread
    public OpinionActivity_ViewBinding(OpinionActivity target) {
        // Looks up views under the window's decor view, which needs the content view set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpinionActivity_ViewBinding(OpinionActivity activity, View view) {
        target = activity;
        View backImg = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        activity.mBackImg = Utils.castView(backImg, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = backImg;
        backImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mTitleCenter = Utils.findRequiredViewAsType(view, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        activity.mTabRl = Utils.findRequiredViewAsType(view, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        activity.mEtContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'mEtContent'", EditText.class);
        activity.tvNum = Utils.findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
        // The submit view fills tvSubmit and also gets the click listener; a missing id or a view
        // that is not a TextView makes the lookup throw.
        View submit = Utils.findRequiredView(view, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        activity.tvSubmit = Utils.castView(submit, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpinionActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail at the check above.
        target = null;

        activity.mBackImg = null;
        activity.mTitleCenter = null;
        activity.mTabRl = null;
        activity.mEtContent = null;
        activity.tvNum = null;
        activity.tvSubmit = null;

        // Removing the listeners keeps clicks from reaching the activity once unbound.
        backImgView.setOnClickListener(null);
        backImgView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
