/*
 * Shows the helper messages as a paged pull-to-refresh list, and tapping an item opens its value
 * as a URL in BrowserActivity. initData creates the presenter and the adapter and requests page 1.
 * The refresh layout's callbacks reset or advance the shared page counter and then request again.
 * Replies arrive in onRequestSuccess or showError, which stop the refresh animations. They then
 * replace the list for page 1, append to it for later pages, or step the counter back after a
 * failure. The right-hand icon opens MsgAideMorePopup with this activity as its listener, and
 * onUnfollow shows a success tip.
 */
package com.melrania.eatcurry.view.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.msg.MsgAideAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.msg.MsgAideBean;
import com.melrania.eatcurry.view.activity.BrowserActivity;
import com.melrania.eatcurry.view.popup.MsgAideMorePopup;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.util.DensityUtils2;
import app.ui.decoration.SpaceItemDecoration;
import app.ui.stackcard.switchmap.EmptyViewHelper;
import app.ui.dialog.LoadingDialogManager;

/**
 * 小助手消息
 */
public class MsgAideActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback, MsgAideMorePopup.MsgAideMoreListener {

    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.v_common_line)
    public View mVCommonLine;

    public MsgAideAdapter mAdapter;
    /**
     * Backing list given to the adapter. Item clicks read entries from it by adapter position, so
     * it must stay aligned with what the adapter shows.
     */
    public List<MsgAideBean.ContentBean> mContents = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1. Refresh, load-more and both result
     * handlers read or change it.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();

        if (mSrlRefresh != null) {
            mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                // 加载更多
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Advanced before the request so that the reply handler treats it as a later
                    // page and appends. If the request fails, showError steps it back: a failed
                    // page 3 leaves page at 2, and the next pull asks for 3 again.
                    page++;
                    presenter.getHelperMessages(page, pageSize);
                }

                // 下拉刷新
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Back to 1 so that the reply replaces the list instead of appending to it.
                    page = 1;
                    presenter.getHelperMessages(page, pageSize);
                }
            });
        }

        // Passes the tapped entry's value as the web URL and the fixed title h5 to
        // BrowserActivity.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("web_http_url", mContents.get(position).getValue());
            bundle.putString("activity_title", "h5");
            navigateWithBundle(BrowserActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);

        // First load: page 1 with 20 items per page.
        presenter.getHelperMessages(page, pageSize);

        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_little_helper));
        mRightImg.setImageResource(R.mipmap.icon_right_more);
        // 适配器
        mAdapter = new MsgAideAdapter(R.layout.item_msg_aide, mContents);
        mRecycler.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }


    @OnClick({R.id.back_img, R.id.right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                closeActivity();
                break;
            case R.id.right_img://更多
                MsgAideMorePopup msgAideMorePopup = new MsgAideMorePopup(this);
                msgAideMorePopup.showPopupWindow();
                // Popup actions call back into this activity through MsgAideMoreListener, for
                // example onUnfollow.
                msgAideMorePopup.setListener(this);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Skips the blocking dialog while a pull-to-refresh or load-more animation already shows
        // progress.
        if (!mSrlRefresh.isLoading() && !mSrlRefresh.isRefreshing()) {
            LoadingDialogManager.showLoading(this);
        }
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void onUnfollow() {
        TipDialog.show(this, R.string.str_cancel_follow_success, TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void showError(String msg, Throwable th) {
        // Stops both animations first. The empty view appears only when the first page failed and
        // nothing has been loaded.
        finishRefreshAndLoad();
        if (page == 1 && mContents.size() == 0) {
            showEmptyView();
        }
        // Undoes the increment made by onLoadMore, so the failed page is requested again next
        // time.
        if (page > 1) {
            page--;
        }
        LoadingDialogManager.dismissLoadingDelayed();
        Toast.makeText(this, th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean data) {
        switch (tag) {
            // On success, a reply with no next page turns off further load-more. A total of 0
            // shows the empty view. Otherwise 25dp spacing is added, and the count check keeps it
            // from stacking once per page.
            case "pushMsg/melraniaHelper"://小助手列表
                finishRefreshAndLoad();
                if (isSuccess(data)) {
                    MsgAideBean msgAideBean = (MsgAideBean) data.getData();
                    if (msgAideBean != null) {
                        if (!msgAideBean.isHasNextPage()) {
                            mSrlRefresh.finishLoadMoreWithNoMoreData();
                        }
                        if (msgAideBean.getTotalSize() == 0) {
                            showEmptyView();
                        } else {
                            if (mRecycler.getItemDecorationCount() == 0) {
                                mRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtils2.dp2px(25)));
                            }
                        }
                        List<MsgAideBean.ContentBean> contents = msgAideBean.getContent();
                        if (contents != null && contents.size() > 0) {
                            // Page 1 replaces the list contents and later pages append. A null or
                            // empty content list leaves the list unchanged.
                            if (page == 1) {
                                mContents.clear();
                                mContents.addAll(contents);
                                mAdapter.replaceData(mContents);
                            } else {
                                mAdapter.addData(contents);
                            }
                        }
                    }
                }

                break;
        }
    }

    /**
     * 空布局
     */
    private void showEmptyView() {
        // Sets an empty view on the adapter, built from a bear image and a fixed message.
        int bear = R.mipmap.bear_smile;
        String str = "   \u8fd8\u6ca1\u6709\u6700\u65b0\u6d88\u606f\uff01";
        EmptyViewHelper.setEmptyView(activity, bear, str, false, mAdapter);
    }


    /**
     * 关闭加载动画
     */
    private void finishRefreshAndLoad() {
        if (mSrlRefresh != null) {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_aide;
    }

    @Override
    public BaseTitleBean getTitleBean() {
        // The page lays out its own title bar.
        titleBean.setShow(false);
        return titleBean;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onRetry() {
    }
}
