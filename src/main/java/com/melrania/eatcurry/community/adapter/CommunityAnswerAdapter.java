/*
 * Fills the inner answer rows nested under a question: avatar, nickname, content, relative time,
 * like count, an optional picture, an identity badge and a selected tag. It has no click handling
 * of its own. CommunityQuestionAdapter creates one per question row and attaches the item click
 * listener that opens the question detail.
 */
package com.melrania.eatcurry.community.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.qa.QAListBean;

import app.util.DateUtils;
import app.util.ImageLoader;

import java.util.List;

/**
 * 问答列表二层回复适配器
 */
public class CommunityAnswerAdapter extends BaseQuickAdapter<QAListBean.CmsQaAnswerViewsBean, BaseViewHolder> {
    public CommunityAnswerAdapter(@Nullable List<QAListBean.CmsQaAnswerViewsBean> data) {
        super(R.layout.item_community_question_inner_answer_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, QAListBean.CmsQaAnswerViewsBean item) {
        ImageLoader.create(mContext).loadAvatar(item.getHeadImage(), (ImageView) helper.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        helper.setText(R.id.tvNickName, item.getNickName())
                .setText(R.id.tvAnswer, item.getContent())
                .setText(R.id.tvTime, DateUtils.friendlyTime(item.getCts()))
                .setText(R.id.tvPraise, item.getFavNum() + "人点赞");

        // 回复图片
        if (TextUtils.isEmpty(item.getPictures())) {
            // In BaseQuickAdapter, setGone(id, visible) shows the view when the flag is true and
            // sets it to GONE when false, so here an empty picture hides the image.
            helper.setGone(R.id.ivPicture, false);
        } else {
            helper.setGone(R.id.ivPicture, true);
            ImageLoader.create(mContext).loadImageWithPlaceholder(item.getPictures(), (ImageView) helper.getView(R.id.ivPicture), R.color.white, "?x-oss-process=image/resize,p_80");
        }

        // 用户认证标识
        switch (item.getIdentifyType()) {
            // identifyType 1 shows the star badge, 2 and 3 share the business badge, and any other
            // value, including 0, hides the badge.
            case 1:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_star_vip);
                break;
            case 2:
            case 3:
                helper.setGone(R.id.ivUserType, true);
                helper.setImageResource(R.id.ivUserType, R.mipmap.icon_business_vip);
                break;
            default:
                helper.setGone(R.id.ivUserType, false);
                break;
        }

        // The selected label is visible only when isTop equals 1; every other value hides it.
        helper.setGone(R.id.tvSelected, item.getIsTop() == 1);
    }
}
