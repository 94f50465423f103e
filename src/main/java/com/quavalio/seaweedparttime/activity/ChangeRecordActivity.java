/*
 * Shows the exchange-record screen as two swipeable tabs, with one ChangeRecordFragment per entry
 * in tabTitle, each created with its tab index. initView sets the title and builds the pager. The
 * adapter reads the shared mFragments list and the tabTitle array by position, so both must keep
 * the same length and order.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.fragment.ChangeRecordFragment;

import java.util.ArrayList;

public class ChangeRecordActivity extends BaseActivity {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The number of entries here decides how many fragments are created; the first title goes with
     * the fragment made from index 0 and the second with index 1.
     */
    private String[] tabTitle = { "进行中","全部",};
    /**
     * Filled once in initViewPager; the adapter hands back these same instances rather than
     * creating new ones.
     */
    private ArrayList<ChangeRecordFragment> mFragments = new ArrayList<ChangeRecordFragment>();
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_change_record;
    }

    @Override
    public void initView() {
        tvMiddle.setText("兑换记录");
        initViewPager();
    }
    //初始化ViewPager
    private void initViewPager() {

        for (int i = 0; i < tabTitle.length; i++) {
            // The loop index is also the argument to getInstance, so tab 0 gets getInstance(0) and
            // tab 1 gets getInstance(1).
            ChangeRecordFragment instance = ChangeRecordFragment.getInstance(i);
            mFragments.add(instance);
        }
        MyChangeRecordPagerAdapter mPagerAdapter = new  MyChangeRecordPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mPagerAdapter);
        // Called after setAdapter so the tabs take their labels from getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        // With two pages, a limit of 1 keeps the other page alive while either one is shown.
        viewpager.setOffscreenPageLimit(1);

    }

    class MyChangeRecordPagerAdapter extends FragmentPagerAdapter {
        public MyChangeRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }
    @Override
    public void requestData() {

    }


    @OnClick(R.id.ll_left_back)
    public void onViewClicked() {
        finish();
    }
}
