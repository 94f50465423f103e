/*
 * Connects HaiCaoGongNueActivity's annotated fields to views in its layout, sends back-button
 * clicks to onViewClicked, and undoes all of it in unbind. A constructor must run after the
 * content view is set, because each lookup fails when its id is absent. unbind may run only once.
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

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class HaiCaoGongNueActivity_ViewBinding implements Unbinder {
  private HaiCaoGongNueActivity target;

  /**
   * Keeps the back view so unbind can still remove its click listener after the activity's own
   * field has been cleared.
   */
  private View view2131624324;

  @UiThread
  public HaiCaoGongNueActivity_ViewBinding(HaiCaoGongNueActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaiCaoGongNueActivity_ViewBinding(final HaiCaoGongNueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.ghRecyclerVeiw = Utils.findRequiredViewAsType(source, R.id.gh_recyclerVeiw, "field 'ghRecyclerVeiw'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaiCaoGongNueActivity target = this.target;
    // A second unbind throws instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.ghRecyclerVeiw = null;
    target.loadDataLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
  }
}
