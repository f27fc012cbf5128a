/*
 * Shows a centred daily sign-in popup with a banner image, a tip, today's date, a close button and
 * a sign-in button. The constructor binds views and calls initView, which sizes the header, shows
 * any banner cached under "SIGN_IN_DATA" and requests a fresh one. A successful reply replaces the
 * cache and the display. The signedIn flag is shared by the constructor, the click handler and the
 * sign-in callbacks, and it decides what a button tap does. When not signed in, a tap sends the
 * sign-in request and plays a shrink-and-grow animation that swaps in the share icon. When signed
 * in, a tap opens InvitePopup and closes this one.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ToastUtils;

import app.cache.CacheManager;
import app.api.HttpClient;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.DimensionUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import razerdp.basepopup.BasePopupWindow;

public class SignInPopup extends BasePopupWindow {
  @BindView(R.id.ivClose)
  public ImageView ivClose;
  @BindView(R.id.ivSignInButton)
  public AppCompatImageView ivSignInButton;
  @BindView(R.id.tvTimeTop)
  public MediumTextView tvTimeTop;
  @BindView(R.id.tvSignInTipsTop)
  public MediumTextView tvSignInTipsTop;
  @BindView(R.id.ivSignInBg)
  public RoundedImageView ivSignInBg;
  @BindView(R.id.flSignInTop)
  public RelativeLayout flSignInTop;

  /**
   * false makes a tap send a sign-in request, and true makes it open InvitePopup. The constructor
   * sets it, requestSignIn sets it early, and the sign-in failure paths reset it.
   */
  private boolean signedIn;

  public SignInPopup(Context context, boolean signedIn) {
    super(context);
    this.signedIn = signedIn;
    ButterKnifeUtil.bindView(this, getContentView());
    setPopupGravity(Gravity.CENTER);
    // initView touches bound views, so it must follow bindView.
    initView(signedIn);
  }

  /**
   * Plays on the button in two stages. First a 300 ms shrink from full size to zero about the
   * centre, then from onAnimationEnd an image swap and a 300 ms growth back to full size.
   */
  private void playSignInAnimation() {
    ScaleAnimation scale = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F,
      Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    //设置动画结束后保持当前的位置（即不返回到动画开始前的位置）
    scale.setFillAfter(true);
    scale.setRepeatCount(0);
    //设置动画执行时间
    scale.setDuration(300);
    scale.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        // The image changes while the button is shrunk to nothing, so the swap itself is not seen.
        ivSignInButton.setImageResource(R.mipmap.icon_sign_in_share);
        ScaleAnimation scale = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
          Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        //设置动画结束后保持当前的位置（即不返回到动画开始前的位置）
        scale.setFillAfter(true);
        scale.setRepeatCount(0);
        //设置动画执行时间
        scale.setDuration(300);
        ivSignInButton.startAnimation(scale);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationStart(Animation animation) {

      }
    });
    ivSignInButton.startAnimation(scale);
  }

  /**
   * A non-zero code toasts the message and shows the placeholder. Success caches and shows the
   * first entry of appBannerViews, while a null or empty list or a null first entry falls back to
   * the placeholder.
   */
  private void requestBanners() {
    HttpClient.getInstance().createService().getSignInImage()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new DefaultObserver<BaseObjectBean>() {
        @Override
        public void onNext(@NonNull BaseObjectBean baseObjectBean) {
          if (baseObjectBean.getCode() != 0) {
            ToastUtils.show(baseObjectBean.getMessage());
            showBanner(null, true);
          } else {
            // The cast assumes the reply's data is a BannerBean. Any other type throws
            // ClassCastException here.
            BannerBean bannerBean = (BannerBean) baseObjectBean.getData();
            if ((bannerBean.getAppBannerViews() != null) && (bannerBean.getAppBannerViews().size() > 0)) {
              // Only the first entry is used; for example, a list of three banners shows and
              // caches index 0.
              BannerBean.AppBannerViewsBean appBannerViewsBean = bannerBean.getAppBannerViews().get(0);
              if (appBannerViewsBean != null) {
                // Cached before display so that the next popup's initView can show this banner at
                // once.
                CacheManager.get(SignInPopup.this.getContext()).put("SIGN_IN_DATA", appBannerViewsBean);
                showBanner(appBannerViewsBean, false);
              } else {
                showBanner(null, true);
              }
            } else {
              showBanner(null, true);
            }
          }
        }

        @Override
        public void onComplete() {
        }

        // A transport error keeps the cached banner from initView on screen; with no cache the
        // placeholder is shown.
        @Override
        public void onError(@NonNull Throwable e) {
          if (CacheManager.get(SignInPopup.this.getContext()).getAsObject("SIGN_IN_DATA") == null) {
            showBanner(null, true);
          }
        }
      });
  }

  private void initView(boolean signedIn) {
    int height = DimensionUtils.calcWidth(303, 303, 70);
    flSignInTop.getLayoutParams().height = height;
    // Only the already-signed-in case changes the icon. Otherwise the layout's own button image
    // stays.
    if (signedIn) {
      ivSignInButton.setImageResource(R.mipmap.icon_sign_in_share);
    }
    final BannerBean.AppBannerViewsBean cache = (BannerBean.AppBannerViewsBean) CacheManager.get(getContext()).getAsObject("SIGN_IN_DATA");
    // With no cache the bean is null and showBanner changes nothing. The layout defaults then
    // remain until the request answers.
    showBanner(cache, false);
    // The request is sent even when a cached banner was shown, so a fresh banner can replace it.
    requestBanners();
  }

  /**
   * requestFail takes precedence over bean. When it is true, the placeholder image, a fixed tip
   * and today's date are shown and bean is ignored.
   */
  private void showBanner(BannerBean.AppBannerViewsBean bean, boolean requestFail) {
    if (requestFail) {
      ivSignInBg.setImageResource(R.mipmap.bg_sign_in_placeholder);
      tvSignInTipsTop.setText("追梦时勇敢追梦 吃饭时好好吃饭");
      // The pattern gives a two-digit month and day with Chinese unit characters, and no year.
      tvTimeTop.setText(DateUtils.formatMillis(System.currentTimeMillis(), "MM月dd日"));
    } else {
      if (bean != null) {
        ImageLoader.create(getContext()).loadImageWithFade(bean.getPicture(), ivSignInBg, "?x-oss-process=image/resize,p_80", false);
        // An empty title leaves the tip and date text as they were, while the image is still
        // replaced.
        if (!TextUtils.isEmpty(bean.getTitle())) {
          tvSignInTipsTop.setText(bean.getTitle());
          tvTimeTop.setText(DateUtils.formatMillis(System.currentTimeMillis(), "MM月dd日"));
        }
      }
    }
  }

  @Override
  public View onCreateContentView() {
    return createPopupById(R.layout.popup_sign_in_layout);
  }

  /**
   * signedIn is set before the request, so a second tap cannot send another sign-in. A non-zero
   * code or a request error resets it.
   */
  private void requestSignIn() {
    signedIn = true;
    HttpClient.getInstance().createService().signIn()
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new DefaultObserver<BaseObjectBean>() {
        @Override
        public void onNext(@NonNull BaseObjectBean baseObjectBean) {
          if (baseObjectBean.getCode() != 0) {
            signedIn = false;
            ToastUtils.show(baseObjectBean.getMessage());
          } else {
            // On success signedIn stays true, so the next tap opens InvitePopup.
            // "EVENT_REFRESH_GROWTH_VALUE" is posted through EventBusUtils for other listeners.
            EventBusUtils.post("EVENT_REFRESH_GROWTH_VALUE");
          }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(@NonNull Throwable e) {
          signedIn = false;
        }
      });
  }

  @OnClick({R.id.ivSignInButton, R.id.ivClose})
  public void onClick(View view) {
    // The fast-click filter guards both the close and the sign-in button.
    if (ClickFilterUtils.isFastClick(view)) return;
    switch (view.getId()) {
      case R.id.ivClose:
        dismiss();
        break;
      case R.id.ivSignInButton:
        // The request and the animation start together; the animation does not wait for the reply.
        if (!signedIn) {
          requestSignIn();
          playSignInAnimation();
        } else {
          // InvitePopup is shown before this popup dismisses itself.
          InvitePopup p = new InvitePopup(getContext());
          p.showPopupWindow();
          dismiss();
        }
        break;
    }
  }
}
