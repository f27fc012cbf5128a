/*
 * Shows one Q&A question with its answers in a paged list, and lets the user move to another
 * question, post an answer, delete one, or share the question. Questions and answers are fetched
 * through presenter.loadQaAnswers, and the "cmsQa/qaDetail" result in onData rebuilds the header
 * from the current question, replaces or appends answers depending on answerPageNum, and fills the
 * footer from a second question page. qaPageNum selects the shown question and answerPageNum the
 * answer page. loadAnswers moves one of them, and showError steps back a failed answer-page move.
 * Answers posted here go to the top of the list, and their IDs are kept in addedAnswerIds so that
 * later pages skip them.
 */
package com.melrania.eatcurry.community.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.community.adapter.QADetailAdapter;
import com.melrania.eatcurry.community.view.popup.AnswerQuestionPopup;
import com.melrania.eatcurry.view.popup.ShareH5Popup;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.util.BaseDialog;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.base.PresenterFragment;
import app.ui.decoration.CenterSmoothScroller;
import app.ui.dialog.LoadingDialogManager;
import app.util.AnimationFactory;
import app.util.ClickFilterUtils;
import app.util.DialogUtil;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.UserSession;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 问答详情
 */
public class QADetailActivity extends PresenterFragment<ApiRequestPresenter> implements ApiCallback, AnswerQuestionPopup.OnAnswerPublishedListener {
    /**
     * Bound by QADetailActivity_ViewBinding. As the list scrolls, this title switches between a
     * fixed label and the question name.
     */
    @BindView(R.id.title_center)
    public TextView title_center;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ivAvator)
    public ImageView ivAvator;
    /**
     * Button that opens the answer popup. loadAnswers hides it while another question loads, and
     * updateQuestionHeader fades it back in.
     */
    @BindView(R.id.slTopicRelease)
    public ShadowLayout slTopicRelease;
    private TryCatchLinearlayoutManager layoutManager;
    /**
     * Created in createHeaderView and filled by updateQuestionHeader from the current question.
     */
    private TextView headerTitle;
    private TextView headerDesc;
    private TextView headerTotalNum;
    private TextView headerAnswerNum;

    /**
     * Built over answerList, which deleteAnswer and onNotifyAdapter index directly by row
     * position.
     */
    private QADetailAdapter answerAdapter;
    private ArrayList<QADetailBean.AnswerPageInfoBean.AnswerBean> answerList = new ArrayList<>();
    /**
     * 1-based page of the question list. Only the first entry of a returned page is shown, so
     * stepping this by one moves to the neighbouring question.
     */
    private int qaPageNum = 1;
    /**
     * 1-based answer page. When a result arrives, 1 means it replaces the list and any higher
     * value means it is appended.
     */
    private int answerPageNum = 1;
    /**
     * Set while a load-more answer request from loadAnswers(true, ...) is pending, so showError
     * knows to undo its page increment.
     */
    private boolean loadingMoreAnswers;

    /**
     * Starts from the intent extra, or -1 when it is absent, and is overwritten from every loaded
     * question.
     */
    private long qaId;
    /**
     * Taken from the RELEASE extra. updateQuestionHeader uses it once to open the answer popup
     * after a question loads.
     */
    private boolean showReleasePopup;
    /**
     * Footer views show either the load-more or the no-more label, plus a preview taken from the
     * second question page.
     */
    private View footerView;
    private TextView footerTitle;
    private TextView footerDesc;
    private TextView loadMoreText;
    private TextView noMoreText;
    private ConstraintLayout footerContentLayout;
    private TextView footerTotalNum;
    private TextView footerAnswerNum;
    /**
     * Question currently shown. It is null until the first successful load, and the title, the
     * answer button and sharing all check it.
     */
    private QADetailBean.QaPageInfoBean.QuestionBean question;

    /**
     * Inflates the footer with no parent and caches its child views in fields. Tapping the
     * load-more text goes through onLoadMoreClick to loadAnswers(true, false).
     */
    private View createFooterView() {
        footerView = LayoutInflater.from(activity).inflate(R.layout.footer_qa_detail_layout, null);
        footerTitle = footerView.findViewById(R.id.tvTitle);
        footerDesc = footerView.findViewById(R.id.tvDesc);
        loadMoreText = footerView.findViewById(R.id.tvLoadMore);
        noMoreText = footerView.findViewById(R.id.tvNoMore);
        footerContentLayout = footerView.findViewById(R.id.tvFooterContentLayout);
        footerTotalNum = footerView.findViewById(R.id.tvTotalNum);
        footerAnswerNum = footerView.findViewById(R.id.tvAnswerNum);
        loadMoreText.setOnClickListener(this::onLoadMoreClick);
        return footerView;
    }

    /**
     * Inflates the header with no parent and keeps its text views so updateQuestionHeader can fill
     * them later.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_qa_detail_layout, null);
        headerTitle = headerView.findViewById(R.id.tvTitle);
        headerDesc = headerView.findViewById(R.id.tvDesc);
        headerTotalNum = headerView.findViewById(R.id.tvTotalNum);
        headerAnswerNum = headerView.findViewById(R.id.tvAnswerNum);
        return headerView;
    }

    /**
     * Load-more starts disabled and stays off until the first qaDetail result enables it. With
     * auto load-more off, a pull-up fires only when the user drags past the end.
     */
    private void setupList() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                answerPageNum = 1;// 回答分页从第一页开始
                // Reloads the first answer page of the same question, because the current qaId and
                // qaPageNum are passed unchanged.
                presenter.loadQaAnswers(qaId, qaPageNum, answerPageNum, 0);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A pull-up switches to the next question instead of loading more answers. More
                // answers come only from the footer's load-more text.
                loadAnswers(false, true);
            }
        });
        layoutManager = new TryCatchLinearlayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                super.smoothScrollToPosition(recyclerView, state, position);
                RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext()) {
                    //返回滑动一个pixel需要多少毫秒
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Speed scales with screen density. At 480 dpi this gives 15 / 480 =
                        // 0.03125 ms per pixel, so scrolling 1000 px takes about 31 ms.
                        return 15f / displayMetrics.densityDpi;
                    }
                };
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        answerAdapter = new QADetailAdapter(answerList);
        // Keeps the header shown even when the adapter has no answers to display.
        answerAdapter.setHeaderAndEmpty(true);
        answerAdapter.setHeaderView(createHeaderView());
        answerAdapter.setFooterView(createFooterView());
        answerAdapter.bindToRecyclerView(recyclerView);
        answerAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 is the header. Once it has scrolled out of view and a question is
                // loaded, the title shows the question name; otherwise it shows the fixed label.
                if (layoutManager.findFirstVisibleItemPosition() > 0 && question != null) {
                    title_center.setText(question.getCnName());
                } else {
                    title_center.setText("回答");
                }
            }
        });
    }

    private void onLoadMoreClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // Loads the next answer page of the same question; it does not switch question.
        loadAnswers(true, false);

    }

    /**
     * Only the delete icon in an answer row is handled here, and deleting asks for confirmation
     * first.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.ivDelete) {
            // 删除
            DialogUtil.showConfirm((AppCompatActivity) activity, "确认删除此条回答吗？",
                    (dialog, v) -> deleteAnswer(position, dialog, v));
        }
    }

    /**
     * The row is not removed here. position goes to the presenter, and the "cmsQa/delAnswer"
     * branch of onData removes the row only when the request succeeds.
     */
    private boolean deleteAnswer(int position, BaseDialog dialog, View v) {
        QADetailBean.AnswerPageInfoBean.AnswerBean item = answerList.get(position);
        presenter.removeAnswer(item.getAnswerId(), position);
        return false;
    }

    /**
     * hasNextPage chooses between the load-more and no-more labels, and question, when present,
     * fills the preview. For example, false with a question shows "no more" plus the preview,
     * while false with null hides the whole footer.
     */
    private void updateFooter(boolean hasNextPage, QADetailBean.QaPageInfoBean.QuestionBean question) {
        if (!hasNextPage && question == null) {
            // 都没有, 直接隐藏
            footerView.setVisibility(View.GONE);
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        loadMoreText.setVisibility(hasNextPage ? View.VISIBLE : View.GONE);
        noMoreText.setVisibility(hasNextPage ? View.GONE : View.VISIBLE);

        if (question != null) {
            footerTitle.setText(question.getCnName());
            if (TextUtils.isEmpty(question.getDescription())) {
                footerDesc.setVisibility(View.GONE);
            } else {
                footerDesc.setVisibility(View.VISIBLE);
                footerDesc.setText(question.getDescription());
            }
            // The participation count is formatted by formatCountWan, while the answer count is
            // shown as a plain number.
            footerTotalNum.setText(StringUtils.formatCountWan(question.getTotalNum()) + "人次参与");
            footerAnswerNum.setText(question.getAnswerNum() + "个回答");

            footerContentLayout.setVisibility(View.VISIBLE);
        } else {
            footerContentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示发布按钮并更新问题信息头部
     */
    private void updateQuestionHeader() {
        // Takes the loaded question's ID, so refreshes, load-more and the share link use it even
        // when the question was reached by paging with -1.
        qaId = question.getQaId();
        slTopicRelease.setVisibility(View.VISIBLE);
        // Fades from 0 to 1 over 500 ms, bringing back the button that loadAnswers hid while
        // switching question.
        AlphaAnimation alphaAnimation = AnimationFactory.newFadeAnimationWithDuration(0, 1, 500);
        slTopicRelease.startAnimation(alphaAnimation);

        headerTitle.setText(question.getCnName());
        if (TextUtils.isEmpty(question.getDescription())) {
            headerDesc.setVisibility(View.GONE);
        } else {
            headerDesc.setVisibility(View.VISIBLE);
            headerDesc.setText(question.getDescription());
        }

        headerTotalNum.setText(StringUtils.formatCountWan(question.getTotalNum()) + "人次参与");
        headerAnswerNum.setText(question.getAnswerNum() + "个回答");

        // Cleared before the popup opens, so later refreshes and question switches do not open it
        // again.
        if (showReleasePopup) {
            showReleasePopup = false;
            new AnswerQuestionPopup(activity, qaId, question.getCnName(), this)
                    .showPopupWindow();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        qaId = intent.getLongExtra("INTENT_ID", -1L);
        showReleasePopup = intent.getBooleanExtra("RELEASE", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_detail;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The right image is the share icon, which onClick handles under img_right.
        titleBean.setTitle("回答");
        titleBean.setRightImg(R.mipmap.icon_share);
        return titleBean;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showError(String apiName, Throwable throwable) {
        // Any failure disables refresh and load. If the failed request was an answer-page
        // load-more, answerPageNum is stepped back so the next tap asks for the same page again.
        setRefreshAndLoadEnabled(refreshLayout, false);
        if (loadingMoreAnswers && answerPageNum > 1) {
            loadingMoreAnswers = false;
            answerPageNum--;
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void onData(String apiName, BaseObjectBean bean, Object object) {
        switch (apiName) {
            case "cmsQa/qaDetail":
                // Every detail result clears the pending load-more flag and turns on pull-up
                // question switching.
                loadingMoreAnswers = false;
                refreshLayout.setEnableLoadMore(true);
                if (checkSuccess(bean)) {
                    QADetailBean detailBean = (QADetailBean) bean.getData();
                    if (detailBean != null) {
                        QADetailBean.QaPageInfoBean qaPageInfo = detailBean.getQaPageInfo();
                        if (qaPageInfo != null) {
                            // Takes the page number from the server, so later stepping starts from
                            // the page that was actually returned.
                            qaPageNum = qaPageInfo.getPageNum();
                            // Passes along whether another question page exists once the refresh
                            // has ended.
                            setRefreshFinished(refreshLayout, qaPageInfo.isHasNextPage());

                            if (qaPageInfo.getList() != null && qaPageInfo.getList().size() > 0) {
                                question = qaPageInfo.getList().get(0);
                                updateQuestionHeader();
                            }
                        }

                        QADetailBean.AnswerPageInfoBean answerPageInfo = detailBean.getAnswerPageInfo();
                        if (answerPageInfo != null && answerPageInfo.getList() != null) {
                            List<QADetailBean.AnswerPageInfoBean.AnswerBean> items = answerPageInfo.getList();
                            // First answer page: the local IDs are cleared because a full reload
                            // already contains those answers. The list is then replaced and
                            // scrolled to the top.
                            if (answerPageNum == 1) {
                                addedAnswerIds.clear();
                                // 重置列表
                                answerAdapter.replaceData(items);
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            } else {
                                // Later pages drop answers already inserted at the top by
                                // onAnswerPublished. Example: posting answer 42 puts it at row 0,
                                // and if page 2 returns 41, 42 and 43, only 41 and 43 are
                                // appended.
                                if (addedAnswerIds != null && !addedAnswerIds.isEmpty()) {
                                    // 过滤已经添加到集合的结果
                                    for (Iterator<QADetailBean.AnswerPageInfoBean.AnswerBean> iterator = items.iterator(); iterator.hasNext(); ) {
                                        QADetailBean.AnswerPageInfoBean.AnswerBean item = iterator.next();
                                        for (int i = 0; i < addedAnswerIds.size(); i++) {
                                            long addedId = addedAnswerIds.get(i);
                                            if (item.getAnswerId() == addedId) {
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }

                                answerAdapter.addData(items);
                            }
                        }

                        // The first entry of the second question page becomes the footer preview.
                        QADetailBean.QaPageInfoBean qaPageInfo2 = detailBean.getQaPageInfo2();
                        if (qaPageInfo2 != null && qaPageInfo2.getList() != null && qaPageInfo2.getList().size() > 0) {
                            QADetailBean.QaPageInfoBean.QuestionBean question = qaPageInfo2.getList().get(0);
                            // The footer's load-more label depends on whether the current question
                            // has more answer pages.
                            updateFooter(answerPageInfo != null && answerPageInfo.isHasNextPage(), question);
                        } else {
                            updateFooter(answerPageInfo != null && answerPageInfo.isHasNextPage(), null);
                        }
                    }
                    setRefreshAndLoadEnabled(refreshLayout, true);
                } else {
                    setRefreshAndLoadEnabled(refreshLayout, false);
                }
                break;
            case "cmsQa/delAnswer":
                if (checkSuccess(bean)) {
                    if (answerAdapter != null) {
                        // object is the row position handed to removeAnswer. It is unboxed here to
                        // the index of the row to remove.
                        answerAdapter.remove((Integer) object);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        setupList();
        showLoading();
        // The first request uses the intent's qaId and page 1 for both the question and the
        // answers.
        presenter.loadQaAnswers(qaId, qaPageNum, answerPageNum, 0);

        if (UserSession.isLoggedIn()) {
            // Logged-in users see their own avatar, requested with a resize query suffix; everyone
            // else sees the default head image.
            ImageLoader.create(activity).loadAvatar(UserSession.getHeadImage(), ivAvator, "?x-oss-process=image/resize,p_60");
        } else {
            ivAvator.setImageResource(R.mipmap.img_head);
        }
    }


    /**
     * Both clicks pass through the fast-click filter and do nothing until a question has loaded.
     */
    @OnClick({R.id.img_right, R.id.slTopicRelease})
    public void onClick(View v) {
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.slTopicRelease:
                if (question != null
                        && !UserSession.redirectToLoginIfNeeded(activity)) {
                    new AnswerQuestionPopup(activity, qaId, question.getCnName(), this)
                            .showPopupWindow();
                }
                break;
            case R.id.img_right:
                if (question != null) {
                    ShareH5Popup shareH5Popup = new ShareH5Popup(activity);
                    shareH5Popup.setShareTitle(question.getCnName());
                    shareH5Popup.setShareDescription(question.getDescription());
                    // The share link is built from the current qaId, which updateQuestionHeader
                    // keeps in step with the question shown.
                    shareH5Popup.setShareUrl("http://h5.example/test_h5/index.html#/answerDetail/" + qaId);
                    shareH5Popup.setShareThumbUrl("");
                    shareH5Popup.showPopupWindow();
                }
                break;
        }
    }

    // 跨页面的观察者（关注-取消关注）
    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        // Scans every loaded answer, because one user can have several rows. Each row whose userId
        // matches gets the new follow state and is refreshed with payload 100.
        if (answerAdapter != null) {
            for (int i = 0; i < answerList.size(); i++) {
                QADetailBean.AnswerPageInfoBean.AnswerBean item = answerList.get(i);
                if (item.getUserId() == event.getUserId()) {
                    item.setFavoriteUser(event.isAttention());
                    answerAdapter.refreshNotifyItemChanged(i, 100);
                }
            }
        }
    }

    @Override
    public void onAnswerPublished(QADetailBean.AnswerPageInfoBean.AnswerBean answer) {
        if (question != null) {
            // Both counts go up by one locally, and only the header text is rewritten; nothing is
            // fetched again.
            question.setTotalNum(question.getTotalNum() + 1);
            question.setAnswerNum(question.getAnswerNum() + 1);

            headerTotalNum.setText(StringUtils.formatCountWan(question.getTotalNum()) + "人次参与");
            headerAnswerNum.setText(question.getAnswerNum() + "个回答");
        }

        if (answerAdapter != null) {
            // The new answer goes to row 0, and its ID is recorded so that a later answer page
            // does not add it a second time.
            answerAdapter.addData(0, answer);
            addedAnswerIds.add(answer.getAnswerId());// 记录新增的ID, 刷新时去重用
            // layoutManager is set in setupList. The else branch falls back to whatever manager
            // recyclerView holds.
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                if (recyclerView != null) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lm.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    /**
     * IDs of answers posted from this screen since the last first-page result. onData clears it
     * when answerPageNum is 1.
     */
    private List<Long> addedAnswerIds = new ArrayList<>();

    /**
     * With loadMore true, fetches the next answer page of the current question. With loadMore
     * false, switches question in the direction isNext gives and resets answers to page 1. For
     * example, at qaPageNum 3, loadAnswers(false, true) requests question page 4 with answer page
     * 1.
     */
    public void loadAnswers(boolean loadMore, boolean isNext) {
        if (loadMore) {
            refreshLayout.setNoMoreData(true);
            answerPageNum++;
            loadingMoreAnswers = true;
            presenter.loadQaAnswers(qaId, qaPageNum, answerPageNum, 0);
        } else {
            refreshLayout.setNoMoreData(false);
            if (isNext) {
                qaPageNum++;
            } else {
                qaPageNum--;
            }
            answerPageNum = 1;
            slTopicRelease.setVisibility(View.GONE);// 隐藏发布按钮
            // 换下一个问题或者上一个问题, 问题ID传-1, 按QA的分页数获取
            presenter.loadQaAnswers(-1L, qaPageNum, answerPageNum, 0);
        }
    }
}
