/*
 * Lets the user start a mobile-number change by proving control of the currently bound number.
 * initData attaches a UserPresenter and shows the number passed in the launching intent. Clicking
 * get-code starts a countdown on the button and asks the presenter to send a code; clicking next
 * sends the typed code for verification. The presenter reports back through onRequestSuccess,
 * keyed by request path. A verified code opens EditNewMobileActivity, with the server's returned
 * data in its bundle.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class EditMobileActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {


    @BindView(R.id.tvOldPhoneNum)
    public TextView tvOldPhoneNum;
    @BindView(R.id.btn_get_code)
    public TextView mBtnGetCode;
    @BindView(R.id.et_code)
    public EditText mEtCode;
    @BindView(R.id.et_mobile)
    public EditText mEtMobile;
    /**
     * A new timer is created on each get-code click and cancelled in onDestroy; the field is null
     * until the first click.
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
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        // Attaching gives the presenter this activity as the view that receives its request
        // results and errors.
        presenter.attachView(this);
        // The label and the number field use the "account_updata_mobile" extra, while the send and
        // verify requests below read "account_mobile". If the extra is absent, the label ends in
        // the text "null".
        String account_updata_mobile = getIntent().getStringExtra("account_updata_mobile");
        tvOldPhoneNum.setText("您已经绑定手机号"+account_updata_mobile);
        mEtMobile.setText(account_updata_mobile);
    }

    @Override
    public void onRequestSuccess(String requestUrl, BaseObjectBean baseObjectBean) {
        // Each case matches the path of a finished request. Other paths do nothing here, and so do
        // responses for which isSuccess is false.
        switch (requestUrl) {
            //获取手机验证码验证成功
            case "user/sendChangeMobileBeforeMessage":
                if (isSuccess(baseObjectBean)) {
                    Toast.makeText(EditMobileActivity.this, R.string.str_send_success, Toast.LENGTH_SHORT).show();
                }

                break;

            //验证验证码是否正确
            case "user/verifyChangeBeforeCode":
                if (isSuccess(baseObjectBean)) {
                    Bundle mBundle = new Bundle();
                    // String.valueOf turns a null data payload into the text "null", so even a
                    // null payload reaches the next screen as non-empty text, which selects its
                    // change flow.
                    mBundle.putString("account_update_mobile_before", String.valueOf(baseObjectBean.getData()));
                    navigateWithBundle(EditNewMobileActivity.class,mBundle);
                }
                break;

        }
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // Shows the throwable's own message; the msg argument is not used.
        Toast.makeText(EditMobileActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.back_img, R.id.btn_get_code, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.btn_get_code:
                // The countdown starts before the send request goes out and does not depend on its
                // result.
                mCodeTimer = new CountDownTextTimer(60000, 1000, mBtnGetCode, R.color.white);
                mCodeTimer.start();
                presenter.sendChangeMobileBeforeMessage(getIntent().getStringExtra("account_mobile"));
                break;
            case R.id.tvNext:
                // This variable holds the text of the code field. It is checked only for emptiness
                // before being sent with the number from the intent.
                String mobile = mEtCode.getText().toString();
                if(TextUtils.isEmpty(mobile)){
                    Toast.makeText(EditMobileActivity.this, R.string.str_input_verification_code, Toast.LENGTH_SHORT).show();
                }else{
                    presenter.verifyChangeBeforeCode(getIntent().getStringExtra("account_mobile"),mobile);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_mobile;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * handleIntent and onRetry do nothing; intent extras are read directly in initData and in the
     * click handler.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
