/*
 * Collects an Alipay account's name, account, real name and phone number, then sends them through
 * the same getAddBank request as the bank form, with type "2". A tap on the bind button runs
 * bindZFB, which checks the fields in order and stops at the first failure with a toast. If every
 * check passes, it shows a loading dialog and calls requestBindBankData. The callback dismisses
 * the dialog on every outcome. A response code of 0 ends in resultData, which returns result code
 * 1 and finishes.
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

public class AddZfbActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.et_zfb_name)
    EditText etZfbName;
    @BindView(R.id.et_zfb_card)
    EditText etZfbCard;
    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;
    @BindView(R.id.et_zfb_phone)
    EditText etZfbPhone;
    @BindView(R.id.tv_zfb_binding)
    TextView tvZfbBinding;
    /**
     * A new dialog is created for each submission and dismissed in that request's callback.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_bank_zfb;
    }

    @Override
    public void initView() {
        tvMiddle.setText("支付宝绑定");
    }

    @Override
    public void requestData() {

    }






    private void bindZFB() {
        // Checks run in the order account name, account, real name, phone, and only the first
        // failing check is reported. Values are trimmed, so input of only spaces counts as empty.
        // The phone check lets through only what Validator.isPhoneNumber accepts.
        if (TextUtils.isEmpty(etZfbName.getText().toString().trim())) {
            ToastUtil.show("支付宝账号名称不能为空");
        } else if (TextUtils.isEmpty(etZfbCard.getText().toString().trim())) {
            ToastUtil.show("支付宝账号不能为空");
        } else if (TextUtils.isEmpty(etZfbAccount.getText().toString().trim())) {
            ToastUtil.show("支付宝真实姓名不能为空");
        } else if (!Validator.isPhoneNumber(etZfbPhone.getText().toString().trim())) {
            ToastUtil.show("支付宝所绑定的手机号码不能为空");
        } else {
            logingDialog = DialogUtils.createLogingDialog(AddZfbActivity.this);
            logingDialog.show();
            requestBindBankData(etZfbName.getText().toString().trim(), etZfbCard.getText().toString().trim(),
                    etZfbAccount.getText().toString().trim(), etZfbPhone.getText().toString().trim());
        }

    }

    /**
     * The values arrive as account name, account, real name and phone, but getAddBank receives
     * real name, account, account name and phone. So the real name fills the slot where the bank
     * form puts the card holder's name.
     */
    private void requestBindBankData(String bankName, String bankCard, String bankTo, String bankPhone) {
        // A missing "UserId" falls back to the empty string, and the request is still sent.
        String userId = SharedPreferencesHelper.getString("UserId", "");
        // 类型 "2"：支付宝
        ServiceClient.getInstance(this).getAddBank(this, userId, bankTo, bankCard, bankName, bankPhone,
                "2", new ServiceClient.MyCallBack<SueessBean>() {
                    @Override
                    public void onSuccess(SueessBean bean) {
                        String json = GsonUtil.toJson(bean);
                        Log.i("http", "bean===" + json);
                        // Code 0 means success. Any other code shows the server's msg and keeps
                        // the form open. Both branches then dismiss the dialog.
                        if (bean.code == 0) {
                            resultData();
                        } else {
                            ToastUtil.show(bean.msg);
                        }
                        logingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, String errorString) {
                        // A failed request keeps the entered values, so the user can try again.
                        Log.e("http==", errorString);
                        logingDialog.dismiss();
                        ToastUtil.show("网络异常！稍后重试");
                    }
                });


    }


    @OnClick({R.id.ll_left_back, R.id.tv_zfb_binding})
    public void onViewClicked(View view) {
        // ButterKnife routes both the back view and the bind button here, and the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.tv_zfb_binding:
                bindZFB();
                break;
            case R.id.ll_left_back:
                finish();
                break;

        }
    }
    /**
     * Result code 1 with an empty Intent marks a completed binding. Leaving through back finishes
     * without setting a result.
     */
    private void resultData() {
        ToastUtil.show("绑定成功");
        Intent intent = new Intent();
        setResult(1, intent);
        finish();
    }
}
