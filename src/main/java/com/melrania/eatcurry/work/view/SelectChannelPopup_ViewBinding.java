/*
 * Wires SelectChannelPopup to its content view by assigning recyclerView and tvTitle and sending
 * ivClose clicks to the popup's onClick; unbind undoes those two fields and the listener.
 */
package com.melrania.eatcurry.work.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns recyclerView and tvTitle from source by id and routes ivClose clicks to the popup's
 * onClick. unbind() reverses both.
 */
public class SelectChannelPopup_ViewBinding implements Unbinder {
    /**
     * Held until unbind and used there to detect a second call.
     */
    private SelectChannelPopup target;

    /**
     * Kept so that unbind can remove the close listener.
     */
    private View viewIvClose;

    @UiThread
    public SelectChannelPopup_ViewBinding(final SelectChannelPopup target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted string names the
        // field in the error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // The quoted string names onClick in the error thrown when ivClose is absent.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        viewIvClose = view;
        // Debounces clicks before they reach onClick, which also runs isFastClick.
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
        SelectChannelPopup target = this.target;
        // target is cleared on the first unbind() call, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so no later step can leave the binding open to a second unbind.
        this.target = null;
        target.recyclerView = null;
        target.tvTitle = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
