package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

/**
 * Spacing of a linear list along its orientation: start before the first item, space between
 * neighbouring items and end after the last one, all in dp.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    /** 列表方向，-1表示取布局管理器的方向 */
    private final int orientation;

    private final int start;

    private final int space;

    private final int end;

    /**
     * orientation方向的列表，相邻item的间距为space（dp），首尾不留间距
     */
    public LinearSpacingDecoration(int orientation, float space) {
        this.orientation = orientation;
        this.start = 0;
        this.space = DensityUtils2.dp2px(space);
        this.end = 0;
    }

    /**
     * 第一个item之前留start，相邻item之间留space，最后一个item之后留end（dp）
     */
    public LinearSpacingDecoration(int start, int space, int end) {
        this.orientation = -1;
        this.start = DensityUtils2.dp2px(start);
        this.space = DensityUtils2.dp2px(space);
        this.end = DensityUtils2.dp2px(end);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int leading = position == 0 ? start : space;
        int trailing = position == state.getItemCount() - 1 ? end : 0;
        int listOrientation = orientation;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (listOrientation == -1 && layoutManager instanceof LinearLayoutManager) {
            listOrientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        if (listOrientation == RecyclerView.HORIZONTAL) {
            outRect.set(leading, 0, trailing, 0);
        } else {
            outRect.set(0, leading, 0, trailing);
        }
    }
}
