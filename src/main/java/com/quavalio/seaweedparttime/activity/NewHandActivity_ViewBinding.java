/*
 * Connects NewHandActivity's fields to its layout views and sends back-button clicks to
 * onViewClicked. The constructor finds each view by id under the given root, throwing if one is
 * absent or has the wrong type. It keeps the back view so unbind can remove its listener, and
 * unbind then clears all four fields and may run only once.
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

public class NewHandActivity_ViewBinding implements Unbinder {
  private NewHandActivity target;

  private View llLeftBackView;

  @UiThread
  public NewHandActivity_ViewBinding(NewHandActivity target) {
    // The decor view is the root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHandActivity_ViewBinding(final NewHandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.handRecyclerView = Utils.findRequiredViewAsType(source, R.id.hand_recyclerView, "field 'handRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHandActivity target = this.target;
    // A second unbind fails fast because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.handRecyclerView = null;
    target.loadDataLayout = null;

    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
  }
}
