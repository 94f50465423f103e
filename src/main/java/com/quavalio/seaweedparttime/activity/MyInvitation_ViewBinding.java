/*
 * Wires MyInvitation's annotated fields to the views in its layout and routes clicks to
 * onViewClicked. The constructor looks up each view by id under the given root, throwing if one is
 * missing or has the wrong type. It sets click listeners on the four clickable views and keeps
 * references to them. unbind reverses this: it clears every bound field on the activity and
 * removes those listeners, and it may be called only once.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInvitation_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyInvitation target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field is cleared separately.
   */
  private View llLeftBackView;

  private View llMypeopleView;

  private View llMyfanliView;

  private View textView2View;

  @UiThread
  public MyInvitation_ViewBinding(MyInvitation target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content layout set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitation_ViewBinding(final MyInvitation target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception message if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    llLeftBackView = view;
    // The debouncing listener ignores further clicks on any debounced view until a posted reset
    // runs, so a fast double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mypeople, "field 'llMypeople' and method 'onViewClicked'");
    target.llMypeople = Utils.castView(view, R.id.ll_mypeople, "field 'llMypeople'", LinearLayout.class);
    llMypeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfanli, "field 'llMyfanli' and method 'onViewClicked'");
    target.llMyfanli = Utils.castView(view, R.id.ll_myfanli, "field 'llMyfanli'", LinearLayout.class);
    llMyfanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and cast in one step; the checked cast fails with the given field
    // name if the layout uses another view type.
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.tv_myinvitation_price = Utils.findRequiredViewAsType(source, R.id.tv_myinvitation_price, "field 'tv_myinvitation_price'", TextView.class);
    target.tv_invitation_fl = Utils.findRequiredViewAsType(source, R.id.tv_invitation_fl, "field 'tv_invitation_fl'", TextView.class);
    target.tv_invitation_number = Utils.findRequiredViewAsType(source, R.id.tv_invitation_number, "field 'tv_invitation_number'", TextView.class);
    target.peopleImageView = Utils.findRequiredViewAsType(source, R.id.item_imageView, "field 'peopleImageView'", RoundedImageView.class);
    target.tvPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_people_phone, "field 'tvPeoplePhone'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvMyHy = Utils.findRequiredViewAsType(source, R.id.tv_my_hy, "field 'tvMyHy'", TextView.class);
    target.flImageView = Utils.findRequiredViewAsType(source, R.id.iv_fl_imageView, "field 'flImageView'", RoundedImageView.class);
    target.tvFlPhone = Utils.findRequiredViewAsType(source, R.id.tv_fl_phone, "field 'tvFlPhone'", TextView.class);
    target.tvFlPrice = Utils.findRequiredViewAsType(source, R.id.tv_fl_price, "field 'tvFlPrice'", TextView.class);
    target.tvFlNumber = Utils.findRequiredViewAsType(source, R.id.tv_fl_number, "field 'tvFlNumber'", TextView.class);
    target.tvMyFl = Utils.findRequiredViewAsType(source, R.id.tv_my_fl, "field 'tvMyFl'", TextView.class);
    // textView2 also gets a listener routed to onViewClicked, so it is among the views whose
    // listeners unbind must detach.
    view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onViewClicked'");
    target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
    textView2View = view;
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
    MyInvitation target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.llMypeople = null;
    target.llMyfanli = null;
    target.loadDataLayout = null;
    target.tv_myinvitation_price = null;
    target.tv_invitation_fl = null;
    target.tv_invitation_number = null;
    target.peopleImageView = null;
    target.tvPeoplePhone = null;
    target.tvPeopleNumber = null;
    target.tvMyHy = null;
    target.flImageView = null;
    target.tvFlPhone = null;
    target.tvFlPrice = null;
    target.tvFlNumber = null;
    target.tvMyFl = null;
    target.textView2 = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // click handler.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
    llMypeopleView.setOnClickListener(null);
    llMypeopleView = null;
    llMyfanliView.setOnClickListener(null);
    llMyfanliView = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
  }
}
