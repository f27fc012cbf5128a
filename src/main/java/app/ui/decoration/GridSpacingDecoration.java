package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

/**
 * Spacing of a grid with spanCount columns: rowSpace between rows and columnSpace between columns,
 * nothing on the outer edges, in dp. The first headerCount items (headers spanning the whole row)
 * get no spacing.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpace;

    private final int columnSpace;

    private final int spanCount;

    private final int headerCount;

    public GridSpacingDecoration(float rowSpace, float columnSpace, int spanCount) {
        this(rowSpace, columnSpace, spanCount, 0);
    }

    public GridSpacingDecoration(float rowSpace, float columnSpace, int spanCount, int headerCount) {
        this.rowSpace = DensityUtils2.dp2px(rowSpace);
        this.columnSpace = DensityUtils2.dp2px(columnSpace);
        this.spanCount = spanCount;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = rowSpace;
        }
    }
}
