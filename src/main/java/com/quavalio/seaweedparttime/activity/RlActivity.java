/*
 * About screen: it sets the title, closes on the back control through a listener set in code
 * rather than a bound click method, and shows the app version from CacheUtils.getAppVersionCode
 * after a label.
 */
package com.quavalio.seaweedparttime.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.utils.CacheUtils;

public class RlActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tv_bb)
    TextView tvBb;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_rl;
    }

    @Override
    public void initView() {
        tvMiddle.setText("关于我们");
        llLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // The value is shown exactly as returned, appended to the fixed label text.
        String appVersionCode = CacheUtils.getAppVersionCode(this);
        tvBb.setText("版本号："+appVersionCode);
    }
}
