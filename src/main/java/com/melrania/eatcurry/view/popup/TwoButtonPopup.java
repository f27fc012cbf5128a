package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;

import o.d.d.c_2;
import o.d.d.e_2;
import o.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup with a confirm and a cancel button. The caller sets only the confirm label.
 */
public class TwoButtonPopup extends BasePopupWindow {
    @BindView(R.id.tvSure)
    public MediumTextView tvSure;
    private TwoButtonPopup.OnConfirmListener listener;

    public TwoButtonPopup(Context context, String sure, TwoButtonPopup.OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        // Binding must come before setText, or tvSure is still null.
        ButterKnifeUtil.bindView(this, this.u());
        // 80 == Gravity.BOTTOM
        this.F1(80);
        this.tvSure.setText(sure);
    }

    @Override
    public View k0() {
        return this.h(R.layout.popup_bottom_two_button_layout);
    }

    @Override
    public Animation l0() {
        i_2 config = new i_2();
        config.h(300L);
        config.A(e_2.BOTTOM);
        return c_2.a().e(config).f();
    }

    @OnClick({R.id.tvSure, R.id.tvCancel})
    public void onClick(View view) {
        // Fast repeat taps are dropped here, on top of the binding's own debounce.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSure:
                // The listener may be null. Confirm runs it before the popup is dismissed; cancel
                // only dismisses.
                if (this.listener != null) {
                    this.listener.onConfirm();
                }

                this.p();
                break;
            case R.id.tvCancel:
                this.p();
        }

    }

    @Override
    public Animation p0() {
        i_2 config = new i_2();
        config.h(300L);
        config.t(e_2.BOTTOM);
        return c_2.a().e(config).h();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
