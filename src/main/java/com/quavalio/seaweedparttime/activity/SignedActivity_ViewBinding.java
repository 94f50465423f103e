/*
 * Binds the views of SignedActivity's layout to its fields and sends clicks on three of those
 * views to the activity's onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind must be called at most once after binding; it nulls
 * the target's fields and this binding's own references.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class SignedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null as "already unbound".
   */
  private SignedActivity target;

  /**
   * The clickable views are kept so unbind can remove the click listeners it installed, not only
   * null the activity's fields.
   */
  private View tvSignedView;
  private View llLeftBackView;
  private View tvGzView;

  @UiThread
  public SignedActivity_ViewBinding(SignedActivity target) {
    // With no explicit source, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedActivity_ViewBinding(final SignedActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is not in the layout, ButterKnife fails with an error that
    // quotes this description.
    view = Utils.findRequiredView(source, R.id.tv_signed, "field 'tvSigned' and method 'onViewClicked'");
    target.tvSigned = Utils.castView(view, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    tvSignedView = view;
    // A debouncing listener drops rapid repeat taps before forwarding the view to the activity's
    // single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJifeng = Utils.findRequiredViewAsType(source, R.id.tv_jifeng, "field 'tvJifeng'", TextView.class);
    target.tvDouzi = Utils.findRequiredViewAsType(source, R.id.tv_douzi, "field 'tvDouzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", FrameLayout.class);
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonth, "field 'tvCurrentMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tv_gz' and method 'onViewClicked'");
    target.tv_gz = Utils.castView(view, R.id.tv_gz, "field 'tv_gz'", TextView.class);
    tvGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSigned = null;
    target.tvJifeng = null;
    target.tvDouzi = null;
    target.llLeftBack = null;
    target.tvMiddle = null;
    target.loadDataLayout = null;
    target.llCalendar = null;
    target.tvCurrentMonth = null;
    target.tv_gz = null;

    tvSignedView.setOnClickListener(null);
    tvSignedView = null;
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    tvGzView.setOnClickListener(null);
    tvGzView = null;
  }
}
