/*
 * Shows a user's liked works in a two-column staggered grid, with pull-to-refresh and paged
 * load-more driven by pageNum. Each onResume builds and attaches a new UserPresenter; results come
 * back through onRequestSuccess under the "works/likeWorks" tag, where page 1 replaces contentList
 * and later pages append. When a load-more fails, pageNum steps back so the next attempt asks for
 * the same page again. contentList is handed to the adapter and read by position in the click
 * handlers and in updateFavoriteState. EventBus delete events, received between initViews and
 * onDestroy, reload the list or prune it.
 */
package com.melrania.eatcurry.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.UserHomepageVideoAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.MineWorkEvent;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.DelLikeVideoBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.util.ActivityUtils;
import app.ui.base.PresenterBaseFragment;
import app.api.ResultCallback;
import app.ui.base.BaseView;
import app.util.PlaceholderHelper;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.SpUtils;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.dialog.LoadingDialogManager;

import org.greenrobot.eventbus.Subscribe;

public class UserLinkVideoFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {
    private Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tvCancellation)
    TextView tvCancellation;
    private UserHomepageVideoAdapter adapter;
    /**
     * Handed to the adapter at construction, read by position in every click handler, and passed
     * as a parcelable list when a video is opened.
     */
    private ArrayList<ContentBean> contentList = new ArrayList<>();
    /**
     * One-based page of the latest request: refresh resets it to 1, load-more raises it first, and
     * a failed load-more lowers it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private long userId;
    /**
     * A value of 0 hides the list in favour of tvCancellation and stops onResume from requesting
     * anything.
     */
    private int tabType;
    /**
     * Stays true until a page loads successfully, so every resume before that shows the dialog and
     * requests pageNum again.
     */
    private boolean firstLoad = true;

    public UserLinkVideoFragment() {
    }

    /**
     * Stores the values in fields only; unboxing a null userId throws NullPointerException.
     */
    public UserLinkVideoFragment(Long userId, int tab) {
        this.userId = userId;
        this.tabType = tab;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_homepage_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // Matched by the unregister in onDestroy rather than onDestroyView, so events can arrive
        // without a view; onDelLikeVideo checks isVisible() for that reason.
        EventBusUtils.register(this);
        //赞占用
        final PlaceholderHelper placeholderHelper = new PlaceholderHelper();
        if (tabType == 0) {
            mSrlRefresh.setVisibility(View.GONE);
            tvCancellation.setVisibility(View.VISIBLE);
        }
        adapter = new UserHomepageVideoAdapter(R.layout.item_user_homepage_video, contentList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps within the filter's window are dropped before any request is sent.
                if(ClickFilterUtils.isFastClick(view)){
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_praise_number: {
                        placeholderHelper.favorite(contentList.get(position), getActivity(), new ResultCallback() {
                            @Override
                            public void onPair(String result, String s) {
                                BaseObjectBean bean = JsonUtils.fromJson(s, BaseObjectBean.class);
                                // Only code 200 flips the state; onMessage is empty, so a failed
                                // toggle leaves the item as it was.
                                if (bean.getCode() == 200) {
                                    boolean favoriteLike = contentList.get(position).isFavoriteLike();
                                    // Flips against the current flag, e.g. liked=false with 5
                                    // favorites becomes liked=true with 6.
                                    updateFavoriteState(position, !favoriteLike);
                                }
                            }

                            @Override
                            public void onMessage(String errorMsg) {

                            }
                        });
                    }
                    break;

                }
            }
        });
        // Two columns; the staggered manager lets items of different heights pack into the
        // shortest column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        // A 5 dp gap, also applied on the outer edges and above the first row.
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils2.dp2px(activity, 5.0F));
        decoration.setIncludeEdge(true);
        decoration.setIncludeTop(true);
        mRecycler.addItemDecoration(decoration);
        // With no animator, refreshNotifyItemChanged redraws a toggled item without a change
        // animation.
        mRecycler.setItemAnimator(null);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void dismissLoading() {
        // While load-more is running the dialog is left alone.
        if (!mSrlRefresh.isLoading()) {
            LoadingDialogManager.dismissLoadingDelayed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter on every resume, so any later presenter call uses the instance from the
        // most recent resume.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // Only the first successful load is automatic; later pages come from the refresh layout.
        if (firstLoad && tabType != 0) {
            LoadingDialogManager.showLoading((AppCompatActivity) getActivity());
            presenter.loadLikedVideos(pageNum, pageSize, userId);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mSrlRefresh.setDragRate(0.2F);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1; onRequestSuccess then clears and
                // replaces the list.
                pageNum = 1;
                presenter.loadLikedVideos(pageNum, pageSize, userId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, e.g. after page 2 it asks for 3; if that fails,
                // showError drops it back to 2.
                pageNum++;
                presenter.loadLikedVideos(pageNum, pageSize, userId);
            }
        });
        // Checks the network before throttling. Works type 1 opens WorkDetailActivity. Other
        // types open VideoListActivity at that work; the bundle holds what the older video list
        // took (the list, the tapped position, the page, this class's name and the user id).
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if(!NetworkUtils.isNetworkConnected(activity)){
                Toast.makeText(activity, R.string.str_check_net, Toast.LENGTH_SHORT).show();
                return;
            }

            if (ClickFilterUtils.isFastClick(getView())) { //防重复
                return;
            }

            // Guards the position lookup when the list is empty.
            if (null != contentList && contentList.size() > 0) {
                ContentBean contentBean = contentList.get(position);
                if (contentBean.getWorksType() == 1) { // 图文 作品id
                    Intent intent = new Intent(activity, WorkDetailActivity.class);
                    intent.putExtra("INTENT_ID", contentBean.getId());
                    activity.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_position", position);
                    bundle.putParcelableArrayList("video_list", contentList);
                    bundle.putInt("video_list_page", pageNum);
                    bundle.putString("video_list_interface", UserLinkVideoFragment.class.getCanonicalName());
                    bundle.putLong("video_list_user_id", userId);
                    VideoListActivity.startWithWorkId(activity, contentBean.getId());
                }
            }
        });
    }

    @Override
    public void showError(String msg, Throwable t) {
        // Rolls back only for load-more, e.g. a failed request for page 3 leaves pageNum at 2; a
        // failed refresh keeps pageNum at 1.
        if (mSrlRefresh != null && mSrlRefresh.isLoading()) {
            pageNum--;
        }
        finishRefresh();
        LoadingDialogManager.dismissLoadingDelayed();
        // The toast shows the throwable's message, not msg.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean baseObjectBean) {
        switch (tag) {
            case "works/likeWorks": { // 喜欢列表
                if (isSuccess(baseObjectBean)) {
                    // From here on, onResume no longer triggers a load.
                    firstLoad = false;
                    UserVideoListBean bean = (UserVideoListBean) baseObjectBean.getData();

                    // On the signed-in user's own page, posts the liked total so other subscribers
                    // can update their count; the default of 0 applies when no id is stored.
                    if (userId == (long) SpUtils.get("user_id", 0L)) {
                        MineWorkEvent mineWorkEvent = new MineWorkEvent();
                        mineWorkEvent.setWorks(false);
                        mineWorkEvent.setPraiseCount(bean.getTotalSize());
                        EventBusUtils.post(mineWorkEvent);
                    }

                    List<ContentBean> newList = bean.getContent();
                    // No next page ends load-more, so the footer stops offering more.
                    if (!bean.isHasNextPage() && mSrlRefresh != null) {
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }
                    // A zero total sets the empty view, with different wording for the signed-in
                    // user's own list and for another user's list.
                    if (bean.getTotalSize() == 0) {
                        if (userId == (long) SpUtils.get("user_id", 0L)) {
                            EmptyViewHelper.setEmptyView(getActivity(), R.mipmap.bear_lollipop, "   赶快去寻找你喜欢的作品吧！", false, adapter, true, DensityUtils2.dp2px(getActivity(), 20.0F));
                        } else {
                            EmptyViewHelper.setEmptyView(getActivity(), R.mipmap.bear_lollipop, "Ta还没有喜欢的内容哦", false, adapter, true, DensityUtils2.dp2px(getActivity(), 20.0F));
                        }
                    }
                    // An empty first page clears the list; an empty later page leaves the current
                    // items untouched. Page 1 replaces the list; later pages append.
                    if (pageNum == 1 && (newList == null || newList.isEmpty())) {
                        contentList.clear();
                        adapter.replaceData(contentList);
                    }
                    if (newList != null && newList.size() > 0) {
                        if (pageNum == 1) {
                            contentList.clear();
                            contentList.addAll(newList);
                            adapter.replaceData(contentList);
                        } else {
                            adapter.addData(newList);
                        }
                    }
                } else if (mSrlRefresh != null && mSrlRefresh.isLoading()) {
                    pageNum--;
                }
                // Runs for both outcomes, so the refresh and load-more indicators always stop.
                finishRefresh();
            }
            break;
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Acts only when visible and on the signed-in user's own page. A value of -1 reloads from the
     * first page; any other value removes the first work with that id.
     */
    @Subscribe
    public void onDelLikeVideo(DelLikeVideoBean bean) {
        long videoId = bean.getPosition();
        if (videoId == -1) {
            if (isVisible() && (long) SpUtils.get("user_id", 0L) == userId) {
                // Reloads page 1 through a freshly attached presenter, as onResume does.
                presenter = new UserPresenter();
                presenter.attachView(this);
                pageNum = 1;
                presenter.loadLikedVideos(pageNum, pageSize, userId);
            }
            return;
        }
        if (null != contentList && contentList.size() > 0 && isVisible() && (long) SpUtils.get("user_id", 0L) == userId) {
            // Linear scan by work id; it stops at the first match, so duplicate ids lose only one
            // entry.
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).getId() == videoId) {
                    adapter.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Updates the item in place, e.g. favorite 1 and toFavorite=false gives 0, and a further
     * unlike stays at 0 because the count is only decremented when above 0.
     */
    private void updateFavoriteState(int position, boolean toFavorite) {
        ContentBean contentBean = contentList.get(position);
        contentBean.setFavoriteLike(toFavorite);
        if (toFavorite) {
            contentBean.setFavorite(contentBean.getFavorite() + 1L);
        } else if (contentBean.getFavorite() > 0) {
            contentBean.setFavorite(contentBean.getFavorite() - 1L);
        }
        adapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the callbacks check mSrlRefresh
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initViews.
        EventBusUtils.unregister(this);
    }

    /**
     * Stops both indicators, whichever one started the request.
     */
    private void finishRefresh() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishLoadMore();
            mSrlRefresh.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_homepage_video;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }
}
