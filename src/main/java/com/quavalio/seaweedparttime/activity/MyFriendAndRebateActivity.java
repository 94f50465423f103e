/*
 * Shows the full friend list that MyInvitation passes in under the "appUserList" extra, as a
 * vertical list with spacing below each item. initView reads the list and sets up the
 * RecyclerView, and requestData then hands the list to FriendAndRebateAdapter, so requestData
 * relies on initView having run first. Nothing is fetched from the network here.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.FriendAndRebateAdapter;
import com.quavalio.seaweedparttime.bean.MyInvationBean;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

import java.util.List;

public class MyFriendAndRebateActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
        private List<MyInvationBean.AppUserListBean> appUserList;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_friend_rebate;
    }

    @Override
    public void initView() {
        // The cast is unchecked, and the key must match the one MyInvitation uses when it puts the
        // list into the intent.
        appUserList = (List<MyInvationBean.AppUserListBean>) getIntent().getSerializableExtra("appUserList");
        tvMiddle.setText("好友列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Item spacing comes from the m3dp dimension, truncated to whole pixels by the int cast.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        recyclerView.addItemDecoration(recyclerViewDecoration);

    }

    @Override
    public void requestData() {

        FriendAndRebateAdapter adapter = new FriendAndRebateAdapter(this, appUserList);
        recyclerView.setAdapter(adapter);
    }


    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
