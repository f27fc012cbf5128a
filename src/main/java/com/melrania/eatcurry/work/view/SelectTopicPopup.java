package com.melrania.eatcurry.work.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.adapter.SelectActivityAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.ui.decoration.LinearSpacingDecoration2;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;

import f.e0.a.a.b_2;
import f.o.a.m_2;

import java.util.ArrayList;
import java.util.LinkedList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择话题
 */
public class SelectTopicPopup extends BasePopupWindow {

    private TopicSelectListener callback;
    // 选中活动（标签）
    private LinkedList<ActivityBean> mSelectedBeans = new LinkedList<>();
    // 未选中话题
    private ArrayList<ActivityBean> mUnselectedBeans = new ArrayList<>();
    // 话题Adapter
    private SelectActivityAdapter topicAdapter;
    @BindView(R.id.topicRecycler)
    public RecyclerView topicRecycler;
    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    /**
     * Unlike the activity popup, status is ignored here: each bean becomes either a tag or a row
     * in the topic list. The three-topic limit is not applied here, so more than three selected
     * beans all show as tags.
     */
    public SelectTopicPopup(Context context, LinkedList<ActivityBean> beans, TopicSelectListener callback) {
        super(context);
        // Selected beans are gathered first because the second pass needs the full list for its
        // contains check. A bean listed twice in beans is added twice.
        for (ActivityBean bean : beans) {
            if (bean.isSelected()) {
                mSelectedBeans.add(bean);
            }
        }
        for (ActivityBean bean : beans) {
            if (!mSelectedBeans.contains(bean)) {
                mUnselectedBeans.add(bean);
            }
        }
        this.callback = callback;
        F1(Gravity.BOTTOM);
        // setupViews() reads the @BindView fields, so binding has to happen before it.
        ButterKnifeUtil.bindView(this, u());
        f1(DensityUtils2.getScreenHeight(context) / 4 * 3);
        setupViews();
    }

    private void setupViews() {
        // 选中活动（标签）
        b_2 tagAdapter = new b_2<ActivityBean>(mSelectedBeans) {

            @Override
            public void f(int position, View view) {
                super.f(position, view);
                view.setBackgroundResource(R.drawable.shape_yellow_fdc300_corner_50);
            }

            @Override
            public void k(int position, View view) {
                super.k(position, view);
                view.setBackgroundResource(R.drawable.shape_border_e0e0e0_1_corner_50);
            }

            @Override
            public View d(FlowLayout parent, int position, ActivityBean activityBean) {
                TextView tag = (TextView) LayoutInflater.from(SelectTopicPopup.this.v())
                        .inflate(R.layout.item_select_channel_flow_layout, tagFlowLayout, false);
                tag.setText(activityBean.getCnName());
                return tag;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // position is the tag's index at click time. The delete callback removes by that index and
        // appends the bean to the end of the topic list.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ActivityBean bean = (ActivityBean) tagAdapter.b(position);
            tagAdapter.h(position, bean);

            BasePopupWindow windowPopup = new AnchorDeletePopup(v(), v -> {
                mSelectedBeans.remove(position);
                tagAdapter.e();
                topicAdapter.addData(bean);
            });
            windowPopup.u1(new BasePopupWindow.i_2() {
                @Override
                public void onDismiss() {
                    tagAdapter.j();
                }
            });
            // Half the tag width minus 31dp: a 200px tag at 3x density gives 100 - 93 = 7.
            windowPopup.r1(view.getWidth() / 2 - DensityUtils2.dp2px(v(), 31f));
            windowPopup.s1(DensityUtils2.dp2px(v(), 3f));
            windowPopup.V1(view);
            return true;
        });
        // 话题
        topicRecycler.setLayoutManager(new TryCatchLinearlayoutManager(v(), RecyclerView.VERTICAL, false));
        topicRecycler.addItemDecoration(new LinearSpacingDecoration2(25, false, 0, 0));
        topicAdapter = new SelectActivityAdapter(mUnselectedBeans, true);
        topicAdapter.bindToRecyclerView(topicRecycler);
        topicAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) return;
            // The bean is read from mUnselectedBeans by adapter position, so the two must stay in
            // the same order.
            ActivityBean activityBean = mUnselectedBeans.get(position);
            // The limit is checked before contains, so with three or more tags a tap only calls
            // m_2.r and nothing moves. With four pre-selected, taps stay blocked until tags are
            // deleted down to two.
            if (mSelectedBeans.size() >= 3) {
                m_2.r("最多选择3个话题哦");
            } else {
                if (!mSelectedBeans.contains(activityBean)) {
                    mSelectedBeans.add(activityBean);
                    tagAdapter.e();
                    topicAdapter.remove(position);
                }
            }
        });
    }

    @Override
    public View k0() {
        return h(R.layout.popup_select_topic);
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

    @OnClick({R.id.tvSure})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.tvSure: // 确定
                // Hands over the live mSelectedBeans rather than a copy.
                if (callback != null) callback.onSelected(mSelectedBeans);
                p();
                break;
            default:
                break;
        }
    }

    /**
     * Object here is always the LinkedList<ActivityBean> of selected topics.
     */
    public interface TopicSelectListener {
        void onSelected(Object obj);
    }

}
