/*
 * Collects a feedback text and submits it. A text watcher keeps a character count and the submit
 * button's selected state in step with the input. A tap on submit checks for empty text before
 * calling submitFeedback. A successful feedback/feedback response shows a success tip dialog, and
 * dismissing that dialog closes the page. Loading and error feedback go through
 * LoadingDialogManager and a toast.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.kongzue.dialog.v3.TipDialog;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;
import app.util.ClickFilterUtils;

public class OpinionActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;

    @Override
    public void onRequestSuccess(String url, BaseObjectBean data) {
        switch (url) {
            case "feedback/feedback":
                if (isSuccess(data)) {
                    // The page closes only once the success dialog is dismissed; on a failed
                    // response nothing is shown here and the user can edit and send again.
                    TipDialog.show(this, R.string.str_submit_suceess_thank_opinion, TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> {
                        closeActivity();
                    });
                }
                break;
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit; for example, 12 characters give the label 12/300.
                int length = editable.length();
                tvNum.setText(length + "/300");
                // Selected marks the empty state: text present clears it, and an empty box sets it
                // again, matching what initData sets before any typing.
                if (length > 0) {
                    tvSubmit.setSelected(false);
                } else {
                    tvSubmit.setSelected(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_opinion));
        // Starts selected because the box is empty until the watcher sees the first edit.
        tvSubmit.setSelected(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Shows the exception's message; msg is not used.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back_img, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // When ClickFilterUtils.isFastClick returns true the tap is dropped before any action
        // runs.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.tvSubmit:
                //提交
                String content = mEtContent.getText().toString();
                // Only an empty string is refused here; text made only of spaces passes this check
                // and is sent unchanged.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, R.string.str_please_input_opinion_content, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.submitFeedback(content);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
