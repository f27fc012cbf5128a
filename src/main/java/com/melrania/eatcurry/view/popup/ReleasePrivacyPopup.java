/*
 * Shows a bottom-anchored sheet of three visibility choices and passes the tapped one to a
 * PrivacySelectListener. The constructor sets bottom gravity and binds the three TextView fields.
 * Every tap goes through onViewClicked, which calls the listener method that matches the button id
 * and then closes the sheet. The show animation slides the sheet up into place and the dismiss
 * animation slides it back down, each over 500 ms.
 */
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

public class ReleasePrivacyPopup extends BasePopupWindow {

    @BindView(R.id.btn_open)
    public TextView mBtnOpen;
    @BindView(R.id.btn_self)
    public TextView mBtnSelf;
    @BindView(R.id.btn_friends)
    public TextView mBtnFriends;
    /**
     * Holds the receiver of the choice and stays null until setListener is called. It is read only
     * at click time, so it may be set after showPopupWindow().
     */
    public PrivacySelectListener listener;

    public ReleasePrivacyPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Fills mBtnOpen, mBtnSelf and mBtnFriends from getContentView(), the layout built by
        // onCreateContentView(), so it has to come after super(context).
        ButterKnifeUtil.bindView(this, getContentView());
        initView();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from 0 to 1, a downward slide of 500 ms; with bottom gravity this carries the
        // sheet off the lower edge.
        return getTranslateVerticalAnimation(0.0F, 1.0F, 500);
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Uses the same range as onCreateDismissAnimation() in reverse, so the two should be
        // changed together.
        return getTranslateVerticalAnimation(1.0F, 0.0F, 500);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_release_privacy);
    }

    private void initView() {
    }

    @OnClick({R.id.btn_open, R.id.btn_self, R.id.btn_friends})
    public void onViewClicked(View view) {
        // With no listener set the choice is dropped, but dismiss() below still runs for every
        // click.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.btn_open:
                    listener.onSelectOpen();
                    break;
                case R.id.btn_self:
                    listener.onSelectSelf();
                    break;
                case R.id.btn_friends:
                    listener.onSelectFriends();
                    break;
            }
        }
        dismiss();
    }

    public void setListener(PrivacySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of these methods runs per tap. It runs before dismiss(), while the sheet is
     * still showing.
     */
    public interface PrivacySelectListener {
        void onSelectSelf();

        void onSelectFriends();

        void onSelectOpen();
    }
}
