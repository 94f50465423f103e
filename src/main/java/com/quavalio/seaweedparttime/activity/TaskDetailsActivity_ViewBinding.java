/*
 * Wires a TaskDetailsActivity to the views of its layout and routes clicks on six of them to the
 * activity's single onViewClicked method. The two-argument constructor finds each required view by
 * resource id under a root view, casts it to the field's type and stores it in the activity. For
 * the six clickable views it also keeps its own reference, so that unbind can detach their
 * listeners after it has cleared every activity field. The layout must already be in place when
 * the binding is built, since every lookup is required, and unbind may run only once.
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

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TaskDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The matching activity field is nulled
   * before listeners are detached, so it cannot serve that purpose.
   */
  private View viewLlLeftBack;

  private View viewTvDrawTask;

  private View viewRdvImageView;

  private View viewTvClearTask;

  private View viewTvLockTask;

  private View viewTvTiaozhuan;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailsActivity_ViewBinding(final TaskDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the exception message if
    // the id is absent. A missing view therefore fails here instead of leaving a null field
    // behind.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and reports the named field if the
    // layout declares another type.
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    viewLlLeftBack = view;
    // Every clickable view repeats this pattern: a debouncing listener hands the clicked view to
    // onViewClicked, which must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not retained by the
    // binding itself.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_drawTask, "field 'tvDrawTask' and method 'onViewClicked'");
    target.tvDrawTask = Utils.castView(view, R.id.tv_drawTask, "field 'tvDrawTask'", TextView.class);
    viewTvDrawTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleInfoImageView = Utils.findRequiredViewAsType(source, R.id.title_info_imageView, "field 'titleInfoImageView'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rdv_imageView, "field 'rdvImageView' and method 'onViewClicked'");
    target.rdvImageView = Utils.castView(view, R.id.rdv_imageView, "field 'rdvImageView'", RoundedImageView.class);
    viewRdvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tdRecyclerView = Utils.findRequiredViewAsType(source, R.id.td_recyclerView, "field 'tdRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_task, "field 'tv_clear_task' and method 'onViewClicked'");
    target.tv_clear_task = Utils.castView(view, R.id.tv_clear_task, "field 'tv_clear_task'", TextView.class);
    viewTvClearTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lock_task, "field 'tv_lock_task' and method 'onViewClicked'");
    target.tv_lock_task = Utils.castView(view, R.id.tv_lock_task, "field 'tv_lock_task'", TextView.class);
    viewTvLockTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the resource ids differ from the field names (tv_taskDetails_title feeds
    // tvDetailsTitle), so the id, the field and the message string must change together.
    target.tvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_taskDetails_title, "field 'tvDetailsTitle'", TextView.class);
    target.tvDetailsCurrt = Utils.findRequiredViewAsType(source, R.id.tv_taskDetails_currt, "field 'tvDetailsCurrt'", TextView.class);
    target.tvDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_taskDetails_number, "field 'tvDetailsNumber'", TextView.class);
    target.llDrawTask = Utils.findRequiredViewAsType(source, R.id.ll_drawTask, "field 'llDrawTask'", LinearLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvStep1'", TextView.class);
    target.tv_jiesao = Utils.findRequiredViewAsType(source, R.id.tv_jiesao, "field 'tv_jiesao'", TextView.class);
    target.tv_jiesao1 = Utils.findRequiredViewAsType(source, R.id.tv_jiesao1, "field 'tv_jiesao1'", TextView.class);
    target.tv_jiesao2 = Utils.findRequiredViewAsType(source, R.id.tv_jiesao2, "field 'tv_jiesao2'", TextView.class);
    // Last of the six clickable views. Its retained reference follows the same detach path in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_tiaozhuan, "field 'tv_tiaozhuan' and method 'onViewClicked'");
    target.tv_tiaozhuan = Utils.castView(view, R.id.tv_tiaozhuan, "field 'tv_tiaozhuan'", TextView.class);
    viewTvTiaozhuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tv_desc3'", TextView.class);
    target.textview_recyclerView = Utils.findRequiredViewAsType(source, R.id.textview_recyclerView, "field 'textview_recyclerView'", RecyclerView.class);
    target.bootom_recyclerView = Utils.findRequiredViewAsType(source, R.id.bootom_recyclerView, "field 'bootom_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // Reading target into a local first lets one value serve both the check and the clearing. A
    // second call finds null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on.
    // Code in the activity must not use these fields after unbind.
    target.llLeftBack = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.tvDrawTask = null;
    target.titleInfoImageView = null;
    target.rdvImageView = null;
    target.tdRecyclerView = null;
    target.tv_clear_task = null;
    target.tv_lock_task = null;
    target.tvDetailsTitle = null;
    target.tvDetailsCurrt = null;
    target.tvDetailsNumber = null;
    target.llDrawTask = null;
    target.loadDataLayout = null;
    target.tvStep = null;
    target.tvStep1 = null;
    target.tv_jiesao = null;
    target.tv_jiesao1 = null;
    target.tv_jiesao2 = null;
    target.tv_tiaozhuan = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_desc3 = null;
    target.textview_recyclerView = null;
    target.bootom_recyclerView = null;

    // Listeners are removed through the retained references, so the views stop holding listeners
    // that capture the activity. Each reference is then dropped as well.
    viewLlLeftBack.setOnClickListener(null);
    viewLlLeftBack = null;
    viewTvDrawTask.setOnClickListener(null);
    viewTvDrawTask = null;
    viewRdvImageView.setOnClickListener(null);
    viewRdvImageView = null;
    viewTvClearTask.setOnClickListener(null);
    viewTvClearTask = null;
    viewTvLockTask.setOnClickListener(null);
    viewTvLockTask = null;
    viewTvTiaozhuan.setOnClickListener(null);
    viewTvTiaozhuan = null;
  }
}
