/*
 * Shows earnings figures for a single work, taken from the intent's id, along with that work's
 * cover image. handleIntent reads the type, title and id; initData attaches the presenter, shows
 * the title, and sends two requests, one for statistics and one for the work details. Each
 * response is handled on its own in onData under its endpoint key, so either may arrive first.
 * Tapping the cover opens the work, with the screen chosen by type. The detail button opens
 * EarningListActivity and passes along the title and id.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.earning.EarningStaticsBean;
import com.melrania.eatcurry.bean.earning.EarningWorkStaticsBean;
import com.melrania.eatcurry.bean.work.WorkDetailBean;
import com.melrania.eatcurry.view.widget.textview.WorkTitleMediumView;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.ui.dialog.LoadingDialogManager;
import app.util.ClickFilterUtils;
import app.util.ImageLoader;
import app.util.PriceFormatter;
import app.util.StringUtils;

public class WorkEarningActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    /**
     * Taken from the intent and may be null; it is shown with a "-" fallback and forwarded to the
     * earnings list.
     */
    private String title;
    /**
     * Defaults to -1 when the intent has no id, and that value is then used in both requests and
     * in navigation.
     */
    private long id;

    /**
     * 分情况，视频和笔记的点击都不一样
     */
    private int type;

    @Override
    public void handleIntent(Intent intent) {
        // The default of 1 sends the cover tap down the note branch when the extra is missing.
        type = intent.getIntExtra("INTENT_TYPE", 1);
        title = intent.getStringExtra("INTENT_TITLE");
        id = intent.getLongExtra("INTENT_ID", -1);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("作品收益");
        titleBean.setShowDivider(false);
        return titleBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_earning;
    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.ivWorkItem, R.id.tvDetail})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            // A type of 1 opens WorkDetailActivity with false as its flag; any other value opens
            // the video list for this id.
            case R.id.ivWorkItem:
                // 点击作品的
                if (type == 1) {
                    // 笔记
                    WorkDetailActivity.start2(activity, id, false);
                } else {
                    // 视频
                    VideoListActivity.startWithWorkId(activity, id);
                }
                break;
            // Passes WORK_EARNING set to true, together with the same title and id this screen
            // received.
            case R.id.tvDetail:
                // 查看收益明细
                startIntent(new Intent(activity, EarningListActivity.class)
                        .putExtra("WORK_EARNING", true)
                        .putExtra("INTENT_TITLE", title)
                        .putExtra("INTENT_ID", id));
                break;
        }
    }

    @Override
    public void showError(String key, Throwable ex) {
        // Only hides the loading dialog, so views keep whatever text they had before.
        dismissLoading();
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
    public void onData(String key, BaseObjectBean success, Object tag) {
        switch (key) {
            case "cmsWorks/findById": {
                if (isSuccess(success)) {
                    WorkDetailBean bean = (WorkDetailBean) success.getData();
                    if (bean != null) {
                        WorksListBean work = bean.getCmsWorksView();
                        if (work != null) {
                            // Loads the cover with a white placeholder and a fade, appending an
                            // image-processing query to the picture URL.
                            ImageLoader.create(activity).loadImageWithPlaceholderAndFade(work.getPicture(), ivWorkItem, R.color.white, "?x-oss-process=image/resize,p_80", false);
                        }
                    }
                }
                break;
            }
            case "orderInfo/statisticsWorksByWorksId": {
                if (checkSuccess(success)) {
                    EarningWorkStaticsBean earningStaticsBean = (EarningWorkStaticsBean) success.getData();
                    // Each period section is checked for null on its own, so a missing section
                    // leaves only its three views unchanged.
                    if (earningStaticsBean.getStatisticsWorksViewD() != null) {
                        EarningStaticsBean.StatisticsWorksViewBean b = earningStaticsBean.getStatisticsWorksViewD();
                        tvPayNumToday.setText(String.valueOf(b.getTotalNum()));
                        // Prices and rewards are formatted by PriceFormatter and prefixed with
                        // "¥"; counts are shown as plain integers.
                        tvPriceToday.setText("¥" + PriceFormatter.formatPrice(b.getTotalPrice()));
                        tvEarningToday.setText("¥" + PriceFormatter.formatPrice(b.getTotalRaward()));
                    }
                    if (earningStaticsBean.getStatisticsWorksViewM() != null) {
                        EarningStaticsBean.StatisticsWorksViewBean b = earningStaticsBean.getStatisticsWorksViewM();
                        tvPayNumMonth.setText(String.valueOf(b.getTotalNum()));
                        tvPriceMonth.setText("¥" + PriceFormatter.formatPrice(b.getTotalPrice()));
                        tvEarningMonth.setText("¥" + PriceFormatter.formatPrice(b.getTotalRaward()));
                    }
                    if (earningStaticsBean.getStatisticsWorksViewLm() != null) {
                        EarningStaticsBean.StatisticsWorksViewBean b = earningStaticsBean.getStatisticsWorksViewLm();
                        tvPayNumLastMonth.setText(String.valueOf(b.getTotalNum()));
                        tvPriceLastMonth.setText("¥" + PriceFormatter.formatPrice(b.getTotalPrice()));
                        tvEarningLastMonth.setText("¥" + PriceFormatter.formatPrice(b.getTotalRaward()));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // Falls back to "-" when no title was passed.
        tvWorkTitle.setTextWithTag(StringUtils.defaultIfEmpty(title, "-"));
        // The two requests are sent back to back without waiting on each other, because onData
        // handles each key independently.
        presenter.loadWorksStatisticsDetail(id);
        presenter.fetchWorksById(id);
    }

    @BindView(R.id.ivWorkItem)
    public ImageView ivWorkItem;

    @BindView(R.id.tvWorkTitle)
    public WorkTitleMediumView tvWorkTitle;

    @BindView(R.id.tvPayNumToday)
    public TextView tvPayNumToday;

    @BindView(R.id.tvPriceToday)
    public TextView tvPriceToday;

    @BindView(R.id.tvEarningToday)
    public TextView tvEarningToday;

    @BindView(R.id.tvPayNumMonth)
    public TextView tvPayNumMonth;

    @BindView(R.id.tvPriceMonth)
    public TextView tvPriceMonth;

    @BindView(R.id.tvEarningMonth)
    public TextView tvEarningMonth;

    @BindView(R.id.tvPayNumLastMonth)
    public TextView tvPayNumLastMonth;

    @BindView(R.id.tvPriceLastMonth)
    public TextView tvPriceLastMonth;

    @BindView(R.id.tvEarningLastMonth)
    public TextView tvEarningLastMonth;
}
