/*
 * Shows a paged list of hot questions with pull-to-refresh and load-more, and opens
 * QADetailActivity for a tapped question. pageNo and pageSize drive fetchHotQaList. onData
 * replaces the list on page 1 and appends later pages, and showError steps pageNo back after a
 * failed load-more. An event subscriber updates the favourite count of each question's first
 * listed answer when it changes elsewhere.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.event.QAEventBean;
import com.melrania.eatcurry.bean.qa.QAListBean;
import com.melrania.eatcurry.community.adapter.QuestionListAdapter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.base.PresenterFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class QuestionListActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Built over questions, which onItemClick and onEvent index directly by row position.
     */
    private QuestionListAdapter questionAdapter;
    private ArrayList<QAListBean> questions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    private void setupList() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the result replaces the whole list in onData.
                pageNo = 1;
                presenter.fetchHotQaList(pageNo, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is incremented before the request, and showError undoes the increment if
                // the request fails.
                pageNo++;
                presenter.fetchHotQaList(pageNo, pageSize);
            }
        });
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // With no item animator, the row refreshes made by onEvent are not animated.
        recyclerView.setItemAnimator(null);
        // 边缘间距
        LinearSpacingDecoration2 itemDecoration = new LinearSpacingDecoration2(20, true, 15, 15);
        recyclerView.addItemDecoration(itemDecoration);
        questionAdapter = new QuestionListAdapter(questions);
        questionAdapter.bindToRecyclerView(recyclerView);
        questionAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        QAListBean item = questions.get(position);
        // Only INTENT_ID is passed, so the detail screen opens without the answer popup because
        // its RELEASE extra defaults to false.
        startIntent(new Intent(activity, QADetailActivity.class).putExtra("INTENT_ID", item.getQaId()));
    }

    @Override
    public BaseTitleBean getTitleBean() {
        titleBean.setTitle("邀你来回答");
        return titleBean;
    }

    @Override
    public void onRetry() {
        // Retries the current page without changing pageNo.
        presenter.fetchHotQaList(pageNo, pageSize);
    }

    @Override
    public void showError(String apiName, Throwable throwable) {
        // pageNo never drops below 1, so after a failed first load a retry asks for page 1 again.
        if (pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        setRefreshAndLoadEnabled(refreshLayout, true);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(QuestionListActivity.this);
    }

    @Override
    public void onData(String apiName, BaseObjectBean bean, Object object) {
        switch (apiName) {
            case "cmsQa/qaHotList":
                if (checkSuccess(bean)) {
                    PageInfo pageInfo = (PageInfo) bean.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean data = pageInfo.getPageInfo();
                        List list = data.getList();

                        // Passes along whether another page exists, which decides whether
                        // load-more can continue.
                        setRefreshFinished(refreshLayout, data.isHasNextPage());

                        if (pageNo == 1) {
                            // Page 1 replaces the rows left over from earlier loads, and later
                            // pages are appended after them.
                            questionAdapter.replaceData(list);
                        } else {
                            questionAdapter.addData(list);
                        }

                        // The empty view is set again after every successful page, so the "no Q&A"
                        // placeholder appears whenever the list is empty.
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content, "暂无问答", questionAdapter);
                    }

                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    // A response that fails the check disables refresh and load, while a thrown
                    // error in showError leaves them enabled.
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
        }
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        // Set before setupList and the first fetch, so every request asks for 10 questions per
        // page.
        pageSize = 10;
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupList();
        presenter.fetchHotQaList(pageNo, pageSize);
    }

    /**
     * Only the first answer of each question is compared, and the method returns at the first
     * match, so each event refreshes at most one row.
     */
    @Subscribe
    public void onEvent(QAEventBean event) {
        if (questions != null && questionAdapter != null) {
            for (int i = 0; i < questions.size(); i++) {
                QAListBean questionBean = questions.get(i);
                if ((questionBean.getCmsQaAnswerViews() != null) && (questionBean.getCmsQaAnswerViews().size() > 0)) {
                    QAListBean.CmsQaAnswerViewsBean answerBean = questionBean.getCmsQaAnswerViews().get(0);
                    if (answerBean.getAnswerId() == event.getAnswerId()) {
                        answerBean.setFavNum(event.getFavNum());
                        questionAdapter.refreshNotifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }
}
