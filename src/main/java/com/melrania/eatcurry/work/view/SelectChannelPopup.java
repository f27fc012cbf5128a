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

import app.core.base.ui.decoration.LinearSpacingDecoration;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择频道
 */
public class SelectChannelPopup extends BasePopupWindow {

    private ChannelSelectListener listener;
    private ArrayList<ReleaseChannelBean.ChannelListBean> channels = new ArrayList<>();
    private int channelIndex;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Copies the caller's references into a separate list, so later changes to the caller's list
     * do not alter these rows.
     */
    public SelectChannelPopup(Context context, ArrayList<ReleaseChannelBean.ChannelListBean> channels, ChannelSelectListener listener) {
        super(context);
        this.channels.clear();
        this.channels.addAll(channels);
        this.listener = listener;
        F1(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, u());
        // Integer division runs first: a 2340px screen gives 2340 / 4 * 3 = 1755.
        f1(DensityUtils2.getScreenHeight(context) / 4 * 3);
        setupViews();
    }

    private void setupViews() {
        // The title comes from code, not from the layout.
        tvTitle.setText("选择频道");
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(v(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearSpacingDecoration(1, 15.0F));
        BaseQuickAdapter adapter = new SelectChannelAdapter(channels);
        adapter.bindToRecyclerView(recyclerView);
        // A tap picks exactly one channel: the listener gets channels.get(position), and p() runs
        // whether or not a listener was given.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) return;
            if (listener != null) listener.onSelected(channels.get(position));
            p();
        });
    }

    @Override
    public View k0() {
        return h(R.layout.pop_title_recycler_layout);
    }

    @Override
    public Animation l0() {
        o.d.d.i_2 config = new o.d.d.i_2();
        config.h(300L);
        config.A(o.d.d.e_2.BOTTOM);
        return o.d.d.c_2.a().e(config).f();
    }

    @Override
    public Animation p0() {
        o.d.d.i_2 config = new o.d.d.i_2();
        config.h(300L);
        config.t(o.d.d.e_2.BOTTOM);
        return o.d.d.c_2.a().e(config).h();
    }

    @OnClick({R.id.ivClose})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            // The close button calls p() without notifying the listener.
            case R.id.ivClose: // 取消
                p();
                break;
            default:
                break;
        }
    }

    /**
     * Object here is always a single ReleaseChannelBean.ChannelListBean.
     */
    public interface ChannelSelectListener {
        void onSelected(Object obj);
    }

}
