/*
 * Shows a message list screen. initView sets the title and the loading state. requestData marks
 * the page loaded, then builds the vertical RecyclerView with spacing and a MassageAdapter.
 * onActivityResult reacts only to request code 1 with a non-null intent whose "volley" extra
 * equals "volley", and then toasts the intent's string form.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.MassageAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.ToastUtil;

public class MassageActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.massage_recyclerView)
    RecyclerView massageRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_massage;
    }

    @Override
    public void initView() {
        tvMiddle.setText("消息");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is checked before reading the extra, because a result can arrive with no intent,
        // for example when it was canceled.
        if (requestCode == 1 && data != null) {
            String safeSring = data.getStringExtra("volley");
            // Calling equals on the constant handles a missing extra, which getStringExtra returns
            // as null, without throwing.
            if ("volley".equals(safeSring)) {
                ToastUtil.show(data.toString());
            }
        }

    }

    @Override
    public void requestData() {
        // The status is set to SUCCESS before the list is built; the steps below are synchronous,
        // so the list is ready when this method returns.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        massageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The m3dp dimension in pixels is truncated to an int, and setTopSpace turns on the
        // decoration's top-space option.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setTopSpace(true);
        massageRecyclerView.addItemDecoration(recyclerViewDecoration);


        MassageAdapter massageAdapter = new MassageAdapter(this);
        massageRecyclerView.setAdapter(massageAdapter);
    }


    /**
     * Tapping the back container simply finishes the activity.
     */
    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
