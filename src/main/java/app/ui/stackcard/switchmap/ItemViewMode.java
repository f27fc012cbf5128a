package app.ui.stackcard.switchmap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a CircleRecyclerView shapes each child while it scrolls and lays out, e.g. scaling the
 * children by their distance from the centre.
 */
public interface ItemViewMode {

    /**
     * Applies this mode to one child of parent.
     */
    void applyToView(View v, RecyclerView parent);
}
