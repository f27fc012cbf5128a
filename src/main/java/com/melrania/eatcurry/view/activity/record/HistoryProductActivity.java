/*
 * Shows the user's history goods in pages of ten and returns at most one chosen item to the
 * caller. initData requests the first page. Pull-to-refresh clears the list and the selection and
 * starts again at page one, while load-more asks for the next page. Successful pages are appended
 * to goodsList, and an empty page turns off further loading. A failure rolls pageNum back one
 * step, so the same page is asked for again. The confirm button ends the page with RESULT_OK and
 * attaches the selected item when there is one.
 */
package com.melrania.eatcurry.view.activity.record;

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
import com.melrania.eatcurry.adapter.recorder.HistoryProductAdapter;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import com.melrania.eatcurry.bean.recorder.HistoryGoodsBean;
import com.melrania.eatcurry.view.widget.SmoothCheckBox;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;
import app.ui.dialog.LoadingDialogManager;

/**
 * 历史商品
 */
public class HistoryProductActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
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
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.sml_refresh)
    public SmartRefreshLayout mSmlRefresh;
    public HistoryProductAdapter adapter;
    /**
     * Backs the adapter and is indexed by selectedPosition on confirm.
     */
    public List<HistoryGoodsBean.ContentBean> goodsList = new ArrayList<>();
    /**
     * -1 means nothing is selected; refresh resets it because the list it points into is cleared.
     */
    public int selectedPosition = -1;
    /**
     * pageNum is the last page requested; it goes up before a load-more request and back down when
     * that request fails.
     */
    public int pageNum = 1, pageSize = 10;


    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.dismissLoadingDelayed();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The row's current checkbox state decides the result: an unchecked row becomes the
        // selection and a checked one clears it. For example, tapping row 2 twice gives
        // selectedPosition 2, then -1.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            SmoothCheckBox smoothCheckBox;
            View checkView = view.findViewById(R.id.checkbox);
            smoothCheckBox = (SmoothCheckBox) checkView;
            if (!smoothCheckBox.isChecked()) {
                selectedPosition = position;
            } else {
                selectedPosition = -1;
            }
            adapter.setSelectedPosition(position);
        });
        // Refresh resets the list, the selection and the paging together, so no old rows or stale
        // index are kept.
        mSmlRefresh.setOnRefreshListener(refreshLayout -> {
            goodsList.clear();
            selectedPosition = -1;
            adapter.setSelectedPosition(-1);
            pageNum = 1;
            presenter.getHistoryGoodsList(pageNum, pageSize);
        });
        // The increment is undone by showError or by a failed response. For example, a failing
        // request for page 3 leaves pageNum at 2, so the next load-more asks for page 3 again.
        mSmlRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum = pageNum + 1; //加載更多
            presenter.getHistoryGoodsList(pageNum, pageSize);
        });
    }

    @Override
    public void initData() {
        presenter = new UserPresenter();
        presenter.attachView(this);
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter, getString(R.string.str_history_of_goods));
        mTvRight.setText(R.string.str_confirm);
        presenter.getHistoryGoodsList(pageNum, pageSize);
        // The adapter is given goodsList itself, so rows appended to that list are what it shows.
        adapter = new HistoryProductAdapter(R.layout.item_history_product, goodsList);
        mRecyclerView.setLayoutManager(new TryCatchLinearlayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg, Throwable error) {
        finishRefresh();
        // Only pages after the first are rolled back, so pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        Toast.makeText(this, "server error:" + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.back_img, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                // With no selection the intent carries no extra but still returns RESULT_OK, so
                // the caller has to check for the extra.
                if (selectedPosition != -1 && goodsList != null) {
                    intent.putExtra("history_product_bean", goodsList.get(selectedPosition));
                }
                setResult(RESULT_OK, intent);
                closeActivity();
                break;
        }
    }

    @Override
    public void onRequestSuccess(String action, BaseObjectBean data) {
        switch (action) {
            case "goods/historyGoodsList":
                finishRefresh();
                if (isSuccess(data)) {
                    HistoryGoodsBean goodsBean = (HistoryGoodsBean) data.getData();
                    // A missing or empty content list is treated as the end of the data and turns
                    // off further load-more.
                    if (goodsBean.getContent() != null && goodsBean.getContent().size() > 0) {
                        goodsList.addAll(goodsBean.getContent());
                        adapter.setNewData(goodsList);
                    } else {
                        mSmlRefresh.setNoMoreData(true);
                    }
                } else if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, since either gesture may have started
     * the request.
     */
    private void finishRefresh() {
        if (mSmlRefresh != null) {
            mSmlRefresh.finishRefresh();
            mSmlRefresh.finishLoadMore();
        }
    }

    /**
     * The layout is supplied here rather than set in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_product;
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
