/*
 * Connects ChangeRecordDetailsActivity's annotated fields and its back-click handler to views in
 * the activity's window, and removes those links on unbind. The one-argument constructor searches
 * the activity's decor view. Every lookup uses Utils.findRequired* calls, so a layout that is
 * missing an id or holds a view of the wrong type fails during binding, not later. unbind may run
 * only once: it clears the fields and detaches the click listener.
 */
package com.quavalio.seaweedparttime.adapter;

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

public class ChangeRecordDetailsActivity_ViewBinding implements Unbinder {
  private ChangeRecordDetailsActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131624324;

  @UiThread
  public ChangeRecordDetailsActivity_ViewBinding(ChangeRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRecordDetailsActivity_ViewBinding(final ChangeRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled. A rapid double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.changeRecyclerView = Utils.findRequiredViewAsType(source, R.id.change_recyclerView, "field 'changeRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRecordDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvName = null;
    target.changeRecyclerView = null;
    target.loadDataLayout = null;

    // Removing the listener drops the anonymous listener's reference to target, so this view no
    // longer keeps the activity reachable.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
  }
}
