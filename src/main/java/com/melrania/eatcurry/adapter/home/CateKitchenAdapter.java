/*
 * Binds content cards with a proportioned image, the author's avatar and name, a title and a like
 * count, and handles like toggling optimistically. A tap sends the request through favoriteService
 * and then flips the heart, the count and the bean at once. When the response code is not 200 or
 * the request reports an error, undoLike reverses the flip and shows a toast. The heart's tag
 * holds the bound item, so undoLike can tell whether the row still shows that item after
 * recycling.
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
import com.melrania.eatcurry.view.widget.CircleImageView;
import com.melrania.eatcurry.view.widget.ScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.api.ResultCallback;
import app.util.PlaceholderHelper;
import app.util.JsonUtils;

/**
 * 小厨房适配器
 */
public class CateKitchenAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    /**
     * Sends like requests for every row. Its favorite call receives the item, the context and a
     * result callback.
     */
    public PlaceholderHelper favoriteService = new PlaceholderHelper();

    public CateKitchenAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, final ContentBean item) {
        // The image's proportions come from the item's getWeight and getHeight, so the cell height
        // follows the picture before it loads.
        ScaleImageView scaleImageView = helper.getView(R.id.girl_item_iv);
        //设置图片的比例
        scaleImageView.setAspectRatio(item.getWeight(), item.getHeight());
        //加载图片
        Glide.with(mContext)
                .load(item.getPicture())
                .placeholder(R.color.color_F0F0F0)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(scaleImageView);

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        Glide.with(mContext).load(item.getUser().getHeadImage()).into(iv_head);

        helper.setText(R.id.tv_nickname, item.getUser().getName())
                .setText(R.id.tv_video_detail, item.getTitle())
                .setText(R.id.tv_praise_num, String.valueOf(item.getFavorite()));

        final ImageView iv_fine = helper.getView(R.id.iv_fine);
        final TextView tv_praise_num = helper.getView(R.id.tv_praise_num);
        final ImageView iv_praise = helper.getView(R.id.iv_praise);
        iv_praise.setSelected(item.isFavoriteLike());
        // Tagging the heart with the bound item lets undoLike compare identity later; once the row
        // is recycled, the tag points to a different item.
        iv_praise.setTag(item);
        // The count text and the heart icon both trigger the same toggle.
        tv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestToggleLike(item, iv_praise, tv_praise_num);
            }
        });
        iv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestToggleLike(item, iv_praise, tv_praise_num);
            }
        });
        // Taps on the avatar and the nickname are reported through the adapter's child click
        // listener, not handled here.
        helper.addOnClickListener(R.id.iv_head, R.id.tv_nickname);
    }

    private void requestToggleLike(ContentBean item, ImageView iv_praise, TextView tv_praise_num) {
        // favorite is called before the local state is flipped, so at call time it receives the
        // item with its pre-tap isFavoriteLike value.
        favoriteService.favorite(item, mContext, new ResultCallback() {
            @Override
            public void onPair(String url, String response) {
                BaseObjectBean result = JsonUtils.fromJson(response, BaseObjectBean.class);
                // Any code other than 200 counts as failure, and the optimistic change is rolled
                // back.
                if (result.getCode() != 200) {
                    undoLike(item, iv_praise, tv_praise_num);
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onMessage(String error) {
                undoLike(item, iv_praise, tv_praise_num);
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });

        // Optimistic flip: a liked item showing 5 becomes unliked, and its count text and bean
        // both become 4.
        if (item.isFavoriteLike()) {
            iv_praise.setSelected(false);
            item.setFavoriteLike(false);
            updateFavoriteCount(tv_praise_num, item, false);
        } else {
            iv_praise.setSelected(true);
            item.setFavoriteLike(true);
            updateFavoriteCount(tv_praise_num, item, true);
        }
    }

    private void undoLike(ContentBean item, ImageView iv_praise, TextView tv_praise_num) {
        // If the heart still shows this item, the view and the bean are flipped back together.
        // Otherwise only the bean is reverted: a like is removed, with the count lowered only
        // while above 0, or a removed like is restored with the count raised by 1.
        if (iv_praise.getTag() == item) {
            toggleLikeState(item, iv_praise, tv_praise_num);
        } else if (item.isFavoriteLike()) {
            item.setFavoriteLike(false);
            if (item.getFavorite() > 0) {
                item.setFavorite(item.getFavorite() - 1);
            }
        } else {
            item.setFavoriteLike(true);
            item.setFavorite(item.getFavorite() + 1);
        }
    }

    /**
     * Mirrors the flip in requestToggleLike, and is used here to undo it on a still-visible row.
     */
    private void toggleLikeState(ContentBean item, ImageView iv_praise, TextView tv_praise_num) {
        if (item.isFavoriteLike()) {
            iv_praise.setSelected(false);
            item.setFavoriteLike(false);
            updateFavoriteCount(tv_praise_num, item, false);
        } else {
            iv_praise.setSelected(true);
            item.setFavoriteLike(true);
            updateFavoriteCount(tv_praise_num, item, true);
        }
    }

    /**
     * Reads the current count from the TextView text, which convert writes as plain digits, so the
     * view and not the bean is the source. With isNeedPop true, "7" becomes 8 in both. With it
     * false, the count drops by 1 only when above 0, so "0" stays and the bean is left unchanged.
     */
    private void updateFavoriteCount(TextView tv_praise_num, ContentBean item, boolean isNeedPop) {
        String now = tv_praise_num.getText().toString();
        if (isNeedPop) {
            long nextValue = Long.parseLong(now) + 1;
            tv_praise_num.setText(String.valueOf(nextValue));
            item.setFavorite(nextValue);
        } else {
            long nowValue = Long.parseLong(now);
            if (nowValue > 0) {
                long nextValue = nowValue - 1;
                item.setFavorite(nextValue);
                tv_praise_num.setText(String.valueOf(nextValue));
            }
        }
    }
}
