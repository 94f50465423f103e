/*
 * Shows a static guide screen: a title, a back control that closes the activity, and a vertical
 * list whose content comes entirely from NewPTAdapter, which is built with only this activity as
 * context.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.NewPTAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class NewPTActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.pt_recyclerView)
    RecyclerView ptRecyclerView;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_new_pt;
    }

    @Override
    public void initView() {
        tvMiddle.setText("新手指南");
        ptRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The m6dp spacing is converted to whole pixels by the int cast, and setTopSpace asks the
        // decoration to add space above the items as well.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m6dp));
        recyclerViewDecoration.setTopSpace(true);
        ptRecyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        // The adapter takes no data list, so nothing is fetched from the server for this screen.
        NewPTAdapter adapter = new NewPTAdapter(this);
        ptRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
