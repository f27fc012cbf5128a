package com.melrania.eatcurry.mine.activity.functionapply;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.view.widget.ScrollX5WebView;

import app.ui.base.BaseTitleActivity;
import app.api2.ApiPaths;
import app.util.AccountJumper;
import app.util.ClickFilterUtils;

/**
 * 入驻介绍页：达人认证、商家入驻、MCN入驻的说明，从这里进入申请
 */
public class JoinJumpActivity extends BaseTitleActivity {
    @BindView(R.id.webView)
    public ScrollX5WebView webView;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;

    /**
     * What FunctionApplyActivity sends under INTENT_ISSTARJOIN: 1 star, 2 business, 3 MCN.
     */
    private int joinType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_jump;
    }

    @Override
    public void handleIntent(Intent intent) {
        joinType = intent.getIntExtra("INTENT_ISSTARJOIN", 1);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        switch (joinType) {
            case 2:
                titleBean.setTitle("商家入驻");
                break;
            case 3:
                titleBean.setTitle("MCN入驻");
                break;
            default:
                titleBean.setTitle("达人认证");
                break;
        }
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initData() {
        switch (joinType) {
            case 2:
                webView.loadUrl(ApiPaths.h5BaseUrl + "business");
                break;
            case 3:
                // The app has no MCN form; the page only explains how to join.
                webView.loadUrl(ApiPaths.h5BaseUrl + "mcn");
                tvCommit.setVisibility(View.GONE);
                break;
            default:
                webView.loadUrl(ApiPaths.h5BaseUrl + "certification");
                break;
        }
    }

    @OnClick({R.id.tvCommit})
    public void onViewClicked(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCommit:
                // The form opens after the mobile check AccountJumper puts in front of it. This
                // page closes, so going back from the form returns to the function centre.
                AccountJumper.jumpToAccountPage(activity, joinType == 2 ? AccountJumper.TYPE_BUSINESS_JOIN : AccountJumper.TYPE_STAR_JOIN);
                closeActivity();
                break;
        }
    }
}
