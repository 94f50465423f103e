/*
 * Shows a real-name verification record passed in the launching intent as a LookBean under
 * "AppRealName". initView reads it and, when present, fills the title, status, ID number and name
 * through setUI; with no extra, no text is set, not even the title. tv_argn closes this screen and
 * opens AttestationActivity, and the back container just closes it.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.LookBean;

public class MyAttestationActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_my_cardID)
    TextView tvMyCardID;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_argn)
    TextView tvArgn;
    private LookBean lookBean;
    private String status;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_attestation;
    }

    @Override
    public void initView() {
        // The cast expects a LookBean; any other Serializable under this key would throw
        // ClassCastException.
        lookBean = (LookBean) getIntent().getSerializableExtra("AppRealName");
        if (lookBean != null) {
            setUI(lookBean);
        }
    }

    /**
     * 显示实名认证信息
     */
    private void setUI(LookBean lookBean) {
        // The title is set only here, so it appears only when the intent carried a LookBean.
        tvMiddle.setText("我的实名");

        // The status text is a constant and does not depend on the bean's contents.
        tvStatus.setText("审核成功");
        tvMyCardID.setText(lookBean.appRealName.idCard);
        tvMyName.setText(lookBean.appRealName.realName);
    }

    @Override
    public void requestData() {

    }


    @OnClick({R.id.tv_argn, R.id.ll_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_argn: {
                // finish only marks the activity as finishing, so the startActivity call after it
                // still launches AttestationActivity.
                finish();
                startActivity(new Intent(MyAttestationActivity.this, AttestationActivity.class));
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
}
