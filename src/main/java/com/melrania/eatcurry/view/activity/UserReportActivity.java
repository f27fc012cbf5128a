/*
 * Shows a report form for another user: the reporter picks one reason from a grid of radio
 * buttons, may add detail text shown against a 300-character counter, and submits through
 * UserPresenter. initListener attaches the length watcher and maps the checked button to a numeric
 * reportType, while initData creates the presenter and reads the reported user's id from the
 * intent. A report is sent only once reportType is non-zero. The page closes when the presenter
 * returns a result for the report request that passes checkResult.
 */
package com.melrania.eatcurry.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

import androidx.annotation.Nullable;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

/**
 * 用户 举报
 */
public class UserReportActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

  @BindView(R.id.back_img)
  public ImageView mBackImg;
  @BindView(R.id.title_center)
  public TextView mTitleCenter;
  @BindView(R.id.tv_right)
  public TextView mTvRight;
  @BindView(R.id.right_img)
  public ImageView mRightImg;
  @BindView(R.id.v_common_line)
  public View mVCommonLine;
  @BindView(R.id.tab_rl)
  public RelativeLayout mTabRl;
  @BindView(R.id.rb_laji)
  public RadioButton mRbLaji;
  @BindView(R.id.rb_shehuang)
  public RadioButton mRbShehuang;
  @BindView(R.id.rb_xujia)
  public RadioButton mRbXujia;
  @BindView(R.id.rb_renshen)
  public RadioButton mRbRenshen;
  @BindView(R.id.rb_youhai)
  public RadioButton mRbYouhai;
  @BindView(R.id.rb_weifa)
  public RadioButton mRbWeifa;
  @BindView(R.id.et_detail)
  public EditText mEtDetail;
  @BindView(R.id.ll_report_info)
  public LinearLayout mLlReportInfo;
  @BindView(R.id.btn_submit)
  public Button mBtnSubmit;
  @BindView(R.id.tv_num)
  public TextView mTvNum;
  @BindView(R.id.grid_layout)
  public GridRadioGroupContainer mGridLayout;

  /**
   * 0 means no reason has been chosen yet; the checked-change listener sets it to 1 through 6, and
   * submit refuses to send while it is still 0.
   */
  public int reportType = 0;
  /**
   * Stays 0 when the starting intent carries no u_user_id extra.
   */
  public long reportUserId;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_report);
    // Binding here fills the @BindView fields and hooks back_img and btn_submit to onViewClicked;
    // initListener and initData read those fields, so they depend on this having run.
    ButterKnife.bind(this);
  }

  @Override
  public void initListener() {
    super.initListener();
    // The counter shows "len/300" on mTvNum, for example "12/300" after twelve characters are
    // typed.
    mEtDetail.addTextChangedListener(new TextLengthWatcher(300, mTvNum, mEtDetail));
    mGridLayout.setCheckChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id outside the six cases leaves reportType at its previous value.
        switch (checkedId) {
          case R.id.rb_laji://垃圾广告
            reportType = 1;
            break;
          case R.id.rb_shehuang://色情低俗
            reportType = 2;
            break;
          case R.id.rb_xujia://涉嫌虚假
            reportType = 3;
            break;
          case R.id.rb_renshen://人身攻击
            reportType = 4;
            break;
          case R.id.rb_youhai://涉嫌危害安全
            reportType = 5;
            break;
          case R.id.rb_weifa://涉嫌违法
            reportType = 6;
            break;
        }
      }
    });
  }

  @Override
  public void initData() {
    // The presenter reports results back to this activity through the BaseView.DataCallback
    // methods below.
    mPresenter = new UserPresenter();
    mPresenter.attachView(this);
    initTitleBar(mTabRl, mTitleCenter, getString(R.string.str_report));
    reportUserId = getIntent().getLongExtra("u_user_id", 0L);
  }


  @Override
  public void showLoading() {
    LoadingDialogManager.show(this);
  }

  @Override
  public void hideLoading() {
    LoadingDialogManager.dismissLoadingDelayed();
  }

  @Override
  public void onError(Throwable e) {
    Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onRequestResult(String url, BaseObjectBean baseObjectBean) {
    // Results for other urls are ignored. For the report request, a result rejected by checkResult
    // keeps the page open so the user can submit again.
    switch (url) {
      case "app_user_report/report"://上传用户举报
        if (!checkResult(baseObjectBean)) {
          return;
        }
        closePage();
        break;
    }
  }

  @OnClick({R.id.back_img, R.id.btn_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        closePage();
        break;
      case R.id.btn_submit:
        // Blocks the request until a reason is picked; the detail text may be empty and is sent as
        // it stands.
        if (0 == reportType) {
          Toast.makeText(this, R.string.str_please_sel_report_type, Toast.LENGTH_SHORT).show();
          return;
        }
        final String reportContent = mEtDetail.getText().toString();
        mPresenter.reportUser(reportUserId, reportType, reportContent);
        break;
    }
  }

  /**
   * Updates a character counter after every edit and trims text beyond maxLength, but only when
   * the selection ends at or after the end of the text captured in beforeTextChanged.
   */
  public class TextLengthWatcher implements TextWatcher {
    public int maxLength = 0;
    public CharSequence lastText;
    public EditText editText;
    public TextView countView;

    public int selectionStart;
    public int selectionEnd;

    public TextLengthWatcher(int max, TextView textView, EditText editText) {
      this.maxLength = max;
      this.countView = textView;
      this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Keeps a reference to the text as it was before the change; afterTextChanged compares its
      // length with maxLength.
      lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      int len = s.length();
      countView.setText(len + "/" + maxLength);
      selectionStart = editText.getSelectionStart();
      selectionEnd = editText.getSelectionEnd();

      // Example with maxLength 300: if lastText holds 305 characters and the selection ends at
      // 305, s.delete(300, 305) leaves 300 characters and the cursor is clamped from 305 to 300.
      // With the selection ending earlier, nothing is trimmed.
      if (lastText.length() > maxLength) {// 输入的字符个数大于限制的字符个数，进行超出截断
        if (selectionEnd >= lastText.length()) {
          s.delete(maxLength, selectionEnd);
          int tempSelection = Math.min(selectionStart, s.length());// 保留删除字符后的光标，否则光标会在最前
          editText.setText(s);
          editText.setSelection(tempSelection);
        }
      }
    }
  }
}
