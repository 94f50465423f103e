/*
 * Shows the user's sign-in calendar and lets them sign in for today. requestData fetches past
 * sign-ins for the user id saved in shared preferences; setUI converts each sign time to
 * milliseconds, collects them in mLongs and builds a CalendarCard from that list. The sign button
 * sends a sign-in request behind a loading dialog. When the server accepts it as new, the current
 * time is added to mLongs and the card is refreshed. A failed or rejected list request puts
 * LoadDataLayout into its error state, with a reload that repeats requestData.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ganxin.library.LoadDataLayout;
import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.bean.SiginBean;
import com.quavalio.seaweedparttime.bean.SueessBean;
import com.quavalio.seaweedparttime.http.ServiceClient;
import com.quavalio.seaweedparttime.utils.DialogUtils;
import com.quavalio.seaweedparttime.utils.GsonUtil;
import com.quavalio.seaweedparttime.utils.SharedPreferencesHelper;
import com.quavalio.seaweedparttime.utils.ToastUtil;
import com.quavalio.seaweedparttime.view.CalendarCard;
import com.quavalio.seaweedparttime.view.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

public class SignedActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_jifeng)
    TextView tvJifeng;
    private String TAG = this.getClass().getSimpleName();
    private String s;
    private String date;
    @BindView(R.id.tvCurrentMonth)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.tv_douzi)
    TextView tvDouzi;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.ll_calendar)
    FrameLayout llCalendar;
    /**
     * Created only in setUI, so it stays null until the sign-in list has loaded with code 0.
     */
    private CalendarCard mCalendarCard;
    /**
     * Timestamps in milliseconds shared by setUI, the sign-in callback and the calendar card;
     * entries are only ever appended.
     */
    private ArrayList<Long> mLongs = new ArrayList<>();
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private Dialog signedDialog;    //规则弹框
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_signed;
    }

    @Override
    public void initView() {
        tvMiddle.setText("签到");
        // The layout stays at LOADING until setUI sets SUCCESS, or a failure or non-zero code
        // sets ERROR.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // The pattern yields the four-digit year and two-digit month of the device clock for the
        // header.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = formatter.format(curDate);
        tvCurrentMonth.setText(date);
        tvDouzi.setText("连续签到,惊喜不断");
    }

    @Override
    public void requestData() {
        // The user id saved under the UserId key; the given default is used when none is stored.
        final String userID = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(this).getSiginList(this, userID, new ServiceClient.MyCallBack<SiginBean>() {
            @Override
            public void onSuccess(SiginBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // A non-zero code skips setUI, so no calendar card is created, and is shown as a
                // failure.
                if (response.code==0){
                    setUI(response);
                } else {
                    onFailure(null, String.valueOf(response.msg));
                }
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                loadDataLayout.setStatus(LoadDataLayout.ERROR);
                // Reloading sets LOADING again and repeats the whole list request.
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_left_back, R.id.tv_signed, R.id.tv_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_signed:
                // The dialog is dismissed on every path of the sign-in callback, success or
                // failure.
                logingDialog = DialogUtils.createLogingDialog(SignedActivity.this);
                logingDialog.show();
                requestSiginData();
                break;
            case R.id.tv_gz:
                showSignedDialog();
                break;
            case R.id.ll_left_back:
                finish();
                break;
        }
    }

    private void showSignedDialog() {
        signedDialog = DialogUtils.createSiginedDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signedDialog.dismiss();
            }
        });
        signedDialog.show();
    }

    private void requestSiginData() {
        final String userID = SharedPreferencesHelper.getString("UserId", "");
        ServiceClient.getInstance(this).getDoSigin(this, userID, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Code 0 with status 0 is a new sign-in, and code 0 with another status means
                // today was already signed; any other code shows the server message.
                if(response.code==0){
                    if(response.status==0){
                        ToastUtil.show("签到成功");
                        // The device's current time is added as today's entry, so the card can
                        // mark today without reloading the list.
                        mLongs.add(System.currentTimeMillis());
                        // No card is there while the sign-in list has not come back.
                        if (mCalendarCard != null) {
                            mCalendarCard.update(mLongs);
                        }
                    }else {
                        ToastUtil.show("当天已签到过");
                    }
                }else {
                    ToastUtil.show(response.msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                ToastUtil.show("网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
    }

    /**
     * Called once per successful list load; it appends to mLongs rather than replacing it, and
     * each call adds a new CalendarCard to llCalendar.
     */
    public void setUI(SiginBean bean) {
        // count is shown as the server sent it and is not changed by a later sign-in.
        tvJifeng.setText("累计签到 " + bean.count + " 天");
        for (int i = 0; i < bean.list.size(); i++) {
            // DateUtil.string2Millis turns each signTime string into the millisecond timestamp the
            // calendar works with.
            long signTime = DateUtil.string2Millis(bean.list.get(i).signTime);
            mLongs.add(signTime);
        }
        mCalendarCard = new CalendarCard(this, mLongs, null); //在这里初始化
        llCalendar.addView(mCalendarCard);
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }
}
