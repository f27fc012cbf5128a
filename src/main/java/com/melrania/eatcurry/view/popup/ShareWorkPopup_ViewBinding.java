/*
 * Binds ShareWorkPopup's llBottom field and routes clicks from its share, report and cancel
 * buttons to onViewClicked. The constructor fills target.llBottom first. It then stores each of
 * the six button views in its own field, each with a debouncing listener that forwards the clicked
 * view to the popup. unbind() clears the target, nulls llBottom on the popup and detaches each
 * listener, and throws if it is called a second time.
 */
package com.melrania.eatcurry.view.popup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melrania.eatcurry.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareWorkPopup_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(). It serves as the marker that unbind()
   * checks.
   */
  private ShareWorkPopup target;

  private View view7f0900fb;

  private View view7f0900fe;

  private View view7f0900fc;

  private View view7f0900fd;

  private View view7f0900f9;

  private View view7f0900fa;

  @UiThread
  public ShareWorkPopup_ViewBinding(final ShareWorkPopup target, View source) {
    this.target = target;

    View view;
    // Throws when source lacks llBottom or it is not a LinearLayout. The popup's constructor
    // relies on this field immediately after binding.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_circle, "method 'onViewClicked'");
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_wechat, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qq, "method 'onViewClicked'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_qzone, "method 'onViewClicked'");
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Binding btn_report here is what lets a report tap reach the popup.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onViewClicked'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local lets llBottom be cleared on the popup after the field itself is nulled.
    ShareWorkPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llBottom = null;

    // Each view loses its listener before its field is nulled, in the order the views were bound.
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
