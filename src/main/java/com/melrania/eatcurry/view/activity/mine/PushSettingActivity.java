/*
 * Shows and edits four push switches, sent under the keys atMe, comment, favorite and fans, and
 * sends the user to the system app settings when notifications are off. Each onResume re-reads
 * whether the system allows notifications and attaches a new UserPresenter. If notifications are
 * allowed, it loads the server's settings into the switches; otherwise it forces all four switches
 * off. A switch change calls updatePushSetting only while notifications are allowed; otherwise it
 * prompts the user to open settings, and syncingSwitches suppresses that prompt while onResume
 * unchecks the switches itself.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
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
import com.kongzue.dialog.v3.MessageDialog;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import common.core.app.util.NotifyUtil;
import app.ui.dialog.LoadingDialogManager;

public class PushSettingActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.switch_my)
    public SwitchButton mSwitchMy;
    @BindView(R.id.switch_comment)
    public SwitchButton mSwitchComment;
    @BindView(R.id.switch_praise)
    public SwitchButton mSwitchPraise;
    @BindView(R.id.switch_attent)
    public SwitchButton mSwitchAttent;
    @BindView(R.id.tv_push_setting)
    public TextView mTvPushSetting;
    @BindView(R.id.btn_open_push_setting)
    public LinearLayout mBtnOpenPushSetting;

    /**
     * Whether the system lets this app post notifications, refreshed on every onResume; it decides
     * both whether the prompt appears and whether the server is updated.
     */
    public boolean pushEnabled;

    /**
     * True while the switches are being unchecked from code, so no prompt is shown for them.
     */
    private boolean syncingSwitches;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_push_setting));
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each switch may first show the prompt, then sends its own key with the new state. For
        // example, turning the comment switch on while notifications are allowed calls
        // updatePushSetting with "comment" and true.
        mSwitchMy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showPushDisabledDialog(buttonView);
            if (pushEnabled) {
                presenter.updatePushSetting("atMe", isChecked);
            }
        });
        mSwitchComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showPushDisabledDialog(buttonView);
            if (pushEnabled) {
                presenter.updatePushSetting("comment", isChecked);
            }
        });
        mSwitchPraise.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showPushDisabledDialog(buttonView);
            if (pushEnabled) {
                presenter.updatePushSetting("favorite", isChecked);
            }
        });
        mSwitchAttent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showPushDisabledDialog(buttonView);
            if (pushEnabled) {
                presenter.updatePushSetting("fans", isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created here rather than in initData, so it is replaced each time the
        // page comes back to the foreground, and the switch listeners use whichever one is
        // current.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // ++ 获取通知消息设置
        pushEnabled = NotifyUtil.isEnabled(this);
        if (!pushEnabled) {
            mTvPushSetting.setText(R.string.str_not_open);
        } else {
            // Server settings are fetched only when notifications are allowed; the reply fills the
            // switches in onRequestSuccess.
            presenter.getNotifySetting();
            mTvPushSetting.setText(R.string.str_has_open);
        }
        if (!pushEnabled) {
            // The flag is raised around the unchecks made from code, so showPushDisabledDialog
            // shows no prompt for them. It is lowered afterwards so that the user's own taps
            // prompt again.
            syncingSwitches = true;
            mSwitchMy.setChecked(false);
            mSwitchAttent.setChecked(false);
            mSwitchComment.setChecked(false);
            mSwitchPraise.setChecked(false);
            syncingSwitches = false;
        }
    }

    @OnClick({R.id.back_img, R.id.btn_open_push_setting})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored here, on top of the binding's own debouncing.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back_img) {
            closeActivity();
        } else if (id == R.id.btn_open_push_setting) {
            openAppSettings();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI selects this app's own details page in the system settings.
        intent.setData(Uri.parse("package:" + this.getPackageName()));
        startActivity(intent);
    }

    /**
     * 未开启推送提醒
     */
    private void showPushDisabledDialog(SwitchButton view) {
        // The prompt appears only for a change made while notifications are off and the switches
        // are not being synced. Confirming opens the app settings; cancelling turns the touched
        // switch back off.
        if (!pushEnabled && !syncingSwitches) {
            MessageDialog.show(this, R.string.str_hint, R.string.str_please_open_notify, R.string.str_confirm, R.string.str_cancel)
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        openAppSettings();
                        return false;
                    })
                    .setOnCancelButtonClickListener((baseDialog, v) -> {
                        view.setChecked(false);
                        return false;
                    });
        }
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
    public void showError(String msg, Throwable throwable) {
        // Only the throwable's message is shown; msg is ignored.
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String methodName, BaseObjectBean result) {
        switch (methodName) {
            case "notify/notifySetting":
                // The server's four flags are copied onto the switches; a failed reply or null
                // data leaves the switches as they are.
                if (isSuccess(result)) {
                    NotifySettingBean notifySettingBean = (NotifySettingBean) result.getData();
                    if (notifySettingBean != null) {
                        mSwitchMy.setChecked(notifySettingBean.isAtMe());
                        mSwitchComment.setChecked(notifySettingBean.isComment());
                        mSwitchPraise.setChecked(notifySettingBean.isFavorite());
                        mSwitchAttent.setChecked(notifySettingBean.isFans());
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_push_setting;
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
