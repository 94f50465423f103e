/*
 * Collects a bank card's holder name, card number, opening bank and phone number, then sends them
 * to the server as a binding of type "1". A tap on the bind button runs bindBank, which checks the
 * fields in order and stops at the first failure with a toast. If every check passes, it shows a
 * loading dialog and calls requestBindBankData. That request's callback dismisses the dialog on
 * every outcome. A response code of 0 ends in resultData, which returns result code 1 and closes
 * the screen.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.utils.Validator;

import retrofit2.Call;

public class AddBankActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.tv_bank_binding)
    TextView tvBankBinding;
    private boolean isFlag = true;
    /**
     * A new dialog is created for each submission and dismissed in that request's callback.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initView() {
        tvMiddle.setText("银行卡绑定");
    }

    @Override
    public void requestData() {

    }


    @OnClick({R.id.ll_left_back, R.id.tv_bank_binding, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_bank_binding:
                bindBank();
                break;

        }
    }

    private void bindBank() {
        // Checks run in the order holder name, card number, opening bank, phone, and only the
        // first failing check shows its message. Values are trimmed first, so a field holding only
        // spaces counts as empty. The phone check lets through only what Validator.isPhoneNumber
        // accepts.
        if (TextUtils.isEmpty(etBankName.getText().toString().trim())) {
            ToastUtil.show("持卡人姓名不能为空");
        } else if (TextUtils.isEmpty(etBankCard.getText().toString().trim())) {
            ToastUtil.show("卡号不能为空");
        } else if (TextUtils.isEmpty(etBankAccount.getText().toString().trim())) {
            ToastUtil.show("开户行不能为空");
        } else if (!Validator.isPhoneNumber(etBankPhone.getText().toString().trim())) {
            ToastUtil.show("手机号码不能为空");
        } else {
            logingDialog = DialogUtils.createLogingDialog(AddBankActivity.this);
            logingDialog.show();
            requestBindBankData(etBankName.getText().toString().trim(), etBankCard.getText().toString().trim(),
                    etBankAccount.getText().toString().trim(), etBankPhone.getText().toString().trim());
        }

    }

    private void requestBindBankData(String bankName, String bankCard, String bankTo, String bankPhone) {
        // The user id comes from shared preferences under "UserId". When it is absent the empty
        // string is used and the request is still sent.
        String userId = SharedPreferencesHelper.getString("UserId", "");
        // 类型 "1"：银行卡
        ServiceClient.getInstance(this).getAddBank(this, userId, bankName, bankCard, bankTo, bankPhone, "1"
                , new ServiceClient.MyCallBack<SueessBean>() {

                    @Override
                    public void onSuccess(SueessBean bean) {
                        String json = GsonUtil.toJson(bean);
                        Log.i("http", "bean===" + json);
                        // Code 0 means the binding succeeded. Any other code shows the server's
                        // msg and keeps the form open for another try. The dialog is dismissed
                        // after either branch.
                        if (bean.code == 0) {
                            resultData();
                        } else {
                            ToastUtil.show(bean.msg);
                        }
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, String errorString) {
                        // On a network failure the form keeps its input, so the user can submit
                        // again.
                        Log.e("http==", errorString);
                        logingDialog.dismiss();
                        ToastUtil.show("网络异常！稍后重试");
                    }
                });


    }

    /**
     * Result code 1 with an empty Intent lets the starting activity tell a completed binding apart
     * from leaving through back, which sets no result.
     */
    private void resultData() {
        ToastUtil.show("绑定成功");
        Intent intent = new Intent();
        setResult(1, intent);
        finish();
    }
}
