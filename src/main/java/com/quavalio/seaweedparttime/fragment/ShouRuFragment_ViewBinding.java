/*
 * Connects ShouRuFragment's two view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id and type and fails if it is absent or of another class, and
 * unbind nulls both fields.
 */
package com.quavalio.seaweedparttime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class ShouRuFragment_ViewBinding implements Unbinder {
  private ShouRuFragment target;

  @UiThread
  public ShouRuFragment_ViewBinding(ShouRuFragment target, View source) {
    this.target = target;

    target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'expensesRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouRuFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expensesRecyclerView = null;
    target.loadDataLayout = null;
  }
}
