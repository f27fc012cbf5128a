/*
 * Lets the user report a video by choosing one reason from a grid of radio buttons and optionally
 * typing details, limited to 300 characters with a live counter. initData reads the video id from
 * the "u_video_id" extra (0 if missing), and the checked-change listener turns the chosen button
 * into a numeric reportType. Submit refuses to send while no reason is chosen; otherwise it passes
 * id, type and text to presenter.reportVideo. Only a successful "video_report/report" response
 * closes the screen; a failed one leaves it open.
 */
package com.melrania.eatcurry.view.activity;

import android.content.Intent;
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
import app.ui.base.PresenterActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

import androidx.annotation.Nullable;

/**
 * 视频举报页面
 */
public class VideoReportActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {


    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.right_img)
    ImageView mRightImg;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.v_common_line)
    View mVCommonLine;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;

    @BindView(R.id.grid_layout)
    GridRadioGroupContainer mGridLayout;
    @BindView(R.id.rb_eyi)
    RadioButton mRbEyi;
    @BindView(R.id.rb_shehuang)
    RadioButton mRbShehuang;
    @BindView(R.id.rb_zhapian)
    RadioButton mRbZhapian;
    @BindView(R.id.rb_youhai)
    RadioButton mRbYouhai;
    @BindView(R.id.rb_renshen)
    RadioButton mRbRenshen;
    @BindView(R.id.rb_bushi)
    RadioButton mRbBushi;
    @BindView(R.id.rb_weifa)
    RadioButton mRbWeifa;
    @BindView(R.id.rb_neirong)
    RadioButton mRbNeirong;
    @BindView(R.id.rb_laji)
    RadioButton mRbLaji;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.et_detail)
    EditText mEtDetail;
    @BindView(R.id.ll_report_info)
    LinearLayout mLlReportInfo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;


    private long videoId;
    /**
     * 0 means no reason chosen; the listener sets 1 to 9, one number per radio button.
     */
    private int reportType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The counter shows the current length against 300, and longer input is cut back to 300.
        mEtDetail.addTextChangedListener(new CharLimitWatcher(300, mTvNum, mEtDetail));
        mGridLayout.setCheckChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_laji:
                        reportType = 1;
                        break;
                    case R.id.rb_shehuang:
                        reportType = 2;
                        break;
                    case R.id.rb_bushi:
                        reportType = 3;
                        break;
                    case R.id.rb_renshen:
                        reportType = 4;
                        break;
                    case R.id.rb_youhai:
                        reportType = 5;
                        break;
                    case R.id.rb_neirong:
                        reportType = 6;
                        break;
                    case R.id.rb_weifa:
                        reportType = 7;
                        break;
                    case R.id.rb_zhapian:
                        reportType = 8;
                        break;
                    case R.id.rb_eyi:
                        reportType = 9;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_report));
        videoId = getIntent().getLongExtra("u_video_id", 0);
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
        // Shows the exception's message; msg is not used.
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String apiName, BaseObjectBean baseObjectBean) {
        // The API name is mapped to a type first, and responses from any other API are ignored.
        int type = -1;
        switch (apiName) {
            case "video_report/report":
                type = 0;
                break;
        }
        switch (type) {
            case 0:
                if (isSuccess(baseObjectBean)) {
                    closeActivity();
                }
                break;
        }
    }

    @OnClick({R.id.back_img, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_submit:
                if (reportType == 0){
                    //没有选择举报类型
                    Toast.makeText(this, R.string.str_please_sel_report_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The detail may be empty and is sent as typed.
                String detail = mEtDetail.getText().toString();
                presenter.reportVideo(videoId, reportType, detail);
                break;
        }
    }

    /**
     * Keeps the field at maxLength or fewer characters and updates the counter after every edit.
     */
    private class CharLimitWatcher implements TextWatcher {
        private TextView counter;
        private EditText editText;

        private CharSequence previousText;
        private int selectionStart;
        private int selectionEnd;

        private int maxLength = 0;

        private CharLimitWatcher(int maxLength, TextView counter, EditText editText) {
            this.maxLength = maxLength;
            this.counter = counter;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the length before trimming: pasting to 305 characters briefly
            // shows "305/300", then setText reruns the watcher and it shows "300/300".
            int curLength = s.length();
            counter.setText(curLength + "/" + maxLength);
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // Trimming happens whenever this length is over the limit. The excess is taken from the
            // text just typed or pasted, which ends at the cursor, so text after it is kept.
            if (s.length() > maxLength) {
                int excess = s.length() - maxLength;
                // With 302 characters and the cursor at 150 after typing two, excess is 2 and
                // excessStart is 148, so characters 148 to 150 are removed. A selection end below
                // 0 counts as the end of the text.
                int excessStart = Math.max(0, (selectionEnd < 0 ? s.length() : selectionEnd) - excess);
                s.delete(excessStart, excessStart + excess);
                //删除超出部分字符
                int tempSelection = excessStart;
                // setText runs this watcher again; the cursor is then set back to where the
                // removed text began.
                editText.setText(s);
                editText.setSelection(tempSelection);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_report;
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
