/*
 * Shows withdrawal records as four tabbed pages. initView titles the screen, builds one
 * WithDrawDepositFragment per index 0 to 3, hands the list to a WithdrawDepositPagerAdapter and
 * links the TabLayout to the ViewPager; the back view finishes the activity.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.WithdrawDepositPagerAdapter;
import com.quavalio.seaweedparttime.fragment.WithDrawDepositFragment;

import java.util.ArrayList;

public class WithdrwRecordActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled once by initFragements; the pager adapter receives this same list.
     */
    private ArrayList<WithDrawDepositFragment> mFragments = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initView() {
        tvMiddle.setText("提现记录");
        initFragements();
    }

    private void initFragements() {
        // Indices 0 through 3 each produce one fragment, in tab order.
        for (int i = 0; i < 4; i++) {
            WithDrawDepositFragment instance = WithDrawDepositFragment
                    .getInstance(i);
            mFragments.add(instance);
        }
        WithdrawDepositPagerAdapter mPagerAdapter = new WithdrawDepositPagerAdapter(
                getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 with four pages keeps every page alive, since the current page plus up to
        // three neighbours on either side covers all of them.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    public void requestData() {

    }


    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
