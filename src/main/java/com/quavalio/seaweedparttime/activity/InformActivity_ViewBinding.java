/*
 * Connects an InformActivity to its layout views. The constructor looks up each required view by
 * id, casts it, and stores it in the activity's fields. It also attaches a debouncing click
 * listener to the back container that calls onViewClicked. unbind reverses all of this by clearing
 * every field and the listener, and it may succeed only once per binding object.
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

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  private View llLeftBackView;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(final InformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    // The view is kept so unbind can remove the listener it is about to receive.
    llLeftBackView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.informRecyclerView = Utils.findRequiredViewAsType(source, R.id.inform_recyclerView, "field 'informRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.informRecyclerView = null;
    target.loadDataLayout = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
  }
}
