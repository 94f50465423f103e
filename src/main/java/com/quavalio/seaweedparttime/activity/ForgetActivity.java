/*
 * Resets the login password in two steps. The code button starts a 60-second countdown on
 * tvGainCode and requests an SMS code for the typed mobile number. The confirm button checks the
 * form in a fixed order (code, new password, confirmation, match) and stops with a toast at the
 * first problem. Only a form that passes shows the loading dialog and calls getsetPwd with the
 * mobile number, the new password and the code, and both callbacks of that call dismiss the
 * dialog.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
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
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

/**
 * Forgot-password screen: sends an SMS code (type 3) to the typed mobile, then submits code and new
 * login password.
 */
public class ForgetActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_forget_phone)
    TextView tvForgetPhone;
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.tv_gain_code)
    TextView tvGainCode;
    @BindView(R.id.tv_forget_new_pswod)
    TextView tvForgetNewPswod;
    @BindView(R.id.et_forget_new_password)
    EditText etForgetNewPassword;
    @BindView(R.id.tv_forget_ok_pswod)
    TextView tvForgetOkPswod;
    @BindView(R.id.et_forget_ok_password)
    EditText etForgetOkPassword;
    @BindView(R.id.tv_forget_ok)
    TextView tvForgetOk;
    /**
     * Assigned only when a submit passes validation; both callbacks in requestCommintData dismiss
     * it.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        tvMiddle.setText("忘记密码");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.tv_gain_code, R.id.tv_forget_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_gain_code:
                // 60000 ms in total with 1000 ms ticks, that is 60 ticks; the countdown starts
                // before the request is sent, whatever the phone field holds.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGainCode, 60000, 1000);
                mCountDownTimerUtils.start();
                requestGainCodeData();
                break;
            case R.id.tv_forget_ok:
                //确定
                requestCommintPsdData();
                break;
        }
    }

    private void requestCommintPsdData() {
        // All three inputs are trimmed, so a field holding only spaces counts as empty.
        final String code = etForgetCode.getText().toString().trim();
        final String psd = etForgetNewPassword.getText().toString().trim();
        final String okPsd = etForgetOkPassword.getText().toString().trim();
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
            // okPsd equals psd at this point, so passing either value gives the same request.
            requestCommintData(okPsd, code);
        }
    }

    private void requestCommintData(String okPsd, String code) {
        // The phone number is read from the field at call time and is not checked here.
        ServiceClient.getInstance(this).getsetPwd(this, etForgetPhone.getText().toString().trim(), okPsd, code, new ServiceClient.MyCallBack<SueessBean>() {
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // On code 0 the screen finishes, but the server message is still toasted and the
                // dialog dismissed on the same path.
                if (response.code == 0) {
                    finish();
                }
                ToastUtil.show(response.msg);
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
        // "3" is the code type for a forgotten login password.
        ServiceClient.getInstance(this).getCode(this, etForgetPhone.getText().toString().trim(), "3", new ServiceClient.MyCallBack<SueessBean>() {
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Code 0 stays silent; only a nonzero code shows the server message, and the
                // countdown keeps running in either case.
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
