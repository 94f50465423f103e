/*
 * Base tab or page for these fragments, the twin of activity/BaseActivity. onCreateView inflates
 * the subclass's layout and binds its views with ButterKnife; onViewCreated then calls initView and
 * requestData in that order. mContext is the host activity from onAttach on.
 */
package com.quavalio.seaweedparttime.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    protected abstract int generateContentViewID();

    public abstract void initView();

    public abstract void requestData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(generateContentViewID(), container, false);
        // Never unbound, as in BaseActivity: a server answer arriving after the view is gone
        // still finds its fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        requestData();
    }
}
