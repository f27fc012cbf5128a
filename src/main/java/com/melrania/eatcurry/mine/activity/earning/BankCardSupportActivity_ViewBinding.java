/*
 * Binds BankCardSupportActivity's recyclerView and refreshLayout from the decor view or a given
 * root. Each lookup fails with the field name in its message when the id is absent or the view has
 * another type. unbind clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.melrania.eatcurry.mine.activity.earning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BankCardSupportActivity_ViewBinding implements Unbinder {
  private BankCardSupportActivity target;

  @UiThread
  public BankCardSupportActivity_ViewBinding(BankCardSupportActivity target) {
    // The decor view serves as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardSupportActivity_ViewBinding(BankCardSupportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
