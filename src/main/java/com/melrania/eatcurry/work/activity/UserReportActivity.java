/*
 * Lets the user pick a report category and type optional details, then sends them through
 * ApiRequestPresenter with a user id read from the launching intent. initData sets up the
 * presenter and two listeners: text edits refresh a character counter, and a radio choice stores
 * the chosen button's text in reportType. Submitting requires a non-empty reportType. The server
 * reply comes back through onData, which shows a toast and closes the screen when the save
 * succeeds.
 */
package com.melrania.eatcurry.work.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

import app.util.ToastUtils;
import app.ui.base.PresenterFragment;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 举报用户
 */
public class UserReportActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    private long userId;
    @BindView(R.id.et_detail)
    public EditText mEtDetail;
    @BindView(R.id.tv_num)
    public TextView mTvNum;
    @BindView(R.id.grid_layout)
    public GridRadioGroupContainer mGridLayout;

    /**
     * Starts empty so onClick refuses to submit until a category has been chosen.
     */
    private String reportType = "";

    @Override
    public void handleIntent(Intent intent) {
        // Defaults to 0 when the intent carries no INTENT_USER_ID extra.
        userId = intent.getLongExtra("INTENT_USER_ID", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_report;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("举报");
        return titleBean;
    }

    @Override
    public void showError(String type, Throwable e) {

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
    public void onData(String type, BaseObjectBean data, Object postData) {
        switch (type) {
            // Matched against the request type string that the presenter reports. Only a response
            // that passes checkSuccess shows the toast and closes the screen.
            case "userReport/save":
                if (checkSuccess(data)) {
                    ToastUtils.show("提交成功");
                    closeActivity();
                }
                break;

        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        // The presenter is created and attached here, so onClick relies on initData having run
        // first.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        EditTextUtils.addAfterTextChangedListener(mEtDetail, s -> updateTextCount(s));
        this.mGridLayout.setCheckChangeListener((group, checkedId) -> onReportTypeChecked(group, checkedId));
    }

    private void updateTextCount(Editable s) {
        // Shows the current length against 300; for example, 42 characters display as 42/300.
        mTvNum.setText(s.length() + "/300");
    }

    private void onReportTypeChecked(RadioGroup group, int checkedId) {
        RadioButton button = findViewById(checkedId);
        // The category sent to the server is the button's visible label, not its id.
        reportType = button.getText().toString();
    }

    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        if (v.getId() == R.id.tvSubmit) {
            if (TextUtils.isEmpty(reportType)) {
                ToastUtils.show("请选择你想要投举报的类型");
                return;
            }
            // Details are trimmed and may be empty; only the category is required.
            String content = this.mEtDetail.getText().toString().trim();
            presenter.submitUserReport(reportType, content, userId);
        }
    }
}
