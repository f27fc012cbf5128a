/*
 * Shows a user's shop goods in a two-column grid that pages through load-more only; no refresh
 * listener is set. Each onResume attaches a new UserPresenter, and until one page succeeds it
 * clears goodsList and requests pageNum again. Successful "goods/userGoods" results are appended
 * to goodsList and pushed to the adapter. Tapping a goods item opens BuyNowActivity for its id.
 * userId is also written to the arguments and read back in readArguments.
 */
package com.melrania.eatcurry.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.UserHomepageShopAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.UserShopBean;
import com.melrania.eatcurry.view.activity.buy.BuyNowActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.ui.base.PresenterBaseFragment;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.DensityUtils2;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.dialog.LoadingDialogManager;

public class UserShopVideoFragment extends PresenterBaseFragment<UserPresenter> implements BaseView.DataCallback {
    private Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    private UserHomepageShopAdapter adapter;
    /**
     * Accumulates every loaded page, and click positions are looked up in it.
     */
    private List<UserShopBean.ContentBean> goodsList = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 10;
    private long userId;
    /**
     * Until a page succeeds, each resume clears the list and retries the current page.
     */
    private boolean firstLoad = true;

    public UserShopVideoFragment() {
    }

    public UserShopVideoFragment(Long userId) {
        this.userId = userId;
        // Kept in the arguments too, so a fragment the system recreates asks for the same user.
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_USER_ID", userId);
        setArguments(bundle);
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
        adapter = new UserHomepageShopAdapter(R.layout.item_user_homepage_shop, goodsList);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        mRecycler.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(DensityUtils2.dp2px(activity, 10.0F));
        decoration.setIncludeEdge(true);
        decoration.setIncludeTop(true);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // During load-more the dialog is not shown.
        if (!mSrlRefresh.isLoading()) {
            LoadingDialogManager.showLoading((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void dismissLoading() {
        if (!mSrlRefresh.isLoading()) {
            LoadingDialogManager.dismissLoadingDelayed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter = new UserPresenter();
        presenter.attachView(this);
        if (firstLoad) {
            // Clearing before the retry keeps a repeated first request from duplicating items.
            if (goodsList != null) {
                goodsList.clear();
            }
            presenter.loadShopGoods(pageNum, pageSize, userId);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Pre-increment, so after page 1 the next request is for page 2; showError undoes the step
        // if it fails.
        mSrlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> presenter.loadShopGoods(++pageNum, pageSize, userId));
        // Looks up the goods by adapter position in goodsList and passes its id with an empty
        // string.
        adapter.setOnItemClickListener((adapter, view1, position) -> BuyNowActivity.start(activity, "", goodsList.get(position).getId()));
    }

    @Override
    public void showError(String msg, Throwable t) {
        finishRefresh();
        // Never goes below 1, e.g. a failed request for page 3 leaves 2, while a failed first page
        // keeps 1.
        if (pageNum > 1) {
            pageNum--;
        }
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean baseObjectBean) {
        switch (tag) {
            case "goods/userGoods": {// 商品
                // Called before the success check, so the footer stops even when the response is
                // unsuccessful.
                finishRefresh();
                if (isSuccess(baseObjectBean)) {
                    firstLoad = false;
                    UserShopBean bean = (UserShopBean) baseObjectBean.getData();
                    List<UserShopBean.ContentBean> contentList = bean.getContent();
                    // An empty page and a last page both reach the same setNoMoreData(true) call.
                    if (contentList != null && contentList.size() > 0) {
                        if (!bean.isHasNextPage() && mSrlRefresh != null) {
                            mSrlRefresh.setNoMoreData(true);
                        }
                        // Appends the new page and then resets the adapter to the whole
                        // accumulated list.
                        goodsList.addAll(contentList);
                        adapter.setNewData(goodsList);
                    } else if (mSrlRefresh != null) {
                        mSrlRefresh.setNoMoreData(true);
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only load-more exists here, so only that indicator needs stopping.
     */
    private void finishRefresh() {
        if (mSrlRefresh != null) mSrlRefresh.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_homepage_video;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Reads the key written by the constructor; Bundle.getLong returns 0 if it is absent.
        userId = bundle.getLong("INTENT_USER_ID");
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return false;
    }
}
