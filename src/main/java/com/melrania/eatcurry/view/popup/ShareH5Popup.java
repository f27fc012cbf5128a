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

import f.o.a.m_2;
import app.util.ButterKnifeUtil;
import app.util.ImageLoader;
import app.util.NetworkUtils;

import o.d.d.c_2;
import o.d.d.e_2;
import o.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * H5分享
 */
public class ShareH5Popup extends BasePopupWindow {
    /**
     * Read only when a button is clicked, so setters called after the popup is shown still take
     * effect. A null shareUrl goes straight into UMWeb.
     */
    private String shareUrl;
    private String shareThumbUrl;
    private String shareTitle;
    private String shareDescription;
    public ShareH5Popup(Context context) {
        super(context);
        ButterKnifeUtil.bindView(this,u());
        F1(Gravity.BOTTOM);
    }

    @Override
    public void B0(@NonNull View contentView) {
        super.B0(contentView);
        // llBottom is hidden in the shared popup_share layout. If the layout lacks that id,
        // findViewById returns null and this line throws.
        contentView.findViewById(R.id.llBottom).setVisibility(View.GONE);
    }

    @Override
    public View k0() {
        return h(R.layout.popup_share);
    }

    @Override
    public Animation l0() {
        i_2 mAnimationConfig = new i_2();
        mAnimationConfig.h(300L);
        mAnimationConfig.A(e_2.BOTTOM);
        return c_2.a().e(mAnimationConfig).f();
    }

    @Override
    public Animation p0() {
        i_2 mAnimationConfig = new i_2();
        mAnimationConfig.h(300L);
        mAnimationConfig.t(e_2.BOTTOM);
        return c_2.a().e(mAnimationConfig).h();
    }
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
        // Without a network every button, including cancel, only passes R.string.str_check_net to
        // m_2.q and returns.
        if(!NetworkUtils.isNetworkAvailable(v())){
            m_2.q(R.string.str_check_net);
            return;
        }
        UMWeb web = new UMWeb(shareUrl);
        // An empty title or description is replaced by a single space, not left empty. An empty
        // thumbnail URL falls back to ic_launcher.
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
        if (TextUtils.isEmpty(shareThumbUrl)) {
            web.setThumb(new UMImage(v(), R.mipmap.ic_launcher));
        } else {
            web.setThumb(new UMImage(v(), ImageLoader.create(v()).buildUrl(shareThumbUrl, "")));
        }
        ShareAction shareAction = new ShareAction(v());
        // Each share button sets its platform and calls p() before share() runs below. The default
        // case leaves the platform unset.
        switch (view.getId()) {
            case R.id.btn_cancel:
                p();
                break;
            case R.id.btn_share_wechat:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                p();
                break;
            case R.id.btn_share_circle:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                p();
                break;
            case R.id.btn_share_qq:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                p();
                break;
            case R.id.btn_share_qzone:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                p();
                break;
            default:
                break;
        }
        // The share starts after the switch, using whatever platform was set above.
        shareAction.withMedia(web).setCallback(shareListener).share();
    }

    /**
     * Only onError and onCancel pass text to m_2.r. A null localized message appears as the text
     * "null" after "分享失败".
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            m_2.r("分享失败" + t.getLocalizedMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            m_2.r("已取消本次分享");
        }
    };

}
