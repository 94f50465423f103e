/*
 * Handles login by phone number with either a password or an SMS code. Tapping tv_one or tv_two
 * sets type to 0 or 1 and swaps which input row is visible. tv_login passes that type to
 * requestStateData, which validates the phone and the matching field, then calls requestLoginData
 * or requestLoginSmsData. Both show a progress dialog and call ServiceClient. On a zero result
 * code they store the token, set "is_app_first_open" to false, open MainActivity and finish.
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

import com.quavalio.seaweedparttime.MainActivity;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.LoginBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.CountDownTimerUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.utils.Validator;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_password)
    LinearLayout llPassWord;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login_gain_code)
    TextView tvLoginGainCode;
    @BindView(R.id.rl_login_code)
    LinearLayout rlLoginCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;

    /**
     * 0 selects password login and 1 selects SMS-code login. It starts at 0, so requestStateData
     * checks the password field until tv_two is tapped.
     */
    private int type = 0;
    /**
     * Holds the dialog of the latest login request. Each request replaces it, and the callbacks
     * dismiss whatever dialog it holds when they run.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }

    /**
     * One handler serves all seven ids; every case ends in break, so exactly one branch runs per
     * click.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_login_gain_code, R.id.tv_login, R.id.tv_register, R.id.tv_forget, R.id.ll_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one: {
                type = 0;
                rlLoginCode.setVisibility(View.GONE);
                llPassWord.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tv_two: {
                type = 1;
                rlLoginCode.setVisibility(View.VISIBLE);
                llPassWord.setVisibility(View.GONE);
            }
            break;
            case R.id.tv_login_gain_code: {
                // Creates a new 60-second countdown with 1-second ticks on every tap, once the
                // phone number is valid.
                if (!Validator.isPhoneNumber(edPhone.getText().toString().trim())) {
                    ToastUtil.show("请填写正确的手机号码");
                    // break leaves the switch here, so an invalid number starts no timer and sends
                    // no request.
                    break;
                }
                // 60000 ms in 1000 ms ticks gives a 60-step countdown on the button. It starts
                // before the request is sent, so it runs whether or not the request succeeds.
                CountDownTimerUtils mCountDownTimeUtils = new CountDownTimerUtils(tvLoginGainCode, 60000L, 1000L);
                mCountDownTimeUtils.start();
                requestCodeData(edPhone.getText().toString().trim());
            }
            break;
            case R.id.tv_login: {
                // type picks which field is checked. For example, type 1 with a valid phone and an
                // empty code field shows "验证码不能为空" and sends nothing.
                requestStateData(type);
            }
            break;
            case R.id.tv_register: {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
            break;
            case R.id.tv_forget: {
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
            }
            break;
            case R.id.ll_left_back: {
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 校验类型  验证码登录或者密码登录
     */
    private void requestStateData(int type) {
        // Each branch first checks the trimmed phone for emptiness, then for format, so an empty
        // field gets its own message. Every failed check shows a toast and returns before any
        // request.
        if (type == 1) {
            if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                ToastUtil.show("手机号码不能为空");
                return;
            } else {
                if (!Validator.isPhoneNumber(edPhone.getText().toString().trim())) {
                    ToastUtil.show("请填写正确的手机号码");
                    return;
                }
            }
            if (TextUtils.isEmpty(etLoginCode.getText().toString().trim())) {
                ToastUtil.show("验证码不能为空");
                return;
            }
            requestLoginSmsData(edPhone.getText().toString().trim(), etLoginCode.getText().toString().trim());
        } else {
            if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                ToastUtil.show("手机号码不能为空");
                return;
            } else {
                if (!Validator.isPhoneNumber(edPhone.getText().toString().trim())) {
                    ToastUtil.show("请填写正确的手机号码");
                    return;
                }
            }
            if (TextUtils.isEmpty(edPassword.getText().toString().trim())) {
                ToastUtil.show("密码不能为空");
                return;
            }
            requestLoginData(edPhone.getText().toString().trim(), edPassword.getText().toString().trim());
        }

    }

    /**
     * 请求数据、验证码
     */
    private void requestCodeData(String etPhone) {
        // "2" is passed as a fixed argument beside the phone number. A nonzero code in the
        // response shows the server's message, a zero code shows nothing, and a network failure
        // shows a generic toast.
        ServiceClient.getInstance(this).getCode(this, etPhone, "2", new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String beanStr = GsonUtil.toJson(response);
                Log.i("http", "bean===" + beanStr);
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

    /**
     * 请求数据、验证码登录 login
     */
    private void requestLoginSmsData(String phone, String code) {
        // The dialog is shown before the call, and both callbacks dismiss it.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        // Besides the phone and code, the call passes the fixed arguments "code", "合肥" and "123";
        // the password path passes "pass" in the same position.
        ServiceClient.getInstance(this).getSmsLogin(this, phone, code, "code", "合肥", "123", new ServiceClient.MyCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                // the response carries the session token, so only the result code is logged
                Log.i("http", "code===" + response.code);
                if (response.code == 0) {
                    CacheUtils.putBoolean(LoginActivity.this, "is_app_first_open", false);
                    // SMS login stores only the token. UserId, Mobile and Avatar keep any earlier
                    // values, which InvitePeopleActivity later reads.
                    SharedPreferencesHelper.putString("Token", response.data.token);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                // This also runs after startActivity and finish on success, so the dialog is
                // closed in both outcomes.
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                // A failed call only closes the dialog; unlike requestCodeData, no message is
                // shown.
                logingDialog.dismiss();
            }
        });
    }


    /**
     * 请求数据 pass
     */
    private void requestLoginData(String phone, String password) {
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        ServiceClient.getInstance(this).getLogin(this, phone, password, "pass", "合肥", new ServiceClient.MyCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                // the response carries the session token, so only the result code is logged
                Log.i("http", "code===" + response.code);
                if (response.code == 0) {
                    CacheUtils.putBoolean(LoginActivity.this, "is_app_first_open", false);
                    SharedPreferencesHelper.putString("Token", response.data.token);
                    // These three values are read back under the same keys elsewhere; for example,
                    // InvitePeopleActivity shows Mobile and Avatar.
                    SharedPreferencesHelper.putString("UserId", response.data.user.id);
                    SharedPreferencesHelper.putString("Mobile", response.data.user.mobile);
                    SharedPreferencesHelper.putString("Avatar", response.data.user.avatar);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                // On failure the dialog is closed and the user stays on this screen with the
                // fields unchanged.
                logingDialog.dismiss();
            }
        });
    }


}
