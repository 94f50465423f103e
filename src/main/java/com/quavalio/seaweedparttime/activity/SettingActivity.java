/*
 * Runs the settings screen: it shows the stored phone number formatted by CacheUtils.getPhoneText
 * and the current cache size, and routes clicks to the change-password screen, RlActivity, cache
 * clearing or logout. Cache clearing is a two-step flow: a confirm dialog clears the cache and
 * shows a loading dialog, then the handler message posted 500 ms later re-reads the size and
 * closes that dialog. Logout sets the "is_app_first_open" flag to true, calls remove_Activity on
 * the application and starts LoginActivity.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.SeaweedApplication;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.DataCleanManager;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;
    @BindView(R.id.rl_alter_password)
    RelativeLayout rlAlterPassword;
    @BindView(R.id.tv_catch)
    TextView tvCache;
    @BindView(R.id.rl_catch)
    RelativeLayout rlCatch;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    /**
     * Last size string from DataCleanManager; if reading throws, the previous value stays and is
     * shown again, which is null on a first failure.
     */
    private String caCheKB;
    /**
     * Dialogs are kept in fields because their click listeners must dismiss them, and a listener
     * only runs after the field is assigned and the dialog shown.
     */
    private Dialog catchDialog;
    private Dialog logingDialog;
    private Dialog exitDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // Registers with the application's list through add_Activity; the logout path calls
        // remove_Activity on the same instance.
        SeaweedApplication.getInstance().add_Activity(this);
        tvMiddle.setText("我的设置");
        setCacheKB();
        // Falls back to an empty string when no number was stored, so getPhoneText receives ""
        // rather than null.
        String mobile = SharedPreferencesHelper.getString("Mobile", "");
        tvSettingPhone.setText(CacheUtils.getPhoneText(mobile));
    }

    @Override
    public void requestData() {

    }

    /**
     * Shared by initView and the handler, so the label is filled on open and refreshed after
     * clearing.
     */
    private void setCacheKB() {
        // Any exception is only printed, and the label is still set from whatever caCheKB already
        // holds.
        try {
            getCacheDir();
            caCheKB = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCache.setText(caCheKB);
    }

    /**
     * One handler serves all five clickable ids and switches on the view id; other ids do nothing.
     */
    @OnClick({R.id.ll_left_back, R.id.tv_exit, R.id.rl_alter_password, R.id.rl_catch, R.id.rl1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.rl_alter_password:
                startActivity(new Intent(this, SettingPsdActivity.class));
                break;
            case R.id.rl_catch:
                showCatchDialog();
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
            case R.id.rl1:
                startActivity(new Intent(this, RlActivity.class));
                break;
        }
    }

    private void showCatchDialog() {
        catchDialog = DialogUtils.createCatch(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        catchDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        catchDialog.dismiss();
                        // The size is not re-read here; message 1 sent 500 ms later does that, and
                        // the loading dialog stays up until then.
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        logingDialog = DialogUtils.createLogingDialog(SettingActivity.this);
                        logingDialog.show();
                        handler.sendEmptyMessageDelayed(1, 500);
                        break;
                }
            }
        });
        catchDialog.show();
    }

    private void showExitDialog() {
        exitDialog = DialogUtils.createExitDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        exitDialog.dismiss();
                        break;
                    case R.id.btn_sure:

                        // The flag is written before remove_Activity and before the login screen
                        // starts.
                        CacheUtils.putBoolean(SettingActivity.this, "is_app_first_open", true);
                        exitDialog.dismiss();
                        SeaweedApplication.getInstance().remove_Activity();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        break;
                }
            }
        }, "您好!是否确定退出登录");
        exitDialog.show();
    }

    // Message 1: the cache has been cleared, refresh the shown size and close the loading dialog
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setCacheKB();
                    // logingDialog is set just before message 1 is sent, so it is non-null here.
                    logingDialog.dismiss();
                    // Drops any other queued message 1, so two quick confirms lead to a single
                    // refresh.
                    handler.removeMessages(1);
                    break;
            }
        }
    };
}
