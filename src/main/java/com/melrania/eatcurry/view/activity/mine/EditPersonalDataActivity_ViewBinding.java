/*
 * Binds the edit-profile activity's views by id into its fields and routes clicks on five views
 * (avatar, back, birthday row, address row, commit) to onViewClicked. Construction must happen
 * after the layout is set, because a missing required view makes lookup fail. unbind reverses the
 * binding: it clears the activity's fields, removes the five listeners, and throws if the binding
 * was already cleared.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EditPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  public EditPersonalDataActivity target;

  /**
   * Each click-bound view is kept only so unbind can remove its listener.
   */
  public View ivHeadView;

  public View backImgView;

  public View tvCommitView;

  public View rlAddressView;

  public View rlBirthdayView;

  @UiThread
  public EditPersonalDataActivity_ViewBinding(EditPersonalDataActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalDataActivity_ViewBinding(final EditPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.v_common_line = Utils.findRequiredView(source, R.id.v_common_line, "field 'v_common_line'");
    // The avatar is both a bound field and a click target, so it is looked up once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a click that follows another before its reset runs.
    // onViewClicked then applies its own fast-click filter as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.editNickName, "field 'editNickName'", EditText.class);
    target.tvNickNameNum = Utils.findRequiredViewAsType(source, R.id.tvNickNameNum, "field 'tvNickNameNum'", TextView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'editDesc'", EditText.class);
    target.tvDescNum = Utils.findRequiredViewAsType(source, R.id.tvDescNum, "field 'tvDescNum'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    // These four views are needed only as click targets, so they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthday, "method 'onViewClicked'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onViewClicked'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalDataActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mTitleCenter = null;
    target.mTabRl = null;
    target.v_common_line = null;
    target.mIvHead = null;
    target.editNickName = null;
    target.tvNickNameNum = null;
    target.editDesc = null;
    target.tvDescNum = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.rg_sex = null;

    // Removing each listener breaks the view's reference to the listener, which in turn holds the
    // activity.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
