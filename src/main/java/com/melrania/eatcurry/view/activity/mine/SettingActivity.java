/*
 * Settings hub that opens the account, notification, feedback, about and privacy pages, clears
 * cached files and logs the user out. initData takes the login database session from the
 * application, attaches a UserPresenter and shows the current cache size. Every button goes
 * through onViewClicked after a fast-click filter. Clearing the cache first requests storage
 * permissions and asks for confirmation before deleting anything. Logout deletes the stored login
 * row, wipes shared preferences, calls AppManager's finishAll and NimUIKit.logout, and then opens
 * MainActivity.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.MainActivity;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.login.LoginInfoBean;
import com.melrania.eatcurry.global.AppApplication;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import app.config2.AppManager;
import app.ui.base.PresenterActivity;
import app.config2.AppPaths;
import app.ui.base.BaseView;
import com.melrania.eatcurry.bean.login.DaoSession;
import app.common.core.presenter.UserPresenter;
import common.core.app.util.CacheSizeUtil;
import app.util.ClickFilterUtils;
import app.util.SpUtils;
import app.util.StorageUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设置页面
 */
public class SettingActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    /**
     * Login database session taken from AppApplication; logout uses it to delete the stored login
     * record.
     */
    public DaoSession loginRepository;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    /**
     * Shows the size reported by CacheSizeUtil; it is refreshed at start-up and after clearing.
     */
    @BindView(R.id.tvCacheSize)
    public TextView tvCacheSize;

    @Override
    public void initData() {
        loginRepository = ((AppApplication) getApplication()).getDatabase();
        presenter = new UserPresenter();
        presenter.attachView(this);
        setTitle(mTabRl, mTitleCenter, getString(R.string.str_setting));
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        // If measuring the size fails, the stack trace is only printed and the label keeps its
        // previous text.
        try {
            tvCacheSize.setText(CacheSizeUtil.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This page sets its own layout and binds its views here, unlike the blacklist and push
        // pages, which supply getLayoutId; initData and refreshCacheSize then use the bound views.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_img, R.id.btn_account, R.id.btn_clear_cache, R.id.btn_logout, R.id.btn_notification, R.id.btn_opinion, R.id.btn_contact_service, R.id.btn_privacy})
    public void onViewClicked(View view) {
        // ++ 防止快速频繁点击
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                finishActivity();
                break;
            case R.id.btn_account:
                openActivity(AccountSecurityActivity.class);
                break;
            case R.id.btn_clear_cache:
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits a single combined result, which is true only when both
                // storage permissions are granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .as(this.<Boolean>bindUntilDestroy())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                // With permission, a confirmation dialog runs clearCache when OK
                                // is pressed; without it, a toast only asks for the file
                                // permission.
                                if (aBoolean) {
                                    MessageDialog.show(SettingActivity.this,
                                            R.string.str_empty,
                                            R.string.str_whether_to_clear_the_cache,
                                            R.string.str_confirm,
                                            R.string.str_cancel).
                                            setOkButton((baseDialog, v) -> {
                                                clearCache();
                                                return false;
                                            });
                                } else {
                                    Toast.makeText(SettingActivity.this, R.string.str_please_start_open_file_mange_permission, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.btn_logout:
                MessageDialog.show(SettingActivity.this,
                        R.string.str_empty, R.string.str_confirm_logout, R.string.str_confirm, R.string.str_cancel)
                        .setOkButton((baseDialog, v) -> {
                            // ++ 清空本地登录信息
                            LoginInfoBean loginInfoBean = new LoginInfoBean();
                            // The user id is read from preferences before SpUtils.clear wipes
                            // them. It is 0 when absent, and the delete matches the login row by
                            // that id.
                            loginInfoBean.setId((Long) SpUtils.get("user_id", 0L));
                            loginRepository.delete(loginInfoBean);
                            // The order matters: the login row is deleted using the id from
                            // preferences before SpUtils.clear wipes them, and MainActivity is
                            // opened last.
                            AppManager.getInstance().finishAll();
                            SpUtils.clear(this);
                            NimUIKit.logout();
                            openActivityAndFinish(MainActivity.class);
                            return false;
                        });
                break;
            case R.id.btn_notification:
                openActivity(PushSettingActivity.class);
                break;
            case R.id.btn_opinion:
                openActivity(OpinionActivity.class);
                break;
            case R.id.btn_contact_service:
                openActivity(AboutActivity.class);
                break;
            case R.id.btn_privacy:
                openActivity(MinePrivacyActivity.class);
                break;
        }
    }

    private void clearCache() {
        // ++ 清除内缓存
        StorageUtil.deleteDirContents(AppPaths.cacheDir);
        // ++ 清除PictureSelector为获取图片产生的文件
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
        // Both the per-type and the whole PictureSelector cache directories are emptied before the
        // size is measured.
        PictureFileUtils.deleteAllCacheDirFile(this);
        try {
            // The size is read after the deletions above. CacheSizeUtil.clearCache then runs and
            // the label is refreshed before the report is shown.
            String clearedSize = CacheSizeUtil.getCacheSize(this);
            CacheSizeUtil.clearCache(SettingActivity.this);
            refreshCacheSize();
            MessageDialog.show(this, "", "已清理" + clearedSize + "缓存", "确定");
        } catch (Exception e) {
            // Any failure while measuring or clearing skips the report dialog, and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * The loading and error callbacks are empty, so this page shows no spinner and no error
     * message for presenter requests.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onRequestSuccess(String methodName, BaseObjectBean result) {
        switch (methodName) {
            // A successful user/logout reply shows a toast; other method names are ignored.
            case "user/logout":
                if (isSuccess(result)) {
                    Toast.makeText(this, R.string.str_logout_success, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
