/*
 * Connects SettingTradePasswordActivity's annotated fields to views found by id under a root view.
 * The back, get-code and submit views each get a debounced listener that forwards to
 * onViewClicked, and those three views are stored so unbind can detach them. unbind nulls all nine
 * target fields, removes the three listeners and throws if the bindings were already cleared.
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

public class SettingTradePasswordActivity_ViewBinding implements Unbinder {
    private SettingTradePasswordActivity target;

    private View llLeftBackView;
    private View tvTradeGainCodeView;
    private View tvTradeCommintView;

    @UiThread
    public SettingTradePasswordActivity_ViewBinding(SettingTradePasswordActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingTradePasswordActivity_ViewBinding(final SettingTradePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once, cast to its field type, stored for unbind and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_left_back, "field 'llLeftBack' and method 'onViewClicked'");
        target.llLeftBack = Utils.castView(view, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
        llLeftBackView = view;
        // Debouncing blocks repeated taps until its re-enable runs on the main thread, so
        // onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views have no click handler, so they are only found and cast, and no reference is
        // kept.
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
        target.tvTradePhone = Utils.findRequiredViewAsType(source, R.id.tv_trade_phone, "field 'tvTradePhone'", TextView.class);
        target.tvForgetCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
        target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_trade_gain_code, "field 'tvTradeGainCode' and method 'onViewClicked'");
        target.tvTradeGainCode = Utils.castView(view, R.id.tv_trade_gain_code, "field 'tvTradeGainCode'", TextView.class);
        tvTradeGainCodeView = view;
        // Routes get-code taps through the same onViewClicked, which starts both the code request
        // and the countdown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTradePasswore = Utils.findRequiredViewAsType(source, R.id.et_trade_passwore, "field 'etTradePasswore'", EditText.class);
        target.etTradeOkPasswore = Utils.findRequiredViewAsType(source, R.id.et_trade_ok_passwore, "field 'etTradeOkPasswore'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_trade_commint, "field 'tvTradeCommint' and method 'onViewClicked'");
        target.tvTradeCommint = Utils.castView(view, R.id.tv_trade_commint, "field 'tvTradeCommint'", TextView.class);
        tvTradeCommintView = view;
        // Submit taps are debounced too, which limits duplicate getsetPwd requests from a double
        // tap.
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
        SettingTradePasswordActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the target stop holding views after unbind.
        target.llLeftBack = null;
        target.tvMiddle = null;
        target.tvTradePhone = null;
        target.tvForgetCode = null;
        target.etTradeCode = null;
        target.tvTradeGainCode = null;
        target.etTradePasswore = null;
        target.etTradeOkPasswore = null;
        target.tvTradeCommint = null;

        // Each stored view has its listener removed, so the views no longer point back at the
        // target.
        llLeftBackView.setOnClickListener(null);
        llLeftBackView = null;
        tvTradeGainCodeView.setOnClickListener(null);
        tvTradeGainCodeView = null;
        tvTradeCommintView.setOnClickListener(null);
        tvTradeCommintView = null;
    }
}
