/*
 * Builds a bottom-sheet card with a banner image, caption and date, the user's avatar and
 * nickname, and a day count since UserSession.getCts(), then shares a snapshot of that card. The
 * constructor binds the views, and then initViews fills them. The banner is first filled from the
 * bean cached under "SIGN_IN_DATA". A network request then replaces it and refreshes that cache,
 * and both paths render through showBanner. A share click snapshots captureLayout into
 * cachedBitmap and hands it to a Umeng ShareAction, whose callbacks dismiss the popup, and
 * onDestroy recycles the snapshot.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BannerBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.DensityUtils2;
import app.util.DimensionUtils;
import app.util.ImageLoader;
import app.util.LogUtils;
import app.util.AgeUtil;
import app.util.UserSession;
import app.cache.CacheManager;
import app.api.HttpClient;

import app.util.ToastUtils;

import io.reactivex.observers.DefaultObserver;

import java.util.Date;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

/**
 * 签到邀请分享
 */
public class InvitePopup extends BasePopupWindow {
    /**
     * Snapshot made on the first share and reused by later shares, so each share sends the layout
     * as it looked at that first click; recycled in onDestroy.
     */
    private Bitmap cachedBitmap;
    @BindView(R.id.flSignInTop)
    public RelativeLayout flSignInTop;
    @BindView(R.id.ivSignInBg)
    public RoundedImageView ivSignInBg;
    @BindView(R.id.tvSignInTipsTop)
    public MediumTextView tvSignInTipsTop;
    @BindView(R.id.tvTime)
    public MediumTextView tvTime;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tvNickName)
    public MediumTextView tvNickName;
    @BindView(R.id.tvUserTime)
    public TextView tvUserTime;
    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;
    @BindView(R.id.captureLayout)
    public LinearLayout captureLayout;

    public InvitePopup(Context context) {
        super(context);
        // Binding must come before initViews, which dereferences bound fields such as flSignInTop.
        ButterKnifeUtil.bindView(this,getContentView());
        setPopupGravity(Gravity.BOTTOM);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sign_in_invite_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Dismiss slides the popup out to the bottom over 300 ms, mirroring the show animation
        // below.
        TranslationConfig mAnimationConfig = new TranslationConfig();
        mAnimationConfig.duration(300L);
        mAnimationConfig.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(mAnimationConfig).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig mAnimationConfig = new TranslationConfig();
        mAnimationConfig.duration(300L);
        mAnimationConfig.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(mAnimationConfig).toShow();
    }

    /**
     * Draws the layout at its current measured size into a new bitmap, so call it only after
     * layout: a zero measured width or height makes Bitmap.createBitmap throw. RGB_565 uses 2
     * bytes per pixel with no alpha, so a 1080 by 1600 layout takes 1080*1600*2 = 3,456,000 bytes.
     */
    private Bitmap captureBitmap() {
        int contentHeight = captureLayout.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(captureLayout.getMeasuredWidth(), contentHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        captureLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Requests the banner on an io thread and delivers the answer on the main thread, since
     * showBanner touches views.
     */
    private void loadSignInData(){
        HttpClient.getInstance().createService()
                .getSignInImage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<BaseObjectBean>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseObjectBean model) {
                        // A code of 0 means success; any other code toasts the server message and
                        // falls back to the placeholder.
                        if(model.getCode() == 0){
                            BannerBean data = (BannerBean) model.getData();
                            // Only the first banner is used; an empty or null list, or a null
                            // first entry, shows the placeholder instead.
                            if(data.getAppBannerViews() != null && data.getAppBannerViews().size() > 0) {
                                BannerBean.AppBannerViewsBean bean = data.getAppBannerViews().get(0);
                                if(bean != null) {
                                    // The cache is written before rendering so that the next
                                    // popup's initViews can show this banner at once, before its
                                    // own request returns.
                                    CacheManager.get(InvitePopup.this.getContext()).put("SIGN_IN_DATA", bean);
                                    showBanner(bean,false);
                                }else {
                                    showBanner(null,true);
                                }
                            }else {
                                showBanner(null,true);
                            }
                        }else {
                            ToastUtils.show(model.getMessage());
                            showBanner(null,true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // A transport error keeps the cached banner shown by initViews; only with no
                    // cache does the placeholder appear.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (CacheManager.get(InvitePopup.this.getContext()).getAsObject("SIGN_IN_DATA") == null) {
                            showBanner(null,true);
                        }
                    }
                });
    }

    private void initViews(){
        // The banner container height is fixed before any image loads, so the placeholder and the
        // fetched picture fill the same area.
        int bannerHeight = DimensionUtils.calcWidth(303,303,70);
        flSignInTop.getLayoutParams().height = bannerHeight;
        BannerBean.AppBannerViewsBean bannerBean = (BannerBean.AppBannerViewsBean) CacheManager.get(getContext()).getAsObject("SIGN_IN_DATA");
        // With nothing cached the bean is null and showBanner changes nothing, leaving the
        // layout's own content until loadSignInData answers.
        showBanner(bannerBean,false);
        ImageLoader.create(getContext()).loadAvatar(UserSession.getHeadImage(),ivAvator,"?x-oss-process=image/resize,p_80");
        tvNickName.setText(UserSession.getNickName());
        // Parses the stored time with the pattern yyyy-MM-dd HH:mm:ss; AgeUtil.daysBetween's count
        // is placed into the sentence, so 12 days gives "我已经在吃咖12天啦，小伙伴们快来加入吧！".
        Date date = DateUtils.parseDate(UserSession.getCts(),"yyyy-MM-dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());
        tvUserTime.setText("我已经在吃咖" + AgeUtil.daysBetween(date,now) + "天啦，小伙伴们快来加入吧！");
        //加载签到信息
        loadSignInData();
        // Runs on the first layout pass only, because the listener removes itself at the end. If
        // the content height is within 15 dp of the screen height, the padding is cleared. On a
        // 2000 px screen at 3x density, 15 dp is 45 px, so heights from 1956 to 2044 px clear the
        // padding.
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int contentHeight = getContentView().getHeight();
                int screenHeight = DensityUtils2.getScreenHeight(getContext());
                if(Math.abs(contentHeight - screenHeight) < DensityUtils2.dp2px(getContext(),15.0F)){
                    getContentView().setPadding(0,0,0,0);
                }
                getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * With defaultImage true this shows the placeholder picture, a fixed slogan and today's date
     * as MM月dd日. Otherwise a null bean changes nothing. A bean loads its picture with a fade, but
     * only a non-empty title replaces the caption and the date. A bean with an empty title
     * therefore keeps whatever caption and date were already shown.
     */
    private void showBanner(BannerBean.AppBannerViewsBean bannerBean,boolean defaultImage){
        if(defaultImage){
            ivSignInBg.setImageResource(R.mipmap.bg_sign_in_placeholder);
            tvSignInTipsTop.setText("追梦时勇敢追梦 吃饭时好好吃饭");
            tvTime.setText(DateUtils.formatMillis(System.currentTimeMillis(),"MM月dd日"));
        }else {
            if(bannerBean != null){
                ImageLoader.create(getContext()).loadImageWithFade(bannerBean.getPicture(),ivSignInBg,"?x-oss-process=image/resize,p_80",false);
                if(!TextUtils.isEmpty(bannerBean.getTitle())) {
                    tvSignInTipsTop.setText(bannerBean.getTitle());
                    tvTime.setText(DateUtils.formatMillis(System.currentTimeMillis(),"MM月dd日"));
                }
            }
        }
    }

    private void shareBitmap(SHARE_MEDIA platForm){
        // Captures only when no usable snapshot exists; a recycled bitmap is captured afresh
        // rather than shared.
        if(cachedBitmap == null || cachedBitmap.isRecycled()){
            cachedBitmap = captureBitmap();
        }
        UMImage face = new UMImage(getContext(), cachedBitmap);
        // The shared image is compressed as PNG, and its thumbnail is built from the same bitmap.
        face.compressFormat = Bitmap.CompressFormat.PNG;
        face.setThumb(new UMImage(getContext(), cachedBitmap));
        new ShareAction(getContext()).withMedia(face).setPlatform(platForm)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        LogUtils.logInfo("share", "onStart");
                        // In onStart only QZONE and QQ call dismiss(). WEIXIN and the other
                        // platforms wait for onResult, onError or onCancel.
                        switch (platform){
                            case WEIXIN:
                                break;
                            case QZONE:
                            case QQ:
                                dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platForm) {
                        LogUtils.logInfo("share", "onResult");
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        LogUtils.logInfo("share", "onError");
                        dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        LogUtils.logInfo("share", "onCancel");
                        dismiss();
                    }
                }).share();
    }



    @OnClick({R.id.tvCancel, R.id.tvWechat, R.id.tvQQ, R.id.tvCircle, R.id.tvQzone})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener the binding
        // attaches to each button.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCircle:
                //分享到微信朋友圈
                shareBitmap(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tvQzone:
                //QQ空间
                shareBitmap(SHARE_MEDIA.QZONE);
                break;
            case R.id.tvWechat:
                shareBitmap(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tvQQ:
                shareBitmap(SHARE_MEDIA.QQ);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles only a snapshot that exists and is not yet recycled, so a popup that never
        // shared skips this.
        if(cachedBitmap != null && !cachedBitmap.isRecycled()){
            cachedBitmap.recycle();
        }
    }
}
