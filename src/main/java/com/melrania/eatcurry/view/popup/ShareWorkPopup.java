/*
 * Shows a bottom popup that shares one work, an article or a video, through the Umeng share SDK,
 * or opens a report screen for it. The constructor binds views, keeps the work and hides the
 * bottom row when the work belongs to the signed-in user. Each click first passes a throttle and,
 * for share buttons, a network check. It then builds a web link, title, description and thumbnail
 * from the work, and the switch picks the platform. After a share finishes, shareListener sends a
 * shareTask request whose reply is never used.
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
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.work.activity.WorkReportActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.ToastUtils;

import app.api2.ApiPaths;
import app.api.HttpClient;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.ImageLoader;
import app.util.NetworkUtils;
import app.util.UserSession;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class ShareWorkPopup extends BasePopupWindow {

  /**
   * Set once in the constructor and read on every click. The constructor already calls getUserId
   * on it, so it must be non-null when passed in.
   */
  private WorksListBean work;

  @BindView(R.id.llBottom)
  public LinearLayout llBottom;
  private UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastUtils.show("已取消本次分享");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
      ToastUtils.show("分享失败" + throwable.getLocalizedMessage());
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      // The request runs on the io scheduler and reports on the main thread. All three callbacks
      // are empty, so neither its data nor a failure reaches the user.
      HttpClient.getInstance().createService().shareTask()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DefaultObserver<BaseObjectBean>() {
          @Override
          public void onNext(@NonNull BaseObjectBean baseObjectBean) {
          }

          @Override
          public void onComplete() {
          }

          @Override
          public void onError(@NonNull Throwable e) {
          }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }
  };

  public ShareWorkPopup(Context context, WorksListBean work) {
    super(context);
    // Binding comes first because the owner check below may hide llBottom.
    ButterKnifeUtil.bindView(this, getContentView());
    this.work = work;
    setPopupGravity(Gravity.BOTTOM);
    // This only hides the row. When the ids differ, llBottom keeps whatever visibility the layout
    // gives it.
    if (work.getUserId() == UserSession.getUserId()) {
      llBottom.setVisibility(View.GONE);
    }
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
    // The throttle runs before the network check, so a throttled tap shows no toast either.
    if (ClickFilterUtils.isFastClickWithin(view, 1000)) return;
    // With no network only a share button is blocked; report and cancel still work.
    if (view.getId() != R.id.btn_report && view.getId() != R.id.btn_cancel && !NetworkUtils.isNetworkConnected(getContext())) {
      ToastUtils.show(R.string.str_check_net);
      return;
    }
    if (work == null) {
      ToastUtils.show("空");
      return;
    }
    UMWeb webShare;
    // worksType 1 gives an article link, and any other value gives a video link. For example, type
    // 1 with worksId 7 ends in article/7.
    if (work.getWorksType() == 1) {
      webShare = new UMWeb(ApiPaths.h5BaseUrl + "article/" + work.getWorksId());
    } else {
      webShare = new UMWeb(ApiPaths.h5BaseUrl + "video/" + work.getWorksId());
    }
    // An empty or null cnName gives a title built from the nickname and a fixed suffix.
    if (TextUtils.isEmpty(work.getCnName())) {
      webShare.setTitle(work.getNickName() + "在饭友发布了一条超赞的作品");
    } else {
      webShare.setTitle(work.getCnName());
    }
    // An empty or null description falls back to a fixed text.
    if (TextUtils.isEmpty(work.getDescription())) {
      webShare.setDescription("饭友-全球吃货的聚集地");
    } else {
      webShare.setDescription(work.getDescription());
    }
    webShare.setThumb(new UMImage(getContext(), ImageLoader.create(getContext()).buildUrl(work.getPicture(), "")));
    ShareAction shareAction = new ShareAction(getContext());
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
        // The whole work is passed under "INTENT_BEAN". putExtra accepts it only because
        // WorksListBean is Parcelable or Serializable.
        getContext().startActivity(new Intent(getContext(), WorkReportActivity.class).putExtra("INTENT_BEAN", work));
        dismiss();
        return;
      case R.id.btn_cancel:
        dismiss();
        return;
    }
    // Reached only by the four share buttons, each of which has already set its platform and
    // dismissed the popup.
    shareAction.withMedia(webShare)
      .setCallback(shareListener)
      .share();
  }
}
