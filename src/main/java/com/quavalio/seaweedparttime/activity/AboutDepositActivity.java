/*
 * Shows the withdrawal help page: a title, a back button and a vertical list whose rows come from
 * AboutDepositAdapter, with spacing set by a RecyclerViewDecoration. The layout id, initView and
 * requestData override BaseActivity hooks, and the fields are filled through ButterKnife before
 * initView reads them.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.AboutDepositAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class AboutDepositActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.about_recyclerView)
    RecyclerView aboutRecyclerView;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_about_deposit;
    }

    @Override
    public void initView() {
        tvMiddle.setText("关于提现");
        aboutRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getDimension returns the m8dp size already converted to pixels as a float. The cast
        // truncates it to whole pixels for the decoration's spacing.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        aboutRecyclerView.addItemDecoration(recyclerViewDecoration);
        // The adapter gets only this activity as context, so every row it shows comes from the
        // adapter itself.
        AboutDepositAdapter adapter = new AboutDepositAdapter(AboutDepositActivity.this);
        aboutRecyclerView.setAdapter(adapter);
    }

    /**
     * No request is made here; the page has no remote data.
     */
    @Override
    public void requestData() {

    }


    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
