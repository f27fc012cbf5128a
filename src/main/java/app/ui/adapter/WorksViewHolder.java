/*
 * Fills one gallery row. It finds ivItem and tvItem in the row view, loads the entity's picture
 * through ImageLoader with a fixed processing query string, and sets the text to getCnName(). The
 * context comes from WorksAdapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.WorksListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ImageLoader;

import f.d0.a.b_2;

public class WorksViewHolder extends b_2<WorksListBean> {

  private Context context;

  public WorksViewHolder(Context context, @NonNull View itemView) {
    super(itemView);
    this.context = context;
  }

  @Override public void a(WorksListBean entity, int position, int i) {

    // Both views are looked up again on every bind instead of being cached in fields. That costs a
    // findViewById pair per bind.
    RoundedImageView ivItem = itemView.findViewById(R.id.ivItem);
    TextView tvItem = itemView.findViewById(R.id.tvItem);

    ImageLoader.create(context)
        .loadImage(entity.getPicture(), ivItem, "?x-oss-process=image/resize,p_60");

    tvItem.setText(entity.getCnName());

  }
}
