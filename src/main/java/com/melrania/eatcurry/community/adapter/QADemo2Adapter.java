/*
 * Renders each question-detail record as a whole page: a pull-to-refresh layout wrapping a
 * vertical answer list. Every bind resets the refresh layout and attaches the refresh/load-more
 * listener given to the constructor. It then builds a fresh answer adapter with a header that
 * shows the question and a footer. The header and footer views are kept in fields, so those fields
 * always point to the views created by the most recent bind.
 */
package com.melrania.eatcurry.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.view.widget.refresh.RecyclerViewAtViewPager2;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ClickFilterUtils;
import app.util.StringUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QADemo2Adapter extends BaseQuickAdapter<QADetailBean, BaseViewHolder> {

    /**
     * These view fields are overwritten by each createHeaderView and createFooterView call, so
     * with several pages they refer only to the last page bound.
     */
    private TextView headerTitleView;
    private TextView headerDescView;

    private TextView totalNumView;
    private TextView answerNumView;

    private View footerView;
    private TextView footerTitleView;
    private TextView footerDescView;
    private TextView loadMoreView;
    private ConstraintLayout footerContentLayout;

    /**
     * The one listener supplied by the owner is shared by every page's refresh layout, so refresh
     * and load-more events from any page reach the same callback.
     */
    private OnRefreshLoadMoreListener refreshListener;

    public QADemo2Adapter(@Nullable List<QADetailBean> data, OnRefreshLoadMoreListener listener) {
        super(R.layout.activity_qa_detail, data);
        this.refreshListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QADetailBean data) {
        SmartRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);

        RecyclerViewAtViewPager2 recyclerView = holder.getView(R.id.recyclerView);

        // No-more-data is cleared on each bind so a recycled page that had reached the end can
        // load again. Auto load-more is off, so loading waits for an explicit pull, which is
        // allowed even when the content does not fill the screen.
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.VERTICAL, false));

        QADetailAdapter adapter = new QADetailAdapter(data.getAnswerPageInfo().getList());
        // Keeps the question header visible alongside the empty view when the answer list is
        // empty.
        adapter.setHeaderAndEmpty(true);

        adapter.setHeaderView(createHeaderView(holder, data));
        adapter.setFooterView(createFooterView());

        adapter.bindToRecyclerView(recyclerView);
    }

    private View createHeaderView(BaseViewHolder holder, QADetailBean data) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.header_qa_detail_layout, null);
        headerTitleView = contentView.findViewById(R.id.tvTitle);
        headerDescView = contentView.findViewById(R.id.tvDesc);

        totalNumView = contentView.findViewById(R.id.tvTotalNum);
        answerNumView = contentView.findViewById(R.id.tvAnswerNum);

        // Reads the first question of the question page, so the data must carry at least one
        // question or this call throws.
        QADetailBean.QaPageInfoBean.QuestionBean question = data.getQaPageInfo().getList().get(0);
        headerTitleView.setText(question.getCnName());
        headerDescView.setText(question.getDescription());

        // The total count is formatted by formatCountWan before its suffix, while the answer count
        // is shown as the raw number.
        totalNumView.setText(StringUtils.formatCountWan(question.getTotalNum()) + "人次参与");
        answerNumView.setText(question.getAnswerNum() + "个回答");

        return contentView;
    }

    private View createFooterView() {
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_qa_detail_layout, null);
        footerTitleView = footerView.findViewById(R.id.tvTitle);
        footerDescView = footerView.findViewById(R.id.tvDesc);
        loadMoreView = footerView.findViewById(R.id.tvLoadMore);
        footerContentLayout = footerView.findViewById(R.id.tvFooterContentLayout);
        loadMoreView.setOnClickListener(view -> ClickFilterUtils.isFastClick(view));
        return footerView;
    }
}
