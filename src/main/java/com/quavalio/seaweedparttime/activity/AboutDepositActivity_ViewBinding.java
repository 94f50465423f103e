/*
 * Binds AboutDepositActivity's annotated fields and its click method to views in the layout, and
 * undoes that in unbind. The constructor looks up each id under the source view; ButterKnife's
 * Utils throws if a required view is missing or has the wrong type. The back view is also kept in
 * view2131624324 so unbind can remove its listener. unbind may run only once, and a second call
 * throws IllegalStateException.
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

public class AboutDepositActivity_ViewBinding implements Unbinder {
  private AboutDepositActivity target;

  private View view2131624324;

  @UiThread
  public AboutDepositActivity_ViewBinding(AboutDepositActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDepositActivity_ViewBinding(final AboutDepositActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a fast double tap on back calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.aboutRecyclerView = Utils.findRequiredViewAsType(source, R.id.about_recyclerView, "field 'aboutRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind stop at the check above.
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.aboutRecyclerView = null;

    view2131624324.setOnClickListener(null);
    view2131624324 = null;
  }
}
