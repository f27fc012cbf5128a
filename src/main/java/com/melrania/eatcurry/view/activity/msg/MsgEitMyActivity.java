/*
 * Shows a paged list of notifications in which other users mentioned the current user, with
 * pull-to-refresh, load-more and row clicks. initData creates the presenter, requests page one and
 * builds the adapter over contentList. initListener then wires the refresh layout and the adapter,
 * so it needs the adapter to exist already. Presenter results come back through onRequestSuccess
 * keyed by request path: page one replaces the list and later pages append. The shared page and
 * loadingMore fields let a failed load-more step page back, so the next attempt asks for the same
 * page again.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.msg.MsgEitMyAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.msg.MsgEitBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.dialog.LoadingDialogManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MsgEitMyActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback{

    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    /**
     * Backs the adapter; a page-one result is copied into this same list instance rather than
     * replacing the reference, so the adapter and this field keep pointing at one list.
     */
    public List<MsgEitBean.ContentBean> contentList = new ArrayList<>();

    public MsgEitMyAdapter adapter;
    /**
     * One-based page number that is sent with every list request and read again when the response
     * or error arrives.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * True only while a request that advanced page is in flight, so only that kind of failure
     * rolls page back.
     */
    private boolean loadingMore = false;

    @Override
    public void initListener() {
        super.initListener();
        // Refresh resets to page 1, while load-more increments page before requesting. For
        // example, after page 2 has loaded, the next load-more asks for page 3.
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadingMore = false;
                presenter.getAtNotifyList(page, pageSize);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadingMore = true;
                presenter.getAtNotifyList(page, pageSize);
            }
        });
        // Rows with worksType 1 open the work detail directly by worksId. Any other type first
        // asks the server for the work behind that id, and the answer is handled under
        // works/videoWorks.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            if(contentList.get(position).getWorksType() == 1) {
                Intent intent = new Intent(activity, WorkDetailActivity.class);
                intent.putExtra("INTENT_ID", contentList.get(position).getWorksId());
                activity.startActivity(intent);
            } else {
                //查询视频主键 对应的 作品
                presenter.getVideoWorks(contentList.get(position).getWorksId());
            }
        });
        // Both the avatar and the name open the profile of the user who made the mention.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int childId = view.getId();
            switch (childId) {
                case R.id.iv_head:
                case R.id.tv_username:
                    UserHomepageActivity.start(this, contentList.get(position).getUserId());
                    break;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_eit_my));
        presenter.getAtNotifyList(page, pageSize);

        // The adapter is built over contentList itself, so the list and the adapter hold the same
        // data.
        adapter = new MsgEitMyAdapter(R.layout.item_msg_eit_my, contentList);
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * mSrlRefresh is null once the binding's unbind has run, so a late callback must not touch it.
     */
    private void finishRefresh() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    private void showEmptyView() {
        // Puts the fixed image and text into the adapter's empty view.
        EmptyViewHelper.setEmptyView(activity, R.mipmap.bear_back, "还没有人@过我", false, adapter);
    }

    @Override
    public void showError(String msg, Throwable e) {
        LoadingDialogManager.dismissLoadingDelayed();
        finishRefresh();
        // The empty view is shown only when page one yielded nothing. A failed load-more still has
        // page 2 or higher at this point, so rows already shown are never replaced by the empty
        // view.
        if (page == 1 && contentList.size() == 0) {
            showEmptyView();
        }
        // Undoes the increment from onLoadMore. For example, if page 3 fails, page returns to 2
        // and the next load-more asks for 3 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
        finishRefresh();
    }

    @Override
    public void onRequestSuccess(String requestUrl, BaseObjectBean t) {
        switch (requestUrl) {
            case "message/atNotifyList":
                // Cleared on every list response so that a later error does not decrement a page
                // that actually loaded.
                loadingMore = false;
                if (isSuccess(t)) {
                    MsgEitBean msgEitBean = (MsgEitBean) t.getData();
                    if (msgEitBean != null) {
                        // Tells the refresh layout that the last page has been reached.
                        if (msgEitBean.isHasNextPage() == false) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // A total size of 0 shows the empty view. An empty content list on a later
                        // page leaves the rows as they are.
                        if (msgEitBean.getTotalSize() == 0) {
                            showEmptyView();
                        }
                        List<MsgEitBean.ContentBean> contentBeans = msgEitBean.getContent();
                        if (contentBeans != null && contentBeans.size() > 0) {
                            // Page one replaces the rows: a refresh returning 10 items drops the
                            // 20 shown before and shows those 10. Later pages append their items
                            // after the existing ones.
                            if (page == 1) {
                                contentList.clear();
                                contentList.addAll(contentBeans);
                                adapter.replaceData(contentList);
                            } else {
                                adapter.addData(contentBeans);
                            }
                        }
                    }
                }
                break;
            case "works/videoWorks":
                if (isSuccess(t)) {
                    ContentBean videoWorks = (ContentBean)t.getData();
                    ArrayList<ContentBean> videoWorksList = new ArrayList<>();
                    videoWorksList.add(videoWorks);
                    // Opens the video list by the id of the work the server returned.
                    VideoListActivity.startWithWorkId(this, videoWorks.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The layout is shared with the like list, so it must keep every id bound here.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_praise;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    /**
     * Nothing is read from the launching intent.
     */
    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
