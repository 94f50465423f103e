/*
 * Runs the change-login-password form: the submit click passes both trimmed fields through local
 * checks, and only if all pass does it show a loading dialog and call ServiceClient.getPsd with
 * the stored "UserId". A reply code of 0 sets "is_app_first_open" to true, opens LoginActivity,
 * calls remove_Activity and asks the user to log in again. Any other code shows the server
 * message, and a failure shows a network error. The loading dialog is dismissed in every callback
 * path.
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
import com.quavalio.seaweedparttime.SeaweedApplication;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.utils.Validator;

import retrofit2.Call;

public class SettingPsdActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.et_oldPassword)
    EditText etOldPassword;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.tv_trade_commint)
    TextView tvTradeCommint;
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_setting_psd;
    }

    @Override
    public void initView() {
        SeaweedApplication.getInstance().add_Activity(this);
        tvMiddle.setText("修改密码");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.tv_trade_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_trade_commint:
                // Both values are trimmed, so input made only of spaces counts as empty.
                requestCommintData(etOldPassword.getText().toString().trim(), etNewPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Checks run in order and only the first failure is shown; for example, old "abc" with new ""
     * gives the new-password-empty toast and sends no request.
     */
    private void requestCommintData(final String oldPsd, final String newPsd) {
        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtil.show("密码不能为空");
        } else if (TextUtils.isEmpty(newPsd)) {
            ToastUtil.show("新密码不能为空");
        } else if (!Validator.isPassword(newPsd)) {
            ToastUtil.show("新密码格式不正确");
        } else {
            // The dialog is created before the request because both callbacks dismiss it.
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            requestPsdData(oldPsd, newPsd);
        }
    }

    private void requestPsdData(String oldPsd, String newPsd) {
        // An empty string is sent as the id when no "UserId" was stored.
        String id = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(this).getPsd(this, id, oldPsd, newPsd, new ServiceClient.MyCallBack<SueessBean>() {
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Only code 0 is treated as success; every other code shows response.msg.
                if (response.code == 0) {
                    CacheUtils.putBoolean(SettingPsdActivity.this, "is_app_first_open", true);
                    startActivity(new Intent(SettingPsdActivity.this, LoginActivity.class));
                    SeaweedApplication.getInstance().remove_Activity();
                    ToastUtil.show("密码修改成功!请从新登录");
                } else {
                    ToastUtil.show(response.msg);
                }
                // Dismissed after both branches, including after the login screen has been
                // started.
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                logingDialog.dismiss();
                ToastUtil.show("网络异常!稍后重试");
            }
        });
    }
}
