/*
 * Shows a titled screen with a back button and a vertical list filled by HaiCaoGhAdapter, wrapped
 * in a LoadDataLayout. initView sets the title, the loading state, and the list's layout and
 * spacing. requestData switches the layout to its success state and attaches the adapter, with no
 * fetch in between.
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
import com.quavalio.seaweedparttime.selectphoto.adapter.HaiCaoGhAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class HaiCaoGongNueActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.gh_recyclerVeiw)
    RecyclerView ghRecyclerVeiw;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @Override
    public int generateContentLayoutId() {
        return R.layout.actvity_haicaogongnue;
    }

    @Override
    public void initView() {
        tvMiddle.setText("海草攻略");
        // LOADING is set before the list exists and is replaced by SUCCESS in requestData, so the
        // two calls must keep this order.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        ghRecyclerVeiw.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The gap is the m12dp dimension in pixels, cut to an int by the cast; setTopSpace(true)
        // turns on the decoration's top-space option as well.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m12dp));
        recyclerViewDecoration.setTopSpace(true);
        ghRecyclerVeiw.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // The adapter is given only the context, so no list built in this class feeds its rows.
        HaiCaoGhAdapter adapter = new HaiCaoGhAdapter(this);
        ghRecyclerVeiw.setAdapter(adapter);
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
