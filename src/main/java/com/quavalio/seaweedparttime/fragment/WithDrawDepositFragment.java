/*
 * Shows one tab of withdrawal records for the stored user, where the tab index given to
 * getInstance chooses the status filter sent to getWithDrawalList. initView sets up the list in a
 * loading state. requestData maps the index to a status and starts the request. The response fills
 * the list, shows an empty state, or shows an error whose retry repeats requestData for the same
 * tab.
 */
package com.quavalio.seaweedparttime.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.WithdrawsAdapter;
import com.quavalio.seaweedparttime.bean.WithDrawDepositBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import java.util.List;

import retrofit2.Call;

/**
 * 描述：提现明细列表
 */
public class WithDrawDepositFragment extends BaseFragment {


    @BindView(R.id.depost_recyclerView)
    RecyclerView depostRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private String TAG = getClass().getSimpleName();
    /**
     * Tab index read in setArguments; requestData handles 0 to 3.
     */
    private int position;
    /**
     * Status filter for the current tab: -1, 0, 1 or 2, as mapped in requestData.
     */
    private int status = 0;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_withdraw_deposit;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        depostRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // 底部间距
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        depostRecyclerView.addItemDecoration(recyclerViewDecoration);

    }

    @Override
    public void requestData() {
        // Example: position 2 sets status 1 and sends "1". A position outside 0–3 sends no
        // request, and the layout stays in LOADING.
        switch (position) {
            case 0:
                //全部
                status = -1;
                requestWithData(status);
                break;
            case 1:
                //审核中
                status = 0;
                requestWithData(status);
                break;
            case 2:
                //已成功
                status = 1;
                requestWithData(status);
                break;
            case 3:
                //已失败
                status = 2;
                requestWithData(status);
                break;
        }

    }

    private void requestWithData(int status) {
        // User id from shared preferences, or an empty string if none was saved; it is sent as it
        // is.
        String userId = SharedPreferencesHelper.getString("UserId", "");
        // status + "" turns the int filter into text, so -1 becomes "-1".
        ServiceClient.getInstance(getActivity()).getWithDrawalList(getActivity(), userId, status + "", new ServiceClient.MyCallBack<WithDrawDepositBean>() {
            @Override
            public void onSuccess(WithDrawDepositBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Only code 0 updates the screen. Other codes are shown as a failure.
                if (response.code == 0) {
                    setUI(response);
                } else {
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                //加载错误，服务器问题或者手机本身问题
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        // Retry repeats the request for the same tab, because position has not
                        // changed.
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
    }

    //新建碎片，初始化int数据
    public static WithDrawDepositFragment getInstance(int position) {
        // The arguments are set before the fragment is returned, so setArguments fills position at
        // once.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        WithDrawDepositFragment fra = new WithDrawDepositFragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        // The superclass stores the bundle first; position then comes from the "position" key, or
        // 0 if the key is absent.
        super.setArguments(args);
        position = args.getInt("position");
        Log.i(TAG, "第几个===" + position);
    }

    //设置界面
    public void setUI(WithDrawDepositBean bean) {
        // An empty list shows EMPTY with the reload button hidden. A non-empty list gets a new
        // adapter and SUCCESS.
        if (bean.withdrawalList.size() > 0) {
            //有数据显示内容布局,并刷新列表
            List<WithDrawDepositBean.WithdrawalList> list = bean.withdrawalList;
            // Each load builds a new adapter over the response's list, which replaces any earlier
            // one.
            WithdrawsAdapter adapter = new WithdrawsAdapter(getActivity(), list);
            depostRecyclerView.setAdapter(adapter);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else if (bean.withdrawalList.size() == 0) {
            //如果后台返回状态，表示无提现订单
            //空数据
            //无数据的时候 不能再点击重新加载
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }


    }
}
