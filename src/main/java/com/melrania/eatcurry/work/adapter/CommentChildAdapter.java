/*
 * Renders the replies nested under one comment. Each row shows avatar, nickname, author badge,
 * like count and text. When the reply answers someone, the text starts with a styled "回复 nickname"
 * prefix, and tapping that nickname opens the replied-to user's profile. Taps on the text go out
 * as item-child clicks to the listener that CommentAdapter sets; avatar, nickname and like taps
 * are handled here. A like tap notifies the server through CommentUtil, then updates the bean and
 * the row in place.
 */
package com.melrania.eatcurry.work.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.view.widget.textview.CommentTextView;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

public class CommentChildAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentChildAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_comment_child_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentBean item) {

        // Binding is skipped when no context is attached, since image loading, colors and intents
        // all need one.
        if (mContext == null) return;

        ImageLoader.create(mContext)
                .loadAvatar(item.getHeadImage(), (ImageView) holder.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");

        holder.setText(R.id.tvNickName, item.getNickname()).setGone(R.id.tvAuthor, item.isAuthor());

        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        setPraiseText(tvPraise, item.getFavNum());
        tvPraise.setSelected(item.isFavoriteReply());

        SpannableString spannableString = buildContentSpan(item);

        CommentTextView contentView = holder.getView(R.id.tvContent);
        contentView.setSpanContent(spannableString, item.getCts());

        // LinkMovementMethod is what lets the ClickableSpan on the parent nickname receive taps;
        // without it the span is drawn but does nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        bindClicks(holder, item);
    }

    /**
     * For a reply to someone, the text is "回复" at indices 0–1, a space, the parent nickname from
     * index 3, two spaces, then the comment. With nickname "Ann", indices 0–2 get the dark color
     * and 12dp size, and indices 3–6 get gray, 12dp and the click span. Without a parent nickname,
     * the comment is shown unstyled.
     */
    private SpannableString buildContentSpan(CommentBean item) {
        String spanString;
        SpannableString spannableString;

        if (TextUtils.isEmpty(item.getParentNickname())) {
            spanString = item.getComment() + " ";
            spannableString = new SpannableString(spanString);
        } else {
            spanString = "回复 " + item.getParentNickname() + "  " + item.getComment() + " ";
            spannableString = new SpannableString(spanString);

            //设置给定区间文本的前景色
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_101010)),
                    0, 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The true flag makes the 12 a size in dp rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                    0, 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //设置给定区间文本的前景色
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_A6A6A6)),
                    3, item.getParentNickname().length() + 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true),
                    3, item.getParentNickname().length() + 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // This span opens the profile of the user being replied to, via getParentUserId, not
            // the profile of the reply's author.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickFilterUtils.isFastClick(widget)) return;

                    Intent intent = new Intent(CommentChildAdapter.this.mContext, UserCenterActivity.class);
                    intent.putExtra("INTENT_USER_ID", item.getParentUserId());
                    CommentChildAdapter.this.mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);    //去掉下划线
                }
            }, 3, item.getParentNickname().length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void bindClicks(BaseViewHolder holder, CommentBean item) {
        // 进入用户中心
        View.OnClickListener openUserInfoListener = view -> openUserCenter(item, view);
        holder.getView(R.id.ivAvator).setOnClickListener(openUserInfoListener);
        holder.getView(R.id.tvNickName).setOnClickListener(openUserInfoListener);

        // Taps on the text go to the item-child click listener, which CommentAdapter turns into a
        // reply action for this index.
        holder.addOnClickListener(R.id.tvContent);
        //  点赞/取消点赞
        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        tvPraise.setOnClickListener(view -> onPraiseClick(item, holder, view));
    }

    private void openUserCenter(CommentBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;

        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    /**
     * Same order as the parent adapter: debounce, login redirect, server call with the state
     * computed before the local flip, then the local update.
     */
    private void onPraiseClick(CommentBean item, BaseViewHolder holder, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        if (UserSession.redirectToLoginIfNeeded(mContext)) return;
        CommentUtil.toggleFollow(!item.isFavoriteReply(), item.getReplyId());
        togglePraise(holder, item);
    }

    private void setPraiseText(TextView tvPraise, int num) {
        if (num <= 0) {
            tvPraise.setText("");
        } else {
            tvPraise.setText(String.valueOf(num));
        }
    }

    /**
     * Flips the liked state and adjusts the count, clamped so that unliking at 0 leaves 0.
     */
    private void togglePraise(BaseViewHolder holder, CommentBean item) {
        item.setFavoriteReply(!item.isFavoriteReply());
        if (item.isFavoriteReply()) {
            item.setFavNum(item.getFavNum() + 1);
        } else if (item.getFavNum() > 0) {
            item.setFavNum(item.getFavNum() - 1);
        } else {
            item.setFavNum(0);
        }
        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        setPraiseText(tvPraise, item.getFavNum());
        tvPraise.setSelected(item.isFavoriteReply());
    }

}
