/*
 * Binds views and a click for the activity. The constructor finds both views in the window's decor
 * view, or in a given root, stores them in the activity's fields and routes clicks on the back
 * area to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.quavalio.seaweedparttime.selectphoto.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.seaweedparttime.R;

public class JianZhiGongNueActivity_ViewBinding implements Unbinder {
  private JianZhiGongNueActivity target;

  /**
   * Holds the clicked view so unbind can detach the listener from that same view.
   */
  private View view2131624324;

  @UiThread
  public JianZhiGongNueActivity_ViewBinding(JianZhiGongNueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianZhiGongNueActivity_ViewBinding(final JianZhiGongNueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianZhiGongNueActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;

    view2131624324.setOnClickListener(null);
    view2131624324 = null;
  }
}
