/*
 * Shows one tab of the user's tasks filtered by status. getInstance puts the tab index in the
 * arguments, setArguments copies it into position, and requestData maps it to a status code for
 * getMineTaskStatus. The LoadDataLayout moves from LOADING to SUCCESS with a fresh adapter, to
 * EMPTY, or to ERROR with a reload that repeats the same status request.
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
import com.quavalio.seaweedparttime.adapter.ReviewAdapter;
import com.quavalio.seaweedparttime.bean.ReviewBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

import java.util.List;

import retrofit2.Call;

public class ReviewFragment extends BaseFragment {
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private String TAG = getClass().getSimpleName();
    /**
     * Tab index taken from the arguments; requestData handles 0 to 3.
     */
    private int position;
    /**
     * Status code sent to the server; requestData overwrites it before each request.
     */
    private int status = 0;
    @BindView(R.id.review_recyclerView)
    RecyclerView reviewRecyclerView;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_review;
    }

    @Override
    public void initView() {
        // The callbacks switch to SUCCESS when there is data, EMPTY when empty, and ERROR on
        // failure or a non-zero code.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        reviewRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        reviewRecyclerView.addItemDecoration(recyclerViewDecoration);

    }

    @Override
    public void requestData() {

        // Maps tab index to status: 0 gives 0, 1 gives 2, 2 gives 3, and 3 gives -1. Any other
        // index sends no request, so the layout stays in LOADING.
        switch (position) {
            case 0:
                status = 0;
                requestStatusData(status);
                break;
            case 1:
                status = 2;
                requestStatusData(status);
                break;
            case 2:
                status = 3;
                requestStatusData(status);
                break;
            case 3:
                status = -1;
                requestStatusData(status);
                break;
        }
    }

    /**
     * Sends the status as a string (for example -1 becomes "-1") together with the stored UserId.
     * The parameter is final, so the reload listener retries with the same status. Each non-empty
     * success installs a new ReviewAdapter, and a non-zero code is routed to onFailure with a null
     * Call.
     */
    private void requestStatusData(final int sTatus) {
        String UserId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(getActivity()).getMineTaskStatus(getActivity(), UserId, "" + sTatus, new ServiceClient.MyCallBack<ReviewBean>() {
            @Override
            public void onSuccess(ReviewBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    List<ReviewBean.AppTaskListBean> appTaskList = response.appTaskList;
                    // A non-zero code skips both branches and is shown as a failure.
                    if (appTaskList.size() > 0) {
                        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        ReviewAdapter adapter = new ReviewAdapter(getActivity(), appTaskList);
                        reviewRecyclerView.setAdapter(adapter);
                    } else if (appTaskList.size() == 0) {
                        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                        loadDataLayout.setReloadBtnVisible(false);
                    }
                } else {
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // Reload shows LOADING again and reruns the request with the captured status.
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestStatusData(sTatus);
                    }
                });
            }
        });
    }

    /**
     * Puts the tab index in a Bundle under "position"; setArguments reads it back from there.
     */
    public static ReviewFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        ReviewFragment fra = new ReviewFragment();
        fra.setArguments(bundle);
        return fra;
    }

    /**
     * Sets position as soon as the arguments are attached. args must be non-null because getInt is
     * called on it, and a missing "position" key gives tab 0.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        position = args.getInt("position", 0);
        status = position;
        Log.i(TAG, "第几个===" + position);
    }
}
