package com.melrania.eatcurry.work.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Assigns recyclerView and tvTitle from source by id and routes ivClose clicks to the popup's
 * onClick. a() reverses both.
 */
public class SelectChannelPopup_ViewBinding implements Unbinder {
    private SelectChannelPopup target;

    private View viewIvClose;

    @y0
    public SelectChannelPopup_ViewBinding(final SelectChannelPopup target, View source) {
        this.target = target;

        target.recyclerView = g_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = g_2.f(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = g_2.e(source, R.id.ivClose, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @i_2
    public void a() {
        SelectChannelPopup target = this.target;
        // target is cleared on the first a() call, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.tvTitle = null;
        // The listener is removed so the retained view stops calling into the popup.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
