/*
 * Shares a web link from a bottom sheet with four platform buttons and a cancel button. Callers
 * supply the link, title, description and thumbnail through the constructor or setters.
 * onViewClicked reads them only at click time, so the setters must run before the user taps. For a
 * share button it checks the network, builds a UMWeb with fallbacks for blank fields, dismisses
 * the popup and starts the Umeng share, and failure or cancel shows a toast.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.ToastUtils;
import app.util.ButterKnifeUtil;
import app.util.ImageLoader;
import app.util.NetworkUtils;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

/**
 * H5分享
 */
public class ShareH5Popup extends BasePopupWindow {
    /**
     * Link to share, passed unchanged to UMWeb at click time.
     */
    private String shareUrl;
    private String shareThumbUrl;
    private String shareTitle;
    private String shareDescription;
    public ShareH5Popup(Context context) {
        super(context);
        // Binding here only wires onViewClicked; this class has no bound view fields.
        ButterKnifeUtil.bindView(this,getContentView());
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * A popup that shares url under title.
     */
    public ShareH5Popup(Context context, String title, String url) {
        this(context);
        setShareTitle(title);
        setShareUrl(url);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // The popup_share layout has an llBottom section that this popup always hides.
        contentView.findViewById(R.id.llBottom).setVisibility(View.GONE);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share);
    }

    @Override
    public Animation onCreateDismissAnimation() {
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
     * The setters only store values; empty or null values are dealt with when a button is clicked.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareDescription(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public void setShareThumbUrl(String shareThumbUrl) {
        this.shareThumbUrl = shareThumbUrl;
    }

    @OnClick({R.id.btn_share_circle, R.id.btn_share_wechat, R.id.btn_share_qq, R.id.btn_share_qzone, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Without a network cancel dismisses; every other button only passes R.string.str_check_net to
        // ToastUtils.q and returns.
        if(!NetworkUtils.isNetworkConnected(getContext())){
            if (view.getId() == R.id.btn_cancel) {
                dismiss();
                return;
            }
            ToastUtils.show(R.string.str_check_net);
            return;
        }
        // The link object is built before the button is checked, so an online cancel tap builds it
        // too and then returns without sharing.
        UMWeb web = new UMWeb(shareUrl);
        // An empty title or description is replaced by a single space rather than passed empty.
        if (TextUtils.isEmpty(shareTitle)) {
            web.setTitle(" ");
        } else {
            web.setTitle(shareTitle);
        }
        if(TextUtils.isEmpty(shareDescription)){
            web.setDescription(" ");
        }else {
            web.setDescription(shareDescription);
        }
        // Without a thumbnail URL the launcher icon is used; otherwise the URL goes through
        // ImageLoader.buildUrl with an empty suffix before being wrapped.
        if (TextUtils.isEmpty(shareThumbUrl)) {
            web.setThumb(new UMImage(getContext(), R.mipmap.ic_launcher));
        } else {
            web.setThumb(new UMImage(getContext(), ImageLoader.create(getContext()).buildUrl(shareThumbUrl, "")));
        }
        ShareAction shareAction = new ShareAction(getContext());
        // Each share button sets its platform and calls dismiss() before share() runs below. The
        // default case leaves the platform unset.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                return;
            case R.id.btn_share_wechat:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.btn_share_circle:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.btn_share_qq:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                dismiss();
                break;
            case R.id.btn_share_qzone:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                dismiss();
                break;
            default:
                break;
        }
        // Reached for the four share buttons, each having set its platform; one shareListener
        // instance serves every share.
        shareAction.withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Only onError and onCancel pass text to ToastUtils.r. A null localized message appears as the text
     * "null" after "分享失败".
     */
    private UMShareListener shareListener = new UMShareListener() {

        // onStart and onResult do nothing, so a successful share gives the user no message.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败" + t.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("已取消本次分享");
        }
    };

}
