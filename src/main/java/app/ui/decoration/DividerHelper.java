package app.ui.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

/**
 * Item decorations for plain lists and picture grids.
 */
public class DividerHelper {

    /**
     * 竖直列表的分割线：相邻item之间画一条height（dp）高、颜色为colorRes的线，最后一个item下面不画
     */
    public static RecyclerView.ItemDecoration createDivider(Context context, @ColorRes int colorRes, float height) {
        return new ColorDivider(ContextCompat.getColor(context, colorRes), DensityUtils2.dp2px(context, height));
    }

    /**
     * 图片网格的间距：每个item四周各留2.5dp，相邻item之间就是5dp
     */
    public static RecyclerView.ItemDecoration gridDivider(Context context) {
        int inset = DensityUtils2.dp2px(context, 2.5f);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(inset, inset, inset, inset);
            }
        };
    }

    private static class ColorDivider extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private final int height;

        ColorDivider(int color, int height) {
            this.height = height;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                outRect.bottom = height;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
