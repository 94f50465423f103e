/*
 * Screen that shows a fixed layout, sets its title in code and closes when the back area is
 * tapped. ButterKnife binds its two views.
 */
package com.quavalio.seaweedparttime.selectphoto.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.activity.BaseActivity;

public class JianZhiGongNueActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;

    @Override
    public int generateContentLayoutId() {
        // This layout must contain the ll_left_back and tvMiddle ids, because the generated
        // binding looks both up as required views.
        return R.layout.activity_jianzhigongnue;
    }

    @Override
    public void initView() {

        tvMiddle.setText("兼职攻略");
    }

    /**
     * Nothing is fetched, so this hook is empty.
     */
    @Override
    public void requestData() {

    }

    /**
     * Closes the screen and returns to the previous one.
     */
    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
