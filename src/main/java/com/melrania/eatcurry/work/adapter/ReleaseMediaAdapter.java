/*
 * Drives the media grid of a post editor: chosen images appear as cells, followed by an add cell
 * while fewer than nine are chosen. Both the cell count and each cell's type come from the size of
 * the caller-owned media list, so the caller must notify the adapter after changing that list.
 * Clicks go to ReleaseMediaListener. The exception is previewing in editable mode, which opens
 * WatchImageActivity directly with every item's real path.
 */
package com.melrania.eatcurry.work.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.common.activity.WatchImageActivity;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.ClickFilterUtils;

import java.util.ArrayList;

public class ReleaseMediaAdapter extends RecyclerView.Adapter {

    private final int TYPE_ADD = 1;
    private final int TYPE_MEDIA = 2;
    /**
     * The upper limit on chosen media; at this size the add cell disappears.
     */
    private final int MAX_COUNT = 9;

    private Context context;
    private ArrayList<LocalMedia> mediaList;
    private ReleaseMediaListener listener;
    /**
     * Selects the alternate item layout in onCreateViewHolder.
     */
    private boolean isQuestion;
    /**
     * In read-only mode the grid has one cell, media cells show the cover button, and previews go
     * through the listener instead of the image viewer.
     */
    private boolean readOnly;

    public ReleaseMediaAdapter(boolean readOnly, Context context, ArrayList<LocalMedia> mediaList, boolean isQuestion, ReleaseMediaListener listener) {
        this.readOnly = readOnly;
        this.context = context;
        this.mediaList = mediaList;
        this.isQuestion = isQuestion;
        this.listener = listener;
    }

    /**
     * For example, 0 items give 1 add cell, 3 items give 4 cells with an add cell last, and 9
     * items give 9 media cells. In read-only mode the count is fixed at 1.
     */
    @Override
    public int getItemCount() {
        if (readOnly)
            return 1;

        if (mediaList.size() == 0)
            return 1;

        if (mediaList.size() == MAX_COUNT)
            return MAX_COUNT;

        return mediaList.size() + 1;
    }

    /**
     * Any position at or past the end of the list is the add cell, and a full list has none.
     */
    @Override
    public int getItemViewType(int position) {
        if (mediaList.size() == 0) return TYPE_ADD;

        if (mediaList.size() == MAX_COUNT) return TYPE_MEDIA;

        if (position < mediaList.size())
            return TYPE_MEDIA;
        else
            return TYPE_ADD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        switch (getItemViewType(position)) {
            case TYPE_ADD:
                viewHolder.ivDelete.setVisibility(View.GONE);
                viewHolder.ivItem.setImageResource(R.mipmap.icon_release_addmedia);
                break;

            case TYPE_MEDIA:
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                viewHolder.tvThumb.setVisibility(readOnly ? View.VISIBLE : View.GONE);
                LocalMedia localMedia = mediaList.get(position);
                // The compressed file is preferred, with the original path as the fallback.
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    Glide.with(context).load(localMedia.getCompressPath()).into(viewHolder.ivItem);
                } else {
                    Glide.with(context).load(localMedia.getPath()).into(viewHolder.ivItem);
                }
                break;
        }

        viewHolder.ivDelete.setOnClickListener(view -> onDeleteClick(position, view));
        viewHolder.ivItem.setOnClickListener(view -> onMediaClick(position, view));
        viewHolder.tvThumb.setOnClickListener(view -> onThumbClick(position, view));
    }

    private void onDeleteClick(int position, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;

        listener.onDelete(position);
    }

    private void onMediaClick(int position, View view) {
        if (ClickFilterUtils.isFastClick(view) || listener == null) return;

        switch (getItemViewType(position)) {
            case TYPE_ADD:
                // The listener gets the number of free slots; with 3 chosen, that is 6.
                listener.onAddClick(MAX_COUNT - mediaList.size());
                break;
            case TYPE_MEDIA:
                if (readOnly) {
                    listener.onPreview(mediaList.get(position).getPath());
                } else {
                    // 预览
                    ArrayList<String> pathList = new ArrayList<>(mediaList.size());
                    for (int i = 0; i < mediaList.size(); i++) {
                        pathList.add(mediaList.get(i).getRealPath());
                    }

                    Intent intent = new Intent(context, WatchImageActivity.class);
                    intent.putExtra("INTENT_WATCHIMAGE", pathList);
                    intent.putExtra("INTENT_WATCHIMAGE_POS", position);
                    context.startActivity(intent);
                }
                break;
        }
    }

    private void onThumbClick(int position, View view) {
        if (ClickFilterUtils.isFastClick(view)) return;

        listener.onSetCover(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Both view types use the same layout; onBindViewHolder sets the delete button and icon
        // per type.
        View view = LayoutInflater.from(context).inflate(
                isQuestion ? R.layout.item_release_media_question_layout : R.layout.item_release_media_layout,
                viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Fills the @BindView fields through this holder's ViewBinding class.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItem)
        public ImageView ivItem;

        @BindView(R.id.tvThumb)
        public TextView tvThumb;

        @BindView(R.id.ivDelete)
        public ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * canSelectCount is the room left under MAX_COUNT, and pos is an index into the media list.
     */
    public interface ReleaseMediaListener {
        void onAddClick(int canSelectCount);

        void onPreview(String path);

        void onDelete(int pos);

        void onSetCover(int pos);
    }
}
