/*
 * Shows a two-choice confirmation and reports the answer to a ConfirmListener as a boolean before
 * closing. The constructor binds the tv_are and tv_no fields. Every tap goes through
 * onViewClicked, which maps the button to true or false and then calls dismiss(). The popup slides
 * down into place from above and back up when it closes, over 200 ms each way. It keeps the base
 * class's gravity, since none is set here.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;

public class SelStorePopup extends BasePopupWindow {
    @BindView(R.id.tv_are)
    public TextView mTvAre;
    @BindView(R.id.tv_no)
    public TextView mTvNo;

    /**
     * Null until setListener is called. It is checked on each click, so a listener set after the
     * popup is shown still receives the answer.
     */
    public ConfirmListener listener;

    public SelStorePopup(Context context) {
        super(context);
        // Binds mTvAre and mTvNo from the layout that onCreateContentView() supplies.
        ButterKnifeUtil.bindView(this, getContentView());
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Runs from 0 to -1, the opposite sign to ReleasePrivacyPopup; onCreateShowAnimation()
        // reverses it.
        return getTranslateVerticalAnimation(0.0F, -1.0F, 200);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one unit above its place (-1) and moves down to 0 in 200 ms.
        return getTranslateVerticalAnimation(-1.0F, 0.0F, 200);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sel_store);
    }

    @OnClick({R.id.tv_are, R.id.tv_no})
    public void onViewClicked(View view) {
        // tv_are reports true and tv_no false; with no listener the answer is dropped, yet
        // dismiss() still runs.
        switch (view.getId()) {
            case R.id.tv_are:
                if (listener != null) {
                    listener.onResult(true);
                }
                break;
            case R.id.tv_no:
                if (listener != null) {
                    listener.onResult(false);
                }
                break;
        }
        dismiss();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * onResult is called once per tap, before dismiss() closes the popup.
     */
    public interface ConfirmListener {
        void onResult(boolean result);
    }
}
