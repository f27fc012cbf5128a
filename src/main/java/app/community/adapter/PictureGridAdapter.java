/*
 * Shows answer pictures in a grid of square cells, each itemSize pixels wide, loading each URL
 * with a white placeholder and a resize query. Exactly four pictures get special handling: six
 * cells are reported, and positions 2 and 5 become blank white cells, so the pictures sit at
 * positions 0, 1, 3 and 4. Binding and clicks use the same mapping from cell back to picture
 * index, and the listener only ever receives picture indexes, never blank cells.
 */
package app.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.qa.QADetailBean;

import app.util.ClickFilterUtils;
import app.util.ImageLoader;

import java.util.List;

public class PictureGridAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<QADetailBean.AnswerPageInfoBean.AnswerBean.cmsQaAnswerPictureView> pictures;
    private OnItemClickListener listener;
    private int itemSize;

    public PictureGridAdapter(Context context, List<QADetailBean.AnswerPageInfoBean.AnswerBean.cmsQaAnswerPictureView> pictures, int itemSize, OnItemClickListener listener) {
        this.context = context;
        this.pictures = pictures;
        this.itemSize = itemSize;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Four pictures become six cells (two blank fillers). Any other count maps one cell to
        // each picture, and an empty list gives zero cells.
        if (pictures.size() == 4) {
            return 6;
        }
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        // Every cell is forced to itemSize by itemSize, whatever the inflated layout specifies.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        if (pictures.size() == 4) {
            // Position % 3 == 2 matches only cells 2 and 5 out of 0–5, which are the blanks.
            if (position % 3 == 2) {
                ((PictureViewHolder) holder).imageView.setImageResource(R.color.white);
            } else {
                // Cells after the first blank shift back by one; for example, cell 3 shows picture
                // 2 and cell 4 shows picture 3.
                int index = position < 2 ? position : position - 1;
                ImageLoader.create(context).loadImageWithPlaceholder(pictures.get(index).getPictures(), ((PictureViewHolder) holder).imageView, R.color.white, "?x-oss-process=image/resize,p_80");
            }
        } else {
            ImageLoader.create(context).loadImageWithPlaceholder(pictures.get(position).getPictures(), ((PictureViewHolder) holder).imageView, R.color.white, "?x-oss-process=image/resize,p_80");
        }
        ((PictureViewHolder) holder).imageView.setOnClickListener(v -> handleItemClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        return new PictureViewHolder(view);
    }

    private void handleItemClick(int position, View v) {
        // Rapid repeat taps on the same view are dropped before the listener is considered.
        if (ClickFilterUtils.isFastClick(v)) {
            return;
        }
        if (listener != null) {
            // Blank filler cells swallow clicks.
            if (pictures.size() == 4 && position % 3 == 2) return;
            if (pictures.size() == 4) {
                // This is the same shift as in binding, so cell 3 reports index 2 and cell 4
                // reports index 3.
                position = position >= 2 ? position - 1 : position;
                listener.onItemClick(position, v);
            } else {
                listener.onItemClick(position, v);
            }
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View v);

    }

    /**
     * Expects item_picture to contain an ImageView with id ivItem.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivItem);
        }
    }
}
