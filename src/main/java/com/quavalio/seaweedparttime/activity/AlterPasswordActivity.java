/*
 * Collects the old and the new trade password and submits them through ServiceClient.getUpdatePwd.
 * Local checks run first, and only when both pass is a loading dialog shown and the request sent.
 * The dialog is dismissed in both callbacks; an answer with code 0 closes the screen, while any
 * other code shows the server's msg and leaves the screen open for another try.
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
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

/**
 * Change-trade-password screen: sends the old and the new six-digit trade password and closes on
 * success.
 */
public class AlterPasswordActivity extends BaseActivity {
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
        return R.layout.activity_alter_password;
    }

    @Override
    public void initView() {
        tvMiddle.setText("修改交易密码");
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
                // Both texts are trimmed before they are checked or sent.
                requestCommintData(etOldPassword.getText().toString().trim(), etNewPassword.getText().toString().trim());
                break;
        }
    }

    private void requestCommintData(String oldPsd, String newPsd) {
        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtil.show("原交易密码不能为空");
        } else if (!newPsd.matches("\\d{6}")) {
            ToastUtil.show("新交易密码须为6位数字");
        } else {
            // A new dialog is made for each submit and kept in the field so that both callbacks
            // below can dismiss it.
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            // getUpdatePwd takes the new password before the old one.
            ServiceClient.getInstance(this).getUpdatePwd(this, newPsd, oldPsd, new ServiceClient.MyCallBack<SueessBean>() {
                public void onSuccess(SueessBean response) {
                    Log.i("http", "bean===" + GsonUtil.toJson(response));
                    if (response.code == 0) {
                        ToastUtil.show("交易密码修改成功");
                        finish();
                    } else {
                        ToastUtil.show(response.msg);
                    }
                    logingDialog.dismiss();
                }

                @Override
                public void onFailure(Call call, String msg) {
                    Log.e("http==", msg);
                    // A network failure keeps both entries, so the user can submit again
                    // unchanged.
                    logingDialog.dismiss();
                    ToastUtil.show("网络异常!稍后重试");
                }
            });
        }
    }
}
