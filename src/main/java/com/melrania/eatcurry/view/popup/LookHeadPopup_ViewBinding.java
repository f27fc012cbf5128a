/*
 * Stores the popup's image view into mIvImg and fails if iv_img is absent or not an ImageView.
 * unbind clears that field and the target, and throws IllegalStateException when called twice.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class LookHeadPopup_ViewBinding implements Unbinder {
    private LookHeadPopup target;

    @UiThread
    public LookHeadPopup_ViewBinding(LookHeadPopup target, View source) {
        this.target = target;

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookHeadPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImg = null;
    }
}
