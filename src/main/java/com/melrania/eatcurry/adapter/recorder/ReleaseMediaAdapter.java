/*
 * Drives a grid of picked media for a release form, capped at MAX_COUNT items. Chosen LocalMedia
 * fill the first positions, and while the list is below the cap and the adapter is not read-only,
 * one trailing tile acts as the add button. Item count and view type are both worked out from
 * mediaList's size at the moment of the call, so the owner must change that list and notify the
 * adapter for tiles to shift. Taps become MediaActionListener callbacks that carry a position or
 * the number of free slots.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrania.eatcurry.R;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import app.util.ClickFilterUtils;

public class ReleaseMediaAdapter extends RecyclerView.Adapter {
    public final int TYPE_ADD = 1;
    public final int TYPE_MEDIA = 2;
    /**
     * The constructor stores the caller's list itself, so changes the caller makes to it show up
     * on the next count and bind.
     */
    public ArrayList<LocalMedia> mediaList;
    public Activity activity;
    public final int MAX_COUNT = 9;
    public MediaActionListener listener;
    /**
     * In read-only mode exactly one tile appears at position 0. It is the first media item with
     * its thumb label visible, or the add tile when the list is empty.
     */
    public boolean readOnly;

    public ReleaseMediaAdapter(boolean readOnly, Activity activity, ArrayList<LocalMedia> mediaList, MediaActionListener listener) {
        this.readOnly = readOnly;
        this.activity = activity;
        this.mediaList = mediaList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (readOnly) {
            return 1;
        }
        // Examples: 0 items give 1 add tile, 4 give 5 tiles, and 9 give 9 tiles with no add tile.
        if (mediaList.size() == 0) {
            return 1;
        } else if (mediaList.size() == MAX_COUNT) {
            return MAX_COUNT;
        } else {
            return mediaList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mediaList.size() == 0) {
            return TYPE_ADD;
        } else if (mediaList.size() == MAX_COUNT) {
            return TYPE_MEDIA;
        } else {
            if (position < mediaList.size()) {
                return TYPE_MEDIA;
            } else {
                return TYPE_ADD;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                vh.ivItem.setImageResource(R.mipmap.icon_release_addmedia);
                break;
            case TYPE_MEDIA:
                vh.tvThumb.setVisibility(readOnly ? View.VISIBLE : View.GONE);
                LocalMedia media = mediaList.get(position);
                // TextUtils.isEmpty covers both null and "", and either one falls back to the
                // original path.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    Glide.with(activity).load(media.getCompressPath()).into(vh.ivItem);
                } else {
                    Glide.with(activity).load(media.getPath()).into(vh.ivItem);
                }
                break;
        }
        // The lambda keeps the position from bind time but looks up the type again on each tap,
        // using the list size at that moment. After the list changes, rows must be rebound for the
        // positions to line up.
        vh.ivItem.setOnClickListener(view -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            if (listener != null) {
                switch (getItemViewType(position)) {
                    case TYPE_ADD:
                        // Passes the remaining capacity; for example, 4 picked items leave 5 more
                        // to choose.
                        listener.onAddClick(MAX_COUNT - mediaList.size());
                        break;
                    case TYPE_MEDIA:
                        listener.onMediaClick(position);
                        break;
                }
            }
        });
        vh.tvThumb.setOnClickListener(view -> {
            if (ClickFilterUtils.isFastClick(view)) {
                return;
            }
            listener.onDeleteClick(position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_release_media_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Every view type inflates the same layout, and the generated binding fills ivItem and
        // tvThumb before the holder is returned.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivItem)
        public ImageView ivItem;
        @BindView(R.id.tvThumb)
        public TextView tvThumb;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks to the owning screen. maxSize is how many more items may be added, and positions
     * are adapter positions, which equal mediaList indices for media tiles.
     */
    public interface MediaActionListener {
        void onAddClick(int maxSize);

        void onMediaClick(int position);

        void onDeleteClick(int position);
    }
}
