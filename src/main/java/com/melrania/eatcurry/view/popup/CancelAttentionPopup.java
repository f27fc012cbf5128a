package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ClickFilterUtils;
import app.util.ButterKnifeUtil;

import o.d.d.c_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Class:       CancelAttentionPopup
 * Description: 取消关注确认弹窗
 */

public class CancelAttentionPopup extends BasePopupWindow {
    /**
     * May be null; tvSure then only calls p() and no callback runs.
     */
    private View.OnClickListener clickListener;

    public CancelAttentionPopup(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        F1(80);
        // Binding runs after clickListener is stored and after F1(80), against the view returned
        // by u().
        ButterKnifeUtil.bindView(this, u());
    }

    @Override
    public View k0() {
        return h(R.layout.popup_cancel_attention_layout);
    }

    @Override
    public Animation l0() {
        o.d.d.i_2 config = new o.d.d.i_2();
        config.h(300L);
        config.A(o.d.d.e_2.BOTTOM);
        return c_2.a().e(config).f();
    }

    @Override
    public Animation p0() {
        o.d.d.i_2 config = new o.d.d.i_2();
        config.h(300L);
        config.t(o.d.d.e_2.BOTTOM);
        return c_2.a().e(config).h();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onClick(View v) {
        // Taps that ClickFilterUtils rejects as too fast are dropped before either button is
        // handled.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvCancel: {
                p();
            }
            break;
            case R.id.tvSure: {
                // The listener gets the tvSure view and runs before p(), so it still runs even if
                // p() tears the popup down.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                p();
            }
            break;
        }
    }

}
