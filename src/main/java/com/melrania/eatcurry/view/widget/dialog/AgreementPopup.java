/*
 * Shows a centered consent popup whose text carries two tappable titles: one opens the user
 * agreement and the other the privacy policy, both through AgreementUtils. The constructor binds
 * the views, builds the styled text and installs it. The two buttons report to an
 * AgreementCallback set with setCallback. A click is dropped while ClickFilterUtils reports a fast
 * repeat, and the buttons do nothing until a callback is set.
 */
package com.melrania.eatcurry.view.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;

import app.util.AgreementUtils;
import app.util.ButterKnifeUtil;
import app.util.ClickFilterUtils;

import razerdp.basepopup.BasePopupWindow;

public class AgreementPopup extends BasePopupWindow {
    @BindView(R.id.tv_des) public TextView mTvDes;
    @BindView(R.id.btn_not) public TextView mBtnNot;
    @BindView(R.id.btn_confim) public TextView mBtnConfim;


    public AgreementPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Must run before mTvDes is used below, because the @BindView fields stay null until the
        // content view's views are bound.
        ButterKnifeUtil.bindView(this, getContentView());
        // 创建SpannableStringBuilder对象
        String str = "请你务必审慎阅读，充分理解“用户协议”和“隐私协议”各条款，包括但不限于：为了向你提供内容分析等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以再“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读" +
                "《用户协议》" + "," + "《隐私协议》" + "了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        // The span offsets below index this exact string. The prefix up to 你可阅读 is 107 characters,
        // so 《用户协议》 takes [107,113), the comma takes 113 and 《隐私协议》 takes [114,120). Any edit to
        // the text means recomputing both ranges.
        SpannableStringBuilder ss1 = new SpannableStringBuilder(str);
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView)view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
                AgreementUtils.openUserAgreement(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_03A9F4));      //设置颜色
                ds.setUnderlineText(false);      //设置下划线:false去掉超链接下划线
            }
        },107,113,0);//指定某个位置进行监听
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ((TextView)view).setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
                AgreementUtils.openPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_03A9F4));      //设置颜色
                ds.setUnderlineText(false);      //设置下划线:false去掉超链接下划线
            }
        },114,120,0);//指定某个位置进行监听
        mTvDes.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        mTvDes.setText(ss1);
    }

    @Override
    public View onCreateContentView() {
        // BasePopupWindow calls this to build the popup's content, and getContentView() in the
        // constructor returns that view.
        return createPopupById(R.layout.layout_dialog_agreement);
    }

    public interface AgreementCallback {
        public void onConfirm();
        public void onCancel();
    }

    /**
     * Receives the button results; it may stay null, and then onViewClicked ignores both buttons.
     */
    public AgreementCallback callback;

    @OnClick({R.id.btn_not, R.id.btn_confim})
    public void onViewClicked(View view) {
        // Neither branch dismisses the popup; closing it is left to the callback.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.btn_not:
                if (callback != null) callback.onCancel();
                break;
            case R.id.btn_confim:
                if (callback != null) callback.onConfirm();
                break;
        }
    }

    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }
}
