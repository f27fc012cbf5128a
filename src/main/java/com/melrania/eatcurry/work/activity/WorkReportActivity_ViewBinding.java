/*
 * Binds WorkReportActivity's detail editor, counter text and radio grid to its fields, and
 * forwards debounced taps on tvSubmit to its onClick. unbind clears the three fields, detaches the
 * listener and throws on a second call.
 */
package com.melrania.eatcurry.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.GridRadioGroupContainer;

public class WorkReportActivity_ViewBinding implements Unbinder {
  private WorkReportActivity target;

  private View tvSubmitView;

  @UiThread
  public WorkReportActivity_ViewBinding(WorkReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkReportActivity_ViewBinding(final WorkReportActivity target, View view) {
    this.target = target;

    target.mEtDetail = Utils.findRequiredViewAsType(view, R.id.et_detail, "field 'mEtDetail'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mGridLayout = Utils.findRequiredViewAsType(view, R.id.grid_layout, "field 'mGridLayout'", GridRadioGroupContainer.class);
    // The source parameter is reassigned to the submit button here, so every lookup that needs the
    // whole layout must come before this line.
    view = Utils.findRequiredView(view, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDetail = null;
    target.mTvNum = null;
    target.mGridLayout = null;

    // Removed through the saved view because no activity field refers to the submit button.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
