/*
 * Runs the settings menu: each row opens another screen, asks to log out, clears local caches, or
 * toggles video autoplay on mobile data. Logout is confirmed in a dialog and sent through the
 * presenter. Only when the server's reply in onData succeeds are the session, the search history
 * and three local tables removed and other screens notified. The autoplay switch is saved locally
 * at once, but it reaches the server and the player manager only when the user leaves with the
 * back button.
 */
package com.melrania.eatcurry.mine.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.bean.work.LocalMediaCustom;
import com.melrania.eatcurry.mine.account.AccountSecurityActivity;
import com.melrania.eatcurry.shop.activity.GoodCollectionActivity;
import com.melrania.eatcurry.system.database.WorkDraftBean;
import com.melrania.eatcurry.view.widget.SwitchButton;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.smtt.sdk.QbSdk;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bumptech.glide.Glide;
import app.util.ToastUtils;
import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.project.core.util.AppRestarter;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.util.SearchHistoryUtils;
import app.util.UserSession;
import app.ui.dialog.LoadingDialogManager;

import java.util.HashMap;

import org.litepal.LitePal;

public class SettingActivity extends PresenterActivity<ApiRequestPresenter> implements ApiCallback {
	@BindView(R.id.switchWifi)
	public SwitchButton switchWifi;

	/**
	 * Set by the first toggle so that onBackPressed knows whether to report the setting; toggling
	 * back to the original value still counts as a change.
	 */
	private boolean wifiChanged = false;
	private RxPermissions permissions;

	@Override
	public int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	public void initData() {
		presenter = new ApiRequestPresenter();
		presenter.attachView(this);

		permissions = new RxPermissions(SettingActivity.this);
		// The switch means Wi-Fi only, the inverse of the stored mobile autoplay flag; it is set
		// before the listener is attached, so this first value does not count as a change.
		switchWifi.setChecked(!UserSession.isMobileAutoPlay());
		switchWifi.setOnCheckedChangeListener((button, c) -> onWifiSwitched(button, c));
	}

	@Override
	public BaseTitleBean getTitleBean() {
		titleBean.setTitle("设置");
		titleBean.setFullScreen(true);
		titleBean.setShowDivider(false);
		return titleBean;
	}

	@Override
	public void handleIntent(Intent intent) {
	}

	@Override
	public void onRetry() {

	}

	@Override
	public void showError(String path, Throwable e) {
		LoadingDialogManager.dismissLoadingDelayed();
	}

	@Override
	public void showLoading() {
		LoadingDialogManager.showLoading(SettingActivity.this);
	}

	@Override
	public void dismissLoading() {
		LoadingDialogManager.dismissLoadingDelayed();
	}

	@Override
	public void onData(String path, BaseObjectBean bean, Object ext) {
		switch (path) {
			case "userInfo/exitLogin":
				if (checkSuccess(bean)) {
					ToastUtils.show("退出登录成功");
					// Local data is removed only after the server confirms the logout; a failed
					// reply leaves the session in place.
					SearchHistoryUtils.clearSearchHistory();
					//清除用户缓存信息
					UserSession.logout();
					// Drafts, local media entries and the third table are emptied so that the next
					// account does not see them.
					LitePal.deleteAll(WorkDraftBean.class);
					LitePal.deleteAll(LocalMediaCustom.class);
					LitePal.deleteAll(MallSpuThirdViewBean.class);
					// Two events tell other screens about the logout and the emptied draft cache
					// before this screen closes.
					EventBusUtils.post("EVENTBUS_LOGIN_OUT");
					EventBusUtils.post("EVENT_DRAFT_CACHE");
					closeActivity();
				}
				break;
		}
	}

