/*
 * Connects NewPTActivity's bound fields and its back click to the views of a layout, and undoes
 * that in unbind. The constructor must run after the content view is set, because each lookup is
 * required and fails if its id is absent. Unbind may run only once: a second call finds target
 * null and throws.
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

public class NewPTActivity_ViewBinding implements Unbinder {
  private NewPTActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener after the field on the
   * activity has been cleared.
   */
  private View view2131624324;

  @UiThread
  public NewPTActivity_ViewBinding(NewPTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPTActivity_ViewBinding(final NewPTActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // The debouncing listener drops clicks that follow one another too closely, so a fast double
    // tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.ptRecyclerView = Utils.findRequiredViewAsType(source, R.id.pt_recyclerView, "field 'ptRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPTActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.ptRecyclerView = null;

    view2131624324.setOnClickListener(null);
    view2131624324 = null;
  }
}
