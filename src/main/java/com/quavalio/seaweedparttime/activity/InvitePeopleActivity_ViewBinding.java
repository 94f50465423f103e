/*
 * Connects an InvitePeopleActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type, and assigns the back container, title, avatar, phone text, QR
 * image and LoadDataLayout. It also attaches a debouncing click listener to the back container
 * that calls onViewClicked. unbind clears all six fields and that listener, and it works once per
 * binding.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitePeopleActivity_ViewBinding implements Unbinder {
  private InvitePeopleActivity target;

  private View llLeftBackView;

  @UiThread
  public InvitePeopleActivity_ViewBinding(InvitePeopleActivity target) {
    // Binds against the window's decor view, which holds the activity's content, so setContentView
    // must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePeopleActivity_ViewBinding(final InvitePeopleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message text names the field and click
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    // Kept so unbind can later detach the listener set just below.
    llLeftBackView = view;
    // The debouncing listener ignores repeat taps fired in quick succession, so the screen is not
    // asked to finish twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    // findRequiredViewAsType both finds and casts, failing if the view is missing or is not a
    // RoundedImageView.
    target.imageViewPeople = Utils.findRequiredViewAsType(source, R.id.imageView_people, "field 'imageViewPeople'", RoundedImageView.class);
    target.tvPeoolePhone = Utils.findRequiredViewAsType(source, R.id.tv_peoole_phone, "field 'tvPeoolePhone'", TextView.class);
    target.ivPeopleCode = Utils.findRequiredViewAsType(source, R.id.iv_people_code, "field 'ivPeopleCode'", ImageView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePeopleActivity target = this.target;
    // The first unbind nulls target, so any later call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.imageViewPeople = null;
    target.tvPeoolePhone = null;
    target.ivPeopleCode = null;
    target.loadDataLayout = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    llLeftBackView.setOnClickListener(null);
    llLeftBackView = null;
  }
}
