/*
 * Grass-beans menu screen that sets its title and routes row taps to other screens. The
 * income-record and out-record rows both open IncomeAndOutActivity with a String "state" extra of
 * "1" or "2". The gift row opens ShopCartActivity, and the back arrow finishes the activity.
 */
package com.quavalio.seaweedparttime.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;

public class GrassBeansActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_grass_beans)
    TextView tvGrassBeans;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.rl_out_record)
    RelativeLayout rlOutRecord;
    @BindView(R.id.rl_income_record)
    RelativeLayout rlIncomeRecord;
    @BindView(R.id.rl_change_liwu)
    RelativeLayout rlChangeLiwu;
    @BindView(R.id.rl_phone_fare)
    RelativeLayout rlPhoneFare;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_grass_beans;
    }

    @Override
    public void initView() {
        tvMiddle.setText("草豆");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_left_back, R.id.rl_balance, R.id.rl_income_record, R.id.rl_out_record, R.id.rl_change_liwu,R.id.rl_phone_fare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.rl_income_record:
                Intent intent=new Intent(this,IncomeAndOutActivity.class);
                // The extra is a String, so the receiver must read "state" as a string; this row
                // sends "1" and the out-record row sends "2".
                intent.putExtra("state","1");
                startActivity(intent);
                break;
                case R.id.rl_out_record:
                Intent intent1=new Intent(this,IncomeAndOutActivity.class);
                    intent1.putExtra("state","2");
                    startActivity(intent1);
                break;
            case R.id.rl_change_liwu:
                // Started with no extras, unlike the two record rows above.
                startActivity(new Intent(this,ShopCartActivity.class));
                break;
        }
    }
}
