/*
 * Shows a bottom popup that shares one user's H5 page through the Umeng share SDK to WeChat,
 * WeChat Moments, QQ or Qzone, or opens a report screen for that user. The constructor binds the
 * views and shows the bottom row (llBottom) only when the user is not the signed-in one. Callers
 * fill in title, description and picture through the setters. Each click then builds a UMWeb from
 * those values and the user id. The switch picks the platform and dismisses the popup, and the
 * share result goes to shareListener, which toasts on cancel or error. Report passes the user id
 * to UserReportActivity, and cancel only dismisses.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.work.activity.UserReportActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.ToastUtils;

import app.api2.ApiPaths;
import app.util.ButterKnifeUtil;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.UserSession;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class ShareUserPopup extends BasePopupWindow {

  @BindView(R.id.llBottom)
  public LinearLayout llBottom;
  /**
   * All three stay null until their setters run. Each share click reads whatever they hold at that
   * moment, so they must be set before a share button is tapped.
   */
  private String title, description, picture;

  private long userId;
  /**
   * Only cancel and error give feedback, both as toasts. A started or finished share does nothing
   * here.
   */
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastUtils.show("已取消本次分享");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
      // The error toast appends the throwable's localized message directly to the fixed prefix.
      ToastUtils.show("分享失败" + throwable.getLocalizedMessage());
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }
  };

  public ShareUserPopup(Context context, long userId) {
    super(context);
    this.userId = userId;
    // Views must be bound before llBottom is read two lines below; otherwise the field is still
    // null.
    ButterKnifeUtil.bindView(this, getContentView());
    setPopupGravity(Gravity.BOTTOM);
    // Example: signed-in id 42 with userId 42 hides the bottom row, and any other pairing shows
    // it.
    llBottom.setVisibility(UserSession.getUserId() == userId ? View.GONE : View.VISIBLE);
  }

  @Override
  public Animation onCreateDismissAnimation() {
    TranslationConfig config = new TranslationConfig();
    config.duration(300L);
    config.to(Direction.BOTTOM);
    return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
  }

  @Override
  public Animation onCreateShowAnimation() {
    TranslationConfig config = new TranslationConfig();
    config.duration(300L);
    config.from(Direction.BOTTOM);
    return AnimationHelper.asAnimation().withTranslation(config).toShow();
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.popup_share);
  }

  @OnClick({R.id.btn_share_circle, R.id.btn_share_wechat, R.id.btn_share_qq, R.id.btn_share_qzone, R.id.btn_report, R.id.btn_cancel})
  public void onViewClicked(View view) {
    // With no network a share button builds and shares nothing. Only a toast is shown.
    if (view.getId() != R.id.btn_report && view.getId() != R.id.btn_cancel && !NetworkUtils.isNetworkConnected(getContext())) {
      ToastUtils.show(R.string.str_check_net);
      return;
    }
    // The link is h5BaseUrl followed by "user/" and the id, so userId 42 ends in user/42. It is
    // built for every click that passes the network check, before the switch decides what happens.
    UMWeb webShare = new UMWeb(ApiPaths.h5BaseUrl + "user/" + userId);
    webShare.setTitle(title);
    webShare.setDescription(description);
    webShare.setThumb(new UMImage(getContext(), ImageLoader.create(getContext()).buildUrl(picture, "")));
    ShareAction shareAction = new ShareAction(getContext());
    // Share buttons set a platform, dismiss and break to the share call below. Report and cancel
    // return before reaching it.
    switch (view.getId()) {
      case R.id.btn_share_wechat:
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        dismiss();
        break;
      case R.id.btn_share_qq:
        shareAction.setPlatform(SHARE_MEDIA.QQ);
        dismiss();
        break;
      case R.id.btn_share_circle:
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        dismiss();
        break;
      case R.id.btn_share_qzone:
        shareAction.setPlatform(SHARE_MEDIA.QZONE);
        dismiss();
        break;
      case R.id.btn_report:
        // The reported user reaches UserReportActivity as a long under "INTENT_USER_ID".
        getContext().startActivity(new Intent(getContext(), UserReportActivity.class)
          .putExtra("INTENT_USER_ID", userId));
        dismiss();
        return;
      case R.id.btn_cancel:
        dismiss();
        return;
    }
    // Reached only by the four share buttons, each of which has already set its platform.
    shareAction.withMedia(webShare)
      .setCallback(shareListener)
      .share();
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setPicture(String picture) {
    // TextUtils.isEmpty is true for both null and "", so either one falls back to the default head
    // image.
    if (TextUtils.isEmpty(picture)) {
      //用默认头像
      this.picture = "http://static.example/pic/default_head_image.jpg";
    } else {
      this.picture = picture;
    }
  }
}
