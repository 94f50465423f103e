/*
 * Attaches ZhiChuFragment's two view fields to views found by id in the given layout, and detaches
 * them again in unbind.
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

public class ZhiChuFragment_ViewBinding implements Unbinder {
  private ZhiChuFragment target;

  @UiThread
  public ZhiChuFragment_ViewBinding(ZhiChuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // and the error names the field.
    target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'expensesRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiChuFragment target = this.target;
    // target is cleared first, so a second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expensesRecyclerView = null;
    target.loadDataLayout = null;
  }
}
