/*
 * Shows a bottom sheet for picking activities, with chosen ones as tags in a flow layout, unchosen
 * ongoing ones in one list and ended ones in another. The constructor splits the caller's beans
 * into three lists by isSelected and status, binds the views, then calls setupViews, which builds
 * adapters over those same lists. Taps move beans between lists: tapping an ongoing row turns it
 * into a tag, and deleting a tag through AnchorDeletePopup sends an ongoing bean back. The confirm
 * button hands the selected list to the callback and dismisses.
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

import java.util.ArrayList;
import java.util.LinkedList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择活动
 */
public class SelectActivityPopup extends BasePopupWindow {

    /**
     * May be null; onClick checks it before reporting.
     */
    private SelectionCallback callback;
    // 选中活动（标签）
    private LinkedList<ActivityBean> mSelectedBeans = new LinkedList<>();
    // 进行中活动，未选中
    private ArrayList<ActivityBean> mOngoingBeans = new ArrayList<>();
    // 进行中Adapter
    private SelectActivityAdapter ongoingAdapter;
    // 已结束活动
    private ArrayList<ActivityBean> mPastBeans = new ArrayList<>();
    /**
     * This field and the two after it are null until ButterKnifeUtil.bindView runs in the
     * constructor.
     */
    @BindView(R.id.ongoingRecycler)
    public RecyclerView ongoingRecycler;
    @BindView(R.id.pastRecycler)
    public RecyclerView pastRecycler;
    @BindView(R.id.tagFlowLayout)
    public TagFlowLayout tagFlowLayout;

    public SelectActivityPopup(Context context, LinkedList<ActivityBean> activityBeans, SelectionCallback callback) {
        super(context);
        // This pass ignores status, so a selected bean becomes a tag whatever its status.
        for (ActivityBean activityBean : activityBeans) {
            if (activityBean.isSelected()) {
                mSelectedBeans.add(activityBean);
            }
        }
        // This must run after the first pass because contains reads mSelectedBeans. Unselected
        // beans whose status is neither 1 nor 4 land in no list.
        for (ActivityBean activityBean : activityBeans) {
            if (activityBean.getStatus() == 1 && !mSelectedBeans.contains(activityBean)) {
                mOngoingBeans.add(activityBean);
            }
        }
        // Selected beans are not excluded here, so a selected bean with status 4 appears both as a
        // tag and in the ended list.
        for (ActivityBean activityBean : activityBeans) {
            if (activityBean.getStatus() == 4) {
                mPastBeans.add(activityBean);
            }
        }
        this.callback = callback;
        setPopupGravity(Gravity.BOTTOM);
        // Must come before setupViews, which dereferences the bound views.
        ButterKnifeUtil.bindView(this, getContentView());
        // Divides before multiplying with ints; e.g. a 1920px screen gives 1920 / 4 = 480, times 3
        // = 1440px.
        setHeight(DensityUtils2.getScreenHeight(context) / 4 * 3);
        setupViews();
    }

    /**
     * The tag click lambda uses ongoingAdapter, which is assigned further down in this method; it
     * is set before any tap can arrive.
     */
    private void setupViews() {
        // 选中活动（标签）
        TagAdapter tagAdapter = new TagAdapter<ActivityBean>(mSelectedBeans) {

            // Highlights the tag that setSelected marks during a tag click.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_yellow_fdc300_corner_50);
            }

            // Restores the plain bordered look when the selection is cleared on dismiss.
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.shape_border_e0e0e0_1_corner_50);
            }

            @Override
            public View getView(FlowLayout parent, int position, ActivityBean activityBean) {
                // Passing tagFlowLayout as the parent with attach set to false gives the tag
                // layout params without adding it twice.
                TextView tag = (TextView) LayoutInflater.from(SelectActivityPopup.this.getContext())
                        .inflate(R.layout.item_select_channel_flow_layout, tagFlowLayout, false);
                tag.setText(activityBean.getCnName());
                return tag;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // position is the tag's index at click time. The delete callback removes by that index
        // from mSelectedBeans and appends an ongoing (status 1) bean to the end of the ongoing
        // list, not at its former place.
        tagFlowLayout.setOnTagClickListener((view, position, parent1) -> {
            ActivityBean bean = (ActivityBean) tagAdapter.getItem(position);
            // Highlights the tapped tag while the delete popup is open.
            tagAdapter.setSelected(position, bean);

            BasePopupWindow windowPopup = new AnchorDeletePopup(getContext(), v -> {
                mSelectedBeans.remove(position);
                tagAdapter.notifyDataChanged();
                if (bean.getStatus() == 1) ongoingAdapter.addData(bean);
            });
            windowPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Called with no positions, this clears the highlight whether or not the tag
                    // was deleted.
                    tagAdapter.setSelectedList();
                }
            });
            // Centres the delete popup relative to the tag; e.g. a 200px-wide tag with 31dp at
            // 93px gives 100 - 93 = 7px.
            windowPopup.setOffsetX(view.getWidth() / 2 - DensityUtils2.dp2px(getContext(), 31f));
            windowPopup.setOffsetY(DensityUtils2.dp2px(getContext(), 3f));
            windowPopup.showPopupWindow(view);
            // Returning true consumes the tag click.
            return true;
        });
        // 进行中
        ongoingRecycler.setLayoutManager(new TryCatchLinearlayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ongoingRecycler.addItemDecoration(new LinearSpacingDecoration2(25, false, 0, 0));
        ongoingAdapter = new SelectActivityAdapter(mOngoingBeans, true);
        ongoingAdapter.bindToRecyclerView(ongoingRecycler);
        // position indexes mOngoingBeans, the list given to ongoingAdapter.
        ongoingAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) return;
            ActivityBean activityBean = mOngoingBeans.get(position);
            // The contains guard keeps a bean from becoming a tag twice.
            if (!mSelectedBeans.contains(activityBean)) {
                mSelectedBeans.add(activityBean);
                tagAdapter.notifyDataChanged();
                // The row is removed only after the tag is added, so the bean is always in one of
                // the two views.
                ongoingAdapter.remove(position);
            }
        });
        // 已结束
        pastRecycler.setLayoutManager(new TryCatchLinearlayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pastRecycler.addItemDecoration(new LinearSpacingDecoration2(25, false, 0, 0));
        // No click listener is set, so ended rows cannot be picked.
        SelectActivityAdapter pastAdapter = new SelectActivityAdapter(mPastBeans, false);
        pastAdapter.bindToRecyclerView(pastRecycler);
    }

    @Override
    public View onCreateContentView() {
        // The layout must contain every id bound by the binding class and tvSure.
        return createPopupById(R.layout.popup_select_activity);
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
                // Passes the live LinkedList in tag order: pre-selected beans in input order, then
                // picks in tap order.
                if (callback != null) callback.onSelected(mSelectedBeans);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SelectionCallback {
        /**
         * Receives the selected list typed as Object, so the receiver must cast it.
         */
        void onSelected(Object obj);
    }

}
