/*
 * Shows change-record details in a vertical list filled by ChangeRecordDetailsAdpter, with a back
 * control that closes the screen. The @BindView fields are assigned by
 * ChangeRecordDetailsActivity_ViewBinding, which also routes taps on ll_left_back to
 * onViewClicked. Layout, view setup and data loading are split across the BaseActivity hooks
 * generateContentLayoutId, initView and requestData.
 */
package com.quavalio.seaweedparttime.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.BaseActivity;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class ChangeRecordDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.change_recyclerView)
    RecyclerView changeRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_change_details;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // Sets the title shown in the header bar.
        tvMiddle.setText("订单详情");
    }

    @Override
    public void requestData() {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // RecyclerView lays out no children without a LayoutManager, so one is attached here
        // alongside the adapter.
        changeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getDimension returns a float, so the int cast truncates the m1dp size to whole pixels
        // for the decoration spacing.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m1dp));
        recyclerViewDecoration.setBottomSpace(true);
        changeRecyclerView.addItemDecoration(recyclerViewDecoration);
        ChangeRecordDetailsAdpter adapter = new ChangeRecordDetailsAdpter(this);
        changeRecyclerView.setAdapter(adapter);
        // With nested scrolling off, an enclosing scroll container handles scrolling. With
        // focus-in-touch-mode off, the list cannot take focus and pull the parent's scroll
        // position to itself.
        changeRecyclerView.setNestedScrollingEnabled(false);
        changeRecyclerView.setFocusableInTouchMode(false);
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        // Closes this screen and returns to the previous one on the back stack.
        finish();
    }
}
