/*
 * Shows a step-by-step guide whose content depends on the "position" extra: 1 for taking a task, 2
 * for withdrawing, and any other value for the beginner task. initView picks the title and
 * prepares the list. requestData marks the page as loaded at once and gives the position to
 * NewHandAdapter, which supplies the items itself; nothing is fetched.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.NewHandAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class NewHandActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.hand_recyclerView)
    RecyclerView handRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private int position;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_new_hand;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // A missing extra reads as 0 and so falls through to the last branch.
        position = getIntent().getIntExtra("position", 0);
        if (position == 1) {
            tvMiddle.setText("领取任务步骤");
        } else if (position == 2) {
            tvMiddle.setText("提现步骤");
        } else {
            tvMiddle.setText("新手任务步骤");
        }
        handRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        handRecyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        // No request runs here, so the LOADING state set in initView is replaced by SUCCESS
        // immediately.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        NewHandAdapter adapter = new NewHandAdapter(this, position);
        handRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
