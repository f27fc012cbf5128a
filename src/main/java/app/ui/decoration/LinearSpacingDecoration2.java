package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

/**
 * Spacing of a linear list: space between neighbouring items, edge before the first and after the
 * last item, and left/right on the two sides of every item (top/bottom for a horizontal list).
 * All sizes are in dp.
 */
public class LinearSpacingDecoration2 extends RecyclerView.ItemDecoration {

    private final int space;

    private final int edge;

    private final int left;

    private final int right;

    /**
     * includeEdge为true时首尾也留出space
     */
    public LinearSpacingDecoration2(int space, boolean includeEdge, int left, int right) {
        this(space, includeEdge ? space : 0, left, right);
    }

    /**
     * 首尾留出edge
     */
    public LinearSpacingDecoration2(int space, int edge, int left, int right) {
        this.space = DensityUtils2.dp2px(space);
        this.edge = DensityUtils2.dp2px(edge);
        this.left = DensityUtils2.dp2px(left);
        this.right = DensityUtils2.dp2px(right);
    }

    /**
     * 首尾不留间距
     */
    public LinearSpacingDecoration2(int space, int left, int right) {
        this(space, 0, left, right);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int leading = position == 0 ? edge : space;
        int trailing = position == state.getItemCount() - 1 ? edge : 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(leading, left, trailing, right);
        } else {
            outRect.set(left, leading, right, trailing);
        }
    }
}
