/*
 * Lists the user's saved bank cards when position is 0, or Zfb entries when position is 1, and
 * lets the user add or remove them. requestData maps the position to note "1" or "2" and calls
 * getBankList. A code-0 response with cards builds a BankListAdapter whose delete callback opens a
 * confirm dialog; confirming shows a loading dialog and calls getDelBank. A successful delete, or
 * result code 1 from an add screen, calls requestData again to refresh the list.
 */
package com.quavalio.seaweedparttime.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.AddBankActivity;
import com.quavalio.seaweedparttime.activity.AddZfbActivity;
import com.quavalio.seaweedparttime.adapter.BankListAdapter;
import com.quavalio.seaweedparttime.bean.BankListBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.RecyclerViewDecoration;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

public class FragmentBank extends BaseFragment {
    @BindView(R.id.banklist_recyclerView)
    RecyclerView banklistRecyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * In initView and the add button, 0 selects the bank-card view and any other value selects the
     * Zfb view. requestData only handles 0 and 1.
     */
    private int position;
    private Dialog delectDialog;
    /**
     * Created when a delete is confirmed and dismissed by every delete callback, so it must exist
     * before showDelectData runs.
     */
    private Dialog logingDialog;
    private BankListAdapter adapter;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_bank;
    }

    @Override
    public void initView() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        banklistRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m3dp));
        recyclerViewDecoration.setBottomSpace(true);
        banklistRecyclerView.addItemDecoration(recyclerViewDecoration);
        if (position == 0) {
            tvAdd.setText("添加银行卡");
        } else {
            tvAdd.setText("添加支付宝");
        }
    }

    @Override
    public void requestData() {
        switch (position) {
            case 0:
                // 银行卡
                requestBankAndZfbData("1");
                break;
            case 1:
                // 支付宝
                requestBankAndZfbData("2");
                break;
        }
    }

    /**
     * The user id is the stored one, or empty if absent. A failure sets ERROR and installs a retry
     * that sets LOADING and calls requestData again.
     */
    private void requestBankAndZfbData(String note) {
        String userId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(getActivity()).getBankList(getActivity(), userId, note, new ServiceClient.MyCallBack<BankListBean>() {
            @Override
            public void onSuccess(BankListBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    // cardList must be non-null. An empty list shows EMPTY with the reload button
                    // hidden.
                    if (response.cardList.size() > 0) {
                        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                        // The adapter receives position, plus a callback that sends the id of a
                        // tapped row's delete action to the confirm dialog.
                        adapter = new BankListAdapter(getActivity(), response.cardList, position, new BankListAdapter.OnDelectBankClickListener() {
                            @Override
                            public void bankDelectListener(int id) {
                                showBankDelectData(id);
                            }
                        });
                        banklistRecyclerView.setAdapter(adapter);
                    } else {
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
     * Cancel only closes the dialog. Confirm shows the loading dialog, starts the delete, and
     * closes the confirm dialog without waiting for the reply.
     */
    private void showBankDelectData(int id) {
        delectDialog = DialogUtils.createErrorDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        delectDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        // The loading dialog is shown before the delete call and closed when it
                        // answers or fails.
                        logingDialog = DialogUtils.createLogingDialog(getActivity());
                        logingDialog.show();
                        showDelectData(id);
                        delectDialog.dismiss();
                        break;
                }
            }
        }, "亲!确定移除绑定的银行卡？");
        delectDialog.show();
    }

    private void showDelectData(int id) {

        // The id is sent as a string. Code 0 shows a success toast and reloads the list; any other
        // code shows the server message. Each path, including a failed call, dismisses the loading
        // dialog.
        ServiceClient.getInstance(getActivity()).getDelBank(getActivity(), id + "", new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    ToastUtil.show("删除成功");
                    // requestData does not set LOADING first, so the old list stays on screen
                    // until the new response arrives.
                    requestData();
                    logingDialog.dismiss();
                } else {
                    ToastUtil.show(response.msg);
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (position == 0) {
            // 添加银行卡
            Intent intent = new Intent(getActivity(), AddBankActivity.class);
            // Request code 1 is the one checked in onActivityResult.
            startActivityForResult(intent, 1);
        } else {
            // 添加支付宝
            Intent intent = new Intent(getActivity(), AddZfbActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads only when the add screen returns result code 1; any other code, such as
        // a cancel, leaves it unchanged.
        if (requestCode == 1 && resultCode == 1) {
            requestData();
        }
    }


    /**
     * Builds the fragment with the position stored in its arguments, which setArguments reads
     * back.
     */
    public static FragmentBank getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        FragmentBank fra = new FragmentBank();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // A missing key gives 0, which is the bank-card view; args must be non-null.
        position = args.getInt("position", 0);
    }

}
