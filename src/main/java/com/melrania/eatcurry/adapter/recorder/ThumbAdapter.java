/*
 * Shows a growing strip of thumbnail bitmaps. addBitmaps appends a batch to the adapter's own list
 * and redraws every row, and binding the last row fires ThumbCallback, so the owner learns when
 * the final thumbnail is put on screen.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrania.eatcurry.R;

import java.util.ArrayList;
import java.util.List;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.MyViewHolder> {
    public Context context;
    /**
     * Starts empty and belongs to the adapter; incoming batches have their elements copied in, and
     * the caller's list is not kept.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public ThumbCallback callback;

    public ThumbAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(ThumbCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return bitmaps != null ? bitmaps.size() : 0;
    }

    public void addBitmaps(List<Bitmap> bitmaps) {
        if (this.bitmaps != null) {
            // A null argument makes addAll throw NullPointerException.
            this.bitmaps.addAll(bitmaps);
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.thumb_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Bitmap bitmap = bitmaps.get(position);
        holder.mItemThumbIv.setImageBitmap(bitmap);

        // With 10 bitmaps, binding position 9 fires the callback. It fires again whenever that
        // last row is rebound, for example after scrolling back to it or after a redraw.
        if (position == bitmaps.size() - 1) {
            if (callback != null) {
                callback.callback();
            }
        }
    }

    public interface ThumbCallback {
        void callback();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_thumb_iv)
        public ImageView mItemThumbIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means mItemThumbIv is set before any onBindViewHolder
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
