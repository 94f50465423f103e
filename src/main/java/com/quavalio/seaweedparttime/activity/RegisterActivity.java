/*
 * Handles sign-up by phone number with an SMS code and a password. Tapping the code button checks
 * the phone, fetches a token and stores it, then starts a 60-second countdown on the button and
 * requests the SMS code. Tapping register checks phone, code and password, shows a loading dialog
 * and sends the registration, closing the screen on success. The eye icon toggles the password
 * field's input type through isFlag. Server replies carry a code, and 0 means success.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.bean.ToKenBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CountDownTimerUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.utils.Validator;

import retrofit2.Call;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_register_phone)
    TextView tvRegisterPhone;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_gain_code)
    TextView tvGainCode;
    @BindView(R.id.tv_register_password)
    TextView tvRegisterPassword;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.tv_register_go)
    TextView tvRegisterGo;
    /**
     * Created for each register attempt in requestSelectData and dismissed by the register
     * callback.
     */
    private Dialog logingDialog;
    /**
     * Starts false and flips on each tap of the eye icon, choosing which input type setPlace
     * applies next.
     */
    private boolean isFlag;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        tvMiddle.setText("立即注册");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.tv_gain_code, R.id.iv_place, R.id.tv_register_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_gain_code:
                requestgetToken();
                break;
            case R.id.iv_place:
                setPlace();
                break;
            case R.id.tv_register_go:
                requestSelectData();
                break;
        }
    }


    private void requestgetToken() {
        // Emptiness is checked before format, so an empty field gets its own message.
        if (TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
            ToastUtil.show("手机号码不能为空");
        } else if (!Validator.isPhoneNumber(etRegisterPhone.getText().toString().trim())) {
            ToastUtil.show("手机号码格式联正确");
        } else {
            // The token request must succeed before the SMS code is asked for, since requestCode
            // runs only inside its success branch.
            ServiceClient.getInstance(this).getToken(this, "sendMan", new ServiceClient.MyCallBack<ToKenBean>() {
                @Override
                public void onSuccess(ToKenBean response) {
                    String bean = GsonUtil.toJson(response);
                    Log.i("http", "bean===" + bean);
                    if (response.code == 0) {
                        SharedPreferencesHelper.putString("Token", response.data.token);
                        // 60000 ms in total, in 1000 ms steps, gives 60 ticks on tvGainCode; the
                        // countdown starts before the code request is sent.
                        CountDownTimerUtils mCountDownTimeUtils = new CountDownTimerUtils(tvGainCode, 60000, 1000);
                        mCountDownTimeUtils.start();
                        requestCode();
                    } else if (500 == response.code) {
                        ToastUtil.show("亲，不要频繁发送短信,休息一会");
                    }

                }

                @Override
                public void onFailure(Call call, String msg) {
                    ToastUtil.show("网络异常");
                }
            });
        }

    }

    private void requestCode() {

        // Reads the phone field again at this moment, so any edit made while the token request was
        // in flight is the number used.
        requestCodeData(etRegisterPhone.getText().toString().trim());
    }

    private void requestCodeData(String etPhone) {
        // The fixed "4" is passed to getCode together with the phone number.
        ServiceClient.getInstance(this).getCode(this, etPhone, "4", new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {

                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                ToastUtil.show("网络异常");
            }
        });
    }

    private void requestSelectData() {
        // Checks run in the order phone, code, password; the first one that fails shows its toast,
        // and nothing is sent.
        if (!Validator.isPhoneNumber(etRegisterPhone.getText().toString().trim())) {
            ToastUtil.show("手机号码格式联正确");
        } else if ("".equals(etRegisterCode.getText().toString().trim())) {
            ToastUtil.show("验证码不能为空");
        } else if (!Validator.isPassword(etRegisterPassword.getText().toString().trim())) {
            ToastUtil.show("密码不少于6位数字或字符");
        } else {
            // A new dialog is made for each valid attempt, and the callback dismisses it on both
            // success and failure.
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            requestRegisterData(etRegisterPhone.getText().toString().trim(), etRegisterCode.getText().toString().trim(), etRegisterPassword.getText().toString().trim());
        }

    }

    private void requestRegisterData(String phone, String code, String password) {
        // getRegister takes the password before the code, the reverse of this method's parameters,
        // so keep that order when changing either one.
        ServiceClient.getInstance(this).getRegister(this, phone, password, code, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Success closes the screen; any other code shows the server's msg and leaves the
                // form open for another try.
                if (response.code == 0) {
                    finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                logingDialog.dismiss();
                ToastUtil.show("网络异常");
            }
        });
    }

    private void setPlace() {
        if (isFlag) {
            // Each branch sets the whole input type. The true branch omits TYPE_CLASS_TEXT, while
            // the false branch combines it with the password variation.
            etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Once the type has changed, this puts the cursor after the trimmed text.
        etRegisterPassword.setSelection(etRegisterPassword.getText().toString().trim().length());
        isFlag = !isFlag;
    }
}
