/*
 * Wires SelectTopicPopup to its content view by assigning topicRecycler and tagFlowLayout and
 * sending tvSure clicks to the popup's onClick; unbind undoes those two fields and the listener.
 */
package com.melrania.eatcurry.work.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns topicRecycler and tagFlowLayout from source by id and routes tvSure clicks to the
 * popup's onClick. unbind() reverses both.
 */
public class SelectTopicPopup_ViewBinding implements Unbinder {
    /**
     * Held until unbind and used there to detect a second call.
     */
    private SelectTopicPopup target;

    /**
     * Kept so that unbind can detach the confirm listener.
     */
    private View viewTvSure;

    @UiThread
    public SelectTopicPopup_ViewBinding(final SelectTopicPopup target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted string names the
        // field in the error.
        target.topicRecycler = Utils.findRequiredViewAsType(source, R.id.topicRecycler, "field 'topicRecycler'", RecyclerView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        View view;
        // The quoted string names onClick in the error thrown when tvSure is absent.
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
        viewTvSure = view;
        // Debounces confirm taps before they reach onClick, which also runs isFastClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTopicPopup target = this.target;
        // target is cleared on the first unbind() call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind is refused.
        this.target = null;
        target.topicRecycler = null;
        target.tagFlowLayout = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
