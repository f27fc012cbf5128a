/*
 * Shows a combined search result page: a header with up to five matching users and three topics,
 * followed by a feed that mixes works and goods, with one shared video player that auto-plays the
 * most visible work. A query goes out through the presenter in onResume, refresh or load-more, and
 * onData trims the user and topic lists and passes the rest to bindSearchData. bindSearchData
 * builds the mixed feed and starts playback once layout finishes. Scroll idle, item detach,
 * lifecycle callbacks and the shared-element return from VideoPlayActivity move, stop or re-attach
 * the same VideoView. The player is keyed in VideoViewManager by the class's simple name, so the
 * play page reuses the running instance.
 */
package com.melrania.eatcurry.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.ActivityBean;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.SearchAllBean;
import com.melrania.eatcurry.bean.SearchLightGoodBean;
import com.melrania.eatcurry.bean.SearchLightUserBean;
import com.melrania.eatcurry.bean.WorksListBean;
import com.melrania.eatcurry.bean.WorksVideoBean;
import com.melrania.eatcurry.bean.event.SearchTabEvent;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.event.WatchImageSelectBean;
import com.melrania.eatcurry.bean.event.WorkShowClickEvent;
import com.melrania.eatcurry.bean.work.SearchLightWorkBean;
import com.melrania.eatcurry.bean.work.WorkOrGoodsBean;
import com.melrania.eatcurry.community.activity.TopicDetailActivity;
import com.melrania.eatcurry.home.adapter.SearchAllAdapter;
import com.melrania.eatcurry.home.adapter.SearchAllUserAdapter;
import com.melrania.eatcurry.home.adapter.SearchTopicAdapter;
import com.melrania.eatcurry.view.H5.ActivityH5Activity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendCompleteView;
import com.melrania.eatcurry.view.widget.videoView.HomeRecommendVideoView;
import com.melrania.eatcurry.view.widget.videoView.HomeVideoController;
import com.melrania.eatcurry.work.activity.VideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.cache.ProxyCacheUtils;
import app.render.VideoPlayHelper;
import app.ui.base.PresenterBaseFragment;
import app.ui.decoration.LinearSpacingDecoration2;
import app.ui.dialog.LoadingDialogManager;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.util.ClickFilterUtils;
import app.util.EventBusUtils;
import app.util.LogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SearchAllFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback, SearchAllAdapter.VideoPlayListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Search keyword sent with every query, first read from the arguments and later replaced by
     * search().
     */
    private String skipData;
    private ArrayList<SearchLightUserBean> userList = new ArrayList<>();
    private ArrayList<ActivityBean> topicList = new ArrayList<>();
    /**
     * Holds only the works of the latest response; it is cleared on every bind, unlike goodsList.
     */
    private ArrayList<SearchLightWorkBean> workList = new ArrayList<>();
    /**
     * Goods are consumed from the front while interleaving, so any left over stay here and are
     * mixed into the next page's works.
     */
    private ArrayList<SearchLightGoodBean> goodsList = new ArrayList<>();
    /**
     * Backing list of searchAdapter; indexes here are adapter positions minus the header count.
     */
    private ArrayList<WorkOrGoodsBean> beanList = new ArrayList<>();
    private SearchAllAdapter searchAdapter;
    private VideoView videoView;
    private HomeVideoController videoController;
    /**
     * Adapter position of the item holding the player, header included, or -1 when nothing is
     * playing.
     */
    private int playingPosition = -1;
    private ConstraintLayout headerContentLayout,topicLayout,userLayout;
    private RecyclerView topicRecyclerView,userRecyclerView;
    private SearchTopicAdapter topicAdapter;
    private SearchAllUserAdapter userAdapter;
    private View headerView;
    private TryCatchLinearlayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.include_refresh_recyclerview_layout;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The keyword arrives under the same key that topic clicks use to pass a topic id to the
        // detail page.
        skipData = bundle.getString("INTENT_SKIP_DATA");
    }

    @Override
    public void initViews() {
        // The list and player are built here, but no request is sent; the first query waits for
        // onResume while firstLoad is set.
        EventBusUtils.register(this);
        pageSize=10;
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        initRefreshAndList();
        initVideoPlayer();
    }
    /**
     * 设置退出转场的回调监听
     */
    private void setExitTransitionCallback() {
        // Registered from onStart, so it is installed again each time the fragment becomes
        // visible.
        getActivity().setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onRejectSharedElements(List<View> rejectedSharedElements) {
                super.onRejectSharedElements(rejectedSharedElements);
                // When the returning transition rejects the shared view, the managed player is put
                // back into the list item so playback continues in place.
                resumeVideoOf();
                LogUtils.logInfo("transition", "onRejectSharedElements");
            }
        });
    }
    private void initRefreshAndList() {
        refreshLayout.setEnableAutoLoadMore(true);
        // Refresh always asks for page 1; load-more advances page first, and showError rolls it
        // back if the request fails.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page =1;
                presenter.searchAllContent(skipData,1,pageSize);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.searchAllContent(skipData,page,pageSize);
            }
        });
        layoutManager = new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The attach listener stops playback when the item holding the player scrolls off; the
        // scroll listener chooses the next item to play.
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
        recyclerView.addOnScrollListener(scrollListener);
        searchAdapter = new SearchAllAdapter(beanList, SearchAllFragment.this);
        // The header is created before binding, so the header views and their adapters exist
        // before the first onData call.
        searchAdapter.setHeaderView(createHeaderView());
        searchAdapter.setHeaderAndEmpty(true);
        searchAdapter.bindToRecyclerView(recyclerView);
    }

    /**
     * With isFirst the nested list and adapter are created once; later calls only refresh data.
     */
    private void updateTopicList(boolean isFirst) {
        if (isFirst){
            topicRecyclerView.setLayoutManager(new TryCatchLinearlayoutManager(activity, RecyclerView.VERTICAL, false));
            topicRecyclerView.addItemDecoration(new LinearSpacingDecoration2(25, 0, 0));
            topicAdapter = new SearchTopicAdapter(topicList);
            topicAdapter.bindToRecyclerView(topicRecyclerView);
            topicAdapter.setOnItemClickListener((adapter, view, position) -> onTopicItemClick(adapter, view, position));
        }else {
            // Skips the update while the whole header is hidden, so updateUserTopicVisibility has
            // to run before this.
            if (headerContentLayout.getVisibility() != View.VISIBLE) return;
            topicLayout.setVisibility(topicList.size() > 0 ? View.VISIBLE : View.GONE);
            topicAdapter.replaceData(topicList);
        }
    }

    private void updateUserList(boolean isFirst) {
        if (isFirst){
            // Five columns, which matches the cap of five users applied in onData.
            userRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            userAdapter = new SearchAllUserAdapter(userList);
            userAdapter.bindToRecyclerView(userRecyclerView);
        }else {
            if (headerContentLayout.getVisibility() != View.VISIBLE) return;
            userLayout.setVisibility(userList.size() > 0 ? View.VISIBLE : View.GONE);
            userAdapter.replaceData(userList);
        }
    }

    /**
     * Runs again before every playVideo, so each playback gets a new VideoView and controller; any
     * older instance has already been released by stopVideoPlayback.
     */
    private void initVideoPlayer(){
        videoView = new VideoView(activity);
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
        videoController = new HomeVideoController(activity);

        videoController.setEnableOrientation(false);
        videoController.setGestureEnabled(false);
        ErrorView errorView = new ErrorView(activity);
        videoController.addControlComponent(errorView);
        HomeRecommendCompleteView completeView = new HomeRecommendCompleteView(activity);
        videoController.addControlComponent(completeView);

        videoView.setVideoController(videoController);
    }

    /**
     * Builds the feed rows for one page. When works and goods both exist, a good is placed after
     * every two works, and one to three more goods may follow at the end.
     */
    private void bindSearchData(SearchAllBean data){
        PageInfo.PageInfoBean<SearchLightGoodBean> spuPage = data.getSpuPage();
        if (spuPage!=null){
            List<SearchLightGoodBean> goodsData = spuPage.getList();
            // Goods accumulate across pages and are reset only on page 1, so leftovers from
            // earlier pages are still placed.
            if (page==1){
                goodsList.clear();
            }
            goodsList.addAll(goodsData);
        }
        PageInfo.PageInfoBean<SearchLightWorkBean> worksPage = data.getWorksPage();
        workList.clear();
        if (worksPage!=null){
            // The works page alone decides whether load-more ends, because the goods and user
            // pages never finish the footer.
            if (!worksPage.isHasNextPage()){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            List<SearchLightWorkBean> worksData = worksPage.getList();
            workList.clear();
            workList.addAll(worksData);
        }
        List<WorkOrGoodsBean> newList = new ArrayList<>();
        // With no works, every stored good becomes a row and the iterator removes it, so goodsList
        // ends empty.
        if (workList.isEmpty()){
            for (Iterator<SearchLightGoodBean> iterator = goodsList.iterator(); iterator.hasNext(); ) {
                SearchLightGoodBean bean = iterator.next();
                bean.getMallSpuThirdView().setTitle(bean.getCnName());
                newList.add(new WorkOrGoodsBean(null, bean.getMallSpuThirdView()));
                iterator.remove();
            }
        }else if (goodsList.isEmpty()){
            // With works but no goods, each work becomes a row. The name, description and nickname
            // are copied into the view bean the adapter uses.
            for (int i = 0; i < workList.size(); i++) {
                SearchLightWorkBean bean = workList.get(i);
                WorksListBean worksListBean = bean.getCmsWorksListView();
                worksListBean.setCnNameCopy(bean.getCnName());
                worksListBean.setDescriptionCopy(bean.getDescription());
                worksListBean.setNickNameCopy(bean.getNickName());
                newList.add(new WorkOrGoodsBean(worksListBean,null));
            }
        }else {
            // 作品之间每隔两条插入一个商品
            int size = workList.size();
            for (int i = 0; i < size; i++) {
                // A good is inserted before works 2, 4, 6 and so on. For example, with 5 works and
                // 4 goods the rows are w0, w1, g0, w2, w3, g1, w4, with g2 and g3 left over.
                if (i%2==0&&i!=0){
                    if (!goodsList.isEmpty()){
                        SearchLightGoodBean goodsBean = goodsList.get(0);
                        goodsBean.getMallSpuThirdView().setTitle(goodsBean.getCnName());
                        newList.add(new WorkOrGoodsBean(null, goodsBean.getMallSpuThirdView()));
                        goodsList.remove(0);
                    }
                }
                SearchLightWorkBean bean = workList.get(i);
                WorksListBean worksListBean = bean.getCmsWorksListView();
                worksListBean.setCnNameCopy(bean.getCnName());
                worksListBean.setDescriptionCopy(bean.getDescription());
                worksListBean.setNickNameCopy(bean.getNickName());
                newList.add(new WorkOrGoodsBean(worksListBean,null));
            }
            // worksPage is non-null here because workList was cleared above and filled only from a
            // non-null worksPage.
            if (!goodsList.isEmpty()){
                boolean hasNextPage = worksPage.isHasNextPage();
                // On the last works page, up to three leftover goods are added. In the example
                // above both g2 and g3 are added; with more pages to come only g2 is added, and g3
                // waits for the next page.
                if (!hasNextPage){
                    int min = Math.min(goodsList.size(), 3);
                    for (int i = 0; i < min; i++) {
                        SearchLightGoodBean goodsBean = goodsList.get(0);
                        goodsBean.getMallSpuThirdView().setTitle(goodsBean.getCnName());
                        newList.add(new WorkOrGoodsBean(null, goodsBean.getMallSpuThirdView()));
                        goodsList.remove(0);
                    }
                }else {
                    SearchLightGoodBean goodsBean = goodsList.get(0);
                    goodsBean.getMallSpuThirdView().setTitle(goodsBean.getCnName());
                    newList.add(new WorkOrGoodsBean(null, goodsBean.getMallSpuThirdView()));
                    goodsList.remove(0);
                }
            }
        }
        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_content,"暂无相关内容", searchAdapter);
        // A new first page stops the current player before the rows are replaced, because
        // playingPosition would otherwise point at a row that now holds different data.
        if (page == 1) {
            if (playingPosition != -1) stopVideoPlayback();
            searchAdapter.replaceData(newList);
            // Playback of the first row after the header starts only after the new rows are laid
            // out, since playVideo needs the item's container view. The listener removes itself so
            // it runs once.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    playVideo(searchAdapter.getHeaderLayoutCount());
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {
            searchAdapter.addData(newList);
        }
        // The empty view stays hidden whenever the header shows users or topics, even if the feed
        // has no rows.
        if (searchAdapter.getEmptyView()!=null){
            if (headerContentLayout.getVisibility()==View.GONE&&beanList.isEmpty()){
                searchAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }else{
                searchAdapter.getEmptyView().setVisibility(View.GONE);
            }
        }
        setRefreshEnabled(refreshLayout,true);
    }

    /**
     * Fast repeated taps are ignored. One specific topic id opens the in-app web page with the
     * whole bean; any other topic opens the topic detail page with its id.
     */
    private void onTopicItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;
        ActivityBean bean = topicList.get(position);
        if (bean.getTopicId() == 2916111356207936848L) {
            Intent intent = new Intent(activity, ActivityH5Activity.class);
            intent.putExtra("INTENT_BEAN", bean);
            startIntent(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_SKIP_DATA", bean.getTopicId());
            openPageWithBundle(TopicDetailActivity.class, bundle);
        }
    }

    /**
     * Takes an adapter position, header included, and attaches the shared player to that item's
     * video container. It returns early when the position is already playing, the list is empty,
     * the row is not a work or is of type 1, or the item has no video file.
     */
    private void playVideo(int position){
        if (playingPosition==position) return;
        if (beanList.isEmpty()) return;
        // The current player is stopped before any index checks, so asking for a position that
        // turns out to be invalid still ends the old playback.
        if (playingPosition!=-1){
            stopVideoPlayback();
        }
        if (position>beanList.size()+searchAdapter.getHeaderLayoutCount()) return;
        // Converts to a data index. For example, with one header, position 3 is beanList index 2.
        int index = position - searchAdapter.getHeaderLayoutCount();
        if (index>beanList.size()-1||index<0) return;
        WorksListBean worksListBean = beanList.get(index).getWorksListBean();
        if (worksListBean==null||worksListBean.getWorksType()==1) return;
        if (searchAdapter !=null){
            // Only one delayed comment reveal is pending at a time. Five seconds after a work
            // starts, message 100 marks its comment as shown unless it already is.
            handler.removeCallbacksAndMessages(null);
            if (!worksListBean.isShowComment()){
                Message msg = Message.obtain(handler, 100,  position);
                handler.sendMessageDelayed(msg, 5000);
            }
        }
        WorksVideoBean videoBean = worksListBean.getCmsWorksVideoView();
        if (videoBean==null||TextUtils.isEmpty(videoBean.getFile())) return;
        initVideoPlayer();
        // The video is played through the local proxy cache. The proxy URL is stored as the view's
        // tag so onVideoPlay can tell whether the managed player already has this item's video.
        String proxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(videoBean.getFile());
        videoView.setUrl(proxyUrl);
        videoView.setTag(proxyUrl);
        videoController.setUrl(videoBean.getFile());
        if (searchAdapter!=null){
            // If the container is missing or hidden, the method returns with playingPosition still
            // -1, so a later call for the same position tries again.
            FrameLayout container = (FrameLayout) searchAdapter.getViewByPosition(position, R.id.flVideoPlayer);
            if (container == null || container.getVisibility() != View.VISIBLE) return;
            int childCount = container.getChildCount();
            // Control overlays inside the item layout are handed to the controller, so the item's
            // own UI follows the player state.
            for (int i = 0; i < childCount; i++) {
                View childAt = container.getChildAt(i);
                if (childAt instanceof IControlComponent) {
                    videoController.addControlComponent((IControlComponent)childAt, true);
                }
            }
            // The player is inserted at index 0, below the item's overlays. The detach listener
            // relies on this when it checks the container's first child.
            container.addView(videoView, 0);
            // The player is registered under the class's simple name. resumeVideoOf, onVideoPlay,
            // onDestroyView and the play page all use this same key to find or drop it.
            VideoViewManager.instance().add(videoView,getClass().getSimpleName());
            videoView.start();
            playingPosition = position;
        }
    }

    @Override
    public void onData(String className, BaseObjectBean bean, Object flag) {
        switch (className) {
            case "appTopSearch/fullTextQuery":
                if (checkSuccess(bean)) {
                    hideNetworkError();
                    firstLoad = false;
                    SearchAllBean data = (SearchAllBean) bean.getData();
                    PageInfo.PageInfoBean<SearchLightUserBean> userPage = data.getUserPage();
                    // Users and topics are replaced only on page 1; later pages change only the
                    // feed.
                    if (userPage!=null&&page==1){
                        List<SearchLightUserBean> users = userPage.getList();
                        this.userList.clear();
                        // At most five users are kept. For example, eight returned users become
                        // the first five.
                        if (users.size()>5){
                            List<SearchLightUserBean> showList = users.subList(0, 5);
                            this.userList.addAll(showList);
                        }else {
                            this.userList.addAll(users);
                        }
                        // Visibility is set before updateUserList because that method skips its
                        // work while the header is hidden.
                        updateUserTopicVisibility();
                        updateUserList(false);
                    }
                    PageInfo.PageInfoBean<ActivityBean> topicPage = data.getTopicPage();
                    if (topicPage!=null&&page==1){
                        List<ActivityBean> lists = topicPage.getList();
                        topicList.clear();
                        // At most three topics are kept. The user list is refreshed again here
                        // because the header may have just become visible.
                        if (lists.size()>3){
                            List<ActivityBean> showList = lists.subList(0, 3);
                            topicList.addAll(showList);
                        }else {
                            topicList.addAll(lists);
                        }
                        updateUserTopicVisibility();
                        updateTopicList(false);
                        updateUserList(false);
                    }
                    bindSearchData(data);
                }
                break;
        }

    }

    @Override
    public void showError(String s, Throwable e) {
        // Undoes the increment made by onLoadMore. For example, a failed request for page 3 leaves
        // page at 2, so the next load-more asks for page 3 again.
        if (page > 1) page--;
        dismissLoading();
    }


    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
        // Re-enables the refresh layout even after a failure, so the user can pull to retry.
        setRefreshEnabled(refreshLayout,true);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading((AppCompatActivity)activity);
    }

    @Override
    public void resetAndReload() {
        super.resetAndReload();
        // After a reload, the managed player is put back into the item that was playing, if that
        // item still has a view.
        resumeVideoOf();
    }

    /**
     * Resets paging and marks the next resume as a first load. The query is sent at once only for
     * tab position 0; for any other tab it waits until this fragment's onResume runs.
     */
    public void search(String skipData,int position){
        firstLoad = true;
        this.skipData = skipData;
        page =1;
        if (position==0){
            onResume();
        }
    }

    /**
     * @description 轮播状态
     */
    @Subscribe
    public void onBannerSelect(WatchImageSelectBean bean) {
        // The event's adapter position is used as a beanList index, and the header count is added
        // only when looking up the view.
        if (searchAdapter==null||beanList.size()<=bean.getAdapterPosition()) return;
        WorksListBean worksListBean = beanList.get(bean.getAdapterPosition()).getWorksListBean();
        if (worksListBean==null||worksListBean.getPictureArray()==null||!worksListBean.getPictureArray().contains(bean.getFile()))return;
        View bannerView = searchAdapter.getViewByPosition(bean.getAdapterPosition() + searchAdapter.getHeaderLayoutCount(), R.id.banner);
        if (bannerView == null) return;
        if (bannerView instanceof Banner) {
            ((Banner) bannerView).setCurrentItem((bean.getPosition() + 1) % worksListBean.getPictureArray().size());
        }
    }

    @Subscribe
    public void onNotifyAdapter(WorksListBean bean){
        if (searchAdapter==null)return;
        for (int i = 0; i < beanList.size(); i++) {
            WorksListBean worksListBean = beanList.get(i).getWorksListBean();
            if (worksListBean==null)continue;
            if (worksListBean.getWorksId()==bean.getWorksId()){
                beanList.get(i).setWorksListBean(bean);
                searchAdapter.refreshNotifyItemChanged(i, 100);
                break;
            }
        }
    }

    @Subscribe
    public void onNotifyAdapter(UserAttentionEvent event){
        if (searchAdapter==null)return;
        for (int i = 0; i < beanList.size(); i++) {
            WorksListBean worksListBean = beanList.get(i).getWorksListBean();
            if (worksListBean==null)continue;
            if (worksListBean.getUserId()==event.getUserId()){
                worksListBean.setFavoriteUser(event.isAttention());
                searchAdapter.refreshNotifyItemChanged(i, 100);
            }
        }
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // The visible range is recorded during scrolling and read when the scroll settles.
        private int firstVisiblePosition, lastVisiblePosition,visibleCount;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //停止滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVisibleVideo(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // For example, first 3 and last 6 give a count of 4.
            visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
        }

        private void autoPlayVisibleVideo(RecyclerView recyclerView) {
            if (recyclerView == null) return;
            // With one visible item it plays. With two, it plays the one whose flContainer shows
            // more on screen, and the first one wins a tie. With three or more, it plays the
            // second visible position, for example 4 when positions 3 to 6 are visible.
            if (visibleCount == 1) {
                playVideo(firstVisiblePosition);
            } else if (visibleCount == 2) {
                int itemHeight1 = 0;
                int itemHeight2 = 0;
                // RecyclerView children 0 and 1 are the two attached item views. If a child has no
                // flContainer, its height stays 0.
                for (int i = 0; i < 2; i++) {
                    View view = recyclerView.getChildAt(i);
                    if (view !=null){
                        FrameLayout flContainer = view.findViewById(R.id.flContainer);
                        if (flContainer !=null){
                            Rect rect = new Rect();
                            boolean le = flContainer.getLocalVisibleRect(rect);
                            if (i==0){
                                itemHeight1 = Math.abs(rect.bottom) - Math.abs(rect.top);
                                // getLocalVisibleRect returns false when the container is fully
                                // off screen, so that item's height is counted as 0.
                                if (!le) itemHeight1 = 0;
                            }else {
                                itemHeight2 = Math.abs(rect.bottom) - Math.abs(rect.top);
                                if (!le) itemHeight2 = 0;
                            }
                        }
                    }
                }
                if (itemHeight1 >= itemHeight2) {//当收入的两条数据，哪条的占屏幕高度更多，就播放那个
                    playVideo(firstVisiblePosition);
                } else {
                    playVideo(lastVisiblePosition);
                }
            } else {
                playVideo(firstVisiblePosition + 1);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                int position = (int) msg.obj-searchAdapter.getHeaderLayoutCount();
                if (beanList.size() > position) {
                    WorkOrGoodsBean dataBean = beanList.get(position);
                    // A row that has since become a good is left unchanged.
                    if (dataBean.getWorksListBean() == null) {
                        return;
                    }
                    dataBean.getWorksListBean().setShowComment(true);
                    searchAdapter.refreshNotifyItemChanged(position, 102);
                }
            }
        }
    };

    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // Only items whose video container is visible can hold the player.
            FrameLayout flVideoPlayer = view.findViewById(R.id.flVideoPlayer);
            if (flVideoPlayer==null||flVideoPlayer.getVisibility()!=View.VISIBLE)return;
            View childAt = flVideoPlayer.getChildAt(0);
            if (childAt==null) return;
            // The shared player is stopped when its item leaves the screen. Full screen is
            // excluded because the player is then no longer shown inside the item.
            if (childAt==videoView&&!videoView.isFullScreen()){
                stopVideoPlayback();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // On a normal return the player resumes muted and without looping. On a first load, the
        // first page is requested with the loading dialog shown.
        if (videoView!=null&&!firstLoad){
            videoView.resume();
            videoView.setMute(true);
            videoView.setLooping(false);
        }
        if (firstLoad){
            showLoading();
            presenter.searchAllContent(skipData,1,pageSize);
        }
    }

    @Override
    public void onPause() {
        if (videoView!=null){
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The exit callback is installed on the host activity each time the fragment starts.
        setExitTransitionCallback();
    }

    private void stopVideoPlayback(){
        // Releases the player, leaves full screen, forces portrait, detaches the view and clears
        // playingPosition, so the next playVideo call starts from a clean state.
        videoView.release();
        videoView.stopFullScreen();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VideoPlayHelper.removeViewFromParent(videoView);
        playingPosition = -1;
    }

    /**
     * 从播放页返回后，把共享的播放器重新放回当前条目
     */
    private void resumeVideoOf(){
        // Nothing happens unless an item is recorded as playing and its container, mask and the
        // managed player can all be found.
        if (searchAdapter!=null&&playingPosition!=-1){
            FrameLayout container = (FrameLayout) searchAdapter.getViewByPosition(playingPosition, R.id.flVideoPlayer);
            ImageView videoMask = (ImageView) searchAdapter.getViewByPosition(playingPosition, R.id.videoMask);
            VideoView managedView = VideoViewManager.instance().get(getClass().getSimpleName());
            if (container == null || videoMask == null || managedView == null) return;
            videoMask.setVisibility(View.GONE);
            HomeRecommendVideoView recommendVideoView = container.findViewById(R.id.videoView);
            // The item's video view is added to the controller as a control component before the
            // managed player takes the controller.
            videoController.addControlComponent(recommendVideoView, true);
            // The field switches to the player instance kept by VideoViewManager, which the play
            // page may have been using.
            videoView = managedView;
            videoView.setVideoController(videoController);
            VideoPlayHelper.removeViewFromParent(videoView);
            container.addView(videoView, 0);
            // The controller is synced to the player's current play and player state, so the
            // overlays show the right UI before playback resumes.
            videoController.setPlayState(videoView.getCurrentPlayState());
            videoController.setPlayerState(videoView.getCurrentPlayerState());
            videoView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView!=null){
            videoView.pause();
            videoView.release();
        }
        VideoViewManager.instance().remove(getClass().getSimpleName());
        handler.removeCallbacksAndMessages(null);
        playingPosition = -1;
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onVideoPlay(int position, View sharedView, boolean isShowComment, boolean isActionLike) {
        playingPosition = position;
        int index = position - searchAdapter.getHeaderLayoutCount();
        // playingPosition is already set before these checks, so resumeVideoOf uses the tapped
        // position when the user returns.
        if (index>beanList.size()-1||index<0) return;
        WorksListBean worksListBean = beanList.get(index).getWorksListBean();
        // The transition name depends on the adapter position. For example, position 3 gives
        // "share_video3", and the same string is passed as the title extra.
        String transitionName = "share_video" + position;
        VideoView playingVideo = VideoViewManager.instance().get(getClass().getSimpleName());
        // If the managed player's tag holds a different proxy URL, it is restarted with this
        // item's video. A matching URL keeps the current playback running across the transition.
        if (playingVideo!=null&&worksListBean.getCmsWorksVideoView()!=null&&!TextUtils.isEmpty(worksListBean.getCmsWorksVideoView().getFile())){
            Object tag = playingVideo.getTag();
            if (tag instanceof String){
                String oldUrl = (String) tag;
                String newProxyUrl = ProxyCacheUtils.getInstance(activity).getProxyUrl(worksListBean.getCmsWorksVideoView().getFile());
                if (!TextUtils.equals(oldUrl,newProxyUrl)){
                    playingVideo.release();
                    playingVideo.setUrl(newProxyUrl);
                    playingVideo.setTag(newProxyUrl);
                    playingVideo.start();
                }
            }
        }
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName);
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_TITLE", transitionName);
        // The play page receives the manager key, so it can take over the same VideoView instance.
        bundle.putString("VIDEO_TAG", getClass().getSimpleName());
        bundle.putSerializable("VIDEO_DATA", worksListBean);
        bundle.putSerializable("CLICK_EVENT",new WorkShowClickEvent(isShowComment,isActionLike,0L));
        intent.putExtras(bundle);
        ContextCompat.startActivity(activity, intent, compat.toBundle());
    }

    private View createHeaderView(){
        // The header views are kept in fields because onData and bindSearchData change their
        // visibility and lists later.
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_search_all, null);
        headerContentLayout = headerView.findViewById(R.id.headerContentLayout);
        userLayout = headerView.findViewById(R.id.clUser);
        topicLayout = headerView.findViewById(R.id.clTopic);
        userRecyclerView = headerView.findViewById(R.id.userRecycler);
        topicRecyclerView = headerView.findViewById(R.id.topicRecycler);
        // The two "more" links post SearchTabEvent 1 for users and 2 for topics, for the tab host
        // to handle.
        headerView.findViewById(R.id.tvUserMore).setOnClickListener(v -> {
            if (ClickFilterUtils.isFastClick(v)) return;
            EventBusUtils.post(new SearchTabEvent(1));
        });
        headerView.findViewById(R.id.tvTopicMore).setOnClickListener(v -> {
            if (ClickFilterUtils.isFastClick(v)) return;
            EventBusUtils.post(new SearchTabEvent(2));
        });
        // Sets up the nested user and topic lists once, while the header content is still hidden.
        updateUserList(true);
        updateTopicList(true);
        return headerView;
    }

    /**
     * The header content is shown whenever at least one user or topic exists, and the two update
     * methods check this visibility.
     */
    private void updateUserTopicVisibility(){
        if (userList.isEmpty()&&topicList.isEmpty()){
            headerContentLayout.setVisibility(View.GONE);
        } else {
            headerContentLayout.setVisibility(View.VISIBLE);
        }
    }
}
