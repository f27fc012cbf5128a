/*
 * Fills the three view fields of a ReleaseMediaAdapter.ViewHolder from its item view, and clears
 * them again. The constructor looks each view up by id and fails with the given field description
 * if a view is missing or of the wrong type. unbind nulls the fields and may run only once.
 */
package com.melrania.eatcurry.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class ReleaseMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReleaseMediaAdapter.ViewHolder target;

  @UiThread
  public ReleaseMediaAdapter$ViewHolder_ViewBinding(ReleaseMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
    target.tvThumb = Utils.findRequiredViewAsType(source, R.id.tvThumb, "field 'tvThumb'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMediaAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvThumb = null;
    target.ivDelete = null;
  }
}
