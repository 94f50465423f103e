/*
 * Binds the withdrawal fragment's two views, its RecyclerView and its load-state layout, from the
 * inflated layout into the fragment's fields, and clears them again on unbind; a second unbind
 * throws IllegalStateException.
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

public class WithDrawDepositFragment_ViewBinding implements Unbinder {
  private WithDrawDepositFragment target;

  @UiThread
  public WithDrawDepositFragment_ViewBinding(WithDrawDepositFragment target, View source) {
    this.target = target;

    target.depostRecyclerView = Utils.findRequiredViewAsType(source, R.id.depost_recyclerView, "field 'depostRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped before its fields are nulled, so the check above
    // catches any repeated call.
    this.target = null;

    target.depostRecyclerView = null;
    target.loadDataLayout = null;
  }
}
