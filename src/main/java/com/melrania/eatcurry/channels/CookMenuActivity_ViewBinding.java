/*
 * Finds the three views marked with @BindView in CookMenuActivity and assigns them to its public
 * fields, then clears those fields on unbind. The one-argument constructor searches from the
 * window's decor view, and findRequiredViewAsType fails if an id is missing or a view has another
 * type.
 */
package com.melrania.eatcurry.channels;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.NoScrollViewPager;

public class CookMenuActivity_ViewBinding implements Unbinder {
    private CookMenuActivity target;

    @UiThread
    public CookMenuActivity_ViewBinding(CookMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CookMenuActivity_ViewBinding(CookMenuActivity target, View source) {
        this.target = target;

        target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.categoryRecycler, "field 'categoryRecycler'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'title_center'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind call is allowed: the target is copied and cleared first, so a second
        // call throws IllegalStateException, and the view fields are then nulled so the views can
        // be released.
        CookMenuActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.categoryRecycler = null;
        target.viewPager = null;
        target.title_center = null;
    }
}
