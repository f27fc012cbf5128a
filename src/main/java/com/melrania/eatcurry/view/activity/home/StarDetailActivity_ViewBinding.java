/*
 * Binds the activity's layout views into its public fields and routes back-button clicks to its
 * onClick; unbind clears all of it again. The one-argument constructor searches from the window's
 * decor view. Each lookup uses Butter Knife's required-view helpers, which throw if an id is
 * missing or has the wrong type.
 */
package com.melrania.eatcurry.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.AttentionView;
import com.melrania.eatcurry.view.widget.DampScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StarDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    public StarDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View backView;

    @UiThread
    public StarDetailActivity_ViewBinding(StarDetailActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarDetailActivity_ViewBinding(final StarDetailActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'ivBackGround'", ImageView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", AttentionView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userName'", TextView.class);
        target.userDesc = Utils.findRequiredViewAsType(source, R.id.tv_userdesc, "field 'userDesc'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", DampScrollView.class);
        // ivBack is looked up once; the same view becomes the field and also gets the click
        // listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks before calling the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tab_rl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tab_rl'", RelativeLayout.class);
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tvTopName, "field 'tvTopName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarDetailActivity target = this.target;
        // A second call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.ivBackGround = null;
        target.ivAttention = null;
        target.userName = null;
        target.userDesc = null;
        target.nestedScrollView = null;
        target.ivBack = null;
        target.tab_rl = null;
        target.tvTopName = null;

        // The listener is removed so the view no longer refers to the activity through it.
        backView.setOnClickListener(null);
        backView = null;
    }
}
