/*
 * Connects a TaskFragment to its inflated layout. The constructor looks up each bound view by id,
 * stores it in the fragment's fields and routes clicks on the refresh text and the three sort
 * headers to onViewClicked. unbind reverses this: it nulls the fragment's view fields and removes
 * the four click listeners. The binding holds the fragment in target until unbind, and unbind may
 * run only once.
 */
package com.quavalio.seaweedparttime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private TaskFragment target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View tvRightView;
  private View rlAllView;
  private View rlTimeView;
  private View rlCommissionView;

  /**
   * Must run on the UI thread with the fragment's inflated root as source. Each required lookup
   * throws if the id is missing from the layout, with the quoted field description in the message,
   * so a layout without one of these ids fails here rather than later through a null field.
   */
  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    // The view variable is reused for each clickable view: it is looked up once, cast into the
    // fragment field and remembered for unbind.
    View view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession and then
    // passes the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fundConvenientBanner = Utils.findRequiredViewAsType(source, R.id.fund_convenientBanner, "field 'fundConvenientBanner'", ConvenientBanner.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.taskRecyclerView, "field 'taskRecyclerView'", RecyclerView.class);
    // A plain View field needs no cast, so the untyped lookup is enough.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCommission = Utils.findRequiredView(source, R.id.view_commission, "field 'viewCommission'");
    view = Utils.findRequiredView(source, R.id.rl_commission, "field 'rlCommission' and method 'onViewClicked'");
    target.rlCommission = Utils.castView(view, R.id.rl_commission, "field 'rlCommission'", RelativeLayout.class);
    rlCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivCommission = Utils.findRequiredViewAsType(source, R.id.iv_commission, "field 'ivCommission'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer refers to the fragment.
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.fundConvenientBanner = null;
    target.appbar = null;
    target.taskRecyclerView = null;
    target.viewAll = null;
    target.rlAll = null;
    target.viewTime = null;
    target.rlTime = null;
    target.viewCommission = null;
    target.rlCommission = null;
    target.tvAll = null;
    target.tvTime = null;
    target.tvCommission = null;
    target.llCommission = null;
    target.llAll = null;
    target.llTime = null;
    target.loadDataLayout = null;
    target.ivAll = null;
    target.ivTime = null;
    target.ivCommission = null;

    // Listeners are detached so the views stop calling into the fragment after unbinding.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlCommissionView.setOnClickListener(null);
    rlCommissionView = null;
  }
}
