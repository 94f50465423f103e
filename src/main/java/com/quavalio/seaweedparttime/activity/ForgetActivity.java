package com.quavalio.seaweedparttime.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.utils.CountDownTimerUtils;

/**
 * Forgot-password screen; only the back button and the send-code countdown act so far.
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
                // Counts down 60000 ms in 1000 ms steps, i.e. 60 ticks on tvGainCode. Each tap
                // starts a new timer on the same view.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(tvGainCode, 60000, 1000);
                mCountDownTimerUtils.start();
                break;
            case R.id.tv_forget_ok:
                //确定
                break;
        }
    }
}
