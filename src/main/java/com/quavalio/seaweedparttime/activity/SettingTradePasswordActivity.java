/*
 * Runs the set-trade-password form for the phone number stored as "Mobile". The get-code button
 * calls ServiceClient.getCode with that number and "5", and starts a countdown on the button.
 * Submit checks that the code, password and confirmation are non-empty and equal, then shows a
 * loading dialog and calls getsetPwd. On code 0 it returns result 1 to its caller and finishes.
 * Server messages are shown as toasts, and the loading dialog is dismissed in both callbacks.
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
import com.quavalio.seaweedparttime.utils.CountDownTimerUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

public class SettingTradePasswordActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_trade_phone)
    TextView tvTradePhone;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.et_trade_code)
    EditText etTradeCode;
    @BindView(R.id.tv_trade_gain_code)
    TextView tvTradeGainCode;
    @BindView(R.id.et_trade_passwore)
    EditText etTradePasswore;
    @BindView(R.id.et_trade_ok_passwore)
    EditText etTradeOkPasswore;
    @BindView(R.id.tv_trade_commint)
    TextView tvTradeCommint;
    private String mobile;
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_setting_trade_password;
    }

    @Override
    public void initView() {
        tvMiddle.setText("设置交易密码");
        // Read once here and reused by both requests; an empty string when nothing was stored.
        mobile = SharedPreferencesHelper.getString("Mobile", "");
        tvTradePhone.setText(mobile);
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.tv_trade_gain_code, R.id.tv_trade_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_trade_gain_code:
                requestGainCodeData();
                // The countdown starts right after the request is sent, without waiting for a
                // reply: 60000 ms in total with 1000 ms steps, which is 60 ticks.
                CountDownTimerUtils mCountDownTimeUtils = new CountDownTimerUtils(tvTradeGainCode, 60000, 1000);
                mCountDownTimeUtils.start();
                break;
            case R.id.tv_trade_commint:
                requestCommintPsdData();
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is shown; for example, "123456" and "123465"
     * pass the empty checks and stop at the mismatch toast.
     */
    private void requestCommintPsdData() {
        final String code = etTradeCode.getText().toString().trim();
        final String psd = etTradePasswore.getText().toString().trim();
        final String okPsd = etTradeOkPasswore.getText().toString().trim();
        SharedPreferencesHelper.getString("Mobile", "");
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("验证码不能为空");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtil.show("新密码不能为空");
        } else if (TextUtils.isEmpty(okPsd)) {
            ToastUtil.show("确认新密码不能为空");
        } else if (!psd.equals(okPsd)) {
            ToastUtil.show("两次输入的密码不一致");
        } else {
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            // okPsd equals psd at this point, so either value could be sent.
            requestCommintData(okPsd, code);
        }
    }

    private void requestCommintData(String okPsd, String code) {
        ServiceClient.getInstance(this).getsetPwd(this, mobile, okPsd, code, new ServiceClient.MyCallBack<SueessBean>() {
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    Intent intent = new Intent();
                    // Result code 1 with an empty intent tells a caller that started this screen
                    // for a result that the password was set.
                    SettingTradePasswordActivity.this.setResult(1, intent);
                    finish();
                    ToastUtil.show(response.msg);
                } else {
                    ToastUtil.show(response.msg);
                }
                // Dismissed after finish as well, so the dialog never outlives either branch.
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                ToastUtil.show("网络异常");
                logingDialog.dismiss();
            }
        });
    }

    private void requestGainCodeData() {
        ServiceClient.getInstance(this).getCode(this, mobile, "5", new ServiceClient.MyCallBack<SueessBean>() {
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A successful code request shows nothing; only a non-zero code shows the server
                // message.
                if (response.code != 0) {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                ToastUtil.show("网络异常");
            }
        });
    }
}
