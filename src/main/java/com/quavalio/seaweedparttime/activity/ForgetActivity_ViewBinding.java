/*
 * Binds ForgetActivity's fields to views found by id under a root view and sends clicks on the
 * back, get-code and confirm views to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each clickable view is kept in a field so that unbind
 * can remove its listener. unbind clears every bound field and can run only once.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.seaweedparttime.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * Holds the back view so unbind can clear its click listener; the next two fields do the same
   * for the get-code and confirm views.
   */
  private View view2131624324;

  private View view2131624121;

  private View view2131624126;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing id gives a readable error from
    // findRequiredView instead of a null field.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    // castView checks that the view found for this id really is a LinearLayout before assigning
    // it.
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // DebouncingOnClickListener passes a click on to doClick and drops any further clicks that
    // arrive before it has been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single step.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvForgetPhone = Utils.findRequiredViewAsType(source, R.id.tv_forget_phone, "field 'tvForgetPhone'", TextView.class);
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.tvForgetCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gain_code, "field 'tvGainCode' and method 'onViewClicked'");
    target.tvGainCode = Utils.castView(view, R.id.tv_gain_code, "field 'tvGainCode'", TextView.class);
    view2131624121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvForgetNewPswod = Utils.findRequiredViewAsType(source, R.id.tv_forget_new_pswod, "field 'tvForgetNewPswod'", TextView.class);
    target.etForgetNewPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_new_password, "field 'etForgetNewPassword'", EditText.class);
    target.tvForgetOkPswod = Utils.findRequiredViewAsType(source, R.id.tv_forget_ok_pswod, "field 'tvForgetOkPswod'", TextView.class);
    target.etForgetOkPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_ok_password, "field 'etForgetOkPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_ok, "field 'tvForgetOk' and method 'onViewClicked'");
    target.tvForgetOk = Utils.castView(view, R.id.tv_forget_ok, "field 'tvForgetOk'", TextView.class);
    view2131624126 = view;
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
    ForgetActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvForgetPhone = null;
    target.etForgetPhone = null;
    target.tvForgetCode = null;
    target.etForgetCode = null;
    target.tvGainCode = null;
    target.tvForgetNewPswod = null;
    target.etForgetNewPassword = null;
    target.tvForgetOkPswod = null;
    target.etForgetOkPassword = null;
    target.tvForgetOk = null;

    // Removing the listeners means these views no longer reach the activity through target after
    // unbinding.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624121.setOnClickListener(null);
    view2131624121 = null;
    view2131624126.setOnClickListener(null);
    view2131624126 = null;
  }
}
