/*
 * Loads the user's income entries and a second list of records, and shows them together in one
 * list. initView sets the layout to LOADING and prepares the RecyclerView. requestData reads the
 * stored user id and calls ServiceClient.getIncomeInfo; a code-0 response goes to setUI. setUI
 * turns both response lists into ExpensesListBean rows and attaches a new adapter. A non-zero code
 * or a failed call sets ERROR and installs a retry that calls requestData again.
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

public class AllFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView expensesRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private ExpensesAdapter adapter;
    /**
     * Rows build up here across calls: this class never clears the list, so each call to setUI
     * appends to the rows it already holds.
     */
    private List<ExpensesListBean> list = new ArrayList<>();

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_zhi_chu;
    }

    @Override
    public void initView() {
        // LOADING is shown while the request runs; SUCCESS, EMPTY and ERROR replace it on
        // content, empty and failure.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        expensesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setTopSpace(true);
        expensesRecyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        // The user id comes from shared preferences, and the empty string is the default when none
        // is stored.
        String userId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(getActivity()).getIncomeInfo(getActivity(), userId, new ServiceClient.MyCallBack<ExpensesBean>() {
            @Override
            public void onSuccess(ExpensesBean response) {
                // The response is turned back into JSON only so it can be logged.
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A non-zero code is shown as a failure, with the retry listener.
                if (response.code == 0) {
                    setUI(response);
                } else {
                    // Passing a null call reuses the failure path, and the message is turned into
                    // text with String.valueOf.
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // Retry puts the layout back to LOADING and repeats the same request.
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
     * Shows EMPTY only when incomeList and list both have no items. Both lists must be non-null,
     * since size() is called on them. Income rows come first and are mapped by source: sources 1
     * and 2 take createTime, source 3 takes signTime, and any other source leaves source and
     * createTime unset. Each income row gets type "1" and its price from income. For example, 2
     * income entries and 1 entry in list give 3 rows, with the two income rows first.
     */
    public void setUI(ExpensesBean response) {
        if (response.incomeList.size() <= 0 && response.list.size() <= 0) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            // The empty state hides the reload button, so no retry is offered.
            loadDataLayout.setReloadBtnVisible(false);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        }
        if (response.incomeList.size() > 0) {
            for (int i = 0; i < response.incomeList.size(); i++) {
                ExpensesListBean listBean = new ExpensesListBean();
                if (1 == response.incomeList.get(i).source) {
                    listBean.source = "任务奖励";
                    listBean.createTime = response.incomeList.get(i).createTime;
                } else if (2 == response.incomeList.get(i).source) {
                    listBean.source = "好友返利";
                    listBean.createTime = response.incomeList.get(i).createTime;
                } else if (3 == response.incomeList.get(i).source) {
                    listBean.source = "签到奖励";
                    listBean.createTime = response.incomeList.get(i).signTime;
                }
                listBean.type = "1";
                listBean.price = response.incomeList.get(i).income;
                list.add(listBean);
            }
        }
        // Rows from list get type "2", take createTime from lastUpdateTime and price from account,
        // and have no source text.
        if (response.list.size() > 0) {
            for (int i = 0; i < response.list.size(); i++) {
                ExpensesListBean listBean = new ExpensesListBean();
                listBean.createTime = response.list.get(i).lastUpdateTime;
                listBean.type = "2";
                listBean.price = response.list.get(i).account;
                list.add(listBean);
            }
        }
        // A new adapter is built over the whole accumulated list each time; an existing adapter is
        // not notified.
        adapter = new ExpensesAdapter(getActivity(), list);
        expensesRecyclerView.setAdapter(adapter);
    }
}
