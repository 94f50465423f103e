/*
 * Binds AddZfbActivity's annotated fields and its shared click method to views in the layout, and
 * undoes that in unbind. The constructor finds each id under the source view, and ButterKnife's
 * Utils throws if a required view is missing or has the wrong type. The two clickable views are
 * kept in view2131624324 and view2131624102 so unbind can remove their listeners. unbind may run
 * once only; a second call throws IllegalStateException.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.seaweedparttime.R;

public class AddZfbActivity_ViewBinding implements Unbinder {
  private AddZfbActivity target;

  private View view2131624324;

  private View view2131624102;

  @UiThread
  public AddZfbActivity_ViewBinding(AddZfbActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZfbActivity_ViewBinding(final AddZfbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // The debouncing listener drops a click that follows another too quickly. Both listeners pass
    // the clicked view on, so onViewClicked can tell back from bind by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields get no listener, so only their views are looked up and cast to the declared
    // types.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
    target.etZfbCard = Utils.findRequiredViewAsType(source, R.id.et_zfb_card, "field 'etZfbCard'", EditText.class);
    target.etZfbAccount = Utils.findRequiredViewAsType(source, R.id.et_zfb_account, "field 'etZfbAccount'", EditText.class);
    target.etZfbPhone = Utils.findRequiredViewAsType(source, R.id.et_zfb_phone, "field 'etZfbPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zfb_binding, "field 'tvZfbBinding' and method 'onViewClicked'");
    target.tvZfbBinding = Utils.castView(view, R.id.tv_zfb_binding, "field 'tvZfbBinding'", TextView.class);
    view2131624102 = view;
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
    AddZfbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.etZfbName = null;
    target.etZfbCard = null;
    target.etZfbAccount = null;
    target.etZfbPhone = null;
    target.tvZfbBinding = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
  }
}
