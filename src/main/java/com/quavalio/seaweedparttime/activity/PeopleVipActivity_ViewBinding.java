/*
 * Binds PeopleVipActivity's six view fields to a layout and routes clicks on the back control and
 * on the right header text to the same onViewClicked(View) method. It passes the clicked view so
 * that the activity can switch on its id. The constructor expects the content view to be in place,
 * because every lookup is required. Unbind clears the fields and both listeners, and throws if it
 * is called a second time.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class PeopleVipActivity_ViewBinding implements Unbinder {
  private PeopleVipActivity target;

  /**
   * Kept so that unbind can detach the back listener; the fields on the activity are nulled before
   * this happens.
   */
  private View view2131624324;

  /**
   * Same role for the right header text view.
   */
  private View view2131624326;

  @UiThread
  public PeopleVipActivity_ViewBinding(PeopleVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleVipActivity_ViewBinding(final PeopleVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // The debouncing listener drops clicks that follow each other too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    // tvRight is looked up as a plain View first, so the same reference can be cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131624326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vipRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recyclerView, "field 'vipRecyclerView'", RecyclerView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vipRecyclerView = null;
    target.loadDataLayout = null;

    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;
  }
}
