/*
 * Shows one shop item and runs its exchange: the item id and an exchange flag arrive as intent
 * extras, the flag sets up the exchange button, and the details are fetched by id. The address row
 * opens AddressActivity for a result, and the returned name, phone and address are kept in
 * namePhoneAddressBean and shown on screen. The exchange button opens a confirm dialog only when
 * the flag is "1" and a name has been entered. Confirming sends the stored name and phone, the
 * shown address text and the flag to the server, and a code 0 reply opens the success dialog.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.NameAddressPhoneBean;
import com.quavalio.seaweedparttime.bean.ShopCartDetailBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

public class ShopCartDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    /**
     * Compared only with "1": that value enables the exchange, and any other value, null included,
     * treats the item as not exchangeable.
     */
    private String type;  //商品是否可以兑换类型
    @BindView(R.id.tv_shopdetails_number)
    TextView tvShopDetailsNumber;
    private String id;  //商品详细信息ID
    private Dialog changeDialog;    //确认兑换弹框
    private Dialog changeSuccessDialog;  //兑换成功弹框
    /**
     * Null until the address row is first tapped or an address comes back; read by the exchange
     * check and the confirm request.
     */
    private NameAddressPhoneBean namePhoneAddressBean;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_shopcartdetails;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        tvMiddle.setText("商品详情");
        //商品类型
        type = getIntent().getStringExtra("type");
        // Only "1" gets the active background; every other value shows the gray style and its own
        // text.
        if ("1".equals(type)) {
            tvChange.setBackgroundResource(R.drawable.bg_longing);
            tvChange.setText("马上兑换");
        } else {
            tvChange.setBackgroundResource(R.drawable.bg_gray_login);
            tvChange.setText("草豆不足");
        }
    }

    @Override
    public void requestData() {
        ServiceClient.getInstance(this).getShopDetails(this, id, new ServiceClient.MyCallBack<ShopCartDetailBean>() {
            @Override
            public void onSuccess(ShopCartDetailBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A non-zero code is shown as a toast; a failed request is only logged, so the
                // screen shows no error state.
                if(response.code!=0){
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }

    @OnClick({R.id.ll_left_back, R.id.ll_change, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                //收货地址
                startAddress();
                break;
            case R.id.ll_change:
                if ("1".equals(type)) {
                    // A missing bean or an empty name both count as no address, so the confirm
                    // dialog can only open after an address has come back with a name.
                    if (namePhoneAddressBean == null || TextUtils.isEmpty(namePhoneAddressBean.getName())) {
                        ToastUtil.show("亲！请填写地址");
                    } else {
                        showChangeDialog();
                    }
                } else {
                    ToastUtil.show("草豆不足");
                }

                break;
            case R.id.ll_left_back:
                finish();
                break;
        }
    }

    /**
     * Passes the current address bean, created empty on first use, to AddressActivity under the
     * NamePhoneAddressBean key with request code 1, which onActivityResult checks.
     */
    private void startAddress() {
        if (namePhoneAddressBean == null) {
            namePhoneAddressBean = new NameAddressPhoneBean();
        }
        if (!TextUtils.isEmpty(namePhoneAddressBean.getName()))
            namePhoneAddressBean.setName(namePhoneAddressBean.getName());
        if (!TextUtils.isEmpty(namePhoneAddressBean.getPhone()))
            namePhoneAddressBean.setPhone(namePhoneAddressBean.getPhone());
        if (TextUtils.isEmpty(namePhoneAddressBean.getCity()))
            namePhoneAddressBean.setCity(namePhoneAddressBean.getCity());
        if (!TextUtils.isEmpty(namePhoneAddressBean.getAddressDetails()))
            namePhoneAddressBean.setAddressDetails(namePhoneAddressBean.getAddressDetails());
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("NamePhoneAddressBean", namePhoneAddressBean);
        startActivityForResult(intent, 1);
    }

    private void showChangeDialog() {
        changeDialog = DialogUtils.createChange(ShopCartDetailsActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        changeDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        // Dismisses the confirm dialog and sends the address; the success dialog
                        // opens once the server accepts it, so the two never show at once.
                        changeDialog.dismiss();
                        // The address sent is the text shown in userAddress, which
                        // onActivityResult builds by joining city and details, not a field of the
                        // bean.
                        ServiceClient.getInstance(ShopCartDetailsActivity.this).getAddress(ShopCartDetailsActivity.this, namePhoneAddressBean.getName(),
                                namePhoneAddressBean.getPhone(), userAddress.getText().toString(), type, new ServiceClient.MyCallBack<SueessBean>() {
                                    @Override
                                    public void onSuccess(SueessBean response) {
                                        if (response.code == 0) {
                                            showSuccessDialog();
                                        } else {
                                            ToastUtil.show(response.msg);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call call, String msg) {
                                        Log.e("http==", msg);
                                    }
                                });
                        break;
                }
            }
        }, "520草豆");
        changeDialog.show();
    }

    private void showSuccessDialog() {
        changeSuccessDialog = DialogUtils.createChangeSuccess(ShopCartDetailsActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSuccessDialog.dismiss();
            }
        });
        changeSuccessDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is accepted only for request 1 with result code 1; any other code, a cancel
        // included, leaves the stored address unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // The returned bean replaces the stored one, so later taps on the address row pass on
            // the values just returned.
            namePhoneAddressBean = (NameAddressPhoneBean) data.getSerializableExtra("NamePhoneAddressBean");
            userName.setText(namePhoneAddressBean.getName());
            userPhone.setText(namePhoneAddressBean.getPhone());
            // City and details are joined without a separator: with city "A" and details "B" the
            // row shows "AB", and with no city it shows only "B".
            if (namePhoneAddressBean.getCity() != null)
                userAddress.setText(namePhoneAddressBean.getCity() + namePhoneAddressBean.getAddressDetails());
            else
                userAddress.setText(namePhoneAddressBean.getAddressDetails());
        }
    }
}
