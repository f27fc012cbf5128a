/*
 * Shows the videos of one topic in a two-column staggered grid with load-more paging, choosing by
 * tabType between a topic-wide list ("topic_all") and a list ordered by time ("topic_now").
 * onResume attaches a fresh UserPresenter and calls loadVideos until a first response succeeds.
 * onRequestSuccess hands non-empty pages to CateKitchenDataService, and for empty ones shows the
 * empty view or stops paging. Rows reach the grid through onContentEvent, an EventBus subscriber
 * that appends lists tagged with this tab to contents and to the adapter. A tap opens the tapped
 * work's video list when online, and the avatar or nickname opens the author's home page.
 */
package com.melrania.eatcurry.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.home.CateKitchenAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import com.melrania.eatcurry.net.CateKitchenDataService;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.NetworkUtils;
import app.ui.dialog.LoadingDialogManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicVideoFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_layout)
    public SmartRefreshLayout mSrlLayout;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.rl_empty)
    public RelativeLayout mRlEmpty;
    public Unbinder unbinder;
    public String tabType;
    /**
     * Kept parallel to the adapter's rows: onContentEvent adds each list to both, so click
     * positions index into it.
     */
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * Set true again by load-more; while true, showList appends pages and onRequestSuccess keeps
     * the rows already held.
     */
    public boolean refreshing = true;
    public int page = 1;
    public int pageSize = 10;
    public boolean needLoad = true;
    public CateKitchenAdapter adapter;
    /**
     * Sent with every request to pick the topic.
     */
    public long topicId;

    public TopicVideoFragment() {
    }

    /**
     * Sets the two values loadVideos needs; both live only in fields, and readArguments reads
     * nothing.
     */
    public TopicVideoFragment(String tabType, long topicId) {
        this.tabType = tabType;
        this.topicId = topicId;
    }

    @Override
    public void initViews() {
        // Registered here so onContentEvent receives posted lists, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new CateKitchenAdapter(R.layout.item_home_list);
        adapter.openLoadAnimation(1);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no item animator, appended pages appear without change animations.
        mRecycler.setItemAnimator(null);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_item_brand_cate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                refreshing = true;
                // Moves to the next page before asking, e.g. from page 1 to page 2, with pageSize
                // still 10.
                page++;
                loadVideos();
            }

        });
        // Only the tapped work is opened, by its id.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // With no connection, a toast is shown and nothing opens.
            if (!NetworkUtils.isNetworkConnected(activity)) {
                Toast.makeText(activity, R.string.str_check_net, Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<ContentBean> beans = new ArrayList<>();
            beans.add(contents.get(position));
            VideoListActivity.startWithWorkId(activity, contents.get(position).getId());
        });
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_head:
                case R.id.tv_nickname:
                    // Both the avatar and the nickname open the home page of the row's author, by
                    // user id.
                    UserHomepageActivity.start(activity, contents.get(position).getUser().getId());
                    break;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showError(String msg, Throwable error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Casts the host to AppCompatActivity, so the fragment must sit in one.
        LoadingDialogManager.showLoading(((androidx.appcompat.app.AppCompatActivity) getActivity()));
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean te) {
        switch (url) {
            case "video/videoListByTopicId":
            case "video/videoListByTopicOrderTime":
                if (isSuccess(te)) {
                    // Cleared on the first success, so onResume does not reload.
                    needLoad = false;
                    UserVideoListBean bean = (UserVideoListBean) te.getData();
                    List<ContentBean> content = bean.getContent();
                    if (!refreshing) contents.clear();
                    if (content != null && content.size() > 0) {
                        // Non-empty pages are not drawn here: they go to CateKitchenDataService
                        // with tabType, and the adapter changes only when onContentEvent accepts a
                        // list.
                        cacheList(content);
                    } else {
                        // An empty first page switches to the empty view. An empty later page goes
                        // to mSrlLayout.setNoMoreData(true) instead.
                        if (page == 1) {
                            mSrlLayout.setVisibility(View.GONE);
                            mRlEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mSrlLayout.setNoMoreData(true);
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is made and attached on every resume, before loadVideos uses it.
        presenter = new UserPresenter();
        presenter.attachView(this);
        // needLoad starts true, so the first resume asks for page 1; after a successful response,
        // later resumes ask for nothing.
        if (needLoad) loadVideos();
    }

    private void loadVideos() {
        // Any tabType other than these two keys sends no request; calling equals on the literal
        // also copes with a null tabType.
        if ("topic_all".equals(tabType)) {
            presenter.getVideoListByTopicId(page, pageSize, topicId);

        } else if ("topic_now".equals(tabType)) {
            presenter.getVideoListByTopicOrderTime(page, pageSize, topicId);
        }
    }

    private void cacheList(List<ContentBean> list) {
        CateKitchenDataService.start(activity, list, tabType);
    }

    // Only the first ContentBean's tag decides whether the list belongs to this tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentEvent(List<ContentBean> list) {
        // Stops at the first ContentBean element; an empty list, or one with no ContentBean in it,
        // changes nothing.
        for (Object object : list) {
            if (object instanceof ContentBean) {
                if (((ContentBean) object).getTag().equals(tabType)) {
                    contents.addAll(list);
                    showList(list);
                }
                break;
            }
        }
    }

    /**
     * allList is the incoming page, not every row, so size is that page's count.
     */
    private void showList(List<ContentBean> allList) {
        int size = allList.size();
        if (refreshing) {
            if (allList.size() == 0) {
                mSrlLayout.finishLoadMore();
            } else {
                adapter.addData(allList);
            }
        } else {
            // Outside refreshing mode, this page replaces every row.
            adapter.setNewData(allList);
        }

        // A short page, e.g. 7 items with pageSize 10, calls finishLoadMoreWithNoMoreData(). A full
        // page of 10 calls finishLoadMore().
        if (size < pageSize) {
            mSrlLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_item_brand_cate;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }
}
