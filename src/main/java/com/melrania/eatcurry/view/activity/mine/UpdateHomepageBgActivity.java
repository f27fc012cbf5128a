/*
 * Screen that lets the user pick one of two homepage backgrounds. Tapping an option records its
 * type as a string in pendingImageType and asks UserPresenter to change the background, passing
 * the matching number. When the presenter reports success, onRequestSuccess loads the current
 * user's LoginInfoBean from the DaoSession by the user_id preference. It stores that type on the
 * record, updates it and closes the screen. initData sets up both the presenter and the session,
 * so every later step relies on it having run.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import app.config2.App;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.common.core.presenter.UserPresenter;
import app.util.SpUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * Description : 设置主页背景
 */
public class UpdateHomepageBgActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{

    @BindView(R.id.back_img)
    public ImageView         mBackImg;

    @BindView(R.id.title_center)
    public TextView           mTitleCenter;

    @BindView(R.id.tv_right)
    public TextView           mTvRight;
    @BindView(R.id.right_img)
    public ImageView          mRightImg;
    @BindView(R.id.v_common_line)
    public View               mVCommonLine;
    @BindView(R.id.tab_rl)
    public RelativeLayout     mTabRl;
    @BindView(R.id.rl_homepage_one)
    public RelativeLayout     mRlHomepageOne;
    @BindView(R.id.rl_homepage_to)
    public RelativeLayout     mRlHomepageTo;

    /**
     * Database session taken from the App instance. It is used only in onRequestSuccess, to save
     * the chosen type on the local user record.
     */
    public DaoSession        dataStore;

    /**
     * Type of the most recently tapped option, "0" or "1", kept so the success callback knows
     * which value to save. It is null until a tap, and a second tap before the reply overwrites
     * it, so the saved value follows the latest tap.
     */
    private String           pendingImageType;

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl,mTitleCenter,getString(R.string.str_update_homepage_bg));
        // The cast requires the application class to be App, or this throws
        // ClassCastException.
        dataStore = ((App) getApplication()).getDatabase();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows e's message rather than msg, so callers must pass a non-null e.
        Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back_img, R.id.rl_homepage_one, R.id.rl_homepage_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.rl_homepage_one:
                // The string kept for local storage matches the number sent: option one is 0 and
                // option two is 1.
                pendingImageType = "0";
                presenter.changeBackgroundImage(0);
                break;
            case R.id.rl_homepage_to:
                pendingImageType = "1";
                presenter.changeBackgroundImage(1);
                break;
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
    public void onRequestSuccess(String url, BaseObjectBean data) {
        String apiName = url;
        switch (apiName) {
            case "user/changeBackGroundImage":
                if (isSuccess(data)) {
                    // Reads the user id stored under user_id, with 0L as the default, and loads
                    // that user's record from the session.
                    LoginInfoBean loginInfoBean = dataStore.load(LoginInfoBean.class,SpUtils.get("user_id", 0L));
                    loginInfoBean.setImageType(pendingImageType);
                    // The local record changes only after the server reports success, so a failed
                    // request leaves the saved type unchanged and the screen open.
                    dataStore.update(loginInfoBean);
                    closeActivity();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_homepage;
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
