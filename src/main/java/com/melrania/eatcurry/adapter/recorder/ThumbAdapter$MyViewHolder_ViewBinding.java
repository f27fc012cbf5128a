/*
 * ButterKnife binding for ThumbAdapter.MyViewHolder: it finds the thumbnail image view in the
 * item, assigns it to the holder, and nulls it again on unbind.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ThumbAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ThumbAdapter.MyViewHolder target;

    @UiThread
    public ThumbAdapter$MyViewHolder_ViewBinding(ThumbAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.mItemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'mItemThumbIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThumbAdapter.MyViewHolder target = this.target;
        // Calling unbind a second time throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemThumbIv = null;
    }
}
