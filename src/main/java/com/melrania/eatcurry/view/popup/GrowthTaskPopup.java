/*
 * Shows a bottom sheet listing growth tasks and sends the user to where a tapped task can be done.
 * The constructor registers with the event bus, binds views, and fills the RecyclerView from the
 * given list. Item taps are routed by task name to a sign-in popup, an activity, or a tab-change
 * event posted before other activities are finished. A matching string event sets the first task's
 * remaining count to zero, and onDestroy unregisters to balance the constructor's registration.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.GrowthTaskBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.community.activity.FoodieActivity;
import com.melrania.eatcurry.mine.adapter.growthsystem.GrowthTaskAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;

import app.config2.AppManager;
import app.util.ClickFilterUtils;
import app.util.ButterKnifeUtil;
import app.util.EventBusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Class:       GrowthTaskPopup
 * Description: 任务详情
 */
public class GrowthTaskPopup extends BasePopupWindow {

    /**
     * Set by GrowthTaskPopup_ViewBinding's constructor and cleared by its unbind().
     */
    @BindView(R.id.taskRecycler)
    public RecyclerView taskRecycler;

    private GrowthTaskAdapter taskAdapter;

    public GrowthTaskPopup(final Context context, final ArrayList<GrowthTaskBean.TaskBean> taskList) {
        super(context);
        // Registration comes before binding, so an event can arrive before taskAdapter exists;
        // onEvent checks it for null.
        EventBusUtils.register(this);
        ButterKnifeUtil.bindView(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        taskRecycler.setLayoutManager(new TryCatchLinearlayoutManager(context, RecyclerView.VERTICAL, false));
        taskAdapter = new GrowthTaskAdapter(taskList);
        taskAdapter.bindToRecyclerView(taskRecycler);
        // The listener indexes the constructor's taskList by the adapter position.
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            // Tasks whose remaining count is zero ignore taps entirely.
            if (taskList.get(position).getRemainingCount() == 0) {
                return;
            }
            // A String switch matches by equals(); a name not among the cases does nothing, and a
            // null name throws NullPointerException.
            switch (taskList.get(position).getTaskName()) {

                case "每日签到": {
                    // Opens a second popup without calling dismiss(), so this one stays open
                    // beneath it.
                    new SignInPopup(context, false).showPopupWindow();
                    break;
                }

                case "购买商品": {
                    // The tab event is posted before dismiss() and before the other activities are
                    // finished.
                    EventBusUtils.post(new TabChangeEvent(2));
                    dismiss();
                    AppManager.getInstance().finishAllExceptMain();
                    break;
                }

                case "关注他人":
                    getContext().startActivity(new Intent(getContext(), FoodieActivity.class));
                    dismiss();
                    break;
                case "发布作品": {
                    Intent intent = new Intent(getContext(), ReleaseBottomActivity.class);
                    getContext().startActivity(intent);
                    dismiss();
                    break;
                }
                case "点赞":
                case "评论":
                case "分享": {
                    // These three labels share one action: a two-argument TabChangeEvent, then
                    // dismiss(), then finishing every activity except the main one.
                    EventBusUtils.post(new TabChangeEvent(0, 2));
                    dismiss();
                    AppManager.getInstance().finishAllExceptMain();
                    break;
                }
            }
        });
    }

    @OnClick(R.id.ivClose)
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_growth_task_layout);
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

    /**
     * Every String posted on the bus reaches this method; only the exact text compared below acts.
     */
    @Subscribe
    public void onEvent(String evt) {
        if (TextUtils.equals(evt, "EVENT_REFRESH_GROWTH_VALUE")) {
            if (null != taskAdapter) {
                // Only item 0 is changed, so the first task is the one this event sets to zero;
                // with an empty list get(0) throws.
                taskAdapter.getData().get(0).setRemainingCount(0);
                taskAdapter.refreshNotifyItemChanged(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register() in the constructor; without it the bus would keep holding this
        // popup and delivering events to it.
        EventBusUtils.unregister(this);
    }
}
