/*
 * Shows answers to a question in a VerticalViewPager backed by qaList. initData attaches the
 * presenter, builds the adapter and requests page 1 for the id read by handleIntent. Each
 * successful "cmsQa/qaDetail" response appends its QADetailBean and redraws the pager. When the
 * response carries page info, its page number is copied into pageNum and the info is kept in
 * pageInfo.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.view.widget.VerticalViewPager;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;
import app.community.adapter.QaDetailPagerAdapter;

import java.util.ArrayList;

public class QADemoActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.viewPager)
    public VerticalViewPager viewPager;

    private long questionId;
    private int pageNum = 1;
    private int pageSize3 = 1;
    private int offset = 0;
    private QaDetailPagerAdapter adapter;
    private QADetailBean.QaPageInfoBean pageInfo;
    private ArrayList<QADetailBean> qaList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_a_demo;
    }

    @Override
    public void handleIntent(Intent intent) {
        // -1 when the intent carries no id.
        questionId = intent.getLongExtra("INTENT_ID", -1);
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("回答");
        titleBean.setRightImg(R.mipmap.icon_share);
        return titleBean;
    }

    @Override
    public void onRetry() {

    }

    private void loadAdjacentPage(boolean isNextPage) {
        if (isNextPage) {
            pageNum++;
            presenter.loadQaAnswers(-1, pageNum, 1, 1);
        } else {
            pageNum--;
            presenter.loadQaAnswers(-1, pageNum, 1, 0);
        }
    }

    private void initViewPager() {
        viewPager.setOffscreenPageLimit(1);
        adapter = new QaDetailPagerAdapter(qaList);
        viewPager.setAdapter(adapter);
        // Turns off the overscroll glow at either end of the pager.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initViewPager();
        // pageNum is still 1 here, so the first page is requested with page size 1 and a final
        // argument of 0.
        presenter.loadQaAnswers(questionId, pageNum, pageSize3, 0);
    }

    @Override
    public void showError(String msg, Throwable throwable) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onData(String url, BaseObjectBean t, Object source) {
        switch (url) {
            case "cmsQa/qaDetail":
                if (checkSuccess(t)) {
                    QADetailBean data = (QADetailBean) t.getData();
                    qaList.add(data);
                    adapter.notifyDataSetChanged();

                    // A response without page info still adds its item but leaves pageNum and
                    // pageInfo as they were.
                    if (data.getQaPageInfo() != null) {
                        pageInfo = data.getQaPageInfo();
                        // pageNum follows the page the server reports, e.g. a response for page 3
                        // sets it to 3 whatever was last requested.
                        pageNum = pageInfo.getPageNum();
                    }
                }
                break;
        }
    }
}
