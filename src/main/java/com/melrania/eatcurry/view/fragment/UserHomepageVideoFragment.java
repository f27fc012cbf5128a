/*
 * Shows one user's published works in a two-column staggered grid, loaded page by page through
 * UserPresenter, with results arriving in onRequestSuccess under the "works/userWorks" key.
 * onResume starts the first load while needsLoad is true and viewMode is nonzero. Pull-to-refresh
 * resets page to 1, load-more increments it, and showError steps it back after a failed load-more.
 * Each returned page is written to the local ContentBean and UserBean tables before the shared
 * contents list and adapter are updated. When the shown user id equals the stored "user_id", the
 * fragment posts a work-count event, offers a publish action on an empty list and drops works
 * named in delete events.
 */
package com.melrania.eatcurry.view.fragment;

import android.Manifest;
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
import app.util.ActivityUtils;
import app.ui.base.PresenterBaseFragment;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.event.MineWorkEvent;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.bean.mine.DelMyVideoBean;
import com.melrania.eatcurry.bean.mine.UserVideoListBean;
import app.api.ResultCallback;
import app.ui.base.BaseView;
import app.config2.App;
import com.melrania.eatcurry.greendao.gen.ContentBeanDao;
import com.melrania.eatcurry.bean.mine.UserBeanDao;
import app.util.PlaceholderHelper;
import app.common.core.presenter.UserPresenter;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.JsonUtils;
import app.util.NetworkUtils;
import app.util.SpUtils;
import app.ui.decoration.SpaceItemDecoration;
import com.melrania.eatcurry.view.activity.LoginVideoActivity;
import com.melrania.eatcurry.work.activity.VideoListActivity;
import com.melrania.eatcurry.work.activity.WorkDetailActivity;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import com.melrania.eatcurry.work.activity.ReleaseBottomActivity;
import app.ui.dialog.LoadingDialogManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements BaseView.DataCallback so that presenter results reach onRequestSuccess and failures
 * reach showError.
 */
