/*
 * Shows up to four goods in a two-column grid and leads to the full showcase page. A userId of -1,
 * the default when no id is passed, selects loadMySpuList and MyShowCaseActivity; any other id
 * selects loadUserSpuList and UserShowCaseActivity with the id and name. Every request asks for
 * page 1 with size 4, and onData fills the adapter from either response. Pulling up past the list
 * opens the showcase instead of paging, and an EventBus event can replace the shown list at any
 * time.
 */
package com.melrania.eatcurry.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.PageInfo;
import com.melrania.eatcurry.bean.shop.MallSpuThirdViewBean;
import com.melrania.eatcurry.shop.activity.MyShowCaseActivity;
import com.melrania.eatcurry.shop.activity.UserShowCaseActivity;
import com.melrania.eatcurry.shop.adapter.ShowCaseAdapter;
import com.melrania.eatcurry.view.widget.refresh.UserCenterShowCaseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.base.PresenterBaseFragment;
import app.api.ApiRequestPresenter;
import app.api.ApiCallback;
import app.util.ClickFilterUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.ui.stackcard.switchmap.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class UserGoodsFragment extends PresenterBaseFragment<ApiRequestPresenter> implements ApiCallback {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.worksRecycler)
    public RecyclerView recyclerView;
    @BindView(R.id.tvContentCount)
    public TextView tvContentCount;
    @BindView(R.id.flStore)
    public FrameLayout flStore;

    /**
     * The adapter is built over this list, which starts empty.
     */
    private ArrayList<MallSpuThirdViewBean> goodsList = new ArrayList<>();
    private ShowCaseAdapter showCaseAdapter;


    /**
     * -1 is the sentinel for the my-list branch throughout; readArguments sets it when
     * INTENT_USER_ID is absent.
     */
    private long userId;
    private String userName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_work;
    }

    @Override
    public boolean usesNetworkErrorLayout() {
        return true;
    }

    @Override
    public void readArguments(Bundle bundle) {
        userId = bundle.getLong("INTENT_USER_ID", -1L);
        userName = bundle.getString("INTENT_NAME");
    }

    @Override
    public void initViews() {
        EventBusUtils.register(this);
        presenter = new ApiRequestPresenter();
        presenter.attachView(this);
        // For -1 the store entry is shown at once; for another user it appears only after onData
        // sees more than four goods in total.
        if (userId == -1) {
            flStore.setVisibility(View.VISIBLE);
        }
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        // 12.5dp horizontal padding with clipping disabled insets the grid while letting item
        // content draw into the padding.
        recyclerView.setPadding(DensityUtils2.dp2px(activity, 12.5f), 0, DensityUtils2.dp2px(activity, 12.5f), 0);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        showCaseAdapter = new ShowCaseAdapter(goodsList, false);
        showCaseAdapter.setHeaderFooterEmpty(false, true);
        showCaseAdapter.bindToRecyclerView(recyclerView);

        // Load-more starts disabled, so this pull-up footer stays inactive until onData finds more
        // than four goods.
        refreshLayout.setRefreshFooter(new UserCenterShowCaseFooter(activity, "上滑进入橱窗", "释放进入橱窗"));
        refreshLayout.setEnableLoadMore(false);
        // The load-more gesture never fetches a second page; it opens the showcase activity
        // through openShowCase.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout1) ->
                openShowCase(refreshLayout1)
        );
        // 0.4 makes the layout move less than the finger during a drag.
        refreshLayout.setDragRate(0.4f);
        // Pull-to-refresh repeats the first request with the same page 1 and size 4.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout1) -> loadShowCasesOnLoadMore(refreshLayout1));

        if (userId == -1) {
            presenter.loadMySpuList(false, -1, 1, 4, "");
        } else {
            presenter.loadUserSpuList("", true, userId, 1, 4);
        }
    }

    /**
     * Repeats the initial request unchanged, picking the branch by userId.
     */
    @Override
    public void resetAndReload() {
        if (userId == -1) {
            presenter.loadMySpuList(false, -1, 1, 4, "");
        } else {
            presenter.loadUserSpuList("", true, userId, 1, 4);
        }
    }

    /**
     * Clamps negatives, so -3 is shown as a count of 0; the null check skips the update when the
     * view is not bound.
     */
    public void updateContentCount(int count) {
        if (count < 0) {
            count = 0;
        }
        if (tvContentCount != null) {
            tvContentCount.setText("商品 · " + count);
        }
    }

    @Override
    public void showError(String error, Throwable e) {
        // A failed request only changes the refresh state; the grid keeps whatever it showed
        // before.
        setRefreshEnabled(refreshLayout, false);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @OnClick({R.id.flStore})
    public void onClick(View view) {
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        // For another user the same name and id keys read in readArguments are passed on to
        // UserShowCaseActivity.
        if (view.getId() == R.id.flStore) {
            if (userId == -1) {
                openPage(MyShowCaseActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_NAME", userName);
                bundle.putLong("INTENT_USER_ID", userId);
                openPageWithBundle(UserShowCaseActivity.class, bundle);
            }
        }
    }

    @Override
    public void onData(String api, BaseObjectBean obj, Object tag) {
        // Both endpoints share one handler and both responses are read as a PageInfo.
        switch (api) {
            case "mallSpuThird/pageByUser":
            case "mallSpuThird/pageByMe":
                if (checkSuccess(obj)) {
                    hideNetworkError();
                    PageInfo pageInfo = (PageInfo) obj.getData();
                    if (pageInfo != null && pageInfo.getPageInfo() != null) {
                        PageInfo.PageInfoBean pageInfoBean = pageInfo.getPageInfo();
                        List list = pageInfoBean.getList();
                        // The list goes into the adapter as is; a null PageInfo or page info
                        // leaves the previous data in place.
                        showCaseAdapter.replaceData(list);
                        EmptyViewHelper.setEmptyView(activity, R.mipmap.icon_nodata_good, "暂无商品", true, showCaseAdapter);
                        // Only a total above the four shown enables the pull-up entry and the
                        // store button; nothing here turns them off again.
                        if (pageInfoBean.getTotal() > 4) {
                            refreshLayout.setEnableLoadMore(true);
                            flStore.setVisibility(View.VISIBLE);
                        }
                    }
                    setRefreshEnabled(refreshLayout, true);
                } else {
                    setRefreshEnabled(refreshLayout, false);
                }
                break;
        }
    }

    private void loadShowCasesOnLoadMore(RefreshLayout refreshLayout) {
        if (userId == -1) {
            presenter.loadMySpuList(false, -1, 1, 4, "");
        } else {
            presenter.loadUserSpuList("", true, userId, 1, 4);
        }
    }

    private void openShowCase(RefreshLayout refreshLayout) {
        // finishLoadMore(0) resets the footer at once so it does not stay in its loading state
        // while the showcase opens.
        refreshLayout.finishLoadMore(0);
        Intent intent;
        if (userId == -1) {
            intent = new Intent(activity, MyShowCaseActivity.class);
        } else {
            intent = new Intent(activity, UserShowCaseActivity.class).
                    putExtra("INTENT_NAME", userName).putExtra("INTENT_USER_ID", userId);
        }
        startIntent(intent);
    }

    /**
     * EventBus matches the erased PageInfo.PageInfoBean type, so any posted PageInfoBean reaches
     * this method whatever its element type, and its whole list replaces the grid with no
     * four-item limit.
     */
    @Subscribe
    public void onEvent(PageInfo.PageInfoBean<MallSpuThirdViewBean> pageInfoBean) {
        List<MallSpuThirdViewBean> list = pageInfoBean.getList();
        showCaseAdapter.replaceData(list);
    }
}
