/*
 * Binds question summaries into list rows. Each bind sets the question name and counts, then
 * either fills the answer preview from the answer list or hides every preview view. Both branches
 * set the visibility of all eight preview views, so a recycled row never keeps a previous
 * question's answer, picture, badge or tag.
 */
package com.melrania.eatcurry.community.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.qa.QAListBean;

import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

import java.util.List;

/**
 * Each row shows a question with a preview of its first answer only.
 */
public class QuestionListAdapter extends BaseQuickAdapter<QAListBean, BaseViewHolder> {

    /**
     * The data list may be null and is handed to the base adapter together with the row layout.
     */
    public QuestionListAdapter(@Nullable List<QAListBean> data) {
        super(R.layout.item_question_list_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QAListBean data) {
        // The participant count goes through formatCountWan before its suffix is added, while the
        // answer count is printed raw.
        holder.setText(R.id.tvQuestion, data.getCnName())
                .setText(R.id.tvTotalNum, StringUtils.formatCountWan(data.getTotalNum()) + "人次参与")
                .setText(R.id.tvAnswerNum, data.getAnswerNum() + "个回答");

        List<QAListBean.CmsQaAnswerViewsBean> answerList = data.getCmsQaAnswerViews();
        // The answer block is hidden when the answer list is null or empty.
        if (answerList != null && answerList.size() > 0) {
            // Any later entries in the list are ignored by this row.
            QAListBean.CmsQaAnswerViewsBean answer = answerList.get(0);
            ImageLoader.create(mContext).loadAvatar(answer.getHeadImage(), holder.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
            // These are made visible again because the empty branch may have hidden them on a
            // recycled row.
            holder.setGone(R.id.ivAvator, true)
                    .setGone(R.id.tvNickName, true)
                    .setGone(R.id.tvAnswer, true)
                    .setGone(R.id.tvTime, true)
                    .setGone(R.id.tvPraise, true);
            holder.setText(R.id.tvNickName, answer.getNickName())
                    .setText(R.id.tvAnswer, answer.getContent())
                    .setText(R.id.tvTime, DateUtils.friendlyTime(data.getCts()))
                    .setText(R.id.tvPraise, answer.getFavNum() + "人点赞");

            // An empty or null picture URL hides the image view.
            if (TextUtils.isEmpty(answer.getPictures())) {
                holder.setGone(R.id.ivPicture, false);
            } else {
                // The picture view is shown before loading, since a previous bind may have hidden
                // it.
                holder.setGone(R.id.ivPicture, true);
                ImageLoader.create(mContext).loadImageWithPlaceholder(answer.getPictures(),
                        holder.getView(R.id.ivPicture), R.color.white, "?x-oss-process=image/resize,p_80");
            }

            // Type 1 shows the star badge, 2 and 3 the business badge, and any other value hides
            // it.
            int identifyType = answer.getIdentifyType();
            // Every case sets visibility, so a badge left over from a recycled row is always
            // replaced or hidden.
            switch (identifyType) {
                case 1:
                    holder.setGone(R.id.ivUserType, true);
                    holder.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
                    break;
                case 2:
                case 3:
                    holder.setGone(R.id.ivUserType, true);
                    holder.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);
                    break;
                default:
                    holder.setGone(R.id.ivUserType, false);
                    break;
            }
            // The selected tag shows only when isTop is exactly 1.
            holder.setGone(R.id.tvSelected, answer.getIsTop() == 1);
        } else {
            // This covers the picture, badge and selected tag too, because the other branch sets
            // each of them and they would otherwise stay from an earlier bind.
            holder.setGone(R.id.ivAvator, false)
                    .setGone(R.id.tvNickName, false)
                    .setGone(R.id.tvAnswer, false)
                    .setGone(R.id.tvTime, false)
                    .setGone(R.id.tvPraise, false)
                    .setGone(R.id.ivPicture, false)
                    .setGone(R.id.ivUserType, false)
                    .setGone(R.id.tvSelected, false);
        }
    }
}
