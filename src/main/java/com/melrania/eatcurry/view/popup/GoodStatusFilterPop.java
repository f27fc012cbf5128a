/*
 * Offers a drop-down list of goods status filters and reports the chosen status code and label to
 * a StatusFilterListener. The constructor stores the listener and binds the five option views. A
 * tap passes the fast-click filter, maps the tapped id to one of the STATUS_ constants, calls the
 * listener, then dismisses. The popup slides in from the top and slides back up on dismiss.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ClickFilterUtils;
import app.util.ButterKnifeUtil;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Class:       GoodStatusFilterPop
 * Description: 商品状态筛选弹窗
 */
public class GoodStatusFilterPop extends BasePopupWindow {
    /**
     * STATUS_ALL is -1 and the others run from 1 to 4; STATUS_FAILED is 3 and STATUS_OFFLINE is 4,
     * while the click switch lists offline before failed, so match by constant, not by case order.
     */
    public static final int STATUS_ALL = -1;
    public static final int STATUS_RELEASE = 1;
    public static final int STATUS_CHECKING = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_OFFLINE = 4;

    /**
     * May be null; then taps return before any case and onPopupShow is skipped.
     */
    private StatusFilterListener statusListener;


    public GoodStatusFilterPop(Context context, StatusFilterListener statusListener) {
        super(context);
        this.statusListener = statusListener;
        ButterKnifeUtil.bindView(this, getContentView());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_good_status_filter_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // onPopupShow runs each time onCreateDismissAnimation() builds its animation, before the
        // animation starts.
        if (null != statusListener) {
            statusListener.onPopupShow();
        }
        razerdp.util.animation.TranslationConfig config = new razerdp.util.animation.TranslationConfig();
        config.duration(300L);
        config.to(razerdp.util.animation.Direction.TOP);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.TranslationConfig config = new razerdp.util.animation.TranslationConfig();
        config.duration(300L);
        config.from(razerdp.util.animation.Direction.TOP);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
    }

    /**
     * Five ids, each with its own case below; a new option needs an id here, a case, a status
     * constant and a TextView in the layout.
     */
    @OnClick({R.id.tvAllStatus, R.id.tvReleaseStatus, R.id.tvCheckingStatus, R.id.tvOfflineStatus, R.id.tvFailedStatus})
    public void onClick(TextView v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // With no listener, taps do nothing, not even dismiss().
        if (null == statusListener) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAllStatus: {
                // Example: tapping tvAllStatus calls onStatusSelected(-1, its text) and then
                // dismiss().
                statusListener.onStatusSelected(STATUS_ALL, v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvReleaseStatus: {
                statusListener.onStatusSelected(STATUS_RELEASE, v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvCheckingStatus: {
                statusListener.onStatusSelected(STATUS_CHECKING, v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvOfflineStatus: {
                statusListener.onStatusSelected(STATUS_OFFLINE, v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvFailedStatus: {
                statusListener.onStatusSelected(STATUS_FAILED, v.getText().toString());
                dismiss();
            }
            break;
            // None of the bound ids reaches here; any other TextView still gets dismiss().
            default: {
                dismiss();
            }
        }
    }

    /**
     * onStatusSelected gets one of the STATUS_ values and the tapped option's text, and is called
     * before dismiss().
     */
    public interface StatusFilterListener {
        void onStatusSelected(int filterType, String selectText);

        void onPopupShow();
    }

}
