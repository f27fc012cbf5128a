/*
 * Lists questions, each with a nested answer list rendered by CommunityAnswerAdapter. convert
 * rebuilds the inner list on each bind and sends answer clicks, row clicks and the to-answer
 * button to QADetailActivity with the question ID; the to-answer route first requires login and
 * adds RELEASE=true. An empty listener on flToAnswer absorbs taps around the button, so they don't
 * reach the row. convertPayloads refreshes single answers when a row is notified with Integer
 * positions.
 */
package com.melrania.eatcurry.community.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.qa.QAListBean;
import com.melrania.eatcurry.community.activity.QADetailActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;

import app.util.ClickFilterUtils;
import app.util.UserSession;

import java.util.List;

/**
 * 问答列表适配器
 */
public class CommunityQuestionAdapter extends BaseQuickAdapter<QAListBean, BaseViewHolder> {
    public CommunityQuestionAdapter(@Nullable List<QAListBean> data) {
        super(R.layout.item_community_question_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QAListBean item) {
        helper.setText(R.id.tvQuestion, item.getCnName());

        RecyclerView recyclerView = helper.getView(R.id.answerRecycler);
        // A new layout manager and answer adapter on every bind replace a recycled row's old
        // answers.
        recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.VERTICAL, false));
        CommunityAnswerAdapter answerAdapter = new CommunityAnswerAdapter(item.getCmsQaAnswerViews());
        answerAdapter.bindToRecyclerView(recyclerView);
        // item点击，跳转问答详情
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping any answer opens the question's detail; the answer position plays no part.
            openQaDetailFromItem(item, adapter, view, position);
        });

        // 去回答点击，需登录后跳转问答详情
        helper.getView(R.id.tvToAnswer).setOnClickListener(v -> {
            openQaDetailForAnswer(item, v);
        });

        // item点击，跳转问答详情
        helper.itemView.setOnClickListener(v -> {
            openQaDetail(item, v);
        });

        // 去回答区域拦截点击，不做处理
        helper.getView(R.id.flToAnswer).setOnClickListener(v -> {
        });
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, QAListBean item, @NonNull List<Object> payloads) {
        // Partial updates arrive here instead of convert, so only the named answers are redrawn
        // rather than the whole question.
        super.convertPayloads(helper, item, payloads);
        // 部分更新问答回复
        if (payloads != null && payloads.size() > 0) {
            // Each payload must be an Integer position in the inner answer list, or the cast
            // throws ClassCastException. For example, payloads [0, 2] refresh the first and third
            // answers.
            RecyclerView recyclerView = helper.getView(R.id.answerRecycler);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter instanceof CommunityAnswerAdapter) {
                CommunityAnswerAdapter answerAdapter = (CommunityAnswerAdapter) adapter;
                for (int i = 0; i < payloads.size(); i++) {
                    Integer position = (Integer) payloads.get(i);
                    // refreshNotifyItemChanged is BaseQuickAdapter's notify call that accounts for
                    // its header views.
                    answerAdapter.refreshNotifyItemChanged(position);
                }
            } else {
                // 没有回复适配器时重新设置
                recyclerView.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(new CommunityAnswerAdapter(item.getCmsQaAnswerViews()));
            }
        }
    }

    private void openQaDetailFromItem(QAListBean item, BaseQuickAdapter adapter, View view, int position) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(view)) {
            return;
        }
        mContext.startActivity(new Intent(mContext, QADetailActivity.class).putExtra("INTENT_ID", item.getQaId()));
    }

    // 去回答跳转，没有权限跳转登录
    private void openQaDetailForAnswer(QAListBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // A true result means the user was sent to the login screen, so the detail screen is not
        // opened.
        if (UserSession.redirectToLoginIfNeeded(mContext)) {
            return;
        }
        // RELEASE=true marks the detail screen as opened from the to-answer button.
        mContext.startActivity(new Intent(mContext, QADetailActivity.class)
                .putExtra("INTENT_ID", item.getQaId())
                .putExtra("RELEASE", true));
    }

    // 跳转问答详情
    private void openQaDetail(QAListBean item, View v) {
        // 防止快速点击
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        // Row taps open the same detail screen without the RELEASE flag.
        mContext.startActivity(new Intent(mContext, QADetailActivity.class).putExtra("INTENT_ID", item.getQaId()));
    }
}
