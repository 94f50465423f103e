/*
 * Loads the double-commission task list and shows it in a vertical RecyclerView inside a
 * LoadDataLayout that moves between LOADING, SUCCESS, EMPTY and ERROR. initView puts the layout in
 * LOADING and prepares the list with spacing. requestData asks ServiceClient for the list with the
 * argument "2" and picks the state from the response code and the list size. Network failures and
 * nonzero codes both end in ERROR, with a reload action that repeats the same request.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.CommissionAdapter;
import com.quavalio.seaweedparttime.bean.CommissionBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;

import java.util.List;

import retrofit2.Call;

public class CommissionActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.commissionRecyclerView)
    RecyclerView commissionRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private  String TAG=getClass().getSimpleName();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    public void initView() {
        // LOADING is set before any request so progress shows until onSuccess or onFailure
        // replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText("双倍佣金");
        commissionRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The spacing comes from the m6dp dimension, which is converted from float pixels to int.
        RecyclerViewDecoration recyclerViewDecoration=new RecyclerViewDecoration((int) getResources()
                .getDimension(R.dimen.m6dp));
        recyclerViewDecoration.setTopSpace(true);
        commissionRecyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        // "2" is passed unchanged to getCommission, and the activity itself is handed in as the
        // first argument.
        ServiceClient.getInstance(this).getCommission(this, "2", new ServiceClient.MyCallBack<CommissionBean>() {
            @Override
            public void onSuccess(CommissionBean response) {
                // The whole response is serialized back to JSON only so it can be logged.
                String bean= GsonUtil.toJson(response);
                Log.i("http","bean==="+bean);
                // Any nonzero code is shown as a failure: ERROR with a reload action.
                if (response.code==0){
                   // Example: code 0 with three tasks shows SUCCESS and a three-row list, and code
                   // 0 with an empty list shows EMPTY.
                   if (response.appTaskList.size()>0){
                       // SUCCESS switches to the content state before the adapter is attached.
                       loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                       List<CommissionBean.AppTaskListBean> appTaskList=response.appTaskList;
                       // A new adapter is built on every successful load and replaces whatever
                       // adapter the list had before.
                       CommissionAdapter adapter=new CommissionAdapter(CommissionActivity.this,appTaskList);
                       commissionRecyclerView.setAdapter(adapter);
                   }else if(response.appTaskList.size()==0) {
                       // EMPTY shows the empty state with the reload button hidden, since retrying an
                       // empty list would change nothing.
                       loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                       loadDataLayout.setReloadBtnVisible(false);
                   }
                } else {
                    // onFailure is called directly with a null Call and the server message as
                    // text; String.valueOf turns a null msg into "null", so Log.e always receives
                    // a string.
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==",msg);
                // The reload listener is set here so that a retry goes back to LOADING and calls
                // requestData again.
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // The listener calls requestData again, which goes through this same callback, so
                // a retry that fails again comes back here and sets ERROR once more.
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });

            }

        });

    }


    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
