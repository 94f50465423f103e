/*
 * Drives the account screen. Each onResume refetches the profile, fills the avatar, nickname and
 * the balance shown by MineAdapter, and stores UserId and Mobile in SharedPreferencesHelper for
 * later requests. The "is_app_first_open" flag is read on resume and set back to true by the
 * logout dialog; while it is true, every bound tap only opens LoginActivity. Otherwise taps open
 * the info, settings or ReviewActivity screens, and the adapter calls back into onCustomClick and
 * onAttesClick for the service-phone dialog and the verification-status lookup.
 */
package com.quavalio.seaweedparttime.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.AttestationActivity;
import com.quavalio.seaweedparttime.activity.InfoActivity;
import com.quavalio.seaweedparttime.activity.LoginActivity;
import com.quavalio.seaweedparttime.activity.MyAttestationActivity;
import com.quavalio.seaweedparttime.activity.ReviewActivity;
import com.quavalio.seaweedparttime.activity.SettingActivity;
import com.quavalio.seaweedparttime.adapter.MineAdapter;
import com.quavalio.seaweedparttime.bean.LookBean;
import com.quavalio.seaweedparttime.bean.MineBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.CacheUtils;
import com.quavalio.seaweedparttime.utils.CommenUtils;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import retrofit2.Call;

