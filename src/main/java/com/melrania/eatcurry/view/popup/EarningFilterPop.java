/*
 * Shows a drop-down list of earning sort options and reports the chosen one to a FilterListener.
 * The constructor binds the option views, then marks as selected the TextView whose text matches
 * the caller's current choice. A tap on a bound option passes the fast-click filter and hands the
 * listener a fixed order-by string together with the option's displayed text. The popup then
 * dismisses itself. It slides in from the top and slides back up on dismiss.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.ClickFilterUtils;
import app.util.ButterKnifeUtil;
import app.util.KeyboardUtils;

import java.util.List;

import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * Class:       EarningFilterPop
 * Description: 收益筛选弹窗
 */
public class EarningFilterPop extends BasePopupWindow {
    /**
     * The label of the current choice, compared by exact text against each TextView in the
     * constructor; nothing reads it after that.
     */
    private String selectedText;

    /**
     * May be null; then option taps return early and onPopupShow is never called.
     */
    private FilterListener filterListener;

    public EarningFilterPop(Context context, String selectedText, FilterListener filterListener) {
        super(context);
        this.selectedText = selectedText;
        this.filterListener = filterListener;
        ButterKnifeUtil.bindView(this, getContentView());
        // Every TextView under getContentView() whose text equals selectedText is marked selected,
        // and all others are unselected. A null selectedText selects none.
        List<View> keyboardTextViewGroup = KeyboardUtils.getAllChildViews(getContentView());
        for (View textView : keyboardTextViewGroup) {
            if (textView instanceof TextView) {
                TextView view = (TextView) textView;
                String text = view.getText().toString();
                view.setSelected(TextUtils.equals(text, selectedText));
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_earning_filter_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // onPopupShow fires from this animation getter, so it runs each time
        // onCreateDismissAnimation() is called, before the animation starts.
        if (null != filterListener) {
            filterListener.onPopupShow();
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
     * The six ids map one-to-one to the cases below; adding an option needs an id here, a case
     * with its order-by string, and a matching TextView in the layout.
     */
    @OnClick({R.id.tvAllFilter, R.id.tvReleaseTime, R.id.tvCreateTime, R.id.tvPriceAmount, R.id.tvEarning, R.id.tvPayCount})
    public void onClick(TextView v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // With no listener, no option does anything, not even dismiss().
        if (null == filterListener) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAllFilter: {
                // tvAllFilter passes an empty order-by string rather than null, along with the
                // tapped view's text as shown.
                filterListener.onFilterSelected("", v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvReleaseTime: {
                // Each order-by string goes to the listener exactly as written, paired with the
                // displayed label, so the caller gets both the key and the text to show.
                filterListener.onFilterSelected("mst.ats", v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvCreateTime: {
                filterListener.onFilterSelected("cw.cts", v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvPriceAmount: {
                filterListener.onFilterSelected("sum(oi.price)", v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvEarning: {
                filterListener.onFilterSelected("sum(oi.price_raward)", v.getText().toString());
                dismiss();
            }
            break;
            case R.id.tvPayCount: {
                filterListener.onFilterSelected("count(oi.order_no)", v.getText().toString());
                dismiss();
            }
            break;
            // None of the bound ids reaches here, but any other TextView routed to onClick still
            // gets dismiss().
            default: {
                dismiss();
            }
        }
    }

    /**
     * onFilterSelected receives the order-by key and the option's text, and is called before
     * dismiss(); it is never called when a fast click is filtered out.
     */
    public interface FilterListener {
        void onFilterSelected(String orderBy, String selectText);

        void onPopupShow();
    }
}
