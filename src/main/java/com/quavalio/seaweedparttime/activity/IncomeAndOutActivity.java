/*
 * Shows a vertical list from IncomeAndOutAdapter under one of two titles chosen by the state
 * extra. All setup happens in initView, and requestData does nothing.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.IncomeAndOutAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class IncomeAndOutActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_incomeandout;
    }

    @Override
    public void initView() {
        String state = getIntent().getStringExtra("state");
        // Only the exact string "1" picks the first title. null, a missing extra or any other
        // value picks the second.
        tvMiddle.setText("1".equals(state) ? "转入记录" : "转出记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are spaced by the m3dp dimension in pixels, cut to an int, with the decoration's
        // bottom-space option turned on.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        recyclerView.addItemDecoration(recyclerViewDecoration);
        IncomeAndOutAdapter incomeAndOutAdapter = new IncomeAndOutAdapter(this);
        recyclerView.setAdapter(incomeAndOutAdapter);

    }

    @Override
    public void requestData() {
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
