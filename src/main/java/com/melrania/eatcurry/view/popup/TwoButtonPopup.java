/*
 * Shows a bottom-anchored two-choice popup whose confirm label is supplied by the caller, and both
 * choices slide it down and away over 300 ms. A confirm tap calls the optional listener before
 * dismissing, while cancel only dismisses.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class TwoButtonPopup extends BasePopupWindow {
    @BindView(R.id.tvSure)
    public MediumTextView tvSure;
    /**
     * May be null; onClick checks it before calling.
     */
    private TwoButtonPopup.OnConfirmListener listener;

    public TwoButtonPopup(Context context, String sure, TwoButtonPopup.OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        // Must run before tvSure is used just below, because that field is only filled by view
        // binding.
        ButterKnifeUtil.bindView(this, this.getContentView());
        // 80 == Gravity.BOTTOM
        this.setPopupGravity(Gravity.BOTTOM);
        this.tvSure.setText(sure);
    }

    @Override
    public View onCreateContentView() {
        // The layout must hold tvSure and tvCancel, since the binding requires both ids in this
        // content view.
        return this.createPopupById(R.layout.popup_bottom_two_button_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @OnClick({R.id.tvSure, R.id.tvCancel})
    public void onClick(View view) {
        // Repeated taps that isFastClick flags are dropped, so the listener isn't fired twice.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSure:
                if (this.listener != null) {
                    // The listener fires before dismiss starts the slide-out animation.
                    this.listener.onConfirm();
                }

                this.dismiss();
                break;
            case R.id.tvCancel:
                this.dismiss();
        }

    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
