/*
 * Shows a record list for one of two tabs, chosen by the position argument. getInstance stores the
 * position in a Bundle, and setArguments copies it into position and status. initView sets LOADING
 * and attaches a ChangeRecordAdpter that is built without data. requestData makes no network call:
 * it switches the layout straight to SUCCESS and maps position 0 to status 1 and position 1 to
 * status 2, and status is only stored.
 */
package com.quavalio.seaweedparttime.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.ChangeRecordAdpter;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

public class ChangeRecordFragment extends BaseFragment {
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.review_recyclerView)
    RecyclerView reviewRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Starts at 0. setArguments then sets it to the position, and requestData may replace that
     * with 1 or 2.
     */
    private int status = 0;
    private int position;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_change_record;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        reviewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        reviewRecyclerView.addItemDecoration(recyclerViewDecoration);
        ChangeRecordAdpter adapter = new ChangeRecordAdpter(getActivity());
        reviewRecyclerView.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // A position other than 0 or 1 leaves status equal to the position copied in setArguments.
        switch (position) {
            case 0:
                // 第一个选项卡
                status = 1;
                break;
            case 1:
                // 第二个选项卡
                status = 2;
                break;
        }
    }


    public static ChangeRecordFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ChangeRecordFragment fra = new ChangeRecordFragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing "position" key gives 0. args must be non-null, because getInt is called on it
        // directly.
        position = args.getInt("position", 0);
        status = position;
        Log.i(TAG, "第几个===" + position);
    }


}
