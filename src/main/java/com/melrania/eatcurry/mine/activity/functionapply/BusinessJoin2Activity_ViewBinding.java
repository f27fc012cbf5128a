/*
 * Connects a BusinessJoin2Activity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's matching field. It gives eight of the views
 * a debounced click listener that forwards to the activity's onViewClicked. unbind reverses this
 * by nulling the activity's fields and detaching every listener. The binding must be built after
 * the layout exists and unbound at most once; the target field records whether it is still bound.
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
 * Besides the target, the binding keeps its own reference to each clickable view, because unbind
 * needs them to detach listeners after the target's fields are cleared. ivSeeExample has no target
 * field at all, so the reference here is the only one.
 */
public class BusinessJoin2Activity_ViewBinding implements Unbinder {
  private BusinessJoin2Activity target;

  private View rootView;

  private View tvCommitView;

  private View tvProtocolView;

  private View frontIdCardView;

  private View backIdCardView;

  private View ivUpdatePhotoView;

  private View tvGetCodeView;

  private View ivSeeExampleView;

  /**
   * Uses the window's decor view as the search root, so this form works only once the activity's
   * content view has been set; otherwise the required lookups below throw.
   */
  @UiThread
  public BusinessJoin2Activity_ViewBinding(BusinessJoin2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessJoin2Activity_ViewBinding(final BusinessJoin2Activity target, View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw with
    // the quoted description if the id is absent from source or, for the cast variants, if the
    // view is of another class. The layout must therefore contain every id below with the listed
    // type.
    View view;
    // The shared local view is reused for every clickable view: it is found once, cast into the
    // target field, kept in a field here for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", LinearLayout.class);
    rootView = view;
    // Every click listener in this constructor calls the same target.onViewClicked, which must
    // tell the views apart by id. DebouncingOnClickListener drops a repeated click that arrives
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.editOperatorName = Utils.findRequiredViewAsType(source, R.id.editOperatorName, "field 'editOperatorName'", EditText.class);
    target.ivClearOperatorName = Utils.findRequiredViewAsType(source, R.id.ivClearOperatorName, "field 'ivClearOperatorName'", ImageView.class);
    // Dividers are bound as plain View without a cast, so any view class is accepted for these
    // ids.
    target.dividerOperatorName = Utils.findRequiredView(source, R.id.dividerOperatorName, "field 'dividerOperatorName'");
    target.tvErrorOperatorName = Utils.findRequiredViewAsType(source, R.id.tvErrorOperatorName, "field 'tvErrorOperatorName'", TextView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
    target.ivClearMobile = Utils.findRequiredViewAsType(source, R.id.ivClearMobile, "field 'ivClearMobile'", ImageView.class);
    target.dividerMobile = Utils.findRequiredView(source, R.id.dividerMobile, "field 'dividerMobile'");
    target.tvErrorMobile = Utils.findRequiredViewAsType(source, R.id.tvErrorMobile, "field 'tvErrorMobile'", TextView.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.editVerifyCode, "field 'editVerifyCode'", EditText.class);
    target.dividerVerifyCode = Utils.findRequiredView(source, R.id.dividerVerifyCode, "field 'dividerVerifyCode'");
    target.tvErrorVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvErrorVerifyCode, "field 'tvErrorVerifyCode'", TextView.class);
    target.tvErrorIDCard = Utils.findRequiredViewAsType(source, R.id.tvErrorIDCard, "field 'tvErrorIDCard'", TextView.class);
    target.tvErrorIDCardPerson = Utils.findRequiredViewAsType(source, R.id.tvErrorIDCardPerson, "field 'tvErrorIDCardPerson'", TextView.class);
    // The radio buttons and their group are bound as fields only; no listener is attached to them
    // here.
    target.rbHasStore = Utils.findRequiredViewAsType(source, R.id.rb_hasStore, "field 'rbHasStore'", RadioButton.class);
    target.rbNoStore = Utils.findRequiredViewAsType(source, R.id.rb_noStore, "field 'rbNoStore'", RadioButton.class);
    target.rgHasStore = Utils.findRequiredViewAsType(source, R.id.rg_hasStore, "field 'rgHasStore'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The binding's own field is tvProtocolView, while the id and target field are tvProtocal; all
    // three refer to this same view.
    view = Utils.findRequiredView(source, R.id.tvProtocal, "field 'tvProtocal' and method 'onViewClicked'");
    target.tvProtocal = Utils.castView(view, R.id.tvProtocal, "field 'tvProtocal'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.frontIdCard, "field 'frontIdCard' and method 'onViewClicked'");
    target.frontIdCard = Utils.castView(view, R.id.frontIdCard, "field 'frontIdCard'", RoundedImageView.class);
    frontIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIdCard, "field 'backIdCard' and method 'onViewClicked'");
    target.backIdCard = Utils.castView(view, R.id.backIdCard, "field 'backIdCard'", RoundedImageView.class);
    backIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUpdatePhoto, "field 'ivUpdatePhoto' and method 'onViewClicked'");
    target.ivUpdatePhoto = Utils.castView(view, R.id.ivUpdatePhoto, "field 'ivUpdatePhoto'", RoundedImageView.class);
    ivUpdatePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.llIdCard, "field 'llIdCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This id is bound for its click only: it is looked up without a cast, and no target field
    // receives it.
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
    // Reading and then nulling this.target first makes a second unbind throw IllegalStateException
    // instead of running against cleared fields.
    BusinessJoin2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the views. The view fields here are
    // cleared afterwards, each only after its listener is removed, since those listeners hold the
    // target.
    target.rootView = null;
    target.editOperatorName = null;
    target.ivClearOperatorName = null;
    target.dividerOperatorName = null;
    target.tvErrorOperatorName = null;
    target.editMobile = null;
    target.ivClearMobile = null;
    target.dividerMobile = null;
    target.tvErrorMobile = null;
    target.editVerifyCode = null;
    target.dividerVerifyCode = null;
    target.tvErrorVerifyCode = null;
    target.tvErrorIDCard = null;
    target.tvErrorIDCardPerson = null;
    target.rbHasStore = null;
    target.rbNoStore = null;
    target.rgHasStore = null;
    target.tvCommit = null;
    target.tvProtocal = null;
    target.frontIdCard = null;
    target.backIdCard = null;
    target.ivUpdatePhoto = null;
    target.llIdCard = null;
    target.tvGetCode = null;

    // The listener is removed before the reference is dropped. If unbind already ran, the earlier
    // throw stops execution before these calls would hit null fields.
    rootView.setOnClickListener(null);
    rootView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    frontIdCardView.setOnClickListener(null);
    frontIdCardView = null;
    backIdCardView.setOnClickListener(null);
    backIdCardView = null;
    ivUpdatePhotoView.setOnClickListener(null);
    ivUpdatePhotoView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivSeeExampleView.setOnClickListener(null);
    ivSeeExampleView = null;
  }
}
