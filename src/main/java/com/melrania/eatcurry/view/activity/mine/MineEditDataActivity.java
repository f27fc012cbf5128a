/*
 * Runs one screen that edits either the nickname or the personal introduction, chosen by the
 * "type" intent extra: "nick" shows the nickname box and any other value shows the introduction
 * box. initData creates and attaches the UserPresenter, fills the visible box from the "value"
 * extra, sets the title and shows the keyboard. initListener attaches a TextLimitWatcher to each
 * box, which keeps a "length/max" counter and trims overflow. Tapping the right title text sends
 * updateUserInfo with "nickName" or "description". When "user/updateUserInfo" succeeds, the
 * entered text is returned as "result_content" with RESULT_OK and the screen closes. editType is
 * set once in initData and is read by the click handler and by the response handler.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.util.ActivityUtils;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

public class MineEditDataActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.fl_nick)
    public LinearLayout mFlNick;
    @BindView(R.id.et_detail)
    public EditText mEtDetail;
    @BindView(R.id.tv_detail_num)
    public TextView mTvDetailNum;
    @BindView(R.id.fl_detail)
    public FrameLayout mFlDetail;
    /**
     * Limits shown after the slash in each counter: 300 characters for the introduction and 12 for
     * the nickname.
     */
    public int detailMaxLength = 300;
    public int nickMaxLength = 12;

    /**
     * Either "nick" or another value meaning the introduction; every later branch compares it with
     * "nick".
     */
    public String editType;

    @Override
    public void initListener() {
        super.initListener();
        // Each box gets its own watcher with its own limit and counter view, so the two boxes
        // never share state.
        mEtDetail.addTextChangedListener(new TextLimitWatcher(detailMaxLength, mTvDetailNum, mEtDetail));

        mEtContent.addTextChangedListener(new TextLimitWatcher(nickMaxLength, mTvNum, mEtContent));
    }

    /**
     * Updates a "length/max" counter after each edit and trims text that has gone past maxLength.
     * beforeTextChanged stores the text it is given in lastText, and afterTextChanged tests the
     * length of lastText against maxLength.
     */
    public class TextLimitWatcher implements TextWatcher {
        public int maxLength = 0;
        public TextView countView;
        public EditText editText;

        public TextLimitWatcher(int maxLength, TextView countView, EditText mEtContent) {
            this.maxLength = maxLength;
            this.countView = countView;
            editText = mEtContent;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Saved only so afterTextChanged can check its length; onTextChanged does nothing.
            lastText = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        public CharSequence lastText;
        /**
         * Read from the EditText after every edit; selectionStart is used to put the cursor back
         * after trimming.
         */
        public int selectionStart, selectionEnd;

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // Written from the length after the edit and before any trimming, so it reflects the
            // untrimmed text at this point.
            countView.setText(length + "/" + maxLength);
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();

            //超出规定内容，恢复原样
            if (lastText.length() > maxLength) {
                // Trims only when the cursor end is at or past the end of lastText, which is the
                // case when typing at the end. If the cursor is earlier in the text, nothing is
                // removed.
                if (selectionEnd >= lastText.length()) {
                    // Removes text from index maxLength up to the cursor. With maxLength 12
                    // and the cursor at 14, characters 12 and 13 are removed.
                    editable.delete(maxLength, selectionEnd);
                    // Clamps the old cursor to the shortened text so setSelection stays in range.
                    // For example, a start of 14 in text now 12 long becomes 12.
                    int tempSelection = Math.min(selectionStart, editable.length());
                    // Writes the trimmed text back into the field and then restores the cursor,
                    // because the cursor position is not kept across setText.
                    editText.setText(editable);
                    editText.setSelection(tempSelection);
                }
            }
        }
    }

    @Override
    public void initData() {
        // The presenter must exist and be attached before the first click, since onViewClicked
        // calls it without a null check.
        presenter = new UserPresenter();
        presenter.attachView(this);

        mTvRight.setText("完成");
        // The caller must supply a "type" extra, because the equals call below is made on
        // editType.
        editType = getIntent().getStringExtra("type");
        if (editType.equals("nick")){
            //设置昵称界面
            addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "设置昵称");
            mEtContent.setText(getIntent().getStringExtra("value"));
            String etNickName = getIntent().getStringExtra("value");
            // The counter is set directly from the extra, so "Tom" shows 3/12. An empty or missing
            // value leaves the counter text unchanged.
            if (!TextUtils.isEmpty(etNickName)) {
                mTvNum.setText(etNickName.length()+"/"+nickMaxLength);
            }
            mFlNick.setVisibility(View.VISIBLE);
            mFlNick.setFocusable(true);
            mFlNick.requestFocus();
            mFlDetail.setVisibility(View.GONE);
        }else {
            //设置个人介绍界面
            addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, "设置个人介绍");
            mEtDetail.setText(getIntent().getStringExtra("value"));
            String etNickName = getIntent().getStringExtra("value");
            if (!TextUtils.isEmpty(etNickName)) {
                mTvDetailNum.setText(etNickName.length()+"/"+detailMaxLength);
            }
            mFlNick.setVisibility(View.GONE);
            mFlDetail.setVisibility(View.VISIBLE);
            mFlDetail.setFocusable(true);
            mFlDetail.requestFocus();
        }

        // Opens the keyboard for the box that just requested focus.
        ActivityUtils.showSoftInput((Context) this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String msg, Throwable e) {
        // The toast shows the exception's own message, and the msg parameter is not used.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back_img, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.tv_right:
                // An empty nickname is stopped here with a toast and no request is sent. The
                // introduction has no such check and may be sent empty.
                if (editType.equals("nick")){
                    //获取用户输入的名字
                    String etNickName = mEtContent.getText().toString();
                    if (TextUtils.isEmpty(etNickName)) {
                        Toast.makeText(this, R.string.str_please_input_nick, Toast.LENGTH_SHORT).show();
                    } else {
                        //更新用户昵称
                        presenter.updateUserInfo("nickName", etNickName);
                    }
                }else {
                    //获取用户输入的个人介绍
                    String etNickName = mEtDetail.getText().toString();
                    //更新个人介绍
                    presenter.updateUserInfo("description", etNickName);
                }

                break;
        }
    }

    @Override
    public void onRequestSuccess(String interfaceFlag, BaseObjectBean responseBean) {
        switch (interfaceFlag) {
            case "user/updateUserInfo":
                // A response that is not a success leaves the screen open and sets no result.
                if (isSuccess(responseBean)) {
                    if (editType.equals("nick")){
                        Intent intent = new Intent();
                        // The result is read from the field when the response arrives, not from
                        // the text captured at the click.
                        intent.putExtra("result_content", mEtContent.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("result_content", mEtDetail.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                    }
                    closeActivity();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_edit_data;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * Intent handling and retry do nothing here; the extras are read in initData instead.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
