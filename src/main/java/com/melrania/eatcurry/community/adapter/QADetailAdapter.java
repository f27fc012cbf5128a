/*
 * Binds each answer in a question's answer list: avatar, name, badge, text, time, like count,
 * follow controls, and either one large picture or a three-column picture grid. bindItemClicks
 * rewires the follow, unfollow, like, avatar and name taps on every bind. A like flips the bean's
 * state locally, updates the row and posts an event. Follow and unfollow only send a request and
 * post an event; the follow views redraw through convertPayloads when the row is notified with
 * ATTENTION_PAYLOAD. The delete tap is registered as a child click for the adapter's child click
 * listener.
 */
package com.melrania.eatcurry.community.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.event.QAEventBean;
import com.melrania.eatcurry.bean.event.UserAttentionEvent;
import com.melrania.eatcurry.bean.qa.QADetailBean;
import com.melrania.eatcurry.common.activity.UserCenterActivity;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.melrania.eatcurry.view.popup.CancelAttentionPopup;
import com.melrania.eatcurry.view.widget.textview.DrawableTextView;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import app.community.adapter.PictureGridAdapter;
import app.util.ClickFilterUtils;
import app.util.DateUtils;
import app.util.DensityUtils2;
import app.util.EventBusUtils;
import app.util.FollowUtils;
import app.util.ImageLoader;
import app.util.CommentUtil;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.List;

public class QADetailAdapter extends BaseQuickAdapter<QADetailBean.AnswerPageInfoBean.AnswerBean, BaseViewHolder> {
    /**
     * Payload value that convertPayloads treats as "redraw only the follow views". Pass it as the
     * partial-update payload after an answer's isFavoriteUser flag changes.
     */
    public static final int ATTENTION_PAYLOAD = 100;

