/*
 * Connects ShopCartActivity's annotated fields to the views of its layout and routes clicks on six
 * of those views to its onViewClicked. The constructor looks up each view by id under a source
 * view, fails if one is missing or of the wrong type, and stores it in the activity field. For
 * each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind then clears every activity field and every listener, and may be called only once.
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

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a second unbind sees null and throws.
   */
  private ShopCartActivity target;

  /**
   * The six View fields keep the clickable views after binding, so unbind can remove their
   * listeners even after the activity fields are set to null.
   */
  private View view2131624324;

  private View view2131624221;

  private View view2131624222;

  private View view2131624223;

  private View view2131624225;

  private View view2131624220;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
    target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    view2131624324 = view;
    // A DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view to onViewClicked, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step and are not kept in this
    // class.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
    target.shopCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopCartRecyclerView, "field 'shopCartRecyclerView'", RecyclerView.class);
    target.ivBaner = Utils.findRequiredViewAsType(source, R.id.iv_baner, "field 'ivBaner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_riYong, "field 'llRiYong' and method 'onViewClicked'");
    target.llRiYong = Utils.castView(view, R.id.ll_riYong, "field 'llRiYong'", LinearLayout.class);
    view2131624221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_YouHui, "field 'llYouHui' and method 'onViewClicked'");
    target.llYouHui = Utils.castView(view, R.id.ll_YouHui, "field 'llYouHui'", LinearLayout.class);
    view2131624222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Xuexi, "field 'llXueXi' and method 'onViewClicked'");
    target.llXueXi = Utils.castView(view, R.id.ll_Xuexi, "field 'llXueXi'", LinearLayout.class);
    view2131624223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nvSheng, "field 'llNvSheng' and method 'onViewClicked'");
    target.llNvSheng = Utils.castView(view, R.id.ll_nvSheng, "field 'llNvSheng'", LinearLayout.class);
    view2131624225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shopCart_caodou = Utils.findRequiredViewAsType(source, R.id.tv_shopCart_caodou, "field 'tv_shopCart_caodou'", TextView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_record, "field 'tvChangeRecord' and method 'onViewClicked'");
    target.tvChangeRecord = Utils.castView(view, R.id.tv_change_record, "field 'tvChangeRecord'", TextView.class);
    view2131624220 = view;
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
    ShopCartActivity target = this.target;
    // Reading target into a local first lets the fields below still be cleared after this.target
    // is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeftBack = null;
    target.tvMiddle = null;
    target.shopCartRecyclerView = null;
    target.ivBaner = null;
    target.llRiYong = null;
    target.llYouHui = null;
    target.llXueXi = null;
    target.llNvSheng = null;
    target.tv_shopCart_caodou = null;
    target.loadDataLayout = null;
    target.tvChangeRecord = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624221.setOnClickListener(null);
    view2131624221 = null;
    view2131624222.setOnClickListener(null);
    view2131624222 = null;
    view2131624223.setOnClickListener(null);
    view2131624223 = null;
    view2131624225.setOnClickListener(null);
    view2131624225 = null;
    view2131624220.setOnClickListener(null);
    view2131624220 = null;
  }
}
