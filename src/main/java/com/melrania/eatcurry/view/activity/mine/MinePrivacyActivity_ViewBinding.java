/*
 * Binds MinePrivacyActivity's title views and two switches to its fields and hooks the back image
 * and blacklist row to onViewClicked. The clickable views get no activity fields, so this class
 * keeps them itself for unbind. unbind clears the four activity fields, removes both listeners and
 * refuses a second call.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.SwitchButton;

public class MinePrivacyActivity_ViewBinding implements Unbinder {

    public MinePrivacyActivity target;

    public View backImgView;
    public View blacklistView;

    @UiThread
    public MinePrivacyActivity_ViewBinding(MinePrivacyActivity target) {
        // Uses the window's decor view, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MinePrivacyActivity_ViewBinding(MinePrivacyActivity activity, View view) {
        target = activity;
        activity.mTitleCenter = Utils.findRequiredViewAsType(view, R.id.title_center, "field 'mTitleCenter'", TextView.class);
        activity.mTabRl = Utils.findRequiredViewAsType(view, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
        activity.mSwitchComment = Utils.findRequiredViewAsType(view, R.id.switch_comment, "field 'mSwitchComment'", SwitchButton.class);
        activity.mSwitchNet = Utils.findRequiredViewAsType(view, R.id.switch_net, "field 'mSwitchNet'", SwitchButton.class);
        // Bound only for its click: a missing view throws, and the message names just the method.
        View backImg = Utils.findRequiredView(view, R.id.back_img, "method 'onViewClicked'");
        backImgView = backImg;
        backImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        View blacklist = Utils.findRequiredView(view, R.id.btn_blacklist, "method 'onViewClicked'");
        blacklistView = blacklist;
        blacklist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Setting target to null first makes a repeated unbind throw instead of touching the
        // cleared fields.
        MinePrivacyActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.mTitleCenter = null;
        activity.mTabRl = null;
        activity.mSwitchComment = null;
        activity.mSwitchNet = null;

        // Detaching both listeners stops clicks from reaching the activity after unbinding.
        backImgView.setOnClickListener(null);
        backImgView = null;
        blacklistView.setOnClickListener(null);
        blacklistView = null;
    }
}
