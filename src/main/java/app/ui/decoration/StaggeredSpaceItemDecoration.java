package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of a staggered grid, in px: edge on the left of the first and the right of the last
 * column, space between neighbouring columns and above every item. Full-span items (headers and
 * footers) get no spacing. Every column ends up the same width.
 */
public class StaggeredSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int edge;

    private final int space;

    public StaggeredSpaceItemDecoration(int edge, int space) {
        this.edge = edge;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            return;
        }
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = params.getSpanIndex();
        // 每列分到的左右间距之和相同：(2 * edge + (spanCount - 1) * space) / spanCount
        float columnSpace = (2f * edge + (spanCount - 1) * space) / spanCount;
        float left = edge + column * (space - columnSpace);
        outRect.left = Math.round(left);
        outRect.right = Math.round(columnSpace - left);
        outRect.top = space;
    }
}
