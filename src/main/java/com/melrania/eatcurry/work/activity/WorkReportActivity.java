/*
 * Lets the user report a work by choosing a report type from a radio grid, adding an optional
 * detail text and submitting. initData attaches an ApiRequestPresenter and hooks up the text
 * counter and the radio selection. handleIntent supplies the WorksListBean whose id is sent.
 * Submitting passes the chosen type's label, the trimmed detail and the works id to
 * submitWorksReport. The reply arrives in onData under the tag cmsWorks/saveReport, where a
 * success check shows a toast and closes the screen.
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
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

import app.util.ToastUtils;

import app.ui.base.PresenterActivity;
import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.util.ClickFilterUtils;
import app.util.EditTextUtils;
import app.ui.dialog.LoadingDialogManager;

/**
 * 举报界面
 */
public class WorkReportActivity extends PresenterActivity<ApiRequestPresenter>
        implements ApiCallback {

    @BindView(R.id.et_detail)
    public EditText mEtDetail;

    @BindView(R.id.tv_num)
    public TextView mTvNum;

    @BindView(R.id.grid_layout)
    public GridRadioGroupContainer mGridLayout;

    /**
     * Holds the checked radio button's label text. It stays empty until a choice is made, and
     * while empty it blocks submission.
     */
    private String reportType = "";
    private WorksListBean worksBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_report;
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // The counter refreshes after each edit. This code only displays the length against 300,
        // for example 12 typed characters show "12/300".
        EditTextUtils.addAfterTextChangedListener(mEtDetail, this::updateContentCount);
        mGridLayout.setCheckChangeListener(this::onReportTypeChecked);
    }

    private void updateContentCount(Editable editable) {
        mTvNum.setText(editable.length() + "/300");
    }

    @Override
    public void handleIntent(Intent intent) {
        // Reads the reported work from the INTENT_BEAN extra, and submission sends its getWorksId.
        worksBean = (WorksListBean) intent.getSerializableExtra("INTENT_BEAN");
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("举报");
        return titleBean;
    }

    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        // When ClickFilterUtils reports a fast click, the handler ends before any validation.
        if (ClickFilterUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (TextUtils.isEmpty(reportType)) {
                    ToastUtils.show("请选择你想要投举报的类型");
                    return;
                }

                // The detail is trimmed and may be empty, because only the report type is
                // required.
                String detail = mEtDetail.getText().toString().trim();
                presenter.submitWorksReport(reportType, detail, worksBean.getWorksId());
                break;
        }
    }

    @Override
    public void onData(String tag, BaseObjectBean data, Object o) {
        switch (tag) {
            // Matches the tag of the report submission. The toast and closing happen only when
            // checkSuccess accepts the response.
            case "cmsWorks/saveReport":
                if (checkSuccess(data)) {
                    ToastUtils.show("提交成功");
                    closeActivity();
                }
                break;
        }
    }

    private void onReportTypeChecked(RadioGroup group, int checkedId) {
        // findViewById resolves the checked id to its RadioButton, and that button's visible text
        // becomes the report type sent with the submission.
        RadioButton tv = findViewById(checkedId);
        reportType = tv.getText().toString();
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
    public void showError(String tag, Throwable e) {

    }

    @Override
    public void onRetry() {
    }

}
