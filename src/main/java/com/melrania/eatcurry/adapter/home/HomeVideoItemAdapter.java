/*
 * Binds content cards: the image view takes its proportions from the item, and the author avatar,
 * nickname, title and favorite count are filled in. A heart tap with the stored login flag set
 * sends a favorite request and then flips the heart and count at once, without waiting for the
 * response. A response whose code is not 200, or an error message, undoes that flip and shows the
 * message as a toast. Without the login flag, a "logout" event is posted and nothing changes.
 * Avatar and nickname taps go to the child-click listener.
 */
package com.melrania.eatcurry.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.melrania.eatcurry.bean.mine.ContentBean;
import com.melrania.eatcurry.view.widget.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.api.ResultCallback;
import app.util.PlaceholderHelper;
import app.util.ImageLoader;
import app.util.JsonUtils;
import app.util.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;

public class HomeVideoItemAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * Sends the favorite request for every row; one instance is shared by all cards in this
     * adapter.
     */
    public final PlaceholderHelper favoriteRepository = new PlaceholderHelper();

    public HomeVideoItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ContentBean item) {
        //设置图片尺寸比例
        ScaleImageView item_iv = helper.getView(R.id.girl_item_iv);
        // The ratio is set from getWeight and getHeight before the picture is requested, so the
        // view is sized from the item rather than from the loaded image.
        item_iv.setAspectRatio(item.getWeight(), item.getHeight());

        ((RequestBuilder) Glide.with(mContext).load(item.getPicture()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade()).into(item_iv);
        // Both the small and the full head-image URLs of the author are handed to ImageLoader.
        ImageLoader.create(mContext).loadImage(item.getUser().getSmallHeadImage(), item.getUser().getHeadImage(), (RoundedImageView) helper.getView(R.id.iv_head));
        // The favorite count written here as plain digits is what updateFavoriteCount later parses
        // back as a long.
        helper.setText(R.id.tv_nickname, item.getUser().getName())
                .setText(R.id.tv_video_detail, item.getTitle())
                .setText(R.id.tv_praise_num, String.valueOf(item.getFavorite()));

        ImageView ivFine = helper.getView(R.id.iv_fine);
        TextView tvPraiseNum = helper.getView(R.id.tv_praise_num);
        ImageView ivPraise = helper.getView(R.id.iv_praise);
        ivPraise.setSelected(item.isFavoriteLike());
        // The tag holds the bound item so undoFavorite can check by reference whether this
        // recycled view still shows the same item when a failure arrives.
        ivPraise.setTag(item);
        // The lambda captures this item and these views; by the time the request fails, the views
        // may show a different item.
        ivPraise.setOnClickListener(v -> handleFavoriteClick(item, ivPraise, tvPraiseNum));
        // Both branches set visibility, so a recycled card never keeps the marker from an earlier
        // item.
        ivFine.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_head, R.id.tv_nickname);
    }

    private void handleFavoriteClick(ContentBean contentBean, ImageView ivPraise, TextView tvPraiseNum) {
        //判断用户是否处于登录状态
        if ((boolean) SpUtils.get("is_login", false)) {
            // The request goes out before the local flip below; only the failure paths in this
            // callback touch the display again.
            favoriteRepository.favorite(contentBean, mContext, new ResultCallback() {
                @Override
                public void onPair(String tag, String response) {
                    BaseObjectBean bean = JsonUtils.fromJson(response, BaseObjectBean.class);
                    // Any code other than 200 counts as a failure, even though the response itself
                    // arrived.
                    if (bean.getCode() != 200) {
                        //取消操作
                        undoFavorite(contentBean, ivPraise, tvPraiseNum);
                        Toast.makeText(mContext, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onMessage(String message) {
                    //取消操作
                    undoFavorite(contentBean, ivPraise, tvPraiseNum);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                }
            });
            // Optimistic flip: a liked item showing "12" becomes unliked showing "11"; an unliked
            // one showing "12" becomes liked showing "13".
            if (contentBean.isFavoriteLike()) {
                ivPraise.setSelected(false);
                contentBean.setFavoriteLike(false);
                updateFavoriteCount(tvPraiseNum, contentBean, false);

            } else {
                ivPraise.setSelected(true);
                contentBean.setFavoriteLike(true);
                updateFavoriteCount(tvPraiseNum, contentBean, true);
            }
        } else {
            EventBus.getDefault().post("logout");
        }

    }

    /**
     * Undoes the optimistic flip. When the row now shows another item, only the bean is reverted.
     */
    private void undoFavorite(ContentBean contentBean, ImageView ivPraise, TextView tvPraiseNum) {
        // Reference comparison with the tag set in convert. When the bean is only reverted, its
        // count never drops below zero: a liked item at 0 becomes unliked and stays at 0.
        if (ivPraise.getTag() == contentBean) {
            toggleFavorite(contentBean, ivPraise, tvPraiseNum);
        } else if (contentBean.isFavoriteLike()) {
            contentBean.setFavoriteLike(false);
            if (contentBean.getFavorite() > 0) {
                contentBean.setFavorite(contentBean.getFavorite() - 1);
            }
        } else {
            contentBean.setFavoriteLike(true);
            contentBean.setFavorite(contentBean.getFavorite() + 1);
        }
    }

    /**
     * 切换收藏的显示状态
     */
    private void toggleFavorite(ContentBean contentBean, ImageView ivPraise, TextView tvPraiseNum) {
        // This is the same flip as in handleFavoriteClick, so running it a second time puts the
        // heart and the count back.
        if (contentBean.isFavoriteLike()) {
            ivPraise.setSelected(false);
            contentBean.setFavoriteLike(false);
            updateFavoriteCount(tvPraiseNum, contentBean, false);

        } else {
            ivPraise.setSelected(true);
            contentBean.setFavoriteLike(true);
            updateFavoriteCount(tvPraiseNum, contentBean, true);
        }
    }

    /**
     * The new count comes from the view's current text, not from the bean, and is then written to
     * both. Liking at "7" gives 8. Unliking at "0" changes neither the text nor the bean. Text
     * that is not a number makes Long.parseLong throw NumberFormatException.
     */
    private void updateFavoriteCount(TextView textView, ContentBean contentBean, boolean isLike) {
        String favoriteCountStr = textView.getText().toString();
        if (isLike) {
            long newFavoriteCount = Long.parseLong(favoriteCountStr);
            newFavoriteCount++;
            textView.setText(String.valueOf(newFavoriteCount));
            contentBean.setFavorite(newFavoriteCount);

        } else {
            long candidateCancelFavoriteCount = Long.parseLong(favoriteCountStr);
            if (candidateCancelFavoriteCount > 0) {
                candidateCancelFavoriteCount--;
                contentBean.setFavorite(candidateCancelFavoriteCount);
                textView.setText(String.valueOf(candidateCancelFavoriteCount));

            }
        }

    }

}
