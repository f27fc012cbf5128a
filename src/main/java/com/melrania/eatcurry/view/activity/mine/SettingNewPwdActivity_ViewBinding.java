/*
 * Connects SettingNewPwdActivity to its layout. The constructor finds nine views by id and assigns
 * each into the matching @BindView field of the activity. It gives the back and confirm views
 * debouncing listeners that forward to onViewClicked. Those two clickable views are also held here
 * so that unbind can detach their listeners before it nulls every field it set and its reference
 * to the activity. Construction needs the content view already set, and unbind may run only once.
 */
package com.melrania.eatcurry.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SettingNewPwdActivity_ViewBinding implements Unbinder {
  public SettingNewPwdActivity target;

  public View viewBackImg;

  /**
   * Held alongside viewBackImg only so unbind can remove the confirm button's listener.
   */
  public View viewBtnConfirm;

  @UiThread
  public SettingNewPwdActivity_ViewBinding(SettingNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNewPwdActivity_ViewBinding(final SettingNewPwdActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once without a type and then
    // cast, so the field and the listener share one instance. castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    // mBtnConfirm is bound as a TextView, so the layout's btn_confirm must be a TextView or a
    // subclass of it.
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    viewBtnConfirm = view;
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
    SettingNewPwdActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mRightImg = null;
    target.mTabRl = null;
    target.mTvTitle = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnConfirm = null;

    // The listeners capture target, so they are removed to stop these views from keeping the
    // activity reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
