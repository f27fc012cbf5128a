/*
 * Shows the withdrawal-application result screen under a fixed title; tapping the submit button
 * closes the screen. The retry, intent and data hooks do nothing.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseTitleBean;

import app.ui.base.BaseTitleActivity;
import app.util.ClickFilterUtils;

public class WithDrawResultActivity extends BaseTitleActivity {

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("提现申请");
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_result;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvSubmit})
    public void onClick(View v) {
        // Drops taps that ClickFilterUtils treats as too fast, so a double tap closes the screen
        // only once.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvSubmit:
                closeActivity();
                break;
        }
    }
}
