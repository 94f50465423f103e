/*
 * Connects a MassageActivity to its views. The constructor finds the back container, title,
 * RecyclerView and LoadDataLayout by id, casts them, and stores them in the activity. It also
 * hooks a debouncing click listener on the back container to onViewClicked. unbind nulls those
 * four fields and removes the listener, and it may succeed only once.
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

public class MassageActivity_ViewBinding implements Unbinder {
  private MassageActivity target;

  private View llLeftBackView;

  @UiThread
  public MassageActivity_ViewBinding(MassageActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be inflated before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassageActivity_ViewBinding(final MassageActivity target, View source) {
    this.target = target;

    View view;
    // Throws when ll_left_back is missing; the description string identifies the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    // Stored so unbind can clear the click listener later.
    llLeftBackView = view;
    // The debouncing wrapper suppresses rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.massageRecyclerView = Utils.findRequiredViewAsType(source, R.id.massage_recyclerView, "field 'massageRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassageActivity target = this.target;
    // The null check makes a second unbind fail loudly, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.massageRecyclerView = null;
    target.loadDataLayout = null;

    // Detaching the listener drops the last reference this binding keeps to the activity.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
  }
}
