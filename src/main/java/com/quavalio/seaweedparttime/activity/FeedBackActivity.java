/*
 * Complaint-or-suggestion form. On open it shows a dialog from DialogUtils whose button dismisses
 * it, and a text watcher keeps tvMax showing the length of the typed suggestion. Submitting reads
 * the stored UserId, shows a loading dialog and sends the user id, contact and suggestion to
 * getAdvice. Code 0 shows the server message and closes the screen; any other code or a network
 * failure shows a toast and keeps the screen open. Both callback paths dismiss the loading dialog.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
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

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.et_sugges_feed_back)
    EditText etSuggesFeedBack;
    @BindView(R.id.et_connet_way)
    EditText etConnetWay;
    @BindView(R.id.commit_feed_back)
    TextView commitFeedBack;
    /**
     * Assigned in showFeedBackDialog; the cancel listener reads this field, so it is set before
     * the dialog is shown and before any click can happen.
     */
    private Dialog feedBackDialog;
    private String userId;
    /**
     * Created again on each submit tap; the callback dismisses whichever dialog this field holds
     * when the response arrives.
     */
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        showFeedBackDialog();
        tvMiddle.setText("投诉或建议");
        etSuggesFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the characters of the whole text after each change, so typing "你好" gives
                // 2, and shows the count as a plain number.
                int length = editable.toString().length();
                tvMax.setText(""+length);
            }
        });
    }

    private void showTextView() {


    }

    private void showFeedBackDialog() {
        feedBackDialog = DialogUtils.createFeedBackDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消
                feedBackDialog.dismiss();
            }
        });
        feedBackDialog.show();

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.commit_feed_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.commit_feed_back:
                // An empty string is used when no UserId is stored, and it is sent unchanged.
                userId = SharedPreferencesHelper.getString("UserId", "");
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                // Both texts are trimmed before sending, and empty text is sent as it is.
                requestFeedBackData(userId, etConnetWay.getText().toString().trim(), etSuggesFeedBack.getText().toString().trim());
                break;
        }
    }

    private void requestFeedBackData(String userId, String etConnetWay, String etSuggesFeed) {
        ServiceClient.getInstance(this).getAdvice(this, userId, etConnetWay, etSuggesFeed, new ServiceClient.MyCallBack<SueessBean>() {
            @Override
            public void onSuccess(SueessBean response) {
                String bean = GsonUtil.toJson(response);
                Log.i("http", "bean===" + bean);
                // Code 0 means the feedback was accepted: the message is toasted and the activity
                // finishes, and the dialog dismissal below still runs on this path.
                if (response.code == 0) {
                    ToastUtil.show(response.msg);
                    FeedBackActivity.this.finish();
                } else {
                    ToastUtil.show(response.msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, String msg) {
                Log.e("http==", msg);
                // On a transport failure a fixed network-error toast is shown in place of any
                // server message.
                ToastUtil.show("网络异常，请稍后重试");
                logingDialog.dismiss();
            }

        });
    }

}
