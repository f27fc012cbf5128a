package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

/**
 * Spacing of a grid with spanCount columns: space (dp) between neighbouring columns and between
 * rows, nothing on the outer edges. A span count of 1 is a plain vertical list with space between
 * its items.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;

    private final int space;

    public SpacingDecoration(int spanCount, float space) {
        this.spanCount = spanCount;
        this.space = DensityUtils2.dp2px(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
