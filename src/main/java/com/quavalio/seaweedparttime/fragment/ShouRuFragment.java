/*
 * Loads the user's income records and lists them. requestData fetches by the stored UserId, and
 * setUI turns each record into an ExpensesListBean with a readable source label. The
 * LoadDataLayout shows LOADING, SUCCESS, EMPTY, or ERROR with a reload that calls requestData
 * again. It reuses the fragment_zhi_chu layout and ExpensesAdapter, and marks every row with type
 * "1".
 */
package com.quavalio.seaweedparttime.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.ExpensesAdapter;
import com.quavalio.seaweedparttime.bean.ExpensesBean;
import com.quavalio.seaweedparttime.bean.ExpensesListBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShouRuFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView expensesRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;


    /**
     * Created on the first successful load and kept for later loads.
     */
    private ExpensesAdapter adapter;
    /**
     * Rows for the adapter. setUI only appends and never clears, so each successful load adds its
     * rows after the earlier ones.
     */
    private List<ExpensesListBean> list = new ArrayList<>();

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_zhi_chu;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        expensesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setTopSpace(true);
        expensesRecyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        String userId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(getActivity()).getIncomeInfo(getActivity(), userId, new ServiceClient.MyCallBack<ExpensesBean>() {
            @Override
            public void onSuccess(ExpensesBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A non-zero code is shown as a failure, with the retry listener.
                if (response.code == 0) {
                    setUI(response);
                } else {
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
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
    }

    /**
     * The status is set first from the raw list size, and EMPTY also hides the reload button.
     * Source 1 is labelled "任务奖励" and source 2 "好友返利", both dated by createTime. Source 3 is
     * "签到奖励", dated by signTime. Any other source keeps the bean's default label and time, but
     * price and type are still set and the row is still added.
     */
    public void setUI(ExpensesBean response1) {
        if (response1.incomeList.size() > 0) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
        if (response1.incomeList.size() > 0) {
            for (int i = 0; i < response1.incomeList.size(); i++) {
                ExpensesListBean listBean = new ExpensesListBean();
                if (1 == response1.incomeList.get(i).source) {
                    listBean.source = "任务奖励";
                    listBean.createTime = response1.incomeList.get(i).createTime;
                } else if (2 == response1.incomeList.get(i).source) {
                    listBean.source = "好友返利";
                    listBean.createTime = response1.incomeList.get(i).createTime;
                } else if (3 == response1.incomeList.get(i).source) {
                    listBean.source = "签到奖励";
                    listBean.createTime = response1.incomeList.get(i).signTime;
                }
                listBean.type = "1";
                listBean.price = response1.incomeList.get(i).income;
                list.add(listBean);
            }
        }
        // The adapter is attached to the RecyclerView only on the first call.
        if (adapter == null) {
            adapter = new ExpensesAdapter(getActivity(), list);
            expensesRecyclerView.setAdapter(adapter);
        }
    }
}
