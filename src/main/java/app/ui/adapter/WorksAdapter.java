/*
 * Lists WorksListBean entries in rows inflated from item_community_gallery. The override c wraps
 * each row view in a WorksViewHolder that shares this adapter's context, and f passes the entity,
 * position and view type on to that holder's a method, where the row is filled.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;

import f.d0.a.a_2;

public class WorksAdapter extends a_2<WorksListBean, WorksViewHolder> {

  private Context context;

  public WorksAdapter(Context context) {
    this.context = context;
  }

  @Override
  public WorksViewHolder c(@NonNull ViewGroup viewGroup, View itemView, int i) {
    return new WorksViewHolder(context, itemView);
  }

  /**
   * The same layout is returned for every view type, so the argument is ignored.
   */
  @Override public int getLayoutId(int i) {

    return R.layout.item_community_gallery;
  }

  @Override
  public void f(WorksViewHolder viewHolder, WorksListBean entity, int position,
      int itemViewType) {

    viewHolder.a(entity, position, itemViewType);
  }
}
