/*
 * Wires TaskStateActivity's fields to the views of its layout and later releases them. The
 * constructor looks up each id under a source view, casts it to the field's type and stores it on
 * the target. Three of the views also get a click listener that forwards to target.onViewClicked,
 * and those three are kept in fields of this class. unbind must run once, after construction: it
 * clears the target's fields and removes the three listeners, and a second call throws.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.seaweedparttime.R;

public class TaskStateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a repeat call.
   */
  private TaskStateActivity target;

  /**
   * Kept only so unbind can detach the listener from the back view; the next two fields do the
   * same for the add and submit views.
   */
  private View view2131624324;

  private View view2131624471;

  private View view2131624240;

  @UiThread
  public TaskStateActivity_ViewBinding(TaskStateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskStateActivity_ViewBinding(final TaskStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these ids stops
    // binding at that point, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method, so the activity has to tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Plain lookup with no cast, since this field accepts any view type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.store_photo_recycler = Utils.findRequiredViewAsType(source, R.id.store_photo_recycler, "field 'store_photo_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.store_photo_add, "field 'store_photo_add' and method 'onViewClicked'");
    target.store_photo_add = Utils.castView(view, R.id.store_photo_add, "field 'store_photo_add'", ImageView.class);
    view2131624471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted description is used only in the error message, which is why it names the field
    // rather than the id (etBZ comes from et_bz, etPhone from ed_phone).
    target.etBZ = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'etBZ'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_task_comit, "field 'tvTaskComit' and method 'onViewClicked'");
    target.tvTaskComit = Utils.castView(view, R.id.tv_task_comit, "field 'tvTaskComit'", TextView.class);
    view2131624240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_taks_tag = Utils.findRequiredViewAsType(source, R.id.tv_taks_tag, "field 'tv_taks_tag'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.llYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'llYes'", LinearLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvYesPhone = Utils.findRequiredViewAsType(source, R.id.tv_yes_phone, "field 'tvYesPhone'", TextView.class);
    target.tvYesBz = Utils.findRequiredViewAsType(source, R.id.tv_yes_bz, "field 'tvYesBz'", TextView.class);
    target.yesRecycler = Utils.findRequiredViewAsType(source, R.id.yes_recycler, "field 'yesRecycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskStateActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks this binding as spent before any target field is touched.
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.view = null;
    target.store_photo_recycler = null;
    target.store_photo_add = null;
    target.etBZ = null;
    target.etPhone = null;
    target.tvTaskComit = null;
    target.tv_taks_tag = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.llYes = null;
    target.llNo = null;
    target.tvYesPhone = null;
    target.tvYesBz = null;
    target.yesRecycler = null;
    target.scrollView = null;

    // Listeners are removed through the stored view references, since the target's fields were
    // just nulled and can no longer reach these views.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624471.setOnClickListener(null);
    view2131624471 = null;
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
  }
}
