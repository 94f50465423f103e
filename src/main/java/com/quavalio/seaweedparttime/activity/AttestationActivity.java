/*
 * Submits a real-name check made of a name and an ID number for the stored user. The submit click
 * shows a loading dialog first, then validates both fields locally. Only if both pass does it call
 * the server, and every path, whether local rejection, server reply or network failure, dismisses
 * that dialog.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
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

public class AttestationActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_commint)
    TextView tvCommint;
    private String userId;
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_attestation;
    }

    @Override
    public void initView() {
        tvMiddle.setText("实名认证");
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.ll_left_back, R.id.tv_commint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_commint:
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                requestCommintData();
                break;
        }
    }

    /**
     * The name must pass Validator.isChinese and the ID must pass Validator.isIDCard, checked in
     * that order, so a bad name is reported even if the ID is also bad. Each rejection dismisses
     * the loading dialog itself because no request will do it.
     */
    private void requestCommintData() {
        if (!Validator.isChinese(etName.getText().toString().trim())) {
            ToastUtil.show("姓名含有非法字符，请认真填写");
            logingDialog.dismiss();
        } else if (!Validator.isIDCard(etId.getText().toString().trim())) {
            ToastUtil.show("身份证号码格式错误，请认真填写");
            logingDialog.dismiss();
        } else {
            requestAttestationData(etName.getText().toString().trim(), etId.getText().toString().trim());
        }
    }

    private void requestAttestationData(String name, String idCard) {
        // The user id is read from shared preferences at send time, not cached from initView.
        userId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(this).getAttestaion(this, name, idCard, userId, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String  bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Success needs both code 0 and status 0. With code 0 and status non-zero the
                // server's info text is shown. With any other code no message appears and only the
                // loading dialog closes.
                if (response.code == 0) {
                    if (response.status==0){
                        finish();
                        ToastUtil.show("认证成功");
                    }else {
                        ToastUtil.show(response.info);
                    }
                }
                // Runs after the branches above, so the dialog is dismissed for every server
                // reply, including after finish has been called.
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常！请稍后重试");
                logingDialog.dismiss();
            }
        });
    }
}
