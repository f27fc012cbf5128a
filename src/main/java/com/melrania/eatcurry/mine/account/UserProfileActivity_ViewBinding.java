/*
 * Connects a UserProfileActivity to its layout. The constructor looks up each view by id in the
 * given root, stores the typed views into the activity's fields, and routes clicks on the head
 * image, birthday row, address row and submit button to the single onViewClicked handler. The four
 * clickable views are also kept here so unbind can detach their listeners. unbind then nulls every
 * field and the target, and may run only once.
 */
package com.melrania.eatcurry.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  private View viewIvHead;

  private View viewRlBirthday;

  private View viewRlAddress;

  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's window.
   */
  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error message. The same view is both stored as a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener ignores clicks that follow another in quick succession. Each
    // listener forwards the clicked view so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'editNickName'", EditText.class);
    target.tvNickNameNum = Utils.findRequiredViewAsType(source, R.id.tvNickNameNum, "field 'tvNickNameNum'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'editDesc'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    // The birthday row only gets a listener and no field, so it is held in viewRlBirthday for
    // unbind to reach.
    view = Utils.findRequiredView(source, R.id.rlBirthday, "method 'onViewClicked'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.editNickName = null;
    target.tvNickNameNum = null;
    target.editDesc = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.rg_sex = null;

    // Removing the listeners drops the references from these views back to the activity, which the
    // anonymous listeners hold.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
