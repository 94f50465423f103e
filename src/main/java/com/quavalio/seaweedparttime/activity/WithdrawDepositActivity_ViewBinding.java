/*
 * Binds WithdrawDepositActivity's fields to its layout views and wires three of them, the back,
 * ll_caodou and apply views, to onViewClicked. The decor-view constructor delegates to the
 * two-argument one. unbind then nulls the eight fields and detaches the three listeners, and
 * throws if called again.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.seaweedparttime.R;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what makes a repeat unbind throw.
   */
  private WithdrawDepositActivity target;

  private View view2131624324;

  private View view2131624261;

  private View view2131624263;

  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view here throws and stops binding before any later field is set.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.depositRecyclerView = Utils.findRequiredViewAsType(source, R.id.depositRecyclerView, "field 'depositRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_caodou, "field 'll_caodou' and method 'onViewClicked'");
    target.ll_caodou = Utils.castView(view, R.id.ll_caodou, "field 'll_caodou'", LinearLayout.class);
    // Each clickable view is saved in a field of its own so unbind can remove its listener later.
    view2131624263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'll_apply' and method 'onViewClicked'");
    target.ll_apply = Utils.castView(view, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.tvFl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tvFl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.depositRecyclerView = null;
    target.ll_caodou = null;
    target.ll_apply = null;
    target.tvBalance = null;
    target.tvYe = null;
    target.tvFl = null;

    // Detached through the saved references because the target's fields no longer point to these
    // views.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;
  }
}
