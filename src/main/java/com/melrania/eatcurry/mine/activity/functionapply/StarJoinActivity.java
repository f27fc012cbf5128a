/*
 * Runs the talent application screen: it loads the user's requirement status, shows a finished or
 * unfinished icon per requirement, and lets the user agree to a protocol and submit. initData
 * registers for EventBus, attaches the presenter, requests the details and builds a clickable
 * protocol link. The "userInfo/findByTalentInfo" reply fills starJoinInfo and calls updateViews,
 * which recomputes canSubmit; an IDCardInfo event marks ID verification done. Submitting needs
 * agreement, loaded data and canSubmit, passes through a confirm dialog, and a successful
 * "userInfo/talentApply" reply opens StarJoinResultActivity with talent status 2.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.JoinStatusBean;
import com.melrania.eatcurry.bean.StarJoinInfoBean;
import com.melrania.eatcurry.bean.third.IDCardInfo;
import com.melrania.eatcurry.view.H5.SimpleWebViewActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import app.ui.base.PresenterFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.api2.ApiPaths;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.ui.dialog.LoadingDialogManager;
import app.util.ToastUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 达人入驻
 */
public class StarJoinActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.tvPhoneNum)
    public TextView tvPhoneNum;
    @BindView(R.id.tvProtocal)
    public TextView tvProtocal;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;
    @BindView(R.id.toIdCardVerify)
    public TextView toIdCardVerify;
    @BindView(R.id.ivIdCardVerify)
    public ImageView ivIdCardVerify;
    @BindView(R.id.ivSelect)
    public ImageView ivSelect;
    @BindView(R.id.ivFansNum)
    public ImageView ivFansNum;
    @BindView(R.id.ivWorksNum)
    public ImageView ivWorksNum;

    /**
     * Null until the details reply arrives; updateViews, onEvent and the submit check each handle
     * that case.
     */
    private StarJoinInfoBean starJoinInfo;
    /**
     * True only when certedStatus is 1 and the fans, featured and works flags are all set;
     * recomputed in updateViews and never set anywhere else.
     */
    private boolean canSubmit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_join;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("达人认证");
        return titleBean;
    }

    @Override
    public void showError(String what, Throwable msg) {
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onData(String what, BaseObjectBean response, Object info) {
        switch (what) {
            case "userInfo/findByTalentInfo":
                if (checkSuccess(response)) {
                    // The cast relies on the presenter delivering a StarJoinInfoBean under this
                    // key.
                    starJoinInfo = (StarJoinInfoBean) response.getData();
                    updateViews();
                }
                break;
            case "userInfo/talentApply":
                if (checkSuccess(response)) {
                    ToastUtils.show("提交成功");
                    // Builds the status bean locally with status 2 instead of reading it from the
                    // reply; the result screen shows llResultIng for that value.
                    JoinStatusBean joinStatus = new JoinStatusBean();
                    joinStatus.setTalentStatus(2);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_BEAN", joinStatus);
                    navigateWithBundleAndFinish(StarJoinResultActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        // Registered before the details request, so an IDCardInfo event can arrive while
        // starJoinInfo is still null; onEvent covers that case.
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);

        // Asynchronous; the result comes back through onData and then updateViews.
        presenter.loadTalentDetails();

        SpannableString agreement = new SpannableString(getString(R.string.star_protocal));
        // The span covers the last 10 characters of star_protocal, so the link text must stay at
        // the end of that string and be 10 characters long; for a 30-character string the span
        // runs from index 20 to 30.
        agreement.setSpan(new ClickableSpan() {
                              @Override
                              public void onClick(@NonNull View widget) {
                                  if (ClickFilterUtils.isFastClick(widget)) {
                                      return;
                                  }

                                  Intent webIntent = new Intent(activity, SimpleWebViewActivity.class);
                                  webIntent.putExtra("INTENT_WEB_URL", "https://page.example/protocal/talent/index.html");
                                  activity.startActivity(webIntent);
                              }

                              @Override
                              public void updateDrawState(@NonNull TextPaint ds) {
                                  // super applies the default link style first; the colour and
                                  // underline set next override it.
                                  super.updateDrawState(ds);
                                  ds.setColor(ContextCompat.getColor(activity, R.color.yellow_fdc300));
                                  ds.setUnderlineText(false);
                              }
                          },
                agreement.length() - 10,
                agreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span never gets taps. With it, a press on the link
        // selects the link text, and the selection check in onViewClicked uses this to tell a link
        // tap from an agreement tap.
        tvProtocal.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocal.setText(agreement);
    }

    private void updateViews() {
        // Called from onData and onEvent; does nothing before the details load.
        if (starJoinInfo == null) {
            return;
        }

        ivSelect.setImageResource(starJoinInfo.isFeatured() ? R.mipmap.icon_star_join_task_finish : R.mipmap.icon_star_join_task_nofinish);
        ivFansNum.setImageResource(starJoinInfo.isFans() ? R.mipmap.icon_star_join_task_finish : R.mipmap.icon_star_join_task_nofinish);
        ivWorksNum.setImageResource(starJoinInfo.isWorks() ? R.mipmap.icon_star_join_task_finish : R.mipmap.icon_star_join_task_nofinish);

        StarJoinInfoBean.StarJoinTaskView talentInfo = starJoinInfo.getTalentInfoView();
        // With no talent info the three requirement icons are updated, but the phone, ID status,
        // canSubmit and tvCommit keep their previous values.
        if (talentInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(talentInfo.getMobile())) {
            tvPhoneNum.setText(getString(R.string.str_not_set));
        } else {
            tvPhoneNum.setText(talentInfo.getMobile());
        }

        // Status 1 hides the verify link and shows the finished icon; any other value shows the
        // link and the unfinished icon.
        toIdCardVerify.setVisibility(talentInfo.getCertedStatus() == 1 ? View.GONE : View.VISIBLE);
        ivIdCardVerify.setImageResource(talentInfo.getCertedStatus() == 1 ? R.mipmap.icon_star_join_task_finish : R.mipmap.icon_star_join_task_nofinish);
        canSubmit = talentInfo.getCertedStatus() == 1 && starJoinInfo.isFans() && starJoinInfo.isFeatured() && starJoinInfo.isWorks();
        // The button looks enabled only when both flags hold; for example, agreed but fans false
        // leaves tvCommit unselected.
        tvCommit.setSelected(tvProtocal.isSelected() && canSubmit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering events to this
        // finished screen.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onEvent(IDCardInfo idCardInfo) {
        // With data loaded, the status is written into the bean so updateViews can recompute
        // canSubmit; without data only the two ID views change, and canSubmit stays false until
        // the details arrive.
        if (starJoinInfo != null) {
            StarJoinInfoBean.StarJoinTaskView talentInfo = starJoinInfo.getTalentInfoView();
            if (talentInfo == null) {
                return;
            }

            talentInfo.setCertedStatus(1);
            updateViews();
        } else {
            // The view fields are nulled when bindings are cleared, hence the checks before
            // touching them.
            if (toIdCardVerify != null) {
                toIdCardVerify.setVisibility(View.GONE);
            }

            if (ivIdCardVerify != null) {
                ivIdCardVerify.setImageResource(R.mipmap.icon_star_join_task_finish);
            }
        }
    }

    @OnClick({R.id.ivSkipTo, R.id.tvProtocal, R.id.tvCommit, R.id.toIdCardVerify})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvProtocal:
                // 仅在没有选中文字时切换同意状态
                if (tvProtocal.getSelectionStart() == -1 && tvProtocal.getSelectionEnd() == -1) {
                    tvProtocal.setSelected(!tvProtocal.isSelected());
                }

                // Unlike PromotionPlanActivity, the button state here also needs canSubmit.
                tvCommit.setSelected(tvProtocal.isSelected() && canSubmit);
                break;
            case R.id.tvCommit:
                // Agreement is checked before eligibility, so a user who has not agreed sees the
                // protocol message even when ineligible.
                if (!tvProtocal.isSelected()) {
                    ToastUtils.show("请先同意《吃咖达人入驻协议》");
                    return;
                }

                // Guards against a tap before the details load, when canSubmit is still at its
                // default false.
                if (starJoinInfo == null || !canSubmit) {
                    ToastUtils.show("抱歉，您不满足达人申请条件");
                    return;
                }

                DialogUtil.showConfirm(this, "您确定提交吃咖达人认证吗？", new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The request is sent only from the confirm button; its result comes back
                        // in onData under "userInfo/talentApply".
                        presenter.applyForTalent();
                        return false;
                    }
                });
                break;
            case R.id.toIdCardVerify:
                navigateTo(IDCardVerifyActivity.class);
                break;
            // ivSkipTo has no field in this class; it exists here only as a click target.
            case R.id.ivSkipTo:
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_WEB_URL", ApiPaths.h5BaseUrl + "certification");
                navigateWithBundle(SimpleWebViewActivity.class, bundle);
                break;
        }
    }
}
