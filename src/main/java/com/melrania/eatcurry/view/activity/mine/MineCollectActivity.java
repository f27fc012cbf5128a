/*
 * Lists the user's collected goods page by page, with a star button on each row to remove or add
 * the item. initData attaches the presenter, asks for page 1 and builds the adapter over
 * collectList. Refresh and load-more reuse getCollectGoodsList, and replies arrive in
 * onRequestSuccess, matched by request tag. pageNum is raised before each load-more and lowered
 * again when the request fails. A star tap stores the button in starButton and the action in
 * selectedPosition, and the collect reply then sets that button's selected state.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.mine.MineCollectAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.mine.MineCollectListBean;
import com.melrania.eatcurry.view.activity.UserHomepageActivity;
import com.melrania.eatcurry.view.activity.buy.BuyNowActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

public class MineCollectActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {

    @BindView(R.id.back_img)
    public ImageView mBackImg;
    @BindView(R.id.title_center)
    public TextView mTitleCenter;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.right_img)
    public ImageView mRightImg;
    @BindView(R.id.tab_rl)
    public RelativeLayout mTabRl;
    @BindView(R.id.rv_mine_concern)
    public RecyclerView mRvMineConcern;
    @BindView(R.id.srl_mine_concern)
    public SmartRefreshLayout mSrlMineConcern;
    @BindView(R.id.v_common_line)
    public View mVCommonLine;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    /**
     * Rows kept across pages; each reply's rows are appended here and the whole list is then given
     * to the adapter.
     */
    public List<MineCollectListBean.ContentBean> collectList = new ArrayList<>();

    public MineCollectAdapter adapter;
    /**
     * Star button of the last tap; the collect reply sets its selected state.
     */
    public ImageButton starButton;
    /**
     * Page last asked for, starting at 1; each request asks for pageSize rows.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Position of a confirmed removal, or -1 when the last tap collected; the collect reply checks
     * only whether it is -1.
     */
    public int selectedPosition = -1;

    @Override
    public void initListener() {
        super.initListener();
        // Uses adapter, which initData creates, so initData must have run before this.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_star:   //收藏
                        starButton = (ImageButton) view;
                        boolean isSelected = starButton.isSelected();
                        // A selected star counts as collected: removal waits for confirmation,
                        // while an unselected star collects at once.
                        if (isSelected) {
                            MessageDialog.show(MineCollectActivity.this, R.string.str_empty, R.string.str_cancel_collection, R.string.str_confirm, R.string.str_cancel).setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Set only when the user confirms, so cancelling the dialog
                                    // leaves the earlier value.
                                    selectedPosition = position;
                                    presenter.collect(collectList.get(position).getId(), 0);
                                    return false;
                                }
                            });
                        } else {
                            selectedPosition = -1;
                            // Going by the two branches, 0 removes and 1 collects.
                            presenter.collect(collectList.get(position).getId(), 1);
                        }

                        break;
                    // 进入用户首页
                    case R.id.iv_head:
                    case R.id.tv_name:
                        // Checks that the row exists before reading it; row taps below do the
                        // same.
                        if (collectList.size() > position) {
                            UserHomepageActivity.start(MineCollectActivity.this, collectList.get(position).getAuthorUserId());
                        }
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (collectList.size() > position) {
                    BuyNowActivity.start(MineCollectActivity.this, "", collectList.get(position).getId());
                }
            }
        });

        mSrlMineConcern.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and resetting the no-more-data mark lets page 1 load in full
                // again after the list had reached its end.
                collectList.clear();
                adapter.notifyDataSetChanged();
                mSrlMineConcern.setNoMoreData(false);
                pageNum = 1;
                presenter.getCollectGoodsList(pageNum, pageSize);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before asking; showError or a failed reply lowers it again, so the next
                // load-more repeats this page.
                pageNum++;
                presenter.getCollectGoodsList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initData() {
        super.addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_my_collection));
        presenter = new UserPresenter();
        presenter.attachView(this);
        presenter.getCollectGoodsList(pageNum, pageSize);
        adapter = new MineCollectAdapter(R.layout.item_mine_collect, collectList);
        mRvMineConcern.setLayoutManager(new LinearLayoutManager(this));
        mRvMineConcern.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void showError(String msg, Throwable e) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (mSrlMineConcern.isLoading() && pageNum > 1) {
            pageNum--;
        }
        mSrlMineConcern.finishRefresh();
        mSrlMineConcern.finishLoadMore();
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.back_img)
    public void onViewClicked() {
        closeActivity();
    }

    @Override
    public void onRequestSuccess(String tag, BaseObjectBean bean) {
        switch (tag) {
            // 获取收藏信息
            case "collect/goodsList":
                // The indicators stop first, whatever the reply holds.
                mSrlMineConcern.finishRefresh();
                mSrlMineConcern.finishLoadMore();
                if (isSuccess(bean)) {
                    MineCollectListBean collectListBean = (MineCollectListBean) bean.getData();
                    if (collectListBean != null) {
                        // Marks the end so load-more stops; onRefresh clears this mark.
                        if (!collectListBean.isHasNextPage()) {
                            mSrlMineConcern.setNoMoreData(true);
                        }
                        if (collectListBean.getContent() != null && collectListBean.getContent().size() > 0) {
                            mTvEmpty.setVisibility(View.GONE);
                            mSrlMineConcern.setVisibility(View.VISIBLE);
                            // Rows are appended even for page 1, because onRefresh has already
                            // cleared the list before page 1 is asked for. Example: pages 1 and 2
                            // with 10 rows each give a list of 20.
                            collectList.addAll(collectListBean.getContent());
                            adapter.setNewData(collectList);
                        } else {
                            // An empty page shows the empty text only when no rows exist at all,
                            // so an empty later page keeps the earlier rows visible.
                            if (collectList.size() <= 0) {
                                mSrlMineConcern.setVisibility(View.GONE);
                                mTvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A reply with no data object shows the empty text even when rows were
                        // loaded before.
                        mSrlMineConcern.setVisibility(View.GONE);
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                }
                break;
            // 收藏
            case "collect/collect":
                if (isSuccess(bean)) {
                    // A confirmed removal clears the star and a collect lights it; only the button
                    // changes, and the row stays in collectList.
                    if (selectedPosition != -1) {
                        starButton.setSelected(false);
                    } else {
                        starButton.setSelected(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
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
