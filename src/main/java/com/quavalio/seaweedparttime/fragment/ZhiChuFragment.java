/*
 * Shows a user's expense records in a vertical list that starts in the loading state. initView
 * prepares the list, and requestData reads the stored user id and asks ServiceClient for the
 * records. A reply with code 0 goes to setUI, while any other code or a network failure shows the
 * error state with a reload button that repeats the request. setUI turns each returned item into
 * an ExpensesListBean, appends it to the list field and attaches the adapter on its first call
 * only.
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

public class ZhiChuFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView expensesRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private ExpensesAdapter adapter;
    private List<ExpensesListBean> list = new ArrayList<>();

    public ZhiChuFragment() {
    }

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_zhi_chu;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        expensesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The spacing comes from the m3dp dimension resource, and the int cast truncates it to
        // whole pixels.
        RecyclerViewDecoration decoration = new RecyclerViewDecoration((int) this.getResources().getDimension(R.dimen.m3dp));
        decoration.setTopSpace(true);
        expensesRecyclerView.addItemDecoration(decoration);
    }

    @Override
    public void requestData() {
        // When no UserId has been stored, an empty id is sent.
        String id = SharedPreferencesHelper.getString("UserId", "");

        ServiceClient.getInstance(getActivity()).getIncomeInfo(getActivity(), id, new ServiceClient.MyCallBack<ExpensesBean>() {
            @Override
            public void onSuccess(ExpensesBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Only code 0 counts as success; any other code reuses onFailure with a null Call
                // and the server message, so both paths end in the same error state.
                if (response.code == 0) {
                    setUI(response);
                } else {
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String e) {
                Log.e("http==", e);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // The listener is set again on each failure; a reload shows the loading state and
                // runs the whole request again.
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

    public void setUI(ExpensesBean response){
        // An empty result shows the empty state and hides its reload button.
        if (response.list.size() > 0) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
        if (response.list.size() > 0) {
            for (int i = 0; i < response.list.size(); i++) {
                ExpensesListBean bean = new ExpensesListBean();
                // lastUpdateTime maps to createTime and account maps to price, and every entry is
                // given type "2".
                bean.createTime = response.list.get(i).lastUpdateTime;
                bean.type = 2 + "";
                bean.price = response.list.get(i).account;
                list.add(bean);
            }
        }

        // The adapter is built once over the list field, and later calls only append to that list.
        if (adapter == null) {
            adapter = new ExpensesAdapter(getActivity(), list);
            expensesRecyclerView.setAdapter(adapter);
        }
    }
}
