/*
 * Base screen for these activities. onCreate sets the subclass's layout, binds its views with
 * ButterKnife, and colours the status bar. It then calls initView and requestData in that order,
 * so subclasses can use bound views in both, and requestData can rely on fields initView has set.
 */
package com.quavalio.seaweedparttime.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.quavalio.seaweedparttime.R;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends FragmentActivity {
    private Unbinder bind;
    /**
     * Created with the activity and kept for subclasses to add subscriptions to.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    public abstract int generateContentLayoutId();

    public abstract void initView();

    public abstract void requestData();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(generateContentLayoutId());
        bind = ButterKnife.bind(this);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.title_bg));
        initView();
        requestData();
    }
}
