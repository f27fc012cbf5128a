/*
 * Connects a UserReportActivity to its layout with ButterKnife. The constructor finds the text
 * field, counter and radio container under the given root and assigns them to the activity, and
 * the submit view gets a debounced listener that forwards to onClick. unbind, allowed only once,
 * nulls those fields and removes the listener.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

public class UserReportActivity_ViewBinding implements Unbinder {
    private UserReportActivity target;

    private View viewTvSubmit;

    @UiThread
    public UserReportActivity_ViewBinding(UserReportActivity target) {
        // Searches from the window's decor view, so all four ids must be present in the activity's
        // window or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
        this.target = target;

        View view;
        target.mEtDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'mEtDetail'", EditText.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridRadioGroupContainer.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickView) {
                                        target.onClick(clickView);
                                    }
                                });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReportActivity target = this.target;
        // A second unbind fails this check because target is cleared right after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDetail = null;
        target.mTvNum = null;
        target.mGridLayout = null;

        // The listener captures the activity, so it is removed before the view reference is
        // dropped.
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
