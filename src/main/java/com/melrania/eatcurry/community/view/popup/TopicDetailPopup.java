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

import o.d.d.c_2;
import o.d.d.e_2;
import o.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup that shows a topic's title and text read-only. tvSure is the only bound button.
 */
public class TopicDetailPopup extends BasePopupWindow {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    public TopicDetailPopup(Context context, String title, String content) {
        super(context);
        F1(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, u());
        f1(DensityUtils2.getScreenHeight(context) - ImmersionBar.getStatusBarHeight(v()));
        tvTitle.setText(title);
        tvContent.setText(content);
        // Lets long text scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public Animation l0() {
        i_2 config = new i_2();
        config.h(300L);
        config.A(e_2.BOTTOM);
        return c_2.a().e(config).f();
    }

    @Override
    public Animation p0() {
        i_2 config = new i_2();
        config.h(300L);
        config.t(e_2.BOTTOM);
        return c_2.a().e(config).h();
    }

    @Override
    public View k0() {
        return h(R.layout.popup_topic_detail);
    }

    @OnClick(R.id.tvSure)
    public void onClick(View view) {
        // Repeated fast taps are dropped.
        if (ClickFilterUtils.isFastClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.tvSure:
                p();
                break;
        }
    }
}
