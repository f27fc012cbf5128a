/*
 * Shows a "more topics" screen with its own title bar, a back button and a topic list in a
 * RecyclerView. initData sets the title, hides the right image and fills the list with ten empty
 * placeholder entries before attaching the adapter. initListener then installs an item click
 * listener that does nothing. The adapter is created only in initData, so initListener throws a
 * NullPointerException if it runs first. This activity starts no requests, and its loading,
 * success and error callbacks are empty.
 */
package com.melrania.eatcurry.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.adapter.search.SearchHotTopicAdapter;
import app.ui.base.PresenterActivity;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.BaseTitleBean;
import app.ui.base.BaseView;
import app.ui.decoration.DividerHelper;
import app.common.core.presenter.UserPresenter;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeMoreTopicActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {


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
    @BindView(R.id.never_scroll)
    public NestedScrollView mNeverScroll;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout mSrlRefresh;


    /**
     * Null until initData builds it.
     */
    public SearchHotTopicAdapter adapter;

    /**
     * Backing list handed to the adapter.
     */
    public List<String> topics = new ArrayList<>();

    @Override
    public void initListener(){
        super.initListener();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Item clicks are not handled.
        });
    }

    @Override
    public void initData() {

        // The title text means "more topics".
        addStatusBarPaddingWithTitle(mTabRl, mTitleCenter,  "更多话题");
        mRightImg.setVisibility(View.GONE);

        // Ten empty strings, so the list shows ten rows whatever SearchHotTopicAdapter draws for
        // an empty topic.
        for (int i =0; i<10; i++){
            topics.add("");
        }
        adapter = new SearchHotTopicAdapter(
                R.layout.item_search_hot_topic,
                topics
        );
        mRecyclerView.setLayoutManager(new TryCatchLinearlayoutManager(this));
        // White divider with a size of 27.0F, in whatever unit DividerHelper applies.
        mRecyclerView.addItemDecoration(DividerHelper.createDivider(this, R.color.white, 27.0F));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRequestSuccess(String interfaceName, BaseObjectBean object) {

    }

    @Override
    public void showError(String msg, Throwable e) {

    }



    @OnClick(R.id.back_img)
    public void onViewClicked() {

        // The back arrow is the only click handler, bound through the generated view binding.
        closeActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_topic;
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
