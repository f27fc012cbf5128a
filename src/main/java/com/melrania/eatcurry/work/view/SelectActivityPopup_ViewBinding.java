package com.melrania.eatcurry.work.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import e.c.c_2;
import e.c.g_2;

/**
 * Assigns the popup's three view fields from source by id and routes tvSure clicks to the popup's
 * onClick. a() reverses both.
 */
public class SelectActivityPopup_ViewBinding implements Unbinder {
    private SelectActivityPopup target;

    private View viewTvSure;

    @y0
    public SelectActivityPopup_ViewBinding(final SelectActivityPopup target, View source) {
        this.target = target;

        target.ongoingRecycler = g_2.f(source, R.id.ongoingRecycler, "field 'ongoingRecycler'", RecyclerView.class);
        target.pastRecycler = g_2.f(source, R.id.pastRecycler, "field 'pastRecycler'", RecyclerView.class);
        target.tagFlowLayout = g_2.f(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        View view;
        view = g_2.e(source, R.id.tvSure, "method 'onClick'");
        viewTvSure = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View clickedView) {
                // Passes the clicked view through, because onClick switches on its id.
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @i_2
    public void a() {
        SelectActivityPopup target = this.target;
        // target is cleared on the first a() call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ongoingRecycler = null;
        target.pastRecycler = null;
        target.tagFlowLayout = null;
        // The listener is removed so the retained view stops calling into the popup.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
