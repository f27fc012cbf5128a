/*
 * Builds the community tab: a feature image with up to four recommended topics, a list of
 * recommended users and a list of hot questions, each filled by one of three presenter requests
 * whose replies come back through onData keyed by request path. initViews creates and attaches the
 * presenter, then initView gathers the topic views into index-aligned lists and binds the two
 * adapters to list fields that onData later clears and refills. The three requests run from
 * onResume while firstLoad is still true, which only a successful recommended-user reply clears,
 * and afterwards from pull-to-refresh or a login event. EventBus events patch follow state and
 * answer like counts in place and redraw just the changed rows.
 */
package com.melrania.eatcurry.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.HotSaleBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.RecommendUserBean;
import com.melrania.eatcurry.bean.event.QAEventBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.qa.QAListBean;
import com.melrania.eatcurry.community.activity.FoodieActivity;
import com.melrania.eatcurry.community.activity.QuestionListActivity;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.community.activity.TopicListActivity;
import com.melrania.eatcurry.community.adapter.CommunityFoodieAdapter;
import com.melrania.eatcurry.community.adapter.CommunityQuestionAdapter;
import com.melrania.eatcurry.home.activity.SearchResultActivity;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.DrawableMediumTextView;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.ui.base.PresenterBaseFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.ImageLoader;
import app.util.KeyboardUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CommunityFragment extends PresenterBaseFragment<ApiRequestPresenter>
        implements ApiCallback {
    /**
     * Public because the binding class assigns these fields directly; they are null again after
     * unbind.
     */
    @BindView(R.id.tabCardView)
    public ShadowLayout tabCardView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.topicLL)
    public LinearLayout topicLL;
    @BindView(R.id.ivActivity)
    public RoundedImageView ivActivity;
    @BindView(R.id.tvTopicName1)
    public MediumTextView tvTopicName1;
    @BindView(R.id.tvTopicName2)
    public DrawableMediumTextView tvTopicName2;
    @BindView(R.id.tvTopicName3)
    public DrawableMediumTextView tvTopicName3;
    @BindView(R.id.tvTopicName4)
    public DrawableMediumTextView tvTopicName4;
    @BindView(R.id.tvTopicNum2)
    public MediumTextView tvTopicNum2;
    @BindView(R.id.tvTopicNum3)
    public MediumTextView tvTopicNum3;
    @BindView(R.id.tvTopicNum4)
    public MediumTextView tvTopicNum4;
    @BindView(R.id.userRecycler)
    public RecyclerView userRecycler;
    @BindView(R.id.answerRecycler)
    public RecyclerView answerRecycler;

    /**
     * Backs foodieAdapter; onData clears and refills this same list object, and follow events
     * change its entries in place.
     */
    private ArrayList<RecommendUserBean> recommendUsers = new ArrayList<>();
    private CommunityFoodieAdapter foodieAdapter;
    private CommunityQuestionAdapter questionAdapter;
    private ArrayList<HotSaleBean.HotSaleTalentBean> talentList = new ArrayList<>();
    /**
     * Backs questionAdapter; refilled by the hot-question reply and patched in place by
     * QAEventBean events.
     */
    private ArrayList<QAListBean> qaList = new ArrayList<>();
    /**
     * Filled by initView; showTopics writes topic i into position i of this list and of
     * topicNumViews.
     */
    private ArrayList<TextView> topicNameViews = new ArrayList<>();
    private ArrayList<TextView> topicNumViews = new ArrayList<>();
    /**
     * The RelativeLayout rows under topicLL; each carries an integer tag giving the topic position
     * it opens.
     */
    private ArrayList<RelativeLayout> topicLayouts = new ArrayList<>();

    /**
     * 获取社区数据
     *
     * @param refreshLayout
     */
    private void refreshData(RefreshLayout refreshLayout) {
        // Sends the same three requests as the first load in onResume; each reply returns
        // separately through onData, so they may finish in any order.
        presenter.fetchRandomTopic();
        presenter.loadRecommendUserList(1, 3);
        presenter.fetchCommunityHotQa();
    }

    private void onActivityClick(ActivityBean topicBean, View view) {
        // A tap that ClickFilterUtils reports as too fast is dropped, so the topic page opens
        // once.
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        openTopic(topicBean);
    }

    private void onTopicClick(ActivityBean topicBean, View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            if (topicBean != null) return;
        }
        openTopic(topicBean);
    }

    private void openTopic(ActivityBean topicBean) {
        // One hard-coded topic id with status 1 opens an H5 page carrying the whole bean; any
        // other topic, or that id with another status, opens TopicDetailActivity with only the id
        // under INTENT_SKIP_DATA.
        if (topicBean.getTopicId() == 2916111356207936848L && topicBean.getStatus() == 1) {
            startIntent(new Intent(activity, ActivityH5Activity.class).putExtra("INTENT_BEAN", topicBean));
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_SKIP_DATA", topicBean.getTopicId());
            openPageWithBundle(TopicDetailActivity.class, bundle);
        }
    }

    /**
     * 显示话题推荐信息
     *
     * @param topicList
     */
    private void showTopics(List<ActivityBean> topicList) {

        // Fills the name and count for each slot that has a non-null topic; with a 2-item list
        // only slots 0 and 1 change and slots 2 and 3 keep their earlier text.
        for (int i = 0; i < topicNameViews.size(); i++) {
            if (topicList.size() > i && topicList.get(i) != null) {
                topicNameViews.get(i).setText(topicList.get(i).getCnName());
                topicNumViews.get(i).setText(topicList.get(i).getTotalNum() + "");
            }
        }

        // Topic 0 drives the feature image: the hard-coded id shows a bundled picture, any other
        // loads its picture URL with a resize query appended and white as placeholder.
        if (topicList.size() > 0) {
            ActivityBean topicBean = topicList.get(0);
            if (topicBean.getTopicId() == 2916111356207936848L) {
                ivActivity.setImageResource(R.mipmap.icon_community_topic_activity);
            } else {
                ImageLoader.create(activity).loadImageWithPlaceholder(topicBean.getPicture(), ivActivity,
                        R.color.white, "?x-oss-process=image/resize,p_80");
            }
            // The lambda captures this topic, so each later showTopics call replaces the listener
            // with the new first topic.
            ivActivity.setOnClickListener(view -> onActivityClick(topicBean, view));
        }

        // Row tags map rows to topic positions, and tag 0 is skipped because topic 0 belongs to
        // ivActivity; a row tagged 3 gets a listener only when at least 4 topics arrived. A
        // missing or non-numeric tag makes toString or parseInt throw.
        for (int i = 0; i < topicLayouts.size(); i++) {
            int index = Integer.parseInt(topicLayouts.get(i).getTag().toString());
            if (index > 0 && topicList.size() > index) {
                ActivityBean topicBean = topicList.get(index);
                topicLayouts.get(i).setOnClickListener(view -> onTopicClick(topicBean, view));
            }
        }
    }

    private void initView() {
        // Clearing first keeps each list at four entries if initView runs again.
        topicNameViews.clear();
        topicNumViews.clear();
        topicLayouts.clear();
        topicNameViews.add(tvTopicName1);
        topicNameViews.add(tvTopicName2);
        topicNameViews.add(tvTopicName3);
        topicNameViews.add(tvTopicName4);
        topicNumViews.add(tvTopicNum2);
        topicNumViews.add(tvTopicNum2);
        topicNumViews.add(tvTopicNum3);
        topicNumViews.add(tvTopicNum4);
        // Only RelativeLayout children count as topic rows; other children returned for topicLL
        // are skipped.
        for (View view : KeyboardUtils.getChildViews(topicLL)) {
            if (view instanceof RelativeLayout) {
                topicLayouts.add((RelativeLayout) view);
            }
        }

        userRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayout.VERTICAL, false));
        // With no item animator, the single-row refreshes from the event handlers redraw without a
        // change animation.
        userRecycler.setItemAnimator(null);
        userRecycler.addItemDecoration(new LinearSpacingDecoration2(12, true, 0, 0));
        // The adapter is handed recommendUsers itself, which onData refills before calling
        // replaceData.
        foodieAdapter = new CommunityFoodieAdapter(recommendUsers, false);
        foodieAdapter.bindToRecyclerView(userRecycler);

        answerRecycler.setLayoutManager(new TryCatchLinearlayoutManager(activity, LinearLayout.VERTICAL, false));
        answerRecycler.setItemAnimator(null);
        answerRecycler.addItemDecoration(new LinearSpacingDecoration2(10, 18, 0, 0));
        questionAdapter = new CommunityQuestionAdapter(qaList);
        questionAdapter.bindToRecyclerView(answerRecycler);

        // Marks no more data from the start, so only the pull-down refresh, which runs
        // refreshData, loads content.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.black_101010);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void initViews() {
        // Registers for the login, follow and answer events handled below.
        EventBusUtils.register(this);

        applyTopInset(tabCardView, null, "");

        // The presenter must exist before onResume, which sends the first requests through it.
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String tag, Throwable e) {
        dismissLoading();
        // A failed request leaves pull refresh on, so the screen can be pulled again. The first
        // argument is the error message, not the request path.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onData(String tag, BaseObjectBean data, Object tagObj) {
        switch (tag) {
            case "cmsTopic/randTopic":
                // The network error layout is hidden on any topic reply, even one that fails
                // checkSuccess.
                hideNetworkError();
                if (checkSuccess(data)) {
                    List<ActivityBean> topicList = (List<ActivityBean>) data.getData();
                    if (topicList != null) {
                        showTopics(topicList);
                    }
                }
                break;
            case "userInfo/recommendUser":
                if (checkSuccess(data)) {
                    // Only a successful user-list reply ends the first load; until then every
                    // onResume re-sends all three requests and login events are ignored.
                    firstLoad = false;
                    PageInfo<RecommendUserBean> pageInfoBeanPageInfo = (PageInfo<RecommendUserBean>) data.getData();
                    if (pageInfoBeanPageInfo != null && pageInfoBeanPageInfo.getPageInfo() != null) {
                        List<RecommendUserBean> list = pageInfoBeanPageInfo.getPageInfo().getList();
                        recommendUsers.clear();
                        recommendUsers.addAll(list);
                        foodieAdapter.replaceData(recommendUsers);
                    }
                    // Pull-to-refresh is enabled after a successful user list and turned off after
                    // a failed one.
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                refreshLayout.setNoMoreData(true);
                break;
            case "cmsQa/communityQaHotList":
                if (checkSuccess(data)) {
                    // Unlike the user list, a failed hot-question reply changes neither the list
                    // nor the refresh state.
                    PageInfo<QAListBean> pageInfoBeanPageInfo = (PageInfo<QAListBean>) data.getData();
                    if (pageInfoBeanPageInfo != null && pageInfoBeanPageInfo.getPageInfo() != null) {
                        List<QAListBean> list = pageInfoBeanPageInfo.getPageInfo().getList();
                        qaList.clear();
                        qaList.addAll(list);
                        questionAdapter.replaceData(qaList);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.shadowSearch, R.id.tvFoodieMore, R.id.rlTopicMore, R.id.tvAnswerMore})
    public void onClick(View v) {
        // Taps reported as too fast open nothing.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.shadowSearch:
                openPage(SearchResultActivity.class);
                break;
            case R.id.tvFoodieMore:
                openPage(FoodieActivity.class);
                break;
            case R.id.rlTopicMore:
                openPage(TopicListActivity.class);
                break;
            case R.id.tvAnswerMore:
                openPage(QuestionListActivity.class);
                break;
        }
    }

    /**
     * Every String posted on the bus arrives here; only the login-success tag acts.
     */
    @Subscribe
    public void onEvent(String tag) {
        if (TextUtils.equals(tag, "EVENTBUS_LOGIN_SUCCESS")) {
            // first load not finished yet; onResume loads the data then
            if (firstLoad) {
                return;
            }
            // Returns the scroll position to the top, then autoRefresh runs the refresh listener
            // and so refreshData.
            scrollView.scrollTo(0, 0);
            refreshLayout.autoRefresh();
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event) {
        if (recommendUsers == null) {
            return;
        }
        if (foodieAdapter == null) {
            return;
        }
        // There is no break after a match, so every entry for that user is updated: attention true
        // stores 2 and false stores 1, e.g. following user 42 sets isFavorite to 2 on each row for
        // 42 and redraws it.
        for (int i = 0; i < recommendUsers.size(); i++) {
            RecommendUserBean bean = recommendUsers.get(i);
            if (bean.getUserId() == event.getUserId()) {
                bean.setIsFavorite(event.isAttention() ? 2 : 1);
                foodieAdapter.refreshNotifyItemChanged(i);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends all three requests on each resume until onData sets firstLoad to false.
        if (firstLoad) {
            presenter.fetchRandomTopic();
            presenter.loadRecommendUserList(1, 3);
            presenter.fetchCommunityHotQa();
        }
    }

    /**
     * Applies a new like count for one answer to the hot-question rows that contain it.
     */
    @Subscribe
    public void onEvent(QAEventBean qaEventBean) {
        if (qaList == null) {
            return;
        }
        if (questionAdapter == null) {
            return;
        }
        // Scans every question; within one question it stops at the first answer whose id matches,
        // copies the event's like count into it and passes the question position and answer index
        // to the adapter to redraw.
        for (int i = 0; i < qaList.size(); i++) {
            QAListBean qaListBean = qaList.get(i);
            for (int j = 0; j < qaListBean.getCmsQaAnswerViews().size(); j++) {
                QAListBean.CmsQaAnswerViewsBean cmsQaAnswerViewsBean = qaListBean.getCmsQaAnswerViews().get(j);
                if (cmsQaAnswerViewsBean.getAnswerId() == qaEventBean.getAnswerId()) {
                    cmsQaAnswerViewsBean.setFavNum(qaEventBean.getFavNum());
                    questionAdapter.refreshNotifyItemChanged(i, j);
                    break;
                }
            }
        }
    }

}
