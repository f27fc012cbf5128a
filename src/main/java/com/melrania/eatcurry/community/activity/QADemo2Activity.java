/*
 * Shows answers to a question in a vertically paging ViewPager2. handleIntent reads the question
 * id, and initData attaches the presenter, sets up the adapter and sends two loadQaAnswers
 * requests, for pages 1 and 2. Each successful "cmsQa/qaDetail" response appends its QADetailBean
 * to qaList and redraws the pager, so answers appear in the order their responses arrive.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.community.adapter.QADemo2Adapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.ApiCallback;
import app.api.ApiRequestPresenter;
import app.ui.base.PresenterFragment;

import java.util.ArrayList;

public class QADemo2Activity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    private long questionId;
    private QADemo2Adapter adapter;
    private int pageNum = 1;
    /**
     * One answer per requested page, so each page number maps to one pager item.
     */
    private int pageSize2 = 1;
    private QADetailBean.QaPageInfoBean pageInfo;
    /**
     * Grows by one item per successful response; nothing here removes items.
     */
    private ArrayList<QADetailBean> qaList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_a_demo2;
    }

    @Override
    public void handleIntent(Intent intent) {
        // -1 when the intent carries no id, and that value is still sent in both requests.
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
                // Unsuccessful responses are ignored, so the pager keeps its current item count.
                if (checkSuccess(t)) {
                    QADetailBean data = (QADetailBean) t.getData();
                    qaList.add(data);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void initViewPager() {
        adapter = new QADemo2Adapter(qaList,new OnRefreshLoadMoreListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
        // Vertical orientation makes each answer a full page swiped up or down.
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void initData() {
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initViewPager();
        // Both requests use the id from the intent.
        long intentQuestionId = questionId;
        presenter.loadQaAnswers(intentQuestionId, pageNum, pageSize2, 0);
        // Cleared after the first request; the second request takes its id from the local copy,
        // not from this field.
        questionId = -1;

        // The second request asks for page 2 of the same question.
        pageNum++;
        presenter.loadQaAnswers(intentQuestionId, pageNum, pageSize2, 0);
    }
}
