/*
 * Bottom sheet for changing the phone number: it shows the new number and offers confirm and
 * cancel. The constructor stores both numbers and then calls init(). init() looks up the three
 * views by id, writes newMobile into tv_mobile and registers this class as the click listener for
 * both buttons. onClick then acts by view id.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.activity.mine.EditMobileActivity;

import app.util.ActivityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom popup that shows newMobile. On confirm it opens EditMobileActivity with both numbers; on
 * cancel it only calls dismiss().
 */
public class EditMobilePopup extends BasePopupWindow implements View.OnClickListener {
    public String newMobile;
    public String mobile;

    public EditMobilePopup(Context context, String newMobile, String mobile) {
        super(context);

        // Both numbers are stored before init() runs, because init() reads newMobile for the text
        // view.
        this.newMobile = newMobile;
        this.mobile = mobile;

        setPopupGravity(Gravity.BOTTOM);
        init();
    }

    private void init() {
        TextView tvMobile, btnUpdateMobile, btnCancel;

        tvMobile = findViewById(R.id.tv_mobile);
        btnUpdateMobile = findViewById(R.id.btn_update_mobile);
        btnCancel = findViewById(R.id.btn_cancel);

        // TextView.setText shows an empty field for a null value, so a null newMobile gives a
        // blank number here.
        tvMobile.setText(newMobile);
        btnUpdateMobile.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    // 淡入动画
    @Override
    public Animation onCreateDismissAnimation() {
        // Hiding slides the content from offset 0.0 to 1.0 over 500 ms; showing runs the reverse.
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    // 淡出动画
    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_edit_mobile);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two buttons match no case and are ignored.
        switch (view.getId()) {
            case R.id.btn_update_mobile:
                Bundle bundle = new Bundle();
                // Whoever reads these extras must use these exact key strings:
                // account_updata_mobile holds newMobile and account_mobile holds the current
                // number.
                bundle.putString("account_updata_mobile", this.newMobile);
                bundle.putString("account_mobile", this.mobile);
                getContext().startActivity(new Intent(getContext(), EditMobileActivity.class).putExtras(bundle));

                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
