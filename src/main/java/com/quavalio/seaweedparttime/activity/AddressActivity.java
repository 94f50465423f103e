/*
 * Edits one delivery address in four text fields. initView copies the incoming bean, or a fresh
 * empty one, into the fields; save then checks name, phone and details, showing only the first
 * failing rule as a toast. Only when all three pass are the trimmed texts written back into that
 * same bean, which is returned to the caller.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.NameAddressPhoneBean;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.utils.Validator;

/**
 * Delivery address form. It is filled from the "NamePhoneAddressBean" extra and, on save, returns
 * the edited bean under the same key with result code 1.
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.et_address_city)
    EditText etAddressCity;
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;
    private NameAddressPhoneBean bean;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        tvMiddle.setText("收货地址");
        // The extra may be absent; a new bean with null fields keeps the getters below from
        // running on null.
        bean = (NameAddressPhoneBean) getIntent().getSerializableExtra("NamePhoneAddressBean");
        if (bean == null) {
            bean = new NameAddressPhoneBean();
        }
        etAddressName.setText(bean.getName());
        etAddressPhone.setText(bean.getPhone());
        etAddressCity.setText(bean.getCity());
        etAddressDetails.setText(bean.getAddressDetails());
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.tv_address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.tv_address_save:
                save();
                break;
        }
    }

    private void save() {
        String name = etAddressName.getText().toString().trim();
        String phone = etAddressPhone.getText().toString().trim();
        String details = etAddressDetails.getText().toString().trim();
        // Checks stop at the first failure: with an empty name and a bad phone, only the name
        // toast appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("收货人不能为空");
        } else if (!Validator.isPhoneNumber(phone)) {
            ToastUtil.show("手机号格式不正确");
        } else if (TextUtils.isEmpty(details)) {
            ToastUtil.show("详细地址不能为空");
        } else {
            bean.setName(name);
            bean.setPhone(phone);
            // City is never validated, so it may come back empty.
            bean.setCity(etAddressCity.getText().toString().trim());
            bean.setAddressDetails(details);
            Intent intent = new Intent();
            intent.putExtra("NamePhoneAddressBean", bean);
            // Result code 1, not RESULT_OK (-1), so the caller must test for 1; leaving by the
            // back button sets no result and the caller gets RESULT_CANCELED.
            setResult(1, intent);
            finish();
        }
    }
}