    public QADetailAdapter(@Nullable List<QADetailBean.AnswerPageInfoBean.AnswerBean> data) {
        super(R.layout.item_qa_detail_answer_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QADetailBean.AnswerPageInfoBean.AnswerBean data) {
        // The query string is appended to the avatar URL to request a resized copy of the image.
        ImageLoader.create(mContext).loadAvatar(data.getHeadImage(), holder.getView(R.id.ivAvator), "?x-oss-process=image/resize,p_60");
        holder.setText(R.id.tvNickName, data.getNickName())
                .setText(R.id.tvAnswer, data.getContent())
                .setText(R.id.tvTime, DateUtils.friendlyTime(data.getCts()))
                .setText(R.id.tvPraise, String.valueOf(data.getFavNum()));
        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        tvPraise.setSelected(data.isFavorite());

        // setGone here takes a visible flag. Type 1 shows the star badge, types 2 and 3 show the
        // business badge, and any other value hides the badge.
        int identifyType = data.getIdentifyType();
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
        // The selected marker shows only when isTop equals 1.
        holder.setGone(R.id.tvSelected, data.getIsTop() == 1);

        TextView tvAttention = holder.getView(R.id.tvAttention);
        ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);

        // The viewer's own answer shows neither follow control but shows delete. For anyone else,
        // exactly one of follow or followed is visible, chosen by isFavoriteUser, and delete is
        // hidden.
        if (!data.isMe()) {
            if (data.isFavoriteUser()) {
                ivAttentioned.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
            } else {
                ivAttentioned.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
            }
            holder.setGone(R.id.ivDelete, false);
        } else {
            ivAttentioned.setVisibility(View.GONE);
            tvAttention.setVisibility(View.GONE);
            holder.setGone(R.id.ivDelete, true);
        }

        // A null or empty picture list hides the whole media area. Exactly one picture uses the
        // large image view; two or more use the grid.
        if (data.getCmsQaAnswerPictureView() == null || data.getCmsQaAnswerPictureView().isEmpty()) {
            holder.setGone(R.id.mediaLayout, false);
        } else {
            holder.setGone(R.id.mediaLayout, true);
            RoundedImageView ivBigImage = holder.getView(R.id.ivBigImage);
            RecyclerView mediaRecycler = holder.getView(R.id.mediaRecycler);
            if (data.getCmsQaAnswerPictureView().size() == 1) {
                ivBigImage.setVisibility(View.VISIBLE);
                mediaRecycler.setVisibility(View.GONE);

                ImageLoader.create(mContext).loadImageWithPlaceholder(data.getCmsQaAnswerPictureView().get(0).getPictures(),
                        ivBigImage, R.color.white, "?x-oss-process=image/resize,p_80");
                ivBigImage.setOnClickListener(view -> {
                    onPictureClick(data, view);
                });
            } else {
                ivBigImage.setVisibility(View.GONE);
                mediaRecycler.setVisibility(View.VISIBLE);
                mediaRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Decorations are added only once, because a recycled grid would otherwise gain
                // another 8dp spacing on each bind.
                if (mediaRecycler.getItemDecorationCount() == 0) {
                    mediaRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils2.dp2px(mContext, 8.0F), false));
                }
                // Each cell is a third of the screen width minus 46dp. For example, a 1080px
                // screen at density 3 gives 1080 − 138 = 942, or 314px per cell.
                int width = DensityUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(mContext, 46.0F);
                PictureGridAdapter gridAdapter = new PictureGridAdapter(mContext, data.getCmsQaAnswerPictureView(),
                        width / 3, (position, view) -> {
                    onMediaItemClick(data, position, view);
                });
                mediaRecycler.setAdapter(gridAdapter);
            }
        }
        bindItemClicks(holder, data);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder holder, QADetailBean.AnswerPageInfoBean.AnswerBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // Every payload is cast to int, so only Integer payloads may be sent, and values other
        // than ATTENTION_PAYLOAD do nothing. This mirrors the follow logic in convert but leaves
        // the delete view as it was.
        for (Object object : payloads) {
            if (((int) object) == ATTENTION_PAYLOAD) {
                TextView tvAttention = holder.getView(R.id.tvAttention);
                ImageView ivAttentioned = holder.getView(R.id.ivAttentioned);
                if (!item.isMe()) {
                    if (item.isFavoriteUser()) {
                        ivAttentioned.setVisibility(View.VISIBLE);
                        tvAttention.setVisibility(View.GONE);
                    } else {
                        ivAttentioned.setVisibility(View.GONE);
                        tvAttention.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivAttentioned.setVisibility(View.GONE);
                    tvAttention.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Listeners are reset on every bind and capture this bind's bean, so a recycled view always
     * acts on the answer it currently shows.
     */
    public void bindItemClicks(BaseViewHolder helper, QADetailBean.AnswerPageInfoBean.AnswerBean bean) {
        helper.getView(R.id.tvAttention).setOnClickListener(v -> {
            onAttentionClick(bean, v);
        });

        helper.getView(R.id.ivAttentioned).setOnClickListener(v -> {
            onCancelAttentionClick(bean, v);
        });
        helper.getView(R.id.tvPraise).setOnClickListener(v -> {
            onPraiseClick(bean, helper, v);
        });
        View.OnClickListener listener = view -> {
            onAvatarClick(bean, view);
        };
        helper.getView(R.id.ivAvator).setOnClickListener(listener);
        helper.getView(R.id.tvNickName).setOnClickListener(listener);
        helper.addOnClickListener(R.id.ivDelete);
    }

    /**
     * 用户头像和昵称点击
     */
    private void onAvatarClick(QADetailBean.AnswerPageInfoBean.AnswerBean answer, View view) {
        if (!ClickFilterUtils.isFastClick(view)) {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("INTENT_USER_ID", answer.getUserId());
            mContext.startActivity(intent);
        }
    }

    /**
     * 关注点击事件
     */
    private void onAttentionClick(QADetailBean.AnswerPageInfoBean.AnswerBean answer, View view) {
        // Follow uses a 1000 ms fast-click window. A user who is not logged in is redirected, and
        // nothing else happens.
        if (!ClickFilterUtils.isFastClickWithin(view, 1000)) {
            if (UserSession.redirectToLoginIfNeeded(mContext)) {
                return;
            }
            // Sends the follow request and posts a UserAttentionEvent with the user id; neither
            // the bean nor the views change here.
            CommentUtil.toggleUserRelation(true, answer.getUserId());
            EventBusUtils.post(new UserAttentionEvent(answer.getUserId(), true));
        }
    }

    /**
     * 取消关注点击事件，需要二次确认
     */
    private void onCancelAttentionClick(final QADetailBean.AnswerPageInfoBean.AnswerBean answer, View view) {
        if (!ClickFilterUtils.isFastClickWithin(view, 1000)) {
            if (UserSession.redirectToLoginIfNeeded(mContext)) {
                return;
            }

            // The unfollow request and its event run only when the popup's confirm callback fires,
            // so dismissing the popup changes nothing.
            new CancelAttentionPopup(mContext, view1 -> {
                CommentUtil.toggleUserRelation(false, answer.getUserId());
                EventBusUtils.post(new UserAttentionEvent(answer.getUserId(), false));
            }).showPopupWindow();
        }
    }

    /**
     * 点赞、取消赞点击事件
     */
    private void onPraiseClick(QADetailBean.AnswerPageInfoBean.AnswerBean answer, BaseViewHolder holder, View view) {
        if (!ClickFilterUtils.isFastClickWithin(view, 1000)) {
            if (UserSession.redirectToLoginIfNeeded(mContext)) {
                return;
            }
            // Requests the opposite of the current like state, which is why this call must come
            // before toggleFavorite flips the bean.
            FollowUtils.setFollowStatus(!answer.isFavorite(), answer.getAnswerId());
            toggleFavorite(holder, answer);
        }
    }

    /**
     * 切换点赞状态并刷新点赞数
     */
    private void toggleFavorite(BaseViewHolder holder, QADetailBean.AnswerPageInfoBean.AnswerBean answer) {
        // 点赞操作
        answer.setFavorite(!answer.isFavorite());
        // The count steps with the new state. Liking at 5 gives 6, and unliking at 0 stays at 0,
        // so the count never goes negative.
        if (answer.isFavorite()) {
            answer.setFavNum(answer.getFavNum() + 1);
        } else {
            if (answer.getFavNum() > 0) {
                answer.setFavNum(answer.getFavNum() - 1);
            } else {
                answer.setFavNum(0);
            }
        }
        // Update UI
        DrawableTextView tvPraise = holder.getView(R.id.tvPraise);
        // Only the praise view is redrawn, with no adapter notify, so the rest of the row stays as
        // bound.
        tvPraise.setSelected(answer.isFavorite());
        tvPraise.setText(String.valueOf(answer.getFavNum()));
        // Notify other pages
        EventBusUtils.post(new QAEventBean(answer.getAnswerId(), answer.isFavorite(), answer.getFavNum()));
    }

    private void onMediaItemClick(QADetailBean.AnswerPageInfoBean.AnswerBean answer, int position, View view) {
        // Collects every picture URL in order and opens the viewer at the tapped grid position.
        ArrayList<String> imageList = new ArrayList<>(answer.getCmsQaAnswerPictureView().size());
        for (int i = 0; i < answer.getCmsQaAnswerPictureView().size(); i++) {
            imageList.add(answer.getCmsQaAnswerPictureView().get(i).getPictures());
        }
        openImageViewer(position, imageList);
    }

    private void onPictureClick(QADetailBean.AnswerPageInfoBean.AnswerBean answer, View view) {
        if (!ClickFilterUtils.isFastClick(view)) {
            ArrayList<String> imageList = new ArrayList<>(answer.getCmsQaAnswerPictureView().size());
            for (int i = 0; i < answer.getCmsQaAnswerPictureView().size(); i++) {
                imageList.add(answer.getCmsQaAnswerPictureView().get(i).getPictures());
            }
            // The single large picture always opens the viewer at index 0.
            openImageViewer(0, imageList);
        }
    }

    /**
     * The start position and URL list go under INTENT_WATCHIMAGE_POS and INTENT_WATCHIMAGE, with
     * the ArrayList passed as a Serializable extra.
     */
    private void openImageViewer(int curPostion, ArrayList<String> list) {
        Intent intent = new Intent(mContext, WatchImageActivity.class);
        intent.putExtra("INTENT_WATCHIMAGE_POS", curPostion);
        intent.putExtra("INTENT_WATCHIMAGE", list);
        mContext.startActivity(intent);
    }
}
