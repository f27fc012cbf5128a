/*
 * Shows the user's growth level page: a header with avatar and nickname, a row of eight level
 * icons over a progress bar, a tip giving the points still needed, and the perks of the current
 * level. initData builds the icon row and sends two presenter requests, and onData tells their
 * replies apart by tag. The experience reply fills the texts and perks at once and, 300 ms later,
 * the icons and the progress bar, while the task list reply only refills taskList for the task
 * popup. needRefresh is set by event-bus events and cleared by a successful experience reply, and
 * onResume sends both requests again while it is set.
 */
package com.melrania.eatcurry.mine.activity.growthsystem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.GrowthRightAdapter;
import com.melrania.eatcurry.bean.GrowthTaskBean;
import com.melrania.eatcurry.bean.MineGrowthBean;
import com.melrania.eatcurry.bean.event.TabChangeEvent;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;
import com.melrania.eatcurry.view.popup.GrowthTaskPopup;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.config2.App;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.api2.ApiPaths;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.ClickFilterUtils;
import app.util.UserSession;
import app.util.EventBusUtils;
import app.ui.dialog.LoadingDialogManager;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 成长体系活动页面
 */
public class GrowthSystemActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {


    @BindView(R.id.tab_rl)
    public RelativeLayout tab_rl;//状态栏

    @BindView(R.id.topLinear)
    public LinearLayout topLinear;//头部

    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;//头像

    @BindView(R.id.tvNickName)
    public MediumTextView tvNickName;//名字

    @BindView(R.id.ivLevel)
    public ImageView ivLevel;//等级角标

    @BindView(R.id.tvProgressGrowthValue)
    public MediumTextView tvProgressGrowthValue;//进度旁的成长值

    @BindView(R.id.tvNextLevel)
    public MediumTextView tvNextLevel;//下一等级提示

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;


    @BindView(R.id.levelLinear)
    public LinearLayout levelLinear;//等级区域

    @BindView(R.id.tvRightSum)
    public MediumTextView tvRightSum;//当前等级享受权益项数

    @BindView(R.id.levelRightRecycler)
    public RecyclerView levelRightRecycler;//权益列表

    // 当前等级 0：无权益
    @BindView(R.id.tvLevel0_MoreValue)
    public TextView tvLevel0_MoreValue;

    /**
     * Rebuilt by showLevelRights on each experience reply whose level is above zero.
     */
    private GrowthRightAdapter rightAdapter;
    //成长值任务列表
    private ArrayList<GrowthTaskBean.TaskBean> taskList = new ArrayList<>();

    // 8个等级图标列表
    private ArrayList<ImageView> levelIcons = new ArrayList<>();

    /**
     * Set true by the TabChangeEvent and UserAttentionEvent handlers and read by onResume; it goes
     * back to false only when an experience reply with data arrives.
     */
    private boolean needRefresh = false;

    /**
     * Indexed by level 0 to 7, so all three icon arrays and levelThresholds must keep eight
     * entries in the same level order.
     */
    private int[] selectedIcons = {
            R.mipmap.v0_selected,
            R.mipmap.v1_selected,
            R.mipmap.v2_selected,
            R.mipmap.v3_selected,
            R.mipmap.v4_selected,
            R.mipmap.v5_selected,
            R.mipmap.v6_selected,

            R.mipmap.v7_selected
    };

    private int[] unselectedIcons = {
            R.mipmap.v0_unselect,
            R.mipmap.v1_unselect,
            R.mipmap.v2_unselect,
            R.mipmap.v3_unselect,
            R.mipmap.v4_unselect,
            R.mipmap.v5_unselect,
            R.mipmap.v6_unselect,
            R.mipmap.v7_unselect
    };

    // 等级icon黑色数组
    private int[] levelBlackIcons = {
            R.mipmap.lv0_black,
            R.mipmap.lv1_black,
            R.mipmap.lv2_black,
            R.mipmap.lv3_black,
            R.mipmap.lv4_black,
            R.mipmap.lv5_black,
            R.mipmap.lv6_black,
            R.mipmap.lv7_black
    };

