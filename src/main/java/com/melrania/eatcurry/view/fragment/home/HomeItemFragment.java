/*
 * Shows one home-screen channel: an optional topic banner, a horizontal row of sub-categories and
 * a two-column staggered grid of videos with pull-to-refresh and load-more. On resume the
 * presenter fetches the channel page until one request succeeds, and that response fills the
 * banner and the categories. Refreshes, category taps and load-more ask the presenter for featured
 * and paged videos. onRequestSuccess writes each returned item and its user to the database, then
 * passes the list with channelTag to CateKitchenDataService. Video lists reach the grid as
 * EventBus events, and a list is appended only when its first item carries this fragment's tag.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.HomeChannelPagerAdapter;
import com.melrania.eatcurry.adapter.home.HomeVideoItemAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.ChannelPageBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import app.config2.App;
import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.bean.mine.UserBeanDao;
import com.melrania.eatcurry.net.CateKitchenDataService;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.view.activity.home.TopicLabelActivity;
import com.melrania.eatcurry.view.widget.HomeCategoryRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.ui.decoration.DividerHelper;
import app.common.core.presenter.UserPresenter;
import app.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseView.DataCallback, so the presenter reports results by request tag in
 * onRequestSuccess and failures in showError.
 */
public class HomeItemFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    /**
     * Sent with every presenter request; stays 0 when the no-argument constructor is used.
     */
    private int channelId;
    private Unbinder unbinder;
    @BindView(R.id.img_topic)
    RoundedImageView mImgTopic;
    @BindView(R.id.iv_topic)
    ImageView mIvTopic;
    @BindView(R.id.tv_topic_title)
    TextView mTvTopicTitle;
    @BindView(R.id.ll_topic)
    LinearLayout mLlTopic;
    @BindView(R.id.tv_topic_content)
    TextView mTvTopicContent;
    @BindView(R.id.btn_join)
    TextView mBtnJoin;
    @BindView(R.id.cl_topic)
    ConstraintLayout mClTopic;
    @BindView(R.id.rv_category)
    HomeCategoryRecyclerView mRvCategory;
    @BindView(R.id.rl_video)
    RecyclerView mRlVideo;
    @BindView(R.id.srl_video)
    SmartRefreshLayout mSrlVideo;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * Page number sent to getVideoList. A refresh or category tap resets it to 1, and each
     * load-more that passes the guard increments it.
     */
    private int refreshPage = 1;
    private int pageSize = 10;
    private List<ChannelPageBean.CategoriesBean> categories;
    private HomeChannelPagerAdapter channelAdapter;
    private ArrayList<ContentBean> videoList = new ArrayList<>();
    private HomeVideoItemAdapter videoAdapter;
    /**
     * Index into channelCategories of the highlighted category, or -1 for none; with -1 the
     * requests send -1 as the category id.
     */
    private int selectedPosition = -1;
    /**
     * True after a load-more and false after a refresh; appendVideos uses it to decide whether an
     * empty list ends load-more and whether requestPage advances.
     */
    private boolean loadingMore;
    // 当前栏目下的子栏目/标签
    private List<ChannelPageBean.CategoriesBean> channelCategories;
    private ChannelPageBean.TopicBean topic;
    private ContentBeanDao contentDao;
    private UserBeanDao userDao;
    /**
     * lastPage and requestPage gate load-more. onLoadMore copies requestPage into lastPage, and
     * only a non-empty further page in appendVideos moves requestPage ahead, so equal values mean
     * the last requested page has produced nothing yet.
     */
    private int lastPage = 1;
    private int requestPage = 2;
    /**
     * Compared with the tag of each incoming list in onVideoListEvent, so a fragment takes only
     * lists for its own channel.
     */
    private String channelTag;
    /**
     * Cleared only when channel/page succeeds, so every onResume retries that request until then.
     */
    private boolean firstLoad = true;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    public HomeItemFragment() {
    }

    /**
     * Channel id and tag are kept only in fields, not in an arguments bundle, and readArguments
     * reads nothing.
     */
    public HomeItemFragment(int channelId, String tag) {
        this.channelId = channelId;
        this.channelTag = tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_item, container, false);
        // Fills the @BindView fields; the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String msg, Throwable e) {
        // Stops both spinners so a failed request does not leave refresh or load-more running.
        finishRefreshing();
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is created and attached on every resume, so results arrive through the
        // latest one.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // The channel page is requested until one load succeeds; later resumes skip it.
        if(firstLoad) {
            presenter.getChannelPage(channelId);
        }
    }

    @Override
    public void initViews() {
        // Registers this fragment to receive onVideoListEvent.
        EventBus.getDefault().register(this);
        contentDao = ((App) activity.getApplication()).getDatabase().getContentBeanDao();
        userDao = ((App) activity.getApplication()).getDatabase().getUserBeanDao();
        // categories is still null here; the adapter gets real data through setNewData once the
        // channel page loads.
        channelAdapter = new HomeChannelPagerAdapter(R.layout.item_channel_category, categories);
        mRvCategory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mRvCategory.addItemDecoration(DividerHelper.createDivider(activity, R.color.transparent, 16.0F));
        mRvCategory.setAdapter(channelAdapter);
        videoAdapter = new HomeVideoItemAdapter(R.layout.item_home_video_list);
        videoAdapter.openLoadAnimation(1);
        videoAdapter.setPreLoadNumber(3);
        // Two vertical columns of varying height. Removing the item animator makes data changes
        // appear without animation.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRlVideo.setItemAnimator(null);
        mRlVideo.setLayoutManager(linearLayoutManager);
        mRlVideo.setAdapter(videoAdapter);
    }

    public void scrollToTop() {
        // The views may not be bound yet or may already be unbound, so a null layout means there
        // is nothing to scroll.
        if (mSrlVideo != null) {
            mSrlVideo.scrollTo(0, 0);
            mRlVideo.smoothScrollToPosition(0);
        }
    }

    /**
     * Jumps to the top and triggers a refresh, which runs onRefresh.
     */
    public void onFragmentShow() {
        scrollToTop();
        refreshVideos();
    }

    public void refreshVideos() {
        if (mSrlVideo != null) mSrlVideo.autoRefresh();
    }

    @Override
    public void initListeners() {
        // Relies on initViews having created channelAdapter and videoAdapter.
        super.initListeners();
        channelAdapter.setOnItemClickListener((adapter, view1, position) -> {
            refreshPage = 1;
            // Tapping a new category selects it, and tapping the selected one clears the
            // selection. For example, with position 2 selected, tapping 2 again sets -1 and
            // reloads the whole channel with category -1.
            if (selectedPosition != position) {
                selectedPosition = position;
                // The grid is emptied before the requests go out, so results for the new filter
                // start on a blank list. setNewData receives videoList itself, the same list that
                // item clicks read by position.
                videoList.clear();
                videoAdapter.setNewData(videoList);
                presenter.getOpsVideo(channelId, channelCategories.get(selectedPosition).getId());
                presenter.getVideoList(channelId, channelCategories.get(selectedPosition).getId(), refreshPage, pageSize);
            } else {
                selectedPosition = -1;
                videoList.clear();
                videoAdapter.setNewData(videoList);
                presenter.getOpsVideo(channelId, -1);
                presenter.getVideoList(channelId, -1, refreshPage, pageSize);
            }
            channelAdapter.setSelectedPosition(selectedPosition);
        });

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes videoList, which the adapter was handed in setNewData.
                ContentBean contentBean = videoList.get(position);
                ContentBean contentBean1 = contentDao.load(contentBean.getId());
                // 已缓存视频
                if (contentBean1 != null) {
                    // A stored copy is bound to the application database session before it is
                    // handed on. Otherwise the item and its user are stored first. Either way
                    // VideoListActivity opens at that work.
                    contentBean1.__setDaoSession(((App) activity.getApplication()).getDatabase());
                    ArrayList<ContentBean> list = new ArrayList<>();
                    list.add(contentBean1);
                    VideoListActivity.startWithWorkId(activity, contentBean1.getId());
                } else {
                    // 未缓存视频
                    contentDao.insertOrReplace(contentBean);
                    userDao.insertOrReplace(contentBean.getUserBean());
                    ArrayList<ContentBean> list = new ArrayList<>();
                    list.add(contentBean);
                    VideoListActivity.startWithWorkId(activity, contentBean.getId());
                }

            }
        });

        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the avatar and the nickname open the author's homepage.
                switch (view.getId()) {
                    case R.id.iv_head:
                    case R.id.tv_nickname:
                        UserHomepageActivity.start(activity, videoList.get(position).getUser().getId());
                        break;
                }
            }
        });

        mSrlVideo.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no network, the content is swapped for the empty text and the refresh ends
                // at once. Tapping that text re-requests the channel page.
                if (!NetworkUtils.isNetworkConnected(App.getInstance())) {
                    mLlContent.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    return;
                }
                // A refresh resets paging: page 1 is requested, and lastPage 1 with requestPage 2
                // lets the next load-more through.
                loadingMore = false;
                lastPage = 1;
                requestPage = 2;
                videoList.clear();
                videoAdapter.setNewData(videoList);
                refreshPage = 1;
                // The selected category's id is used only if categories exist and one is selected;
                // otherwise -1 covers the whole channel.
                if (channelCategories != null && channelCategories.size() > 0 && selectedPosition != -1) {
                    presenter.getOpsVideo(channelId, channelCategories.get(selectedPosition).getId());
                    presenter.getVideoList(channelId, channelCategories.get(selectedPosition).getId(), refreshPage, pageSize);
                } else {
                    presenter.getOpsVideo(channelId, -1);
                    presenter.getVideoList(channelId, -1, refreshPage, pageSize);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a refresh, lastPage is 1 and requestPage is 2, so load-more sets lastPage
                // to 2 and asks for page 2. A non-empty page 2 bumps requestPage to 3, and the
                // next load-more asks for page 3. If page 2 comes back empty, requestPage stays 2
                // and later load-mores end here at once.
                if (lastPage == requestPage) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Marks incoming results as a further page for appendVideos. Only the paged list
                // is requested here; featured videos are requested with page 1.
                loadingMore = true;
                lastPage = requestPage;
                refreshPage++;
                if (channelCategories != null && channelCategories.size() > 0 && selectedPosition != -1) {
                    presenter.getVideoList(channelId, channelCategories.get(selectedPosition).getId(), refreshPage, pageSize);
                } else {
                    presenter.getVideoList(channelId, -1, refreshPage, pageSize);
                }
            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean responseInfo) {
        // Results are dispatched by request tag, and only channel/videoList ends the refresh and
        // load-more spinners.
        switch (tag) {
            case "channel/page":
                if (isSuccess(responseInfo)) {
                    mLlContent.setVisibility(View.VISIBLE);
                    mTvEmpty.setVisibility(View.GONE);
                    // Any successful response stops the repeated requests in onResume, even when
                    // its data is null.
                    firstLoad = false;
                    // 解析栏目数据
                    ChannelPageBean channelBean = (ChannelPageBean) responseInfo.getData();
                    // 如果成功加载到类型数据
                    if (channelBean != null) {
                        // 标题，有标签则显示标签
                        topic = channelBean.getTopic();
                        // A topic with id 0 counts as none and hides the banner.
                        if (topic != null && topic.getId() != 0) {
                            mClTopic.setVisibility(View.VISIBLE);
                            mTvTopicTitle.setText(topic.getName());
                            mTvTopicContent.setText(topic.getDescription());
                            Glide.with(activity).load(topic.getPicture()).into(mImgTopic);
                        } else {
                            mClTopic.setVisibility(View.GONE);
                        }

                        // 该栏目下的子栏目（分类）
                        channelCategories = channelBean.getCategories();
                        if (channelCategories != null && channelCategories.size() > 0) {
                            // 有子栏目则显示
                            mRvCategory.setVisibility(View.VISIBLE);
                            categories = new ArrayList<>();
                            categories.addAll(channelBean.getCategories());
                            channelAdapter.setNewData(categories);
                        } else {
                            mRvCategory.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            case "channel/opsVideo":
                if (isSuccess(responseInfo)) {
                    // Each item and its author are saved before the list goes on to saveVideos.
                    List<ContentBean> dataList = (List<ContentBean>) responseInfo.getData();
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            contentDao.insertOrReplace(dataList.get(i));
                            userDao.insertOrReplace(dataList.get(i).getUserBean());
                        }
                        saveVideos(dataList);
                    }
                }
                break;

            case "channel/videoList":
                if (isSuccess(responseInfo)) {
                    List<ContentBean> dataList = ((UserVideoListBean) responseInfo.getData()).getContent();
                    if (dataList != null && dataList.size() > 0) {
                        for (int i = 0; i < dataList.size(); i++) {
                            contentDao.insertOrReplace(dataList.get(i));
                            userDao.insertOrReplace(dataList.get(i).getUserBean());
                        }
                        saveVideos(dataList);
                    }
                }

                // Runs even when the response failed or held no items, so the spinners stop for
                // every video-list response.
                finishRefreshing();
                break;
        }
    }

    private void saveVideos(List<ContentBean> list) {
        // Hands the list and this channel's tag to the data service.
        CateKitchenDataService.start(activity, list, channelTag);
    }

    @OnClick({R.id.btn_join, R.id.cl_topic, R.id.tv_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
            case R.id.cl_topic:
                // The banner and the join button open the topic page; before a topic has loaded
                // they do nothing.
                if (topic != null) {
                    TopicLabelActivity.start(activity, topic.getId());
                }
                break;

            case R.id.tv_empty:
                // Retrying from the empty state re-requests the channel page, and a successful
                // response shows the content again.
                presenter.getChannelPage(channelId);
                break;
        }
    }

    @Override
    public void dismissLoading() {
        // The presenter's loading state is shown with the pull-to-refresh indicator.
        mSrlVideo.finishRefresh();
    }

    @Override
    public void showLoading() {
        // autoRefresh also runs onRefresh, which resets paging and issues new requests.
        mSrlVideo.autoRefresh();
    }

    private void finishRefreshing() {
        if (mSrlVideo != null) {
            // The null check covers calls that arrive after the views are unbound.
            mSrlVideo.finishRefresh();
            mSrlVideo.finishLoadMore();
        }
    }

    private void appendVideos(List<ContentBean> dataList) {
        // For a further page, an empty list ends load-more without moving requestPage, so
        // onLoadMore's guard blocks more requests. A non-empty list advances requestPage. After a
        // refresh, items are simply added.
        if (loadingMore) {
            if (dataList.size() == 0) {
                mSrlVideo.finishLoadMore();
            } else {
                requestPage++;
                videoAdapter.addData(dataList);
            }
        } else {
            videoAdapter.addData(dataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoListEvent(List<ContentBean> list) {
        ContentBean bean;
        // Only the first item decides: if its tag matches channelTag the whole list is appended,
        // and the loop stops after that item either way.
        for (Object obj : list) {
            if (obj instanceof ContentBean) {
                bean = (ContentBean) obj;
                if (bean.getTag().equals(channelTag)) appendVideos(list);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_item;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        // This fragment shows its own empty text instead of the base class's network error layout.
        return false;
    }
}