public class MineFragment extends BaseFragment implements MineAdapter.OnCustomServiceClickLister, MineAdapter.OnAttesTationClickLister {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.mineRecyclerView)
    RecyclerView mineRecyclerView;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.title_info_imageView)
    RoundedImageView titleInfoImageView;
    @BindView(R.id.ll_alter_photo)
    LinearLayout llAlterPhoto;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * Must exist before a successful profile response arrives, because onSuccess pushes the
     * converted balance into it with setBlananer.
     */
    private MineAdapter adapter;
    private Dialog exitDialog;
    /**
     * Cached copy of "is_app_first_open" that is refreshed only in onResume, so a change made by
     * the logout dialog takes effect on the next resume.
     */
    private boolean isFirstOpen;
    private Dialog logingDialog;
    private Dialog errorDialog;
    /**
     * Balance in display units, which is the raw account balance divided by 10; it stays 0.0 until
     * the first successful response.
     */
    private double balance = 0.0;
    private Dialog customServiceDialog;
    /**
     * Avatar URL from the last successful response, passed on to InfoActivity; it is null before
     * then.
     */
    private String avatar;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        llLeftBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        tvMiddle.setText("我的");
        mineRecyclerView.setNestedScrollingEnabled(false);
        mineRecyclerView.setFocusableInTouchMode(false);
        mineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new MineAdapter(getActivity(), this, this, balance);
        mineRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestMineData();
        isFirstOpen = CacheUtils.getBoolean(mContext, "is_app_first_open", true);
    }

    @Override
    public void requestData() {

    }

    /**
     * Fetches the profile. On code 0 it fills the header, saves "Mobile" and converts the raw
     * balance (for example 125 becomes 12.5) before handing it to the adapter. Any other code
     * except 700 shows the server message, code 700 shows nothing, and network failures are only
     * logged.
     */
    private void requestMineData() {
        ServiceClient.getInstance(getActivity()).getMine(getActivity(), "mine", new ServiceClient.MyCallBack<MineBean>() {

            @Override
            public void onSuccess(MineBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    setUI(response);
                    SharedPreferencesHelper.putString("Mobile", response.account.mobile);
                    balance = response.account.balance / 10.0;
                    adapter.setBlananer(balance);
                } else if (700 != response.code) {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
            }
        });
    }

    /**
     * The confirm button opens LoginActivity and cancel only dismisses; the dialog is held in
     * errorDialog so the listener can dismiss it.
     */
    private void createLoginDialog() {
        errorDialog = DialogUtils.createErrorDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        errorDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        errorDialog.dismiss();
                        break;
                }
            }
        }, "登录异常！请重新登录");
        errorDialog.show();
    }

    /**
     * ButterKnife routes all seven views to this handler. While isFirstOpen is true, every tap
     * (logout included) opens LoginActivity with a "please log in first" toast. Otherwise the view
     * id picks the action, and the four ll_ rows map to indexes 0 to 3 for ReviewActivity.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_alter_photo, R.id.iv_right, R.id.tv_exit})
    public void onViewClicked(View view) {
        if (isFirstOpen) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtil.show("亲！请先登录");
        } else {
            switch (view.getId()) {
                case R.id.tv_exit:
                    showExitDialog();
                    break;
                case R.id.ll_alter_photo:
                    Intent intent = new Intent(getActivity(), InfoActivity.class);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("nikeName", tvMineName.getText().toString().trim());
                    startActivity(intent);
                    break;
                case R.id.iv_right:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.ll_one:
                    startIntent(0);
                    break;
                case R.id.ll_two:
                    startIntent(1);
                    break;
                case R.id.ll_three:
                    startIntent(2);
                    break;
                case R.id.ll_four:
                    startIntent(3);
                    break;

            }
        }

    }

    /**
     * Shown or hidden only by setUI, based on the account type and the stored "TYPES" marker.
     */
    @BindView(R.id.view_type)
    View viewType;

    /**
     * Every case opens ReviewActivity with the same index as "TYPE". Only index 0 also stores
     * "TYPES" = "1", and that makes setUI hide viewType on later loads. Any other value opens
     * nothing.
     */
    private void startIntent(int type) {
        switch (type) {
            case 0:
                Intent intent = new Intent(getActivity(), ReviewActivity.class);
                intent.putExtra("TYPE", type);
                startActivity(intent);
                SharedPreferencesHelper.putString("TYPES", "1");
                break;
            case 1:
                Intent intent1 = new Intent(getActivity(), ReviewActivity.class);
                intent1.putExtra("TYPE", type);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), ReviewActivity.class);
                intent2.putExtra("TYPE", type);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(getActivity(), ReviewActivity.class);
                intent3.putExtra("TYPE", type);
                startActivity(intent3);
                break;

        }
    }

    /**
     * Confirming logout sets "is_app_first_open" back to true before opening LoginActivity. This
     * dialog does not clear UserId or Mobile, and the cached isFirstOpen changes only on the next
     * onResume.
     */
    private void showExitDialog() {
        exitDialog = DialogUtils.createExitDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        exitDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        CacheUtils.putBoolean(getContext(), "is_app_first_open", true);
                        exitDialog.dismiss();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        break;
                }
            }
        }, "您好!是否确定退出登录");
        exitDialog.show();
    }

    /**
     * Called by MineAdapter. Confirming dials the service number through CommenUtils.callPhone and
     * then dismisses the dialog.
     */
    @Override
    public void onCustomClick() {
        customServiceDialog = DialogUtils.createCustomService(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        customServiceDialog.dismiss();
                        break;
                    case R.id.btn_sure:
                        CommenUtils.callPhone(getActivity(), "0000-00000000");
                        customServiceDialog.dismiss();
                        break;
                }
            }
        }, "客服电话0000-00000000");
        customServiceDialog.show();
    }

    @Override
    public void onAttesClick() {
        // 查看当前认证状态
        requestLookAttesData();
    }

    /**
     * Shows a loading dialog, then requests the verification status for the stored UserId, which
     * is an empty string if none is stored yet. Status 0 opens AttestationActivity. Statuses 1, 2
     * and 3 open MyAttestationActivity with the whole LookBean as "AppRealName". Any other status
     * opens nothing. The loading dialog is dismissed on success and on failure.
     */
    private void requestLookAttesData() {
        String userID = SharedPreferencesHelper.getString("UserId", "");
        logingDialog = DialogUtils.createLogingDialog(getActivity());
        logingDialog.show();
        ServiceClient.getInstance(getActivity()).getLookAttestaion(getActivity(), userID, new ServiceClient.MyCallBack<LookBean>() {
            @Override
            public void onSuccess(LookBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                if (response.code == 0) {
                    switch (response.status) {
                        case 0:
                            startActivity(new Intent(mContext, AttestationActivity.class));
                            break;
                        case 1:
                            Intent intent = new Intent(mContext, MyAttestationActivity.class);
                            intent.putExtra("AppRealName", response);
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(mContext, MyAttestationActivity.class);
                            intent1.putExtra("AppRealName", response);
                            startActivity(intent1);
                            break;
                        case 3:
                            Intent intent2 = new Intent(mContext, MyAttestationActivity.class);
                            intent2.putExtra("AppRealName", response);
                            startActivity(intent2);
                            break;
                    }
                } else {
                    ToastUtil.show(response.msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                logingDialog.dismiss();
                ToastUtil.show("网络异常");
                Log.e("http==", msg);
            }
        });
    }

    /**
     * Stores UserId, which ReviewFragment and ShouRuFragment read for their requests. viewType
     * changes only when bean.type is 1: it is visible if "TYPES" is "0", and hidden otherwise,
     * including when "TYPES" is unset and reads "". For other types its visibility is left as it
     * was.
     */
    public void setUI(MineBean bean) {
        SharedPreferencesHelper.putString("UserId", bean.appUser.id);
        avatar = bean.appUser.avatar;
        //加载图片
        Glide.with(this)                    //配置上下文
                .load(bean.appUser.avatar)      //设置图片路径
                .asBitmap()
                .placeholder(R.drawable.btn_mine_h)
                .error(R.drawable.btn_mine_h)
                .into(titleInfoImageView);
        tvMineName.setText(bean.appUser.nickName);
        String types = SharedPreferencesHelper.getString("TYPES", "");
        if (1 == bean.type) {
            if ("0".equals(types)) {
                viewType.setVisibility(View.VISIBLE);
            } else {
                viewType.setVisibility(View.GONE);
            }
        }
    }
}
