/*
 * Looks up RlActivity's three view fields in the given view, using the window's decor view when
 * none is passed, and clears them in unbind. Only lookups happen here: the activity wires its own
 * back click, so unbind has no listener to remove. Each lookup is required and fails when its id
 * is missing, and a second unbind throws.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.seaweedparttime.R;

public class RlActivity_ViewBinding implements Unbinder {
  private RlActivity target;

  @UiThread
  public RlActivity_ViewBinding(RlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RlActivity_ViewBinding(RlActivity target, View source) {
    this.target = target;

    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvBb = Utils.findRequiredViewAsType(source, R.id.tv_bb, "field 'tvBb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvBb = null;
  }
}