public class UserHomepageVideoFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tvCancellation)
    public TextView tvCancellation;

    public UserHomepageVideoAdapter adapter;

    /**
     * Backing list given to the adapter and read by position in both click handlers, so its
     * indexes must match the adapter rows; page-1 results replace its contents and later pages go
     * through adapter.addData.
     */
    public ArrayList<ContentBean> contents = new ArrayList<>();
    /**
     * One-based index of the last page requested; onLoadMore increments it before the request is
     * sent.
     */
    public int page = 1;
    public int pageSize = 20;
    public long userId;
    public ContentBeanDao contentBeanDao;
    public UserBeanDao userBeanDao;
    public Unbinder binding;

    /**
     * Cleared after the first successful page, so later onResume calls skip the automatic load
     * while pull-to-refresh still works.
     */
    public boolean needsLoad = true;

    public int viewMode; //0 已注销，其他显示内容

    public UserHomepageVideoFragment() {}

    /**
     * userId is unboxed from Long here, so passing null throws a NullPointerException.
     */
    public UserHomepageVideoFragment(Long userId, int mode) {
        this.userId = userId;
        this.viewMode = mode;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_homepage_video, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh presenter is created and attached on every resume; a request is sent only while
        // needsLoad is true and the view is not in mode 0.
        presenter = new UserPresenter();
        presenter.attachView(UserHomepageVideoFragment.this);
        if(needsLoad && viewMode != 0) {
            // The overlay is dismissed later by dismissLoading or showError.
            LoadingDialogManager.showLoading((AppCompatActivity) this.getActivity());
            presenter.getUserWorks(page, pageSize, userId);
        }
    }

    @Override
    public void initViews() {
        EventBusUtils.register(this);

        // Mode 0 hides the refreshable list and shows the cancellation text in its place.
        if(viewMode == 0){
            mSrlRefresh.setVisibility(View.GONE);
            tvCancellation.setVisibility(View.VISIBLE);
        }

        // These DAOs come from the application database and are used in onRequestSuccess to cache
        // each work and its author.
        contentBeanDao = ((App) activity.getApplication()).getDatabase().getContentBeanDao();
        userBeanDao = ((App) activity.getApplication()).getDatabase().getUserBeanDao();

        PlaceholderHelper placeholderHelper = new PlaceholderHelper();
        adapter = new UserHomepageVideoAdapter(R.layout.item_user_homepage_video, contents);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A fast repeat tap on the same view is ignored.
                if (ClickFilterUtils.isFastClick(view)) return;

                switch (view.getId()) {
                    case R.id.tv_praise_number:
                        // On a response code of 200, the local like state is flipped from its
                        // current value rather than read from the response; other codes and the
                        // error callback leave the item unchanged.
                        placeholderHelper.favorite(contents.get(position), UserHomepageVideoFragment.this.getActivity(), new ResultCallback() {
                            @Override
                            public void onPair(String url, String result) {
                                BaseObjectBean bean = JsonUtils.fromJson(result, BaseObjectBean.class);
                                if (bean.getCode()== 200) {
                                    boolean isLike = contents.get(position).isFavoriteLike();
                                    applyFavoriteState(position, !isLike);
                                }
                            }

                            @Override
                            public void onMessage(String errorMsg) {

                            }
                        });
                    default:
                        break;
                }
            }
        });


        // The grid has two vertical columns with 5 dp gaps that include the outer edges and top.
        // With the item animator removed, item changes redraw without the default change
        // animation.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils2.dp2px(activity, 5));
        decoration.setIncludeEdge(true);
        decoration.setIncludeTop(true);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setItemAnimator(null);
        mRecycler.setAdapter(adapter);

    }

    /**
     * Sets the like flag and adjusts the count by one; for example, liking at 3 gives 4, while
     * unliking at 0 stays at 0, so the count never goes negative.
     */
    private void applyFavoriteState(int position, boolean likeState) {
        ContentBean bean = contents.get(position);
        bean.setFavoriteLike(likeState);
        // 根据点赞/取消更新本地 favorite 计数
        if (likeState) {
            bean.setFavorite(bean.getFavorite() + 1);
        } else {
            if (bean.getFavorite() > 0) {
                bean.setFavorite(bean.getFavorite() - 1);
            }
        }
        adapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mSrlRefresh.setDragRate(0.5f);
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onRequestSuccess replace the whole list instead of appending to it.
                page = 1;
                presenter.getUserWorks(page, pageSize, userId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getUserWorks(page, pageSize, userId);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // The network check runs before the fast-click filter, so an offline tap always
                // shows the toast.
                if (!NetworkUtils.isNetworkConnected(activity)) {
                    Toast.makeText(activity, R.string.str_check_net, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ClickFilterUtils.isFastClick(getView())) return;
                // position indexes contents directly, which relies on the list and the adapter
                // rows staying in step.
                if (contents != null && contents.size() > 0) {
                    ContentBean bean = contents.get(position);
                    // Type 1 opens the detail screen by id. Every other type opens the video screen
                    // at that work; the bundle holds what the older video list took (the list, the
                    // tapped position, the page, this class name and the user id).
                    if (bean.getWorksType() == 1) {
                        Intent intent = new Intent(activity, WorkDetailActivity.class);
                        intent.putExtra("INTENT_ID", bean.getId());
                        activity.startActivity(intent);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("video_position", position);
                        bundle.putParcelableArrayList("video_list", contents);
                        bundle.putInt("video_list_page", page);
                        bundle.putString("video_list_interface", UserHomepageVideoFragment.class.getCanonicalName());
                        bundle.putLong("video_list_user_id", userId);
                        VideoListActivity.startWithWorkId(activity, bean.getId());
                    }
                }

            }
        });
    }

    /**
     * 视频删除成功后刷新界面
     */
    @Subscribe
    public void onVideoDeleted(DelMyVideoBean bean) {
        for (int i = 0; i < contents.size(); i++) {
            // An item is removed only when this fragment shows the stored user (default 0L). Only
            // the first item with a matching id is removed.
            if (contents.get(i).getId() == bean.getWorkId() && this.userId == ((Long) SpUtils.get("user_id", 0L))) {
                adapter.remove(i);
                break;
            }
        }
    }

    /**
     * The view fields are nulled after unbind, so this guard keeps late presenter callbacks from
     * failing.
     */
    private void finishRefreshing() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }


    @Override
    public void showError(String msg, Throwable throwable) {
        // Ends both refresh states and the overlay, then shows the throwable message.
        // A failed load-more leaves page where it was before the request.
        if (page > 1) {
            page--;
        }
        finishRefreshing();
        LoadingDialogManager.dismissLoadingDelayed();
        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String url, BaseObjectBean baseBean) {
        switch (url){
            case "works/userWorks":
                // A non-success result skips every update below but still ends the refresh states
                // through finishRefreshing.
                if (isSuccess(baseBean)) {
                    needsLoad = false;
                    UserVideoListBean uvb = (UserVideoListBean) baseBean.getData();
                    // The total work count is posted only when this is the stored user's own
                    // profile.
                    if (this.userId == ((Long) SpUtils.get("user_id", 0L))) {
                        MineWorkEvent event = new MineWorkEvent();
                        event.setWorks(true);
                        event.setWorksCount(uvb.getTotalSize());
                        EventBusUtils.post(event);
                    }
                    List<ContentBean> list = uvb.getContent();
                    // With no next page, further load-more is disabled until the next refresh.
                    if (!uvb.isHasNextPage() && mSrlRefresh != null) {
                        mSrlRefresh.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view is chosen by the total size. The stored user gets a publish
                    // button that calls requestCameraAndRecord; any other user gets text only.
                    if (uvb.getTotalSize() == 0) {
                        if (this.userId == ((Long) SpUtils.get("user_id", 0L))) {
                            EmptyViewHelper.setEmptyView(this.getActivity(), R.mipmap.bear_cheek, "记录我的美食生活", "立即发布", false, adapter,true, DensityUtils2.dp2px(this.getActivity(),20), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestCameraAndRecord();
                                }
                            });
                        } else {
                            EmptyViewHelper.setEmptyView(this.getActivity(), R.mipmap.bear_cheek, "Ta还没有发布作品哦", false, adapter,true, DensityUtils2.dp2px(this.getActivity(),20));
                        }
                    }
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            // insertOrReplace overwrites existing rows, so reloading the same page
                            // does not duplicate cached works or authors.
                            contentBeanDao.insertOrReplace(list.get(i));
                            userBeanDao.insertOrReplace(list.get(i).getUserBean());
                        }
                        // For example, a refresh after three pages of 20 leaves only the 20 new
                        // items, while page 2 or later appends its items after the existing rows.
                        if (page == 1) {
                            contents.clear();
                            contents.addAll(list);
                            adapter.replaceData(contents);
                        } else {
                            adapter.addData(list);
                        }

                    } else if (page == 1) {
                        contents.clear();
                        adapter.replaceData(contents);
                    }
                }
                finishRefreshing();
                break;
        }
    }


    /**
     * Sends a logged-out user to the login screen; otherwise it asks for camera, audio and storage
     * permissions. RxPermissions.request emits one combined result that is true only when all four
     * are granted, and only then is the release screen opened.
     */
    public void requestCameraAndRecord() {
        Boolean isLogin = (Boolean) SpUtils.get("is_login", false);
        if (!isLogin) {
            openPage(LoginVideoActivity.class);
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                // 空的作用域，不会主动结束订阅
                .as(AutoDispose.autoDisposable(new CompletableSource() {
                    @Override
                    public void subscribe(CompletableObserver observer) {

                    }
                }))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ReleaseBottomActivity.launchReleaseBottom(UserHomepageVideoFragment.this.getActivity(), -1, -1);
                        } else {
                            Toast.makeText(activity, "请您开启相机权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        // While a load-more is in progress, the overlay is left showing, and showError or a later
        // call dismisses it.
        if (!mSrlRefresh.isLoading()) {
            LoadingDialogManager.dismissLoadingDelayed();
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
        // Failures are reported by showError's toast instead of a network error layout.
        return false;
    }
}
