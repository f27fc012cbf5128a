/*
 * Shows the top-level comments of a thread and nests each comment's replies in a
 * CommentChildAdapter list inside the row. convert binds the content first, then the click
 * handlers, then the nested list, and every nested list shares one recycled view pool passed in by
 * the caller. Taps and long presses are not acted on here; they go to CommentActionListener as a
 * parent position plus a child position, where -1 means the parent comment itself. Likes are sent
 * through CommentUtil and shown at once in the bean and the view. convertPayloads removes one
 * reply by index or appends a batch of replies without rebinding the whole row.
 */
package com.melrania.eatcurry.work.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.CommentBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.view.widget.refresh.TryCatchLinearlayoutManager;
import com.melrania.eatcurry.view.widget.textview.CommentTextView;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;

import app.util.ClickFilterUtils;
import app.util.CommentUtil;
import app.util.ImageLoader;
import app.util.UserSession;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Shared by all nested reply lists, so reply rows that scroll out of one parent can be reused
     * under another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * May be null, and every callback path checks it before use.
     */
    private CommentActionListener listener;

    public CommentAdapter(@Nullable List<CommentBean> data, RecyclerView.RecycledViewPool recycledViewPool, CommentActionListener listener) {
        super(R.layout.item_comment_parent_layout, data);
        this.recycledViewPool = recycledViewPool;
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentBean item) {

        bindContent(holder, item);
        bindListeners(holder, item);
        bindChildRecycler(holder, item);
    }

    /**
     * Handlers are set again on each bind because rows are recycled, and the lambdas capture this
     * bind's item and holder, so they act on the bean currently shown.
     */
    private void bindListeners(BaseViewHolder holder, CommentBean item) {
        // 进入用户中心
        View.OnClickListener openUserInfoListener = view -> openUserCenter(item, view);
        holder.getView(R.id.ivAvator).setOnClickListener(openUserInfoListener);
        holder.getView(R.id.tvNickName).setOnClickListener(openUserInfoListener);

        // 查看更多评论
        holder.addOnClickListener(R.id.tvMoreReply);

        View.OnClickListener itemClickListener = view -> onItemClick(holder, view);
        // A tap on the row asks to reply to the parent comment, so the child position is -1.
        holder.itemView.setOnClickListener(itemClickListener);

        View.OnLongClickListener itemLongClickListener = view -> onItemLongClick(item, holder, view);
        holder.itemView.setOnLongClickListener(itemLongClickListener);
        // tvContent gets the same long-press handler, so a long press on the text also offers
        // deletion.
        holder.getView(R.id.tvContent).setOnLongClickListener(itemLongClickListener);

        //  点赞/取消点赞
        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        tvPraise.setOnClickListener(view -> onPraiseClick(item, holder, view));
    }

    /**
     * The order matters: first the debounce and the login redirect, then the server call with the
     * target state, computed from the bean before togglePraise flips it. Swapping the last two
     * calls would send the old state.
     */
    private void onPraiseClick(CommentBean item, BaseViewHolder holder, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;

        if (UserSession.redirectToLoginIfNeeded(mContext))
            return;

        CommentUtil.toggleFollow(!item.isFavoriteReply(), item.getReplyId());
        togglePraise(holder, item);
    }

    private void openUserCenter(CommentBean item, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;

        Intent intent = new Intent(mContext, UserCenterActivity.class);
        intent.putExtra("INTENT_USER_ID", item.getUserId());
        mContext.startActivity(intent);
    }

    private void bindContent(BaseViewHolder holder, CommentBean item) {
        // A resize query string is appended to the avatar URL before loading.
        ImageLoader.create(mContext)
                .loadAvatar(item.getHeadImage(), (ImageView) holder.getView(R.id.ivAvator),
                        "?x-oss-process=image/resize,p_60");

        ((CommentTextView) holder.getView(R.id.tvContent)).setContent(item.getComment(), item.getCts());

        // setGone shows a view when its flag is true, so the author badge and the more-replies
        // link appear only when the bean says so.
        holder.setText(R.id.tvNickName, item.getNickname())
                .setGone(R.id.tvAuthor, item.isAuthor())
                .setGone(R.id.tvMoreReply, item.isMoreSubReply());

        // 喜欢
        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        setPraiseText(tvPraise, item.getFavNum());
        tvPraise.setSelected(item.isFavoriteReply());
    }

    /**
     * The nested list is shown only when the bean has at least one reply; otherwise it is hidden
     * and no adapter is built. Each bind builds a fresh CommentChildAdapter over the bean's own
     * sub-reply list, so changes made through that adapter also change the bean's list.
     */
    private void bindChildRecycler(BaseViewHolder holder, CommentBean item) {
        if (item.getSubReplyViews() != null && !item.getSubReplyViews().isEmpty()) {

            holder.setGone(R.id.childRecycler, true);

            RecyclerView childRecycler = holder.getView(R.id.childRecycler);

            childRecycler.setLayoutManager(new TryCatchLinearlayoutManager(mContext, RecyclerView.VERTICAL, false));
            childRecycler.setRecycledViewPool(recycledViewPool);
            childRecycler.setItemViewCacheSize(20);

            CommentChildAdapter adapter = new CommentChildAdapter(item.getSubReplyViews());
            // Child handlers forward the parent's adapter position as read at click time, not as
            // it was at bind time.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildItemChildClick(holder, adapter1, view, position));
            adapter.setOnItemClickListener((adapter1, view, position) -> onChildItemClick(holder, adapter1, view, position));
            adapter.setOnItemLongClickListener((adapter1, view, position) -> onChildItemLongClick(item, holder, adapter1, view, position));
            adapter.bindToRecyclerView(childRecycler);
        } else {
            holder.setGone(R.id.childRecycler, false);
        }
    }

    /**
     * Only the first payload is read. An Integer removes the reply at that child index; any other
     * payload is cast to a List<CommentBean> of replies to append.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder holder, CommentBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);

        if (payloads == null || payloads.size() <= 0) return;

        Object o = payloads.get(0);

        if (o instanceof Integer) {
            int childPos = (int) o;
            CommentChildAdapter childAdapter = (CommentChildAdapter)
                    ((RecyclerView) holder.getView(R.id.childRecycler)).getAdapter();

            if (childAdapter != null) {
                childAdapter.remove(childPos);
            }

        } else {
            CommentChildAdapter childAdapter = (CommentChildAdapter)
                    ((RecyclerView) holder.getView(R.id.childRecycler)).getAdapter();
            List<CommentBean> childList = (List<CommentBean>) o;
            // A missing child adapter means the nested list was never bound because the parent had
            // no replies. The new replies are merged into the bean, and the list is bound now.
            if (childAdapter == null) {
                if (item.getSubReplyViews() != null) {
                    item.getSubReplyViews().addAll(childList);
                } else {
                    item.setSubReplyViews(childList);
                }
                bindChildRecycler(holder, item);
            } else {
                // addData appends to the child adapter's list, which is the bean's sub-reply list,
                // so the visibility check below sees the new count.
                childAdapter.addData(childList);
            }

            // This runs after both append paths. For example, appending 2 replies to a parent that
            // had none makes the nested list visible.
            holder.setGone(R.id.childRecycler, item.getSubReplyViews() != null && !item.getSubReplyViews().isEmpty());
            holder.setGone(R.id.tvMoreReply, item.isMoreSubReply());
        }
    }

    /**
     * Deletion is offered only when the reply at the tapped index belongs to the signed-in user.
     * isDirectReply false marks a nested reply, and returning false leaves the long press
     * unconsumed.
     */
    private boolean onChildItemLongClick(CommentBean item, BaseViewHolder holder, BaseQuickAdapter adapter1, View view, int position) {
        if (listener != null) {
            CommentBean commentBean = item.getSubReplyViews().get(position);
            if (commentBean.getUserId() == UserSession.getUserId()) {
                listener.onDeleteReply(holder.getAdapterPosition(), position, false);
            }
        }
        return false;
    }

    private void onChildItemChildClick(BaseViewHolder holder, BaseQuickAdapter adapter1, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;

        if (listener != null) listener.onReplyClick(holder.getAdapterPosition(), position, false);
    }

    private void onChildItemClick(BaseViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        if (ClickFilterUtils.isFastClick(view)) return;

        if (listener != null) listener.onReplyClick(holder.getAdapterPosition(), position, false);
    }

    private void onItemClick(BaseViewHolder holder, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;
        // A child position of -1 with isDirectReply false means a reply to the parent comment
        // itself.
        if (listener != null) listener.onReplyClick(holder.getAdapterPosition(), -1, false);
    }

    private boolean onItemLongClick(CommentBean item, BaseViewHolder holder, View view) {
        if (listener != null && item.getUserId() == UserSession.getUserId()) {
            // A child position of -1 with isDirectReply true marks deletion of the parent comment.
            listener.onDeleteReply(holder.getAdapterPosition(), -1, true);
        }
        return false;
    }

    /**
     * A count of zero or less shows no number, leaving only the icon's selected state.
     */
    private void setPraiseText(TextView tvPraise, int num) {
        if (num <= 0) {
            tvPraise.setText("");
        } else {
            tvPraise.setText(String.valueOf(num));
        }
    }

    /**
     * Flips the liked state locally and keeps the count from going below zero: liking at 4 gives
     * 5, unliking at 5 gives 4, and unliking at 0 stays 0. The view is updated in place without
     * notifying the adapter.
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

    /**
     * Callbacks receive the parent row's adapter position, the reply index or -1, and whether the
     * action targets the parent comment.
     */
    public interface CommentActionListener {
        void onDeleteReply(int parentPos, int childPos, boolean isDirectReply);

        void onReplyClick(int parentPos, int childPos, boolean isDirectReply);
    }
}
