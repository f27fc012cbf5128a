/*
 * ButterKnife binding for ReleaseMediaAdapter.ViewHolder. The constructor finds the image and the
 * thumb text view in the item view and assigns them to the holder's fields, and unbind clears
 * those fields and the target.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ReleaseMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ReleaseMediaAdapter.ViewHolder target;

    @UiThread
    public ReleaseMediaAdapter$ViewHolder_ViewBinding(ReleaseMediaAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has the
        // wrong type, so the item layout must contain both ids with these view classes.
        target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
        target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tvThumb, "field 'tvThumb'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseMediaAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItem = null;
        target.tvThumb = null;
    }
}
