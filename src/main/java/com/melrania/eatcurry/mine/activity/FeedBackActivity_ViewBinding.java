/*
 * Connects FeedBackActivity's views to its fields and its click handler. The constructor looks up
 * each required view under a root view, stores it in the activity, and routes clicks on the
 * picture and submit views to onClick through a debouncing listener. unbind undoes this and can
 * run only once.
 */
package com.melrania.eatcurry.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private FeedBackActivity target;

  /**
   * Kept so that unbind can detach this view's listener after the activity's field has been
   * cleared.
   */
  private View viewAddPicture;

  private View viewSubmit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // When no root is given, the window's decor view is searched, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has the wrong type; the description string
    // names the field in that error.
    target.reasonRecycler = Utils.findRequiredViewAsType(source, R.id.reasonRecycler, "field 'reasonRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAddPicture, "field 'ivAddPicture' and method 'onClick'");
    target.ivAddPicture = Utils.castView(view, R.id.ivAddPicture, "field 'ivAddPicture'", ImageView.class);
    viewAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonRecycler = null;
    target.ivAddPicture = null;
    target.mEtContent = null;
    target.tvNum = null;
    target.tvSubmit = null;

    // The listeners are removed so these views no longer hold a reference to the binding or the
    // activity.
    viewAddPicture.setOnClickListener(null);
    viewAddPicture = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
