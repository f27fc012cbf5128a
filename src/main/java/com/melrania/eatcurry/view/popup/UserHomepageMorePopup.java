package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用户主页更多操作：拉黑（或移出黑名单）、举报
 */
public class UserHomepageMorePopup extends BasePopupWindow {
    @BindView(R.id.btn_black_list)
    public TextView mBtnBlackList;

    public interface MorePopupCallback {
        /**
         * The blacklist item was tapped; the page asks for confirmation.
         */
        void showBlackListDialog();

        void gotoReport();
    }

    public MorePopupCallback callback;

    /**
     * blackListType 0 offers to blacklist the user, any other value to take them off the
     * blacklist.
     */
    public UserHomepageMorePopup(Context context, int blackListType) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());
        mBtnBlackList.setText(blackListType == 0 ? "拉黑" : "移出黑名单");
    }

    public void setCallback(MorePopupCallback callback) {
        this.callback = callback;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_user_homepage_more);
    }

    @OnClick({R.id.btn_black_list, R.id.btn_report, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_black_list:
                // The popup stays open; the page dismisses it once the user confirms.
                if (callback != null) {
                    callback.showBlackListDialog();
                }
                break;
            case R.id.btn_report:
                dismiss();
                if (callback != null) {
                    callback.gotoReport();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
