/*
 * Connects AnswerQuestionPopup to its layout. It looks up tvTitle, editText and recyclerView by id
 * and routes clicks on tvSure, tvCancel and rootLayout to the popup's onClick through
 * DebouncingOnClickListener. The three clicked views are kept in fields so unbind can remove their
 * listeners later. unbind can run only once; a second call throws IllegalStateException.
 */
package com.melrania.eatcurry.community.view.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerQuestionPopup_ViewBinding implements Unbinder {
  private AnswerQuestionPopup target;

  private View view2131297819;

  private View view2131297633;

  private View view2131297372;

  @UiThread
  public AnswerQuestionPopup_ViewBinding(final AnswerQuestionPopup target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception when a view is missing from the layout or has
    // the wrong type, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootLayout, "method 'onClick'");
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets target to null first, so a repeated call fails the check above. It then nulls the popup's
   * view fields and removes each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.editText = null;
    target.recyclerView = null;

    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
