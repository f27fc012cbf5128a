/*
 * Binds an AboutActivity to its views. It stores the version TextView into mTvVersionNum and
 * attaches a debouncing click listener to each of the four agreement buttons, forwarding to
 * onClick, which chooses the page by the clicked view's id. The button views are held only so
 * unbind can remove those listeners. unbind nulls the field and the references, and throws if
 * called a second time.
 */
package com.melrania.eatcurry.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewBtnPrivacy;

  private View viewBtnUserAgreement;

  private View viewBtnCommunityAgreement;

  private View viewBtnCreatorEarningProtocal;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window's decor view, so each bound id must exist in the activity layout
    // or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvVersionNum = Utils.findRequiredViewAsType(source, R.id.tv_version_num, "field 'mTvVersionNum'", TextView.class);
    // The description string only feeds the error message when R.id.btn_privacy cannot be found.
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onClick'");
    viewBtnPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "method 'onClick'");
    viewBtnUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_community_agreement, "method 'onClick'");
    viewBtnCommunityAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_creator_earning_protocal, "method 'onClick'");
    viewBtnCreatorEarningProtocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is set to null right after this check, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionNum = null;

    viewBtnPrivacy.setOnClickListener(null);
    viewBtnPrivacy = null;
    viewBtnUserAgreement.setOnClickListener(null);
    viewBtnUserAgreement = null;
    viewBtnCommunityAgreement.setOnClickListener(null);
    viewBtnCommunityAgreement = null;
    viewBtnCreatorEarningProtocal.setOnClickListener(null);
    viewBtnCreatorEarningProtocal = null;
  }
}
