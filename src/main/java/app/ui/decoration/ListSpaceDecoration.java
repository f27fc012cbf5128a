package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

/**
 * Spacing of a linear list along its orientation: space (dp) between neighbouring items, and with
 * includeEdge also before the first and after the last item.
 */
public class ListSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;

    private final int space;

    private final boolean includeEdge;

    public ListSpaceDecoration(int orientation, float space, boolean includeEdge) {
        this.orientation = orientation;
        this.space = DensityUtils2.dp2px(space);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int leading = position > 0 || includeEdge ? space : 0;
        int trailing = position == state.getItemCount() - 1 && includeEdge ? space : 0;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(leading, 0, trailing, 0);
        } else {
            outRect.set(0, leading, 0, trailing);
        }
    }
}
