/*
 * Shows the privacy settings page. initData attaches a new UserPresenter and requests the
 * notification settings, and the notify/notifySetting response sets the comment switch from the
 * followComment flag. Turning that switch sends the new state back through updatePushSetting under
 * the key followComment. The back and blacklist rows are handled in onViewClicked.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.NotifySettingBean;
import com.melrania.eatcurry.view.widget.SwitchButton;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;

public class MinePrivacyActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.switch_comment)
    public SwitchButton mSwitchComment;
    @BindView(R.id.switch_net)
    public SwitchButton mSwitchNet;

    /**
     * Holds the last successful settings response; it stays null until one arrives.
     */
    public NotifySettingBean notifySetting;

    @Override
    public void initData() {
        // The presenter has to be attached here, since both the settings request below and the
        // switch listener call it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "隐私");
        presenter.getNotifySetting();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows the exception's message; the msg argument is not used.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each change of the comment switch is sent at once with its new checked value.
        mSwitchComment.setOnCheckedChangeListener((view, isChecked) -> {
            presenter.updatePushSetting("followComment", isChecked);
        });
    }

    @OnClick({R.id.back_img, R.id.btn_blacklist})
    public void onViewClicked(View view) {
        // Returns before the switch when ClickFilterUtils.isFastClick is true for this view, so
        // that tap does nothing.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_blacklist:
                //拉黑
                navigateTo(PrivacyBlacklistActivity.class);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean data) {
        switch (url) {
            case "notify/notifySetting":
                // A failed response leaves the switch in its current state.
                if (isSuccess(data)) {
                    notifySetting = (NotifySettingBean) data.getData();
                    mSwitchComment.setChecked(notifySetting.isFollowComment());
                }
                break;
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_privacy;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
