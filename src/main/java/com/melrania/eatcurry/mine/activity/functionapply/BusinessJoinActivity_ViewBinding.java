/*
 * Connects a BusinessJoinActivity to its layout. The constructor finds each required view in
 * source, casts it into the matching public field, and gives four views a debounced click listener
 * that forwards to onViewClicked. unbind nulls those fields and removes the listeners. The binding
 * is built after the layout exists and may be unbound only once.
 */
package com.melrania.eatcurry.mine.activity.functionapply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds its own references to the four clickable views so unbind can detach their listeners after
 * the target's fields are cleared.
 */
public class BusinessJoinActivity_ViewBinding implements Unbinder {
  private BusinessJoinActivity target;

  private View tvCommitView;

  private View rootView;

  private View ivUpdatePhotoView;

  private View ivSeeExampleView;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  @UiThread
  public BusinessJoinActivity_ViewBinding(BusinessJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessJoinActivity_ViewBinding(final BusinessJoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description when an id is missing or its view
    // is not of the given class, so every id here must exist in the layout with that type.
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    target.rgBusinessType = Utils.findRequiredViewAsType(source, R.id.rg_business_type, "field 'rgBusinessType'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // All four listeners call the same onViewClicked, which branches on the view id. The
    // debouncing listener drops a repeated click that arrives before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.editBusinessName = Utils.findRequiredViewAsType(source, R.id.editBusinessName, "field 'editBusinessName'", EditText.class);
    target.ivClearName = Utils.findRequiredViewAsType(source, R.id.ivClearName, "field 'ivClearName'", ImageView.class);
    target.dividerName = Utils.findRequiredView(source, R.id.dividerName, "field 'dividerName'");
    target.tvErrorName = Utils.findRequiredViewAsType(source, R.id.tvErrorName, "field 'tvErrorName'", TextView.class);
    target.editBusinessCode = Utils.findRequiredViewAsType(source, R.id.editBusinessCode, "field 'editBusinessCode'", EditText.class);
    target.ivClearCode = Utils.findRequiredViewAsType(source, R.id.ivClearCode, "field 'ivClearCode'", ImageView.class);
    target.dividerCode = Utils.findRequiredView(source, R.id.dividerCode, "field 'dividerCode'");
    target.tvErrorCode = Utils.findRequiredViewAsType(source, R.id.tvErrorCode, "field 'tvErrorCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivUpdatePhoto, "field 'ivUpdatePhoto' and method 'onViewClicked'");
    target.ivUpdatePhoto = Utils.castView(view, R.id.ivUpdatePhoto, "field 'ivUpdatePhoto'", RoundedImageView.class);
    ivUpdatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvErrorCredit = Utils.findRequiredViewAsType(source, R.id.tvErrorCredit, "field 'tvErrorCredit'", TextView.class);
    // ivSeeExample is bound for its click only; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.ivSeeExample, "method 'onViewClicked'");
    ivSeeExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and then nulling this.target first makes a second call throw IllegalStateException.
    BusinessJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCompany = null;
    target.rbPerson = null;
    target.rgBusinessType = null;
    target.tvCommit = null;
    target.rootView = null;
    target.editBusinessName = null;
    target.ivClearName = null;
    target.dividerName = null;
    target.tvErrorName = null;
    target.editBusinessCode = null;
    target.ivClearCode = null;
    target.dividerCode = null;
    target.tvErrorCode = null;
    target.ivUpdatePhoto = null;
    target.tvErrorCredit = null;

    // Each listener is removed before its reference is dropped, since the listeners hold the
    // target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    ivUpdatePhotoView.setOnClickListener(null);
    ivUpdatePhotoView = null;
    ivSeeExampleView.setOnClickListener(null);
    ivSeeExampleView = null;
  }
}
