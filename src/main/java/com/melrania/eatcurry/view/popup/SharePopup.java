/*
 * Bottom share sheet for one piece of content. It shares a web link to a chosen platform, starts
 * VideoReportActivity, deletes the content after a confirm dialog, or changes its visibility. The
 * constructor stores the ContentBean, hides the delete and visibility buttons unless the stored
 * user id matches the content's author, and creates the UserPresenter. Every tap goes through
 * onViewClicked, which checks the network and the content and builds the link. It then either
 * handles the button itself or picks a platform for a ShareAction whose outcome goes to
 * shareListener. Visibility changes go through ReleasePrivacyPopup and PrivacyHandler.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.view.activity.LoginVideoActivity;
import com.melrania.eatcurry.view.activity.VideoReportActivity;
import com.kongzue.dialog.v3.MessageDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.util.ActivityUtils;
import app.api.ResultCallback;
import app.common.core.presenter.UserPresenter;
import app.util.ButterKnifeUtil;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.SpUtils;
import app.common.core.view.popup.DeleteWorksCallback;

import razerdp.basepopup.BasePopupWindow;

public class SharePopup extends BasePopupWindow {
    @BindView(R.id.btn_share_circle)
    public TextView mBtnShareCircle;
    @BindView(R.id.btn_share_wechat)
    public TextView mBtnShareWechat;
    @BindView(R.id.btn_share_qq)
    public TextView mBtnShareQq;
    @BindView(R.id.btn_share_weibo)
    public TextView mBtnShareWeibo;
    @BindView(R.id.btn_save_photo)
    public TextView mBtnSavePhoto;
    @BindView(R.id.btn_copy_like)
    public TextView mBtnCopyLike;
    @BindView(R.id.btn_delete)
    public TextView mBtnDelete;
    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;
    @BindView(R.id.btn_see)
    public TextView mBtnSee;

    /**
     * Receives the share SDK's outcome for the ShareAction built in onViewClicked. It is created
     * during field initialisation, but it reads presenter and content only when called, which is
     * after the constructor has set them.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Records the share under the stored user id (0L if none is stored) and the content's
            // id. A failed record reaches only onMessage, which does nothing.
            if (content != null) {
                presenter.recordShare(((Long) SpUtils.get("user_id", 0L)).longValue(),
                        content.getId(), getContext(), new ResultCallback() {
                    @Override
                    public void onPair(String msg, String bodyData) {
                        // dismiss() runs only after the share record succeeds.
                        dismiss();
                    }

                    @Override
                    public void onMessage(String msg) {

                    }
                });
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(),"分享失败" + t.getLocalizedMessage(),Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "已取消本次分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Created in the constructor and shared by the share record, the delete request and the
     * visibility requests.
     */
    public UserPresenter presenter;
    /**
     * The content this sheet acts on. Its id goes into the link, the report extras and every
     * presenter call.
     */
    public ContentBean content;

    /**
     * bean must be non-null and must have a user, because its author id is read in this
     * constructor.
     */
    public SharePopup(Context context, ContentBean bean) {

        super(context);
        ButterKnifeUtil.bindView(this, getContentView());

        this.content = bean;

        // Only the author may delete the works or change its visibility
        long userID = (Long) SpUtils.get("user_id", 0L);
        // Example: with no stored user_id the default 0L is compared, so for any content whose
        // author id is not 0 both buttons are hidden. INVISIBLE rather than GONE keeps the other
        // buttons in their places.
        if (content.getUser().getId() != userID) {
            mBtnDelete.setVisibility(View.INVISIBLE);
            mBtnSee.setVisibility(View.INVISIBLE);
        }
        presenter = new UserPresenter();

        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // A 500 ms downward slide off the bottom edge, which onCreateShowAnimation reverses.
        return getTranslateVerticalAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0F, 0.0F, 500);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_share);
    }

    /**
     * The handler applies its gates in order: network, then content, then a login check for most
     * buttons. Only the four share buttons break out of the switch to reach the ShareAction at the
     * end; every other case returns inside it.
     */
    @OnClick({R.id.btn_share_circle, R.id.btn_share_wechat, R.id.btn_share_qq,
            R.id.btn_share_weibo, R.id.btn_save_photo, R.id.btn_copy_like,
            R.id.btn_delete, R.id.btn_cancel, R.id.btn_see})
    public void onViewClicked(View view) {

        // Without a network connection every button but report and cancel is blocked, and nothing
        // else in the handler runs then.
        if (view.getId() != R.id.btn_copy_like && view.getId() != R.id.btn_cancel && !NetworkUtils.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), R.string.str_check_net,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (content == null) {
            Toast.makeText(getContext(), R.string.str_not_get_video,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        UMWeb web;
        // Works type 1 gets the picture share page. Any other value, 0 included, gets the video
        // share page. Both pages are keyed by the content id.
        if (content.getWorksType() == 1) {
            web = new UMWeb("http://page.sharehost.example/share/picture-share.html?worksId=" + content.getId());
        } else {
            web = new UMWeb("http://page.sharehost.example/share/video-share.html?worksId=" + content.getId());
        }
        web.setTitle(content.getTitle());
        web.setDescription("我在吃咖APP 里遇到很多有趣的吃货 快来看看吧");
        web.setThumb(new UMImage(getContext(), content.getPicture()));

        boolean isLogin;
        // Built for every tap, but used only by the four share cases that break out of the switch.
        ShareAction action = new ShareAction(getContext());
        switch (view.getId()) {
            case R.id.btn_share_circle:
                // Each share case reads is_login with false as the default. A missing flag
                // therefore counts as logged out and opens LoginVideoActivity without sharing, and
                // the sheet stays open because the return comes before dismiss().
                isLogin = (Boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    getContext().startActivity(new Intent(getContext(), LoginVideoActivity.class));
                    return;
                }
                action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

                // dismiss() comes before share() below, so the sheet is already closing when the
                // chosen platform takes over.
                dismiss();
                break;
            case R.id.btn_share_wechat:
                isLogin = (Boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    getContext().startActivity(new Intent(getContext(), LoginVideoActivity.class));
                    return;
                }
                action.setPlatform(SHARE_MEDIA.WEIXIN);

                dismiss();
                break;
            case R.id.btn_share_qq:
                isLogin = (Boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    getContext().startActivity(new Intent(getContext(), LoginVideoActivity.class));
                    return;
                }
                action.setPlatform(SHARE_MEDIA.QQ);

                dismiss();
                break;
            case R.id.btn_share_weibo:
                isLogin = (Boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    getContext().startActivity(new Intent(getContext(), LoginVideoActivity.class));
                    return;
                }
                action.setPlatform(SHARE_MEDIA.QZONE);

                dismiss();
                break;
            case R.id.btn_save_photo:
                // Returns at once with a toast; no share and no dismiss happen.
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_SHORT).show();
                return;
            case R.id.btn_copy_like:
                Bundle bundle = new Bundle();
                // Passes the content id as a long under u_video_id to VideoReportActivity. This
                // case makes no login check.
                bundle.putLong("u_video_id", content.getId());
                getContext().startActivity(new Intent(getContext(), VideoReportActivity.class).putExtras(bundle));
                dismiss();
                return;
            case R.id.btn_delete:
                isLogin = (Boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    getContext().startActivity(new Intent(getContext(), LoginVideoActivity.class));
                    return;
                }
                // The cast requires the popup's context to be an AppCompatActivity; any other
                // context throws ClassCastException here. Inside the OK lambda, this is the
                // SharePopup, so DeleteWorksCallback is built on this popup.
                MessageDialog.show((androidx.appcompat.app.AppCompatActivity) getContext(), R.string.str_empty, R.string.str_hit_delete_video, R.string.str_confirm, R.string.str_cancel).setOkButton((baseDialog, v) -> {
                    presenter.deleteWorks(content.getId(), getContext(), new DeleteWorksCallback(this));
                    return false;
                });
                // dismiss() runs as soon as the dialog is shown, before the user answers.
                dismiss();
                return;
            case R.id.btn_see:
                isLogin = (Boolean) SpUtils.get("is_login", false);
                if (!isLogin) {
                    getContext().startActivity(new Intent(getContext(), LoginVideoActivity.class));
                    return;
                }
                // The listener is attached just after showPopupWindow(). This works because the
                // new popup reads it only when one of its buttons is clicked, and that cannot
                // happen before this handler returns.
                ReleasePrivacyPopup popup = new ReleasePrivacyPopup(getContext());
                popup.showPopupWindow();
                popup.setListener(new PrivacyHandler(content.getId()));
                dismiss();
                return;
            case R.id.btn_cancel:
                dismiss();
                return;
        }
        // Only the four share cases get here, each having set a platform. The link, title,
        // description and thumbnail built above travel as the media, and the outcome arrives at
        // shareListener.
        action.withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    // Visibility codes sent to the server: 0 public, 1 friends, 2 only me
    public class PrivacyHandler implements ReleasePrivacyPopup.PrivacySelectListener {
        /**
         * Id of the content whose visibility is changed. It is fixed when the handler is created
         * in the btn_see case.
         */
        public long videoId;

        public PrivacyHandler(long videoId) {
            this.videoId = videoId;
        }

        @Override
        public void onSelectSelf() {
            presenter.setWorksPrivacy(2, videoId, getContext(),
                    new SettingResultCallback());
        }

        @Override
        public void onSelectFriends() {
            presenter.setWorksPrivacy(1, videoId, getContext(),
                    new SettingResultCallback());
        }

        @Override
        public void onSelectOpen() {
            presenter.setWorksPrivacy(0, videoId, getContext(),
                    new SettingResultCallback());
        }

        /**
         * As an inner class of an inner class, its calls to dismiss(), getContext() and presenter
         * resolve to the enclosing SharePopup.
         */
        public class SettingResultCallback implements ResultCallback {
            public SettingResultCallback() {
            }

            @Override
            public void onPair(String msg, String bodyData) {
                // dismiss() runs before the body is parsed, so it runs whatever the code turns out
                // to be.
                dismiss();
                // bodyData is parsed as a BaseObjectBean. Only code 200 counts as success; any
                // other code shows the failure toast.
                BaseObjectBean bean = JsonUtils.fromJson(bodyData, BaseObjectBean.class);
                if (bean.getCode() == 200) {
                    Toast.makeText(getContext(), R.string.str_setting_success,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.str_setting_failed,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onMessage(String msg) {
                // The onMessage path shows the same failure text as a non-200 code.
                Toast.makeText(getContext(), R.string.str_setting_failed,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
