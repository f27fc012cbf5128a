/*
 * Shows a bottom sheet for picking up to three topics, with chosen ones as tags and the rest in
 * one list. The constructor splits the caller's beans by isSelected alone, binds the views and
 * calls setupViews, which builds a TagAdapter and a SelectActivityAdapter over those two lists.
 * Tapping a row moves the bean to the tags while fewer than three are chosen; deleting a tag
 * through AnchorDeletePopup moves it back. The confirm button hands the selected list to the
 * callback and dismisses.
 */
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

import com.zhy.view.flowlayout.TagAdapter;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择话题
 */
public class SelectTopicPopup extends BasePopupWindow {

    /**
     * May be null; onClick checks it before reporting.
     */
    private TopicSelectListener callback;
    // 选中活动（标签）
    private LinkedList<ActivityBean> mSelectedBeans = new LinkedList<>();
    // 未选中话题
    private ArrayList<ActivityBean> mUnselectedBeans = new ArrayList<>();
    // 话题Adapter
    private SelectActivityAdapter topicAdapter;
    /**
     * This field and tagFlowLayout are null until ButterKnifeUtil.bindView runs in the
     * constructor.
     */
    @BindView(R.id.topicRecycler)
    public RecyclerView topicRecycler;
    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    public SelectTopicPopup(Context context, LinkedList<ActivityBean> beans, TopicSelectListener callback) {
        super(context);
        // The selected pass has no size cap, so more than three pre-selected beans all become
        // tags.
        for (ActivityBean bean : beans) {
            if (bean.isSelected()) {
                mSelectedBeans.add(bean);
            }
        }
        // Runs after the selected pass because contains reads mSelectedBeans; unlike
        // SelectActivityPopup there is no status filter, so every unselected bean is listed.
        for (ActivityBean bean : beans) {
            if (!mSelectedBeans.contains(bean)) {
                mUnselectedBeans.add(bean);
            }
        }
        this.callback = callback;
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());
        // Integer math: a 1920px screen gives 1920 / 4 * 3 = 1440px.
        setHeight(DensityUtils2.getScreenHeight(context) / 4 * 3);
        setupViews();
    }

    /**
     * The tag click lambda uses topicAdapter, which is assigned later in this method but before
     * any tap can arrive.
     */
    private void setupViews() {
        // 选中活动（标签）
        TagAdapter tagAdapter = new TagAdapter<ActivityBean>(mSelectedBeans) {

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Highlights the tag marked by setSelected during a tag click.
                view.setBackgroundResource(R.drawable.shape_yellow_fdc300_corner_50);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Restores the bordered look when the selection is cleared on dismiss.
                view.setBackgroundResource(R.drawable.shape_border_e0e0e0_1_corner_50);
            }

            @Override
            public View getView(FlowLayout parent, int position, ActivityBean activityBean) {
                TextView tag = (TextView) LayoutInflater.from(SelectTopicPopup.this.getContext())
                        .inflate(R.layout.item_select_channel_flow_layout, tagFlowLayout, false);
                tag.setText(activityBean.getCnName());
                return tag;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ActivityBean bean = (ActivityBean) tagAdapter.getItem(position);
            // Keeps the tapped tag highlighted while the delete popup is open.
            tagAdapter.setSelected(position, bean);

            BasePopupWindow windowPopup = new AnchorDeletePopup(getContext(), v -> {
                // Removes by the index captured at tap time, and the bean is appended to the end
                // of the topic list, not restored to its former row.
                mSelectedBeans.remove(position);
                tagAdapter.notifyDataChanged();
                topicAdapter.addData(bean);
            });
            windowPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // With no positions this clears the highlight, whether or not the tag was
                    // deleted.
                    tagAdapter.setSelectedList();
                }
            });
            // Centres the delete popup relative to the tag; e.g. a 200px-wide tag with 31dp as
            // 93px gives 100 - 93 = 7px.
            windowPopup.setOffsetX(view.getWidth() / 2 - DensityUtils2.dp2px(getContext(), 31f));
            windowPopup.setOffsetY(DensityUtils2.dp2px(getContext(), 3f));
            windowPopup.showPopupWindow(view);
            return true;
        });
        // 话题
        topicRecycler.setLayoutManager(new TryCatchLinearlayoutManager(getContext(), RecyclerView.VERTICAL, false));
        topicRecycler.addItemDecoration(new LinearSpacingDecoration2(25, false, 0, 0));
        topicAdapter = new SelectActivityAdapter(mUnselectedBeans, true);
        topicAdapter.bindToRecyclerView(topicRecycler);
        topicAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) return;
            // position indexes mUnselectedBeans, the list given to topicAdapter.
            ActivityBean activityBean = mUnselectedBeans.get(position);
            // The limit is checked before contains, so with three or more tags a tap only calls
            // ToastUtils.r and nothing moves. With four pre-selected, taps stay blocked until tags are
            // deleted down to two.
            if (mSelectedBeans.size() >= 3) {
                ToastUtils.show("最多选择3个话题哦");
            } else {
                // Guards against the same bean becoming a tag twice.
                if (!mSelectedBeans.contains(activityBean)) {
                    mSelectedBeans.add(activityBean);
                    tagAdapter.notifyDataChanged();
                    // The row is removed after the tag is added, so the bean stays in one view.
                    topicAdapter.remove(position);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // The layout must contain topicRecycler, tagFlowLayout and tvSure.
        return createPopupById(R.layout.popup_select_topic);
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

    @OnClick({R.id.tvSure})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.tvSure: // 确定
                // Passes the live LinkedList in tag order, which can hold more than three beans if
                // more came pre-selected.
                if (callback != null) callback.onSelected(mSelectedBeans);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface TopicSelectListener {
        /**
         * Receives the selected list typed as Object, so the receiver must cast it.
         */
        void onSelected(Object obj);
    }

}
