package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.Gravity;

import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ClickFilterUtils;
import app.util.ButterKnifeUtil;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Class:       CancelAttentionPopup
 * Description: 取消关注确认弹窗
 */

public class CancelAttentionPopup extends BasePopupWindow {
    /**
     * May be null; tvSure then only calls dismiss() and no callback runs.
     */
    private View.OnClickListener clickListener;

    public CancelAttentionPopup(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        setPopupGravity(Gravity.BOTTOM);
        // Binding runs after clickListener is stored and after setPopupGravity(Gravity.BOTTOM),
        // against the view returned by getContentView().
        ButterKnifeUtil.bindView(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_cancel_attention_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.TranslationConfig config = new razerdp.util.animation.TranslationConfig();
        config.duration(300L);
        config.to(razerdp.util.animation.Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.TranslationConfig config = new razerdp.util.animation.TranslationConfig();
        config.duration(300L);
        config.from(razerdp.util.animation.Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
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
                dismiss();
            }
            break;
            case R.id.tvSure: {
                // The listener gets the tvSure view and runs before dismiss(), so it still runs
                // even if dismiss() tears the popup down.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
            break;
        }
    }

}
