/*
 * Shows a notification list screen. initView sets the title, shows a "清空" label on the right, and
 * gives the RecyclerView a vertical layout, item spacing and an InformAdapter. It also puts the
 * LoadDataLayout in its loading state. requestData only switches that layout to success: no data
 * is fetched here, and the right-hand label has no click handler in this class.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.InformAdapter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class InformActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.inform_recyclerView)
    RecyclerView informRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_inform;
    }

    @Override
    public void initView() {
        // Starts in LOADING so the page stays in its loading view until requestData changes the
        // status.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        /**
         * 通知标题等
         */
        tvMiddle.setText("通知");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清空");
        /**
         *  通知内容
         */
        informRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getDimension returns pixels as a float, and the cast truncates it to a whole pixel count
        // for the decoration.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m6dp));
        // Turns on the decoration's bottom-space option in addition to the spacing between items.
        recyclerViewDecoration.setBottomSpace(true);
        informRecyclerView.addItemDecoration(recyclerViewDecoration);

        InformAdapter informAdapter = new InformAdapter(this);
        informRecyclerView.setAdapter(informAdapter);
    }

    @Override
    public void requestData() {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }


    /**
     * The back container in the title bar only closes this screen.
     */
    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
