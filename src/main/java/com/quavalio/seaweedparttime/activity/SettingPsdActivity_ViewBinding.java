/*
 * Connects SettingPsdActivity's annotated fields to views found by id under a root view, and
 * attaches debounced click listeners that forward to onViewClicked. The two clickable views are
 * kept in fields so unbind can detach their listeners. unbind clears every target field and throws
 * if it is called a second time.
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

public class SettingPsdActivity_ViewBinding implements Unbinder {
    private SettingPsdActivity target;

    private View llLeftBackView;
    private View tvTradeCommintView;

    @UiThread
    public SettingPsdActivity_ViewBinding(SettingPsdActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPsdActivity_ViewBinding(final SettingPsdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing; castView then
        // checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
        target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
        llLeftBackView = view;
        // The debouncing listener ignores extra clicks until its re-enable runs on the main
        // thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are bound by type only and need no stored reference.
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_trade_commint, "field 'tvTradeCommint' and method 'onViewClicked'");
        target.tvTradeCommint = Utils.castView(view, R.id.tv_trade_commint, "field 'tvTradeCommint'", TextView.class);
        tvTradeCommintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPsdActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llLeftBack = null;
        target.tvMiddle = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.tvTradeCommint = null;

        // Removing the listeners drops the views' references to the target activity.
        llLeftBackView.setOnClickListener(null);
        llLeftBackView = null;
        tvTradeCommintView.setOnClickListener(null);
        tvTradeCommintView = null;
    }
}
