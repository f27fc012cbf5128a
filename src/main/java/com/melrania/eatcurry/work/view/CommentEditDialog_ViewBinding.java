/*
 * Binds CommentEditDialog's editComment field to the view with that id in the given root. The
 * lookup throws if the view is missing or not an AppCompatEditText. unbind clears the field and
 * throws IllegalStateException if called a second time.
 */
package com.melrania.eatcurry.work.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.Utils;

public class CommentEditDialog_ViewBinding implements Unbinder {
  private CommentEditDialog target;

  @UiThread
  public CommentEditDialog_ViewBinding(CommentEditDialog target, View source) {
    this.target = target;

    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComment = null;
  }
}