	@OnClick({R.id.tvAccount, R.id.tvNotification, R.id.tvPrivacy, R.id.tvLogout, R.id.tvOpinion, R.id.tvClearCache, R.id.tvAboutUs, R.id.tvCollection, R.id.tvWifiPlay})
	public void onViewClicked(View view) {
		if (ClickFilterUtils.isFastClick(view)) {
			return;
		}
		switch (view.getId()) {
			case R.id.tvAccount:
				navigateTo(AccountSecurityActivity.class);
				break;
			case R.id.tvNotification:
				navigateTo(NotificationSettingActivity.class);
				break;
			case R.id.tvPrivacy:
				navigateTo(PrivacyActivity.class);
				break;
			case R.id.tvLogout:
				DialogUtil.showConfirm(SettingActivity.this, "确定要退出此账号吗？", (dialog, v) -> onLogoutConfirmed(dialog, v));
				break;
			case R.id.tvOpinion:
				navigateTo(FeedBackActivity.class);
				break;
			case R.id.tvClearCache:
				// Clearing the cache needs both storage permissions, and the subscriber receives a
				// single result for the whole request.
				permissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
						.subscribe(granted -> onPermissionResult(granted));
				break;
			case R.id.tvAboutUs:
				navigateTo(AboutActivity.class);
				break;
			case R.id.tvCollection:
				navigateTo(GoodCollectionActivity.class);
				break;
			case R.id.tvWifiPlay:
				// Tapping the row flips the switch's checked state.
				switchWifi.setChecked(!switchWifi.isChecked());
				break;
			default:
				break;
		}
	}

	private boolean onLogoutConfirmed(BaseDialog dialog, View v) {
		presenter.logout();
		return false;
	}

	private void onPermissionResult(Boolean granted) {
		if (granted) {
			clearCache();
		} else {
			ToastUtils.show("未取得相关权限");
		}
	}

	private void onWifiSwitched(SwitchButton button, boolean c) {
		wifiChanged = true;
		// The stored flag is the switch inverted: checked means autoplay on mobile data is off.
		UserSession.setMobileAutoPlay(!c);
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		// 清除本地缓存
		PictureFileUtils.deleteCacheDirFile(SettingActivity.this, PictureMimeType.ofAll());
		// 清除缓存目录下的全部文件
		PictureFileUtils.deleteAllCacheDirFile(SettingActivity.this);
		//清除WebView缓存
		QbSdk.clearAllWebViewCache(SettingActivity.this, true);
		// 清除缓存
		clearGlideDiskCache();
		// 清除缓存
		clearGlideMemoryCache();

		// Once the caches are cleared, confirming the message restarts the app through
		// AppRestarter; an exception while showing the dialog is only printed.
		try {
			//提示
			DialogUtil.showMessage(SettingActivity.this, "已清理完毕", "确定", new OnDialogButtonClickListener() {
				@Override
				public boolean onClick(BaseDialog baseDialog, View v) {
					AppRestarter.restart(SettingActivity.this);
					return false;
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 清理硬盘缓存，在主线程调用时放到子线程执行
	 */
	public void clearGlideDiskCache() {
		try {
			// Glide allows clearDiskCache only off the main thread, so a main-thread caller hands
			// it to a new thread and returns before the files are gone.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				new Thread(() -> {
					clearImageDiskCache();
				}).start();
			} else {
				Glide.get(activity).clearDiskCache();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearImageDiskCache() {
		Glide.get(activity).clearDiskCache();
	}

	/**
	 * 清除内存缓存，只在主线程执行
	 */
	public void clearGlideMemoryCache() {
		try {
			// Glide's clearMemory must run on the main thread; on any other thread this method
			// does nothing.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				Glide.get(SettingActivity.this).clearMemory();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// A changed switch is reported only here: the server gets "1" for Wi-Fi only and "0"
		// otherwise, and the player manager allows mobile playback while the switch is off.
		if (wifiChanged) {
			HashMap<String, Object> params = new HashMap<>();
			params.put("isWifi", switchWifi.isChecked() ? "1" : "0");
			presenter.updateUserInfo(params);

			VideoViewManager.instance().setPlayOnMobileNetwork(!switchWifi.isChecked());
		}
		super.onBackPressed();
	}
}
