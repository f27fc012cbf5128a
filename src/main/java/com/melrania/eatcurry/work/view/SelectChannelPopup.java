/*
 * Shows a bottom sheet listing channels for picking exactly one. The constructor copies the
 * caller's channels, binds the views, sets the height and calls setupViews, which puts the copy
 * into a SelectChannelAdapter. Tapping a row reports that channel to the listener and dismisses,
 * while the close button dismisses without reporting.
 */
package com.melrania.eatcurry.work.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ReleaseChannelBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.adapter.SelectChannelAdapter;

import app.ui.decoration.LinearSpacingDecoration;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择频道
 */
public class SelectChannelPopup extends BasePopupWindow {

    /**
     * May be null; the row click checks it before reporting.
     */
    private ChannelSelectListener listener;
    /**
     * A separate ArrayList, so later adds or removals on the caller's list do not change the rows
     * shown.
     */
    private ArrayList<ReleaseChannelBean.ChannelListBean> channels = new ArrayList<>();
    private int channelIndex;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * channels must not be null, since addAll iterates it.
     */
    public SelectChannelPopup(Context context, ArrayList<ReleaseChannelBean.ChannelListBean> channels, ChannelSelectListener listener) {
        super(context);
        this.channels.clear();
        this.channels.addAll(channels);
        this.listener = listener;
        setPopupGravity(Gravity.BOTTOM);
        // Must come before setupViews, which dereferences recyclerView and tvTitle.
        ButterKnifeUtil.bindView(this, getContentView());
        // Integer math: a 2400px screen gives 2400 / 4 * 3 = 1800px.
        setHeight(DensityUtils2.getScreenHeight(context) / 4 * 3);
        setupViews();
    }

    private void setupViews() {
        // Set here because the title sits in the layout pop_title_recycler_layout.
        tvTitle.setText("选择频道");
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration(1, 15.0F));
        // The adapter is built over the copied channels, so position indexes that same list.
        BaseQuickAdapter adapter = new SelectChannelAdapter(channels);
        adapter.bindToRecyclerView(recyclerView);
        // A tap picks exactly one channel: the listener gets channels.get(position), and dismiss() runs
        // whether or not a listener was given.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) return;
            if (listener != null) listener.onSelected(channels.get(position));
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        // This layout must contain recyclerView, tvTitle and ivClose for the binding to succeed.
        return createPopupById(R.layout.pop_title_recycler_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.TranslationConfig config = new razerdp.util.animation.TranslationConfig();
        config.duration(300L);
        config.to(razerdp.util.animation.Direction.BOTTOM);
        return razerdp.util.animation.AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.TranslationConfig config = new razerdp.util.animation.TranslationConfig();
        config.duration(300L);
        config.from(razerdp.util.animation.Direction.BOTTOM);
        return razerdp.util.animation.AnimationHelper.asAnimation().withTranslation(config).toShow();
    }

    @OnClick({R.id.ivClose})
    public void onClick(View v) {
        // Drops rapid repeat taps before the switch runs.
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            // The close button calls dismiss() without notifying the listener.
            case R.id.ivClose: // 取消
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface ChannelSelectListener {
        /**
         * Receives a ReleaseChannelBean.ChannelListBean typed as Object, so the receiver must cast
         * it.
         */
        void onSelected(Object obj);
    }

}
