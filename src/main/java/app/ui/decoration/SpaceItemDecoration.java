package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DensityUtils2;

/**
 * Spacing between the items of a list or grid. A grid (GridLayoutManager or
 * StaggeredGridLayoutManager) gets horizontalSpace between its columns and verticalSpace between
 * its rows; a linear list gets the space of its orientation between neighbouring items.
 * setVertical/setHorizontal treat the list as a vertical/horizontal linear list whatever its
 * layout manager is.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** 列间距（px） */
    private final int horizontalSpace;

    /** 行间距（px） */
    private final int verticalSpace;

    /** 是否在四周的边缘也留出间距 */
    private boolean includeEdge;

    /** 是否在第一行（第一个item）的上方留出间距 */
    private boolean includeTop;

    private boolean vertical;

    private boolean horizontal;

    /**
     * 行列间距都为space（px）
     */
    public SpaceItemDecoration(int space) {
        this.horizontalSpace = space;
        this.verticalSpace = space;
    }

    /**
     * 线性列表，orientation方向上相邻item的间距为space（dp）
     */
    public SpaceItemDecoration(int orientation, float space) {
        this(DensityUtils2.dp2px(space));
        this.vertical = orientation == RecyclerView.VERTICAL;
        this.horizontal = orientation == RecyclerView.HORIZONTAL;
    }

    /**
     * 网格，行间距verticalSpace、列间距horizontalSpace（dp）
     */
    public SpaceItemDecoration(float verticalSpace, float horizontalSpace, boolean includeEdge) {
        this.verticalSpace = DensityUtils2.dp2px(verticalSpace);
        this.horizontalSpace = DensityUtils2.dp2px(horizontalSpace);
        this.includeEdge = includeEdge;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    public void setIncludeTop(boolean includeTop) {
        this.includeTop = includeTop;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int itemCount = state.getItemCount();

        if (!vertical && !horizontal && layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            setGridOffsets(outRect, position, position % spanCount, spanCount);
        } else if (!vertical && !horizontal && layoutManager instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            setGridOffsets(outRect, position, column, spanCount);
        } else {
            boolean isVertical = vertical || (!horizontal && layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL);
            int space = isVertical ? verticalSpace : horizontalSpace;
            int leading = position == 0 ? (includeEdge || includeTop ? space : 0) : space;
            int trailing = position == itemCount - 1 && includeEdge ? space : 0;
            if (isVertical) {
                outRect.set(0, leading, 0, trailing);
            } else {
                outRect.set(leading, 0, trailing, 0);
            }
        }
    }

    private void setGridOffsets(Rect outRect, int position, int column, int spanCount) {
        if (includeEdge) {
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
        } else {
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        }
        if (position < spanCount) {
            outRect.top = includeEdge || includeTop ? verticalSpace : 0;
        } else {
            outRect.top = includeEdge ? 0 : verticalSpace;
        }
        outRect.bottom = includeEdge ? verticalSpace : 0;
    }
}
