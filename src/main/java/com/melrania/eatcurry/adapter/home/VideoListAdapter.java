package com.melrania.eatcurry.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.mine.ContentBean;

import java.util.ArrayList;

/**
 * Video rows of a column: each row shows the cover in its player container, ready for the page to
 * put the shared player in, and the title below. The holder is kept as the row's tag.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private final ArrayList<ContentBean> videos;
    private ResponseView callback;

    public VideoListAdapter(ArrayList<ContentBean> videos) {
        this.videos = videos;
    }

    public void setCallback(ResponseView callback) {
        this.callback = callback;
    }

    public void clearData() {
        videos.clear();
        notifyDataSetChanged();
    }

    public void addData(ArrayList<ContentBean> list) {
        int start = videos.size();
        videos.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentBean video = videos.get(position);
        holder.position = position;
        Glide.with(holder.itemView.getContext()).load(video.getSnapshot()).into(holder.cover);
        holder.title.setText(video.getTitle());
        holder.playerContainer.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemSelected(holder.position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout playerContainer;
        public ImageView cover;
        public TextView title;
        /**
         * The adapter position this row shows.
         */
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playerContainer = itemView.findViewById(R.id.player_container);
            cover = itemView.findViewById(R.id.prepare_view).findViewById(R.id.thumb);
            title = itemView.findViewById(R.id.tv_title);
            itemView.setTag(this);
        }
    }
}
