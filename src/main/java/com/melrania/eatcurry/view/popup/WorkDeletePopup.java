/*
 * Shows a bottom action sheet for a work with delete and cancel choices and an optional update
 * choice, sliding in and out over 300 ms. Cancel and update dismiss the sheet at once, with update
 * first calling the listener's onUpdate. Delete opens a confirmation dialog instead, and only that
 * dialog's button callback calls onDelete and then dismisses the sheet.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.UserSession;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

import razerdp.basepopup.BasePopupWindow;

public class WorkDeletePopup extends BasePopupWindow {
    /**
     * Optional; each call site checks it for null.
     */
    private WorkDeletePopup.OnWorkDeleteListener listener;

    @BindView(R.id.tvUpdate)
    public MediumTextView tvUpdate;

    public WorkDeletePopup(Context context, WorkDeletePopup.OnWorkDeleteListener listener, boolean canUpdate) {
        super(context);
        this.listener = listener;
        ButterKnifeUtil.bindView(this, this.getContentView());
        // 80 == Gravity.BOTTOM
        this.setPopupGravity(Gravity.BOTTOM);
        // Update is shown only when canUpdate is true and the session has an identify type above 1
        // or a level of 3 or more. For example, type 1 with level 3 qualifies, but type 1 with
        // level 2 doesn't. Otherwise tvUpdate keeps whatever visibility the layout gives it.
        if ((UserSession.getIdentifyType() > 1 || UserSession.getLevel() >= 3) && canUpdate) {
            this.tvUpdate.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateContentView() {
        return this.createPopupById(R.layout.popup_work_delete_layout);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.to(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toDismiss();
    }

    @OnClick({R.id.tvDelete, R.id.tvCancel, R.id.tvUpdate})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvDelete:
                // The cast needs the popup's context to be an AppCompatActivity.
                DialogUtil.showConfirm((AppCompatActivity) this.getContext(), "确定要删除此作品吗？", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Runs only from the dialog's button callback, and the sheet stays open
                        // until then.
                        if (WorkDeletePopup.this.listener != null) {
                            WorkDeletePopup.this.listener.onDelete();
                        }

                        WorkDeletePopup.this.dismiss();
                        return false;
                    }
                });
                break;
            case R.id.tvCancel:
                this.dismiss();
                break;
            case R.id.tvUpdate:
                if (this.listener != null) {
                    // Unlike delete, update needs no confirmation.
                    this.listener.onUpdate();
                }

                this.dismiss();
        }

    }

    @Override
    public Animation onCreateShowAnimation() {
        TranslationConfig config = new TranslationConfig();
        config.duration(300L);
        config.from(Direction.BOTTOM);
        return AnimationHelper.asAnimation().withTranslation(config).toShow();
    }

    public interface OnWorkDeleteListener {
        void onUpdate();

        void onDelete();
    }
}
