/*
 * Shows the user's withdrawable balance and lets them start a withdrawal. requestData fetches the
 * "mine" data; on code 0 it stores the status and the balance divided by ten, builds a fresh
 * adapter with the status, and fills the three text views, while any other code shows
 * response.msg. The apply click opens ApplyDepositActivity with that balance unless status is 1,
 * and the adapter's password callback opens SettingTradePasswordActivity. Both launches use
 * request code 1, and a result code of 1 from either reloads the data.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.WithdrawDepositAdapter;
import com.quavalio.seaweedparttime.bean.MineBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

public class WithdrawDepositActivity extends BaseActivity implements WithdrawDepositAdapter.OnPsdClickListener {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.depositRecyclerView)
    RecyclerView depositRecyclerView;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_fl)
    TextView tvFl;
    @BindView(R.id.ll_apply)
    LinearLayout ll_apply;

    private WithdrawDepositAdapter adapter;
    /**
     * Balance in the unit shown after the ¥ sign, i.e. the account balance divided by ten; stays
     * 0.0 until the first successful response.
     */
    private double balance;
    @BindView(R.id.ll_caodou)
    LinearLayout ll_caodou;
    /**
     * Copied from the response; a value of 1 blocks the apply button. Before any response it is 0.
     */
    private int status;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void initView() {
        tvMiddle.setText("提现");
        depositRecyclerView.setNestedScrollingEnabled(false);
        depositRecyclerView.setFocusableInTouchMode(false);
        depositRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
    }

    @Override
    public void requestData() {
        ServiceClient.getInstance(this).getMine(this, "mine", new ServiceClient.MyCallBack<MineBean>() {
            @Override
            public void onSuccess(MineBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Only code 0 is treated as success; the failure callback only logs, so a network
                // error leaves the previous values on screen.
                if (response.code == 0) {
                    status = response.status;
                    // A new adapter replaces the old one on each successful load, so a reload
                    // after returning from another screen picks up the changed status.
                    adapter = new WithdrawDepositAdapter(WithdrawDepositActivity.this, response.status, WithdrawDepositActivity.this);
                    depositRecyclerView.setAdapter(adapter);
                    // Example: an account balance of 125 gives 12.5, which goes to the adapter,
                    // the balance field and the ¥ text, while tvYe shows the raw 125 followed by
                    // its unit.
                    adapter.setBalance(response.account.balance / 10.0);
                    balance = response.account.balance / 10.0;
                    String s = CacheUtils.doubleToString(response.account.balance / 10.0);
                    tvBalance.setText("¥" + s);
                    tvYe.setText(response.account.balance + "草豆");
                    tvFl.setText(response.account.cashAmount + "草豆");
                } else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }


    @OnClick({R.id.ll_left_back, R.id.ll_caodou, R.id.ll_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;

            case R.id.ll_apply:
                // With the field defaults, a tap before data arrives takes the else branch and
                // passes a balance of 0.0.
                if (1 == status) {
                    ToastUtil.show("请设置交易密码");
                } else {
                    Intent intent = new Intent(this, ApplyDepositActivity.class);
                    intent.putExtra("balance", balance);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is shared by both launched screens, so either one returning result code 1
        // triggers a full reload; any other result is ignored.
        if (requestCode == 1 && resultCode == 1) {
            requestData();
        }
    }

    @Override
    public void onPsdClick() {
        Intent intent = new Intent(this, SettingTradePasswordActivity.class);
        startActivityForResult(intent, 1);
    }
}
