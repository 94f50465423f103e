/*
 * Lets the user withdraw part of a balance passed in through the launching Intent, paid out to
 * either a bank card or a Zfb account. Tapping a row records the payout type in isFlag and fetches
 * that type's saved accounts from the server. The accounts are shown in a bottom list dialog, and
 * the chosen item's id and number go into the shared fields userCardId and cardNo. Submitting
 * checks the type, the account and the amount, then opens a password dialog. Finishing the
 * password sends the withdrawal request, and on success the activity returns result 1 and closes.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.BankDialogAdapter;
import com.quavalio.seaweedparttime.adapter.ZfbDialogAdapter;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.bean.WithdrawalBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.psdview.OnPasswordInputFinish;
import com.quavalio.seaweedparttime.psdview.PasswordView;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import java.util.List;

import retrofit2.Call;

public class ApplyDepositActivity extends BaseActivity implements BankDialogAdapter.OnItemPositionClickListener, ZfbDialogAdapter.OnItemZfbClickListener {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rl_all_apply)
    RelativeLayout rlAllApply;
    @BindView(R.id.tv_ok_apply)
    TextView tvOkApply;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_depost_blance)
    TextView tv_depost_blance;
    private Dialog bankDialog;
    private Dialog zfbDialog;
    /**
     * Bank accounts from the latest type "1" fetch; OnItemClickListen indexes into this list, so
     * it must be the same list the bank dialog's adapter was built from.
     */
    private List<WithdrawalBean.CardList> cardList;
    /**
     * Zfb accounts from the latest type "2" fetch, read by OnItemZFBClickListen by adapter
     * position.
     */
    private List<WithdrawalBean.CardList> cardList1;
    private Dialog psdDiglog;
    /**
     * Server id of the last picked account, from either dialog; whichever dialog was used last
     * overwrites both this and cardNo.
     */
    private String userCardId;
    private String cardNo;
    private RecyclerView zfbRecyclerView;
    /**
     * Payout type: "" means none chosen yet, "1" bank and "2" Zfb; setZfbAndBankData refuses to go
     * on while it is empty.
     */
    private String isFlag = "";
    private Dialog logingDialog;
    private RecyclerView bankRecyclerView;
    /**
     * Balance from the "balance" extra, or 0 if the extra is absent; used both for the label and
     * for the fill-all shortcut.
     */
    private double blance;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_apply_deposit;
    }

    @Override
    public void initView() {
        blance = getIntent().getDoubleExtra("balance", 0);
        tv_depost_blance.setText("可提现金额¥" + CacheUtils.doubleToString(blance));
        tvMiddle.setText("提现");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提现说明");
    }

    @Override
    public void requestData() {
    }

    /**
     * The row clicks (rl_*) switch the type and also fetch and show the account dialog, while the
     * icon clicks (iv_*) only switch the radio icons and isFlag without fetching.
     */
    @OnClick({R.id.rl_bank, R.id.rl_zfb, R.id.iv_zfb, R.id.iv_bank, R.id.rl_all_apply, R.id.tv_ok_apply, R.id.ll_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank:
                ivBank.setImageResource(R.drawable.select_icon);
                ivZfb.setImageResource(R.drawable.unselect_icon);
                isFlag = "1";
                requestBankData();
                break;
            case R.id.iv_bank:
                ivBank.setImageResource(R.drawable.select_icon);
                ivZfb.setImageResource(R.drawable.unselect_icon);
                isFlag = "1";
                break;
            case R.id.rl_zfb:
                ivZfb.setImageResource(R.drawable.select_icon);
                ivBank.setImageResource(R.drawable.unselect_icon);
                isFlag = "2";
                requestZfbData();
                break;
            case R.id.iv_zfb:
                ivZfb.setImageResource(R.drawable.select_icon);
                ivBank.setImageResource(R.drawable.unselect_icon);
                isFlag = "2";
                break;
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.rl_all_apply:
                // Fills the amount field with the whole balance and moves the cursor to the end so
                // the user can keep editing.
                etMoney.setText(CacheUtils.doubleToString(blance));
                etMoney.setSelection(etMoney.getText().toString().trim().length());
                break;
            case R.id.tv_ok_apply:
                setZfbAndBankData();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: type chosen, account
     * label for that type not empty, amount not empty, amount at least 5. Only then is the
     * password dialog opened.
     */
    private void setZfbAndBankData() {
        if ("".equals(isFlag)){
            ToastUtil.show("请选择提现方式");
        }else {
            if (isFlag.equals("1")){
                if (TextUtils.isEmpty(tvBank.getText().toString().trim())) {
                    ToastUtil.show("请选择到账银行卡");
                    return;
                }
            }else {
                if (TextUtils.isEmpty(tvZfb.getText().toString().trim())) {
                    ToastUtil.show("请选择到账支付宝");
                    return;
                }
            }
            if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                ToastUtil.show("提现金额不能为空");
            } else {
                // Amounts are compared as doubles, so "4.99" gives 4.99 < 5 and is rejected, while
                // "5" or "5.00" passes. Text that is no number, such as a lone ".", is rejected too.
                if (!etMoney.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+") || Double.parseDouble(etMoney.getText().toString().trim()) < 5) {
                    ToastUtil.show("提现金额不能低于5元");
                }else {
                    showPsdDialog();
                }
            }
        }

    }

    //银行卡提现请求
    private void requestBankData() {
        // The user id comes from shared preferences, with "" if none is stored; type "1" asks the
        // server for bank cards.
        String userId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(this).getGoWithdrawal(this,userId,"1", new ServiceClient.MyCallBack<WithdrawalBean>() {
            @Override
            public void onSuccess(WithdrawalBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // The dialog opens only when code is 0; any other code, or a network failure,
                // leaves the user with no dialog and only a log entry.
                if (response.code == 0) {
                    cardList = response.cardList;
                    showBankDialog(cardList);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }

    //支付宝提现
    private void requestZfbData() {
        String userId = SharedPreferencesHelper.getString("UserId", "");
        // Same endpoint as the bank fetch, with type "2" for Zfb accounts.
        ServiceClient.getInstance(this).getGoWithdrawal(this, userId,"2",new ServiceClient.MyCallBack<WithdrawalBean>() {
            @Override
            public void onSuccess(WithdrawalBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    cardList1 = response.cardList;
                    showZfbDialog(cardList1);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }

    //显示支付宝的dialog
    private void showZfbDialog(List<WithdrawalBean.CardList> cardList1) {
        // The close icon only dismisses the dialog. The add button starts AddZfbActivity with
        // plain startActivity, so no result comes back and the list is not refreshed
        // automatically.
        zfbDialog = DialogUtils.createZfbDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_delect:
                        zfbDialog.dismiss();
                        break;
                    case R.id.tv_add:
                        Intent intent = new Intent(ApplyDepositActivity.this, AddZfbActivity.class);
                        startActivity(intent);
                        zfbDialog.dismiss();
                        break;
                }
            }
        }, "请选择支付宝","添加支付宝账号");
        zfbRecyclerView = zfbDialog.findViewById(R.id.dialog_recyclerView);
        // With more than five accounts the list height is fixed at 450 (pixels, as LayoutParams
        // use them) so the dialog doesn't grow with the list; five or fewer keep the layout's own
        // height.
        if (cardList1.size()>5){
            zfbRecyclerView.getLayoutParams().height = 450;
        }
        zfbRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ZfbDialogAdapter adapter = new ZfbDialogAdapter(this, cardList1, this);
        zfbRecyclerView.setAdapter(adapter);
        zfbDialog.show();
    }

    //显示输入密码的dialog
    private void showPsdDialog() {
        psdDiglog = DialogUtils.createPsdDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_cancel:
                        psdDiglog.dismiss();
                        break;
                    case R.id.tv_forgetPwd:
                        ToastUtil.show("忘记支付密码");
                        break;
                }
            }
        });
        // The password view comes from the dialog's own layout, so it is only available after
        // createPsdDialog has built the dialog.
        final PasswordView pwdView = psdDiglog.findViewById(R.id.pwd_view);
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                logingDialog = DialogUtils.createLogingDialog(ApplyDepositActivity.this);
                logingDialog.show();
                // The amount is read again at this moment, so it uses whatever the field holds
                // when the last password digit is entered.
                requestApplyData(etMoney.getText().toString().trim(), pwdView.getStrPassword());
            }
        });
        psdDiglog.show();
    }

    /**
     * The amount text arrives as account and is sent together with the userCardId and cardNo saved
     * when an item was picked.
     */
    private void requestApplyData(String account, String password) {
        ServiceClient.getInstance(this).getUcenterWithDrawal(this, userCardId, password, cardNo, account, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // On success the result code 1 is set before finish so the caller can tell a
                // submitted request from a plain back press.
                if (response.code == 0) {
                    Intent intent = new Intent();
                    setResult(1,intent);
                    finish();
                    ToastUtil.show("提交申请成功!等待系统审核");
                    psdDiglog.dismiss();
                } else {
                    ToastUtil.show(response.msg);
                }
                // The loading dialog is dismissed on every server reply and on failure. The
                // password dialog is closed only on success, so after an error the user can enter
                // the password again.
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常");
                logingDialog.dismiss();
            }
        });
    }

    private void showBankDialog(List<WithdrawalBean.CardList> cardList) {
        bankDialog = DialogUtils.createBankDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_delect:
                        bankDialog.dismiss();
                        break;
                    case R.id.tv_add:
                        Intent intent = new Intent(ApplyDepositActivity.this, AddBankActivity.class);
                        // Request code 2 is the one onActivityResult checks, so a card added here
                        // is what triggers the follow-up call.
                        startActivityForResult(intent,2);
                        bankDialog.dismiss();
                        break;
                }
            }
        });
        //设置RecycleView数据
        bankRecyclerView = bankDialog.findViewById(R.id.dialog_recyclerView);
        // Same 450 height cap as the Zfb list, applied above five cards.
        if (cardList.size()>5){
            bankRecyclerView.getLayoutParams().height = 450;
        }
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BankDialogAdapter adapter = new BankDialogAdapter(this, cardList, this);
        bankRecyclerView.setAdapter(adapter);
        bankDialog.show();
    }

    @Override
    public void OnItemClickListen(int position) {
        // The bank label shows the card name with the number passed through
        // CacheUtils.getCardText2, while the Zfb label shows the number as stored.
        tvBank.setText(cardList.get(position).cardName + "(" + CacheUtils.getCardText2(cardList.get(position).cardNo) + ")");
        cardNo = cardList.get(position).cardNo;
        userCardId = cardList.get(position).id;
        // Only the account picked last is kept, so the other type's label is cleared.
        tvZfb.setText("");
        bankDialog.dismiss();
    }

    @Override
    public void OnItemZFBClickListen(int position) {
        tvZfb.setText(cardList1.get(position).cardName + "(" + cardList1.get(position).cardNo + ")");
        cardNo = cardList1.get(position).cardNo;
        userCardId = cardList1.get(position).id;
        tvBank.setText("");
        zfbDialog.dismiss();
    }


    /**
     * Shows the first entry of bean's list, but the empty check and the stored cardNo and
     * userCardId use the cardList field, so the field must already hold data.
     */
    public void setUI(WithdrawalBean bean) {
        if (cardList.size() > 0) {
            tvBank.setText(bean.cardList.get(0).cardName + "(" + CacheUtils.getCardText2(bean.cardList.get(0).cardNo) + ")");
            cardNo = cardList.get(0).cardNo;
            userCardId = cardList.get(0).id;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from AddBankActivity (request 2) with result 1 calls requestData; other
        // screens and results are ignored.
        if (requestCode == 2 && resultCode == 1) {
            requestData();
        }
    }
}
