/*
 * Shows a merchant's H5 page in a web view under a header with the merchant's avatar, nickname,
 * identity badge and follow state, all read from the serialized user bean in the launch intent.
 * handleIntent stores that bean. initData fills the header, loads the bean's merchant URL and
 * exposes a JavascriptBridge to page script under the name "android". Header taps, the follow
 * toggle and the share popup go through onClick. Follow changes update the header, call
 * CommentUtil and post a UserAttentionEvent, which onEvent also receives from anywhere on the bus
 * to keep the header current. Back presses walk the web history first, and onDestroy tears the web
 * view down.
 */
package com.melrania.eatcurry.view.H5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.shop.MarketListBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.shop.activity.GoodDetailActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.X5WebView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.base.BaseActivity;
import app.util.CommentUtil;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.UserSession;

import org.greenrobot.eventbus.Subscribe;

import org.json.JSONObject;

public class MerchantH5Activity extends BaseActivity {
    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.ivAvator)
    public RoundedImageView ivAvator;
    @BindView(R.id.tvNickName)
    public MediumTextView tvNickName;
    @BindView(R.id.ivUserType)
    public ImageView ivUserType;
    @BindView(R.id.tvAttention)
    public MediumTextView tvAttention;
    @BindView(R.id.ivAttentioned)
    public ImageView ivAttentioned;
    @BindView(R.id.webView)
    public X5WebView webView;
    @BindView(R.id.title_center)
    public MediumTextView title_center;
    /**
     * Null when the intent carries no bean; most paths check it first, and with a null bean the
     * header is not filled and no page is loaded.
     */
    private MarketListBean.UserInfoViewsBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_h5;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // Hides the base title bar, because the layout's own header views (back_img, title_center,
        // ivShare) take its place.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The bean must have been put under this key as a Serializable of this type, or the cast
        // fails here.
        userInfo = (MarketListBean.UserInfoViewsBean) intent.getSerializableExtra("INTENT_BEAN");
    }

    @Override
    public void initData() {
        addStatusBarPadding(tabCardView);
        // Registration happens before the null check, so events are received even when no bean was
        // passed.
        EventBusUtils.register(this);
        if (userInfo != null) {
            bindUserInfo(userInfo);
            webView.setTextTitle(title_center);
            webView.loadUrl(userInfo.getMerchantH5Url());
            // Page script reaches this object as window.android; its token access is gated per
            // call by the bridge's origin check.
            webView.addJavascriptInterface(new JavascriptBridge(), "android");
        }
    }

    private void bindUserInfo(MarketListBean.UserInfoViewsBean userInfo) {
        // A userId of 0 hides the whole profile header and shows only the centre title; any other
        // id fills the header from the bean.
        if (userInfo.getUserId() != 0) {
            title_center.setVisibility(View.GONE);

            ImageLoader.create(activity)
                    .loadImage(userInfo.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_80");
            tvNickName.setText(userInfo.getNickName());
            // isFavorite 1 shows the follow button; any other value, such as the 2 that onEvent
            // writes after a follow, shows the followed icon.
            if (userInfo.getIsFavorite() != 1) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
            // identifyType 1 gets the star badge, 2 and 3 share the business badge, and anything
            // else, including 0, hides the badge.
            switch (userInfo.getIdentifyType()) {
                case 1:
                    ivUserType.setVisibility(View.VISIBLE);
                    ivUserType.setImageResource(R.mipmap.icon_star_vip);
                    break;
                case 2:
                case 3:
                    ivUserType.setVisibility(View.VISIBLE);
                    ivUserType.setImageResource(R.mipmap.icon_business_vip);
                    break;
                default:
                    ivUserType.setVisibility(View.GONE);
                    break;
            }
        } else {
            title_center.setVisibility(View.VISIBLE);
            ivAvator.setVisibility(View.GONE);
            tvNickName.setVisibility(View.GONE);
            ivUserType.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
            ivAttentioned.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.back_img, R.id.ivAvator, R.id.tvNickName, R.id.ivUserType, R.id.ivShare, R.id.tvAttention, R.id.ivAttentioned})
    public void onClick(View view) {
        // Drops a tap that ClickFilterUtils reports as too fast, on top of the debounce in the
        // binding's listeners.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.ivAvator:
            case R.id.tvNickName:
            // All three header views open the same user center, keyed by the bean's userId.
            case R.id.ivUserType:
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("INTENT_USER_ID", userInfo.getUserId());
                    navigateWithBundle(UserCenterActivity.class, bundle);
                }
                break;
            case R.id.ivAttentioned:
                if (userInfo != null) {
                    // If redirectToLoginIfNeeded returns true, the tap ends here without showing
                    // the popup.
                    if (UserSession.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    // cancelAttention is passed as the popup's callback, so nothing changes until
                    // the popup invokes it.
                    new CancelAttentionPopup(activity, this::cancelAttention).showPopupWindow();
                }
                break;
            case R.id.tvAttention:
                if (userInfo != null) {
                    if (UserSession.redirectToLoginIfNeeded(activity)) {
                        return;
                    }
                    // The header switches to the followed icon at once, then the follow is sent
                    // and broadcast. Unless the merchant is the logged-in user, this screen's own
                    // onEvent also receives the event and sets isFavorite to 2.
                    ivAttentioned.setVisibility(View.VISIBLE);
                    tvAttention.setVisibility(View.GONE);
                    CommentUtil.toggleUserRelation(true, userInfo.getUserId());
                    EventBusUtils.post(new UserAttentionEvent(userInfo.getUserId(), true));
                }
                break;
            case R.id.ivShare:
                if (userInfo != null) {
                    ShareH5Popup popup = new ShareH5Popup(activity);
                    // The share title is fixed, while the description, link and thumbnail come
                    // from the merchant fields of the bean.
                    popup.setShareTitle("商家故事");
                    popup.setShareDescription(userInfo.getMerchantSlogan());
                    popup.setShareUrl(userInfo.getMerchantH5Url());
                    popup.setShareThumbUrl(userInfo.getMerchantHeadImage());
                    popup.showPopupWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of the follow branch: it shows the follow button again, sends the unfollow and posts
     * an event that makes onEvent set isFavorite back to 1.
     */
    private void cancelAttention(View view) {
        ivAttentioned.setVisibility(View.GONE);
        tvAttention.setVisibility(View.VISIBLE);
        CommentUtil.toggleUserRelation(false, userInfo.getUserId());
        EventBusUtils.post(new UserAttentionEvent(userInfo.getUserId(), false));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history and closes the screen only when the web
        // view has nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) //Android 3.0之后的版本（含3.0）
        {
            // Keeps the web view's pause and resume in step with the activity's own lifecycle.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) //Android 3.0之后的版本（含3.0）
        {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {

            // Detaches the web view from its parent, stops loading, turns off script and clears
            // its state before destroy; super.onDestroy runs only after all of that.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();

        }

        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UserAttentionEvent userAttentionEvent) {
        // Reacts only to events for this merchant and ignores them when the merchant is the
        // logged-in user. Example: an event for userId 42 with attention true, on merchant 42's
        // page viewed by user 7, sets isFavorite to 2 and shows the followed icon.
        if (userInfo != null && userAttentionEvent.getUserId() == userInfo.getUserId() && userInfo.getUserId() != UserSession.getUserId()) {
            userInfo.setIsFavorite(userAttentionEvent.isAttention() ? 2 : 1);
            if (userInfo.getIsFavorite() != 1) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    public class JavascriptBridge {
        public JavascriptBridge() {
        }

        @JavascriptInterface
        public String getToken() {
            // The token is returned only when isOwnOrigin accepts the current page; otherwise
            // script gets an empty string.
            if (!isOwnOrigin()) {
                return "";
            }
            return UserSession.getToken();
        }

        private boolean isOwnOrigin() {
            // With no bean, null is passed as the expected URL, and the decision is left to
            // WebOrigin.matches.
            return WebOrigin.matches(MerchantH5Activity.this, webView, userInfo == null ? null : userInfo.getMerchantH5Url());
        }

        @JavascriptInterface
        public String getUserId() {
            // Returned as decimal text, e.g. userId 42 gives "42".
            return String.valueOf(userInfo.getUserId());
        }

        @JavascriptInterface
        public void toGoodsDetail(String groupInfo) {
            runOnUiThread(() -> {
                openGoodDetail(groupInfo);
            });
        }

        @JavascriptInterface
        public void skipToShowcase() {
            runOnUiThread(() -> {
                openShowcase();
            });
        }

        @JavascriptInterface
        public void userCenter(String userId) {
            runOnUiThread(() -> {
                openUserCenter(userId);
            });
        }

        private void openShowcase() {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_USER_ID", userInfo.getUserId());
            bundle.putString("INTENT_NAME", userInfo.getNickName());
            navigateWithBundle(UserShowCaseActivity.class, bundle);
        }

        private void openGoodDetail(String groupInfo) {
            // Expects JSON text with string fields sourceId and spuId; for example,
            // {"sourceId":"s1","spuId":"p9"} opens GoodDetailActivity with those two extras. Empty
            // input does nothing. Malformed JSON or a missing key throws inside the try, where it
            // is only logged, so no screen opens.
            if (!TextUtils.isEmpty(groupInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(groupInfo);
                    String sourceId = jsonObject.getString("sourceId");
                    String spuId = jsonObject.getString("spuId");

                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_SOURCEID", sourceId);
                    bundle.putString("INTENT_SPUID", spuId);
                    navigateWithBundle(GoodDetailActivity.class, bundle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private void openUserCenter(String userId) {
            // An id that does not parse as a long, e.g. "abc" or null, leaves userIds at 0, and
            // the user center still opens with id 0.
            long userIds = 0;
            try {
                userIds = Long.valueOf(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_USER_ID", userIds);
            navigateWithBundle(UserCenterActivity.class, bundle);
        }
    }
}
