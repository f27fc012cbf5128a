/*
 * Second step of number handling: collects a new number and its code, then either binds that
 * number or changes to it. The mode comes from the "account_update_mobile_before" extra read in
 * initData: an empty value means bind, and any other value means change, with that value passed
 * along. Get-code and next both validate the typed number, restart the button countdown and call
 * the presenter method for the current mode. onRequestSuccess shows a toast for send results and
 * closes the screen once a bind or change succeeds.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.CountDownTextTimer;
import app.ui.dialog.LoadingDialogManager;

public class EditNewMobileActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    /**
     * Null or empty selects the bind requests. Any other value selects the change requests and is
     * sent as the third argument of changeMobile.
     */
    public String beforeMobile;
    /**
     * Null until a get-code or next click passes validation; cancelled in onDestroy.
     */
    private CountDownTextTimer mCodeTimer;

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        // EditMobileActivity puts its verified result under this key, so arriving from there gives
        // the change flow. A launch without the key leaves this null and gives the bind flow.
        beforeMobile = getIntent().getStringExtra("account_update_mobile_before");

    }

    @Override
    public void onRequestSuccess(String requestUrl, BaseObjectBean baseObjectBean) {
        // The send cases only show a toast, while the bind and change cases also close the screen.
        // A response that fails isSuccess leaves the screen open with no message.
        switch (requestUrl) {
            //获取新手机验证码成功
            case "user/sendChangeMobileAfterMessage":
                if (isSuccess(baseObjectBean)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                }

                break;
            case "user/sendBindMobileMessage":
                if (isSuccess(baseObjectBean)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                }
                break;
            case "user/changeMobile":
                if (isSuccess(baseObjectBean)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_update_success, Toast.LENGTH_SHORT).show();
                    closeActivity();
                }
                break;

            case "user/bindMobile":
                if (isSuccess(baseObjectBean)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_bind_success, Toast.LENGTH_SHORT).show();
                    closeActivity();
                }
                break;

        }
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Shows the throwable's message and ignores msg.
        Toast.makeText(EditNewMobileActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();

    }


    @OnClick({R.id.back_img, R.id.btn_get_code, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_get_code:
                String et_mobile = mEtMobile.getText().toString();
                // Emptiness is tested first, so the format check only sees non-empty text.
                if (TextUtils.isEmpty(et_mobile)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                } else {
                    //验证手机号格式是否正确
                    String checkPhone = "^1([0-9]{10})$";
                    if (!et_mobile.matches(checkPhone)) {
                        Toast.makeText(EditNewMobileActivity.this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    } else {

                        // The countdown starts only after the number passes, and before the send
                        // result is known.
                        mCodeTimer = new CountDownTextTimer(60000, 1000, mBtnGetCode, R.color.white);
                        mCodeTimer.start();
                        // Uses the same mode test as the next button, so the code comes from the
                        // bind sender or the change sender to match the request that later submits
                        // it.
                        if (TextUtils.isEmpty(beforeMobile)) {
                            presenter.sendBindMobileMessage(et_mobile);
                        } else {
                            presenter.sendChangeMobileAfterMessage(et_mobile);
                        }

                    }
                }
                break;
            case R.id.tvNext:
                String et_mobile2 = mEtMobile.getText().toString();
                String et_code = mEtCode.getText().toString();
                // Checks run in this order: empty number, empty code, number format. The first
                // failure shows its toast and nothing is sent.
                if (TextUtils.isEmpty(et_mobile2)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_input_mobile, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_code)) {
                    Toast.makeText(EditNewMobileActivity.this, R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
                } else {
                    //验证手机号格式是否正确
                    String checkPhone2 = "^1([0-9]{10})$";
                    if (!et_mobile2.matches(checkPhone2)) {
                        Toast.makeText(EditNewMobileActivity.this, R.string.str_please_correct_mobile, Toast.LENGTH_SHORT).show();
                    } else {
                        // Any running countdown is stopped and a new one started, so submitting
                        // also restarts the get-code button's countdown.
                        if (mCodeTimer != null) {
                            mCodeTimer.cancel();
                        }
                        mCodeTimer = new CountDownTextTimer(60000, 1000, mBtnGetCode, R.color.white);
                        mCodeTimer.start();
                        if (TextUtils.isEmpty(beforeMobile)) {
                            presenter.bindMobile(et_mobile2, et_code);
                        } else {
                            // The change request carries the new number, the typed code and the
                            // value received from the previous screen.
                            presenter.changeMobile(et_mobile2, et_code, beforeMobile);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_new_mobile;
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
