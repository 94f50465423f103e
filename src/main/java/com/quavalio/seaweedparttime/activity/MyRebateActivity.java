/*
 * Lists every rebate entry that MyInvitation passes under the "appFriendsRebates" extra, reusing
 * the friend-list layout with a different title. initView reads the list and prepares the
 * RecyclerView with bottom spacing from the m3dp dimension. requestData hands the list to
 * FriendRebateAdapter, so it depends on initView having run first. Nothing is fetched from the
 * network here.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.FriendRebateAdapter;
import com.quavalio.seaweedparttime.bean.MyInvationBean;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

import java.util.List;

public class MyRebateActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<MyInvationBean.AppFriendsRebatesBean> appFriendsRebates;
        @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_friend_rebate;
    }

    @Override
    public void initView() {
        // The cast is unchecked and relies on the sender putting a list of rebate entries under
        // this exact key.
        appFriendsRebates = (List<MyInvationBean.AppFriendsRebatesBean>) getIntent().getSerializableExtra("appFriendsRebates");
        tvMiddle.setText("好友返利");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        recyclerView.addItemDecoration(recyclerViewDecoration);

    }

    @Override
    public void requestData() {
        FriendRebateAdapter adapter = new FriendRebateAdapter(this,appFriendsRebates);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Back only closes the screen; no result is returned to the caller.
     */
    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
