/*
 * Loads the newcomer-only task list from the server and shows it in a loading, error, empty or
 * content state on LoadDataLayout. initView puts the layout into LOADING and prepares the list.
 * requestData calls getNewPeople, and its callback either hands the response to setUI or switches
 * to the error state. That error state carries a reload listener, which sets LOADING again and
 * repeats the request. setUI picks EMPTY or SUCCESS by the size of the list, and the right header
 * text opens NewPTActivity.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.PeopleVipAdapter;
import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

import retrofit2.Call;

public class PeopleVipActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.vip_recyclerView)
    RecyclerView vipRecyclerView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_people_vip;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText("新人专享");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新手指南");
        vipRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The m3dp spacing is cast to whole pixels, and setBottomSpace places it below each item.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        vipRecyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        ServiceClient.getInstance(this).getNewPeople(this, "0", new ServiceClient.MyCallBack<CommissionBean>() {
            @Override
            public void onSuccess(CommissionBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A non-zero code is shown as a failure, with a reload action.
                if (0 == response.code) {
                    setUI(response);
                } else {
                    // Calling onFailure directly reuses the error path; onFailure never reads the
                    // null Call, only msg.
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        // LOADING is set before the new request so that progress shows; the next
                        // success or failure then sets the final state.
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_left_back, R.id.tvRight})
    public void onViewClicked(View view) {
        // Both header views share this handler, and the clicked view's id picks between finishing
        // and opening the guide screen.
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tvRight:
                startActivity(new Intent(this, NewPTActivity.class));
                break;
        }
    }

    public void setUI(CommissionBean bean){
        // Example: three tasks give SUCCESS and a new adapter over that list. Zero tasks give
        // EMPTY and leave any earlier adapter in place.
        if (bean.appTaskList.size()>0){
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            PeopleVipAdapter adapter = new PeopleVipAdapter(this, bean.appTaskList);
            vipRecyclerView.setAdapter(adapter);
        }else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        }

    }
}
