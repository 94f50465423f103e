/*
 * Lets the user edit a display name and save it to the server. initView prefills the field from
 * the "NAME" extra. Tapping the right title button validates the trimmed text, shows a loading
 * dialog and calls getInfo with the stored user id. On a zero response code the new name goes back
 * to the caller with result code 1 and the screen closes; otherwise a toast shows the server
 * message or a network error.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;

import retrofit2.Call;

public class NameActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_delect)
    ImageView ivDelect;
    /**
     * Created anew on each submit and dismissed in both callbacks.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_name;
    }

    @Override
    public void initView() {
        tvMiddle.setText("设置名字");
        tvRight.setVisibility(View.VISIBLE);
        //获取传过来的值
        String name = getIntent().getStringExtra("NAME");
        etName.setText(name);
        tvRight.setText("完成");
        // Puts the cursor after the prefilled text; a missing extra leaves the field empty.
        etName.setSelection(etName.length());
    }

    @Override
    public void requestData() {

    }


    @OnClick({R.id.ll_left_back, R.id.tvRight, R.id.iv_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back://返回
                finish();
                break;
            case R.id.iv_delect://删除按钮
                // Clearing only empties the field; nothing is sent until the submit button is
                // tapped.
                etName.setText("");
                break;
            case R.id.tvRight://提交按钮
                showLoginDialg();
                break;
        }
    }

    /**
     * 提交按钮和校验
     */
    private void showLoginDialg() {
        // Whitespace-only input such as "  " trims to empty, so it is rejected with a toast and no
        // request is made.
        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            //访问接口修改名字
            requestNameData(etName.getText().toString().trim());

        } else {
            ToastUtil.show("名字不能为空");
        }

    }

    /**
     * 修改接口
     */
    private void requestNameData(String NAME) {
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored.
        String userId = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(this).getInfo(this, userId, "", NAME, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    //把新名字返回给上一页
                    Intent intent = new Intent();
                    // The returned name is read again from the field and trimmed, rather than
                    // taken from the NAME parameter.
                    intent.putExtra("NAME", etName.getText().toString().trim());
                    setResult(1, intent);
                    finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                // The dialog is dismissed whichever code came back, after any result has been set.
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
