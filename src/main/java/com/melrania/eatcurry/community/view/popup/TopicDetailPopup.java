/*
 * Shows a full-height bottom sheet with a title and a body text that scrolls. The sheet slides in
 * from the bottom and out to the bottom over 300 ms. It closes when tvSure is tapped.
 */
package com.melrania.eatcurry.community.view.popup;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;

import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class TopicDetailPopup extends BasePopupWindow {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    /**
     * Views are bound before the text is set. ScrollingMovementMethod lets tvContent scroll by
     * itself when its text is taller than the view.
     */
    public TopicDetailPopup(Context context, String title, String content) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());
        setHeight(DensityUtils2.getScreenHeight(context) - ImmersionBar.getStatusBarHeight(getContext()));
        tvTitle.setText(title);
        tvContent.setText(content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public Animation onCreateDismissAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_topic_detail);
    }

    /**
     * Taps that come too quickly are ignored. tvSure is the only bound view, so the switch has a
     * single case.
     */
    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.tvSure:
                dismiss();
                break;
        }
    }
}
