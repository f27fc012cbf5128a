/*
 * Shows the popup_store_type layout, sliding down into place over 200 ms and back up when
 * dismissed. It binds no views and handles no clicks itself.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.melrania.eatcurry.R;

import razerdp.basepopup.BasePopupWindow;

public class StoreTypePopup extends BasePopupWindow {
    public StoreTypePopup(Context context) {
        super(context);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Same 0 to -1 range as SelStorePopup; onCreateShowAnimation() reverses it.
        return getTranslateVerticalAnimation(0.0F, -1.0F, 200);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts at -1 and comes down to 0, matching the show animation of SelStorePopup.
        return getTranslateVerticalAnimation(-1.0F, 0.0F, 200);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_store_type);
    }
}