    // 8个等级的经验值比较表
    private int[] levelThresholds = {0, 101, 5001, 10001, 30001, 60001, 120001, 300000};


    /**
     * 等级图标
     */
    private void buildLevelIcons() {
        // Level 0's icon sits directly in levelLinear at its natural width, while levels 1 to 7
        // each get an equal-weight slot with the icon pinned to the slot's right end, which
        // spreads those seven icons evenly out to the right edge. Calling this a second time would
        // append another set of eight icons.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                ImageView iv = new ImageView(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iv.setLayoutParams(lp);
                iv.setImageResource(R.mipmap.v0_selected);
                levelIcons.add(iv);
                levelLinear.addView(iv);
            } else {
                FrameLayout frameLayout = new FrameLayout(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.weight = 1;
                frameLayout.setLayoutParams(lp);

                ImageView iv = new ImageView(activity);
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flp.gravity = Gravity.END;
                iv.setLayoutParams(flp);

                // Every icon from level 1 up starts unselected and level 0 starts selected;
                // updateLevelProgress sets the real states later.
                iv.setImageResource(unselectedIcons[i]);
                levelIcons.add(iv);
                frameLayout.addView(iv);

                levelLinear.addView(frameLayout);
            }
        }
    }

    /**
     * 展示当前等级的权益列表
     *
     * @param currentLevel
     */
    private void showLevelRights(int currentLevel) {
        // The asset is read and parsed again on every call, and it must hold a JSON array of
        // string arrays, one per level starting at level 1.
        String levelJson = JsonUtils.readAssetFile(App.getInstance(), "level_right" + ".json");
        List<List<String>> rightList = JsonUtils.fromJsonList(levelJson, new TypeToken<List<List<String>>>() {
        });

        // The index is currentLevel - 1 because level 0 has no entry, so level 3 takes the third
        // inner list. The only caller passes levels above zero, since level 0 would give index -1.
        List<String> currentRightList = rightList.get(currentLevel - 1);
        tvRightSum.setText("当前等级享受" + currentRightList.size() + "项权益");
        // Each call replaces the layout manager and the adapter with new ones, laid out five perks
        // to a row.
        levelRightRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        rightAdapter = new GrowthRightAdapter();
        rightAdapter.bindToRecyclerView(levelRightRecycler);
        rightAdapter.replaceData(currentRightList);
    }


    /**
     * 更新等级变更后的界面UI
     *
     * @param currentLevel
     * @param currentScore
     */
    private void updateLevelProgress(int currentLevel, int currentScore) {
        // Icons for every level up to and including the current one are shown selected and the
        // rest unselected; at level 2, icons 0, 1 and 2 are selected.
        for (int i = 0; i < levelIcons.size(); i++) {
            ImageView iv = levelIcons.get(i);
            if (currentLevel >= i) {
                iv.setImageResource(selectedIcons[i]);
            } else {
                iv.setImageResource(unselectedIcons[i]);
            }
        }

        // Each of the seven gaps between the eight levels is worth about 14.28 percent of the bar,
        // so the base is where the current level's gap starts; level 2 gives (int) 28.56 = 28.
        int targetProgress = (int) (currentLevel * 14.28);

        if (currentLevel < 7) {
            // The progress inside the gap is the share of this level's point range already earned.
            // For level 2 with 7500 points, 2499 of 5000 gives 0.4998, which rounds to 0.50 at two
            // decimals; times 14.28 that is 7.14, which adds 7 for a total of 35.
            int levelDivis = levelThresholds[currentLevel + 1] - levelThresholds[currentLevel];
            int currentDivis = currentScore - levelThresholds[currentLevel];

            BigDecimal b1 = new BigDecimal(currentDivis);
            BigDecimal b2 = new BigDecimal(levelDivis);
            targetProgress = targetProgress + b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("14.28")).intValue();

            // A total that lands exactly on a multiple of 14 is moved up by one; level 1 with
            // exactly 101 points gives 14 + 0 = 14, which becomes 15.
            if (targetProgress >= 14 && targetProgress % 14 == 0) {   //整数格子
                targetProgress = targetProgress + 1;
            }
        } else { //等级最高
            // Any level of 7 or more fills the bar without reading the thresholds.
            targetProgress = 100;
        }
        progressBar.setProgress(targetProgress);

        if (tvProgressGrowthValue != null) {
            // Shifts the growth value text so that its centre sits over the filled end of the bar,
            // multiplying before dividing so the integer math keeps precision. With progress 35 on
            // a 600 px bar and an 80 px text, the left padding is 210 - 40 = 170; if the result is
            // not positive, for example while the bar width is still 0, the padding is left
            // unchanged.
            int tvleft = targetProgress * progressBar.getWidth() / 100 - tvProgressGrowthValue.getWidth() / 2;
            if (tvleft > 0) tvProgressGrowthValue.setPadding(tvleft, 0, 0, 0);
        }
    }

    /**
     * 应用并展示用户等级成长进度
     */
    private void applyGrowthProgress(MineGrowthBean mineGrowthBean) {
        // Runs from the delayed post in onData, so the bar and text widths used in
        // updateLevelProgress are read 300 ms after the reply arrives.
        updateLevelProgress(mineGrowthBean.getCurrentLevel(), mineGrowthBean.getExperience());
    }


    @Override
    public BaseTitleBean getTitleBean() {
        // The base title bar is hidden because this layout has its own header, with tab_rl and a
        // back button.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growth_system;
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void showError(String apiTag, Throwable e) {

    }

    @Override
    public void onData(String apiTag, BaseObjectBean data, Object mark) {
        // Replies are told apart by their API path tag, and any other tag is ignored.
        switch (apiTag) {
            case "userTask/findByExperience":
                if (checkSuccess(data)) {
                    MineGrowthBean mineGrowthBean = (MineGrowthBean) data.getData();
                    if (mineGrowthBean == null) return;
                    // The refresh counts as done only when experience data actually arrives, so a
                    // failed or empty reply leaves the flag set for the next onResume.
                    needRefresh = false;
                    tvProgressGrowthValue.setText(String.valueOf(mineGrowthBean.getExperience()));
                    // The fixed prefix is nine characters including its trailing space, so the
                    // number starts at index 9, and the last four characters are a space and the
                    // unit. With 2500 still needed, characters 0 to 9 and 13 to 17 are small and
                    // gray, and characters 9 to 13 are large and black.
                    SpannableString tipStr = new SpannableString("距离下一等级还需 " + mineGrowthBean.getNextLevelExperience() + " 成长值");
                    tipStr.setSpan(new AbsoluteSizeSpan(11, true), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tipStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.gray_A6A6A6)), 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tipStr.setSpan(new AbsoluteSizeSpan(15, true), 9, 9 + String.valueOf(mineGrowthBean.getNextLevelExperience()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tipStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.black_101010)), 9, 9 + String.valueOf(mineGrowthBean.getNextLevelExperience()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tipStr.setSpan(new AbsoluteSizeSpan(11, true), tipStr.length() - 4, tipStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tipStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.gray_A6A6A6)), tipStr.length() - 4, tipStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvNextLevel.setText(tipStr);

                    // -----------等级权益列表
                    if (mineGrowthBean.getCurrentLevel() > 0) { //0等级没有权益列表
                        levelRightRecycler.setVisibility(View.VISIBLE);
                        tvLevel0_MoreValue.setVisibility(View.GONE);
                        showLevelRights(mineGrowthBean.getCurrentLevel());
                    } else { //0等级没有权益列表 直接提示
                        tvRightSum.setText("当前等级暂无权益");
                        levelRightRecycler.setVisibility(View.GONE);
                        tvLevel0_MoreValue.setVisibility(View.VISIBLE);
                    }
                    // 设置黑色等级图标
                    ivLevel.setImageResource(levelBlackIcons[mineGrowthBean.getCurrentLevel()]);

                    // The lambda captures the bean, and the icons and bar are updated 300 ms later
                    // on the Looper of the thread that created this Handler.
                    new Handler().postDelayed(() -> applyGrowthProgress(mineGrowthBean), 300);
                }
                break;
            case "userTask/taskList":
                if (checkSuccess(data)) {
                    GrowthTaskBean growthTaskBean = (GrowthTaskBean) data.getData();
                    if (growthTaskBean == null || growthTaskBean.getTestList() == null) return;
                    // Clearing first makes each later reply replace the list instead of adding to
                    // it, and the popup holds this same list object.
                    taskList.clear();
                    taskList.addAll(growthTaskBean.getTestList());
                }
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        // Registers the three onEvent handlers below before any request is sent.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView((ApiCallback) this);

        // Adds the status bar height to tab_rl's height and pads topLinear by the new total, so
        // the header content starts below it. lp.height must be a fixed pixel size from the layout
        // for this sum to be a height.
        ViewGroup.LayoutParams lp = tab_rl.getLayoutParams();
        lp.height = lp.height + ImmersionBar.getStatusBarHeight(this);
        tab_rl.setLayoutParams(lp);
        topLinear.setPadding(0, lp.height, 0, 0);

        // 设置用户头像
        ImageLoader.create(activity)
                .loadAvatar(UserSession.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_70");

        // 设置用户昵称
        tvNickName.setText(UserSession.getNickName());

        // 构建等级图标
        buildLevelIcons();

        // The two replies may arrive in either order, and each is handled under its own tag in
        // onData.
        presenter.fetchTaskList();
        presenter.loadExperienceTasksPage();
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @OnClick({
            R.id.back_img,
            R.id.ivGrowthDetail,
            R.id.ivRight,
            R.id.tvToTask,
            R.id.tvLevel0_MoreValue,
            R.id.rlToMoreRight
    })
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img://返回
                closeActivity();
                break;
            case R.id.ivGrowthDetail://查看明细
                navigateTo(GrowthValueDetailActivity.class);
                break;
            case R.id.ivRight://权益说明
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "system");
                navigateWithBundle(SimpleWebViewActivity.class, bundle);
                break;
            case R.id.tvToTask://去完成任务
            case R.id.tvLevel0_MoreValue://暂无权益，去完成任务
                // Both task buttons open a popup built on taskList, which is still empty if the
                // task list reply has not come in.
                GrowthTaskPopup mGrowthTaskPopup = new GrowthTaskPopup(activity, taskList);
                mGrowthTaskPopup.showPopupWindow();
                break;
            case R.id.rlToMoreRight://查看更多

                Bundle bundle1 = new Bundle();
                bundle1.putString("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "interests");
                navigateWithBundle(SimpleWebViewActivity.class, bundle1);
                break;
        }
    }

    @Subscribe
    public void onEvent(TabChangeEvent eventBusBean) {
        // Only a change to tab 3 with child tab 0 marks the page for refresh, and the reload
        // itself waits for onResume.
        if (eventBusBean.getTab() == 3 && eventBusBean.getChildTab() == 0) {
            this.needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the same two requests as initData; the flag is cleared by the experience reply,
        // not here.
        if (needRefresh) {
            presenter.fetchTaskList();
            presenter.loadExperienceTasksPage();
        }
    }

    @Subscribe
    public void onEvent(UserAttentionEvent event) {
        this.needRefresh = true;
    }

    @Subscribe
    public void onEvent(String event) {
        // This event reloads only the experience data, not the task list, and it does so at once
        // without waiting for onResume.
        if (TextUtils.equals(event, "EVENT_REFRESH_GROWTH_VALUE")) {
            presenter.loadExperienceTasksPage();
        }
    }
}
