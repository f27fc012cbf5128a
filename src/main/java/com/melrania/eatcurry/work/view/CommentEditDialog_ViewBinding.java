package com.melrania.eatcurry.work.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import c.b.i_2;
import c.b.y0;

import com.melrania.eatcurry.R;

import e.c.g_2;

/**
 * Connects editComment of CommentEditDialog to the inflated source view.
 */
public class CommentEditDialog_ViewBinding implements Unbinder {
  private CommentEditDialog target;

  @y0
  public CommentEditDialog_ViewBinding(CommentEditDialog target, View source) {
    this.target = target;

    target.editComment = g_2.f(source, R.id.editComment, "field 'editComment'", AppCompatEditText.class);
  }

  @Override
  @i_2
  public void unbind() {
    CommentEditDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editComment = null;
  }
}
