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
 * Assigns topicRecycler and tagFlowLayout from source by id and routes tvSure clicks to the
 * popup's onClick. a() reverses both.
 */
public class SelectTopicPopup_ViewBinding implements Unbinder {
    private SelectTopicPopup target;

    private View viewTvSure;

    @y0
    public SelectTopicPopup_ViewBinding(final SelectTopicPopup target, View source) {
        this.target = target;

        target.topicRecycler = g_2.f(source, R.id.topicRecycler, "field 'topicRecycler'", RecyclerView.class);
        target.tagFlowLayout = g_2.f(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        View view;
        view = g_2.e(source, R.id.tvSure, "method 'onClick'");
        viewTvSure = view;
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
        SelectTopicPopup target = this.target;
        // target is cleared on the first a() call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topicRecycler = null;
        target.tagFlowLayout = null;
        // The listener is removed so the retained view stops calling into the popup.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
