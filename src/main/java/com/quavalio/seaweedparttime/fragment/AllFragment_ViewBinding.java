/*
 * Binds AllFragment's list and load-state views to its fields, and clears them again on unbind.
 * The constructor looks up each view by id as a required view of the given type. unbind nulls both
 * fields and the stored target, so the views are no longer held through the binding.
 */
package com.quavalio.seaweedparttime.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;

public class AllFragment_ViewBinding implements Unbinder {
    private AllFragment target;

    @UiThread
    public AllFragment_ViewBinding(AllFragment target, View source) {
        this.target = target;

        target.expensesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'expensesRecyclerView'", RecyclerView.class);
        target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllFragment target = this.target;
        // Only the first unbind succeeds; a second call finds the target already cleared and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expensesRecyclerView = null;
        target.loadDataLayout = null;
    }
}
