/*
 * Connects a ReleasePrivacyPopup to the views of its layout and later undoes that link. The
 * constructor finds each of the three buttons in source and stores it both in the popup's matching
 * field and in a field of its own. It then gives the button a debouncing click listener that calls
 * the popup's onViewClicked. unbind() clears the popup's fields and the listeners, so the views
 * stop pointing at the popup, and it can succeed only once.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ReleasePrivacyPopup_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). A null value marks the binding as already
     * cleared.
     */
    public ReleasePrivacyPopup target;

    /**
     * These are kept apart from the popup's fields so that unbind() can still reach the views
     * after it has nulled those fields.
     */
    public View viewBtnOpen;
    public View viewBtnSelf;
    public View viewBtnFriends;

    @UiThread
    public ReleasePrivacyPopup_ViewBinding(final ReleasePrivacyPopup target, View source) {
        this.target = target;

        View view;
        // Throws with this description if source has no btn_open. castView then fails the same way
        // if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onViewClicked'");
        target.mBtnOpen = Utils.castView(view, R.id.btn_open, "field 'mBtnOpen'", TextView.class);
        viewBtnOpen = view;
        // The debouncing listener drops further clicks until the main thread runs its re-enable
        // step, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_self, "field 'mBtnSelf' and method 'onViewClicked'");
        target.mBtnSelf = Utils.castView(view, R.id.btn_self, "field 'mBtnSelf'", TextView.class);
        viewBtnSelf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_friends, "field 'mBtnFriends' and method 'onViewClicked'");
        target.mBtnFriends = Utils.castView(view, R.id.btn_friends, "field 'mBtnFriends'", TextView.class);
        viewBtnFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleasePrivacyPopup target = this.target;
        // A second unbind() fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnOpen = null;
        target.mBtnSelf = null;
        target.mBtnFriends = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the popup reachable.
        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
        viewBtnSelf.setOnClickListener(null);
        viewBtnSelf = null;
        viewBtnFriends.setOnClickListener(null);
        viewBtnFriends = null;
    }
}
