/*
 * Shows two FragmentBank pages in a ViewPager with linked tabs, with page 0 titled as bank cards
 * and page 1 as Zfb accounts. The title is set once in requestData for the first page and updated
 * afterwards by the page-change listener, because selecting the starting page does not fire
 * onPageSelected.
 */
package com.quavalio.seaweedparttime.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.BankPagerAdapter;
import com.quavalio.seaweedparttime.fragment.FragmentBank;

import java.util.ArrayList;

public class BankListActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.review_tablayout)
    TabLayout reviewTablayout;
    @BindView(R.id.review_viewpager)
    ViewPager vp;
    private ArrayList<FragmentBank> mFragments = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void initView() {
        initFragment();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Page index i is passed to FragmentBank.getInstance, so index 0 and 1 decide which list
        // each fragment shows; the title logic below assumes the same order.
        for (int i = 0; i < 2; i++) {
            FragmentBank instance = FragmentBank.getInstance(i);
            mFragments.add(instance);
        }
        BankPagerAdapter mPagerAdapter = new BankPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        //绑定ViewPager
        reviewTablayout.setupWithViewPager(vp);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        vp.setOffscreenPageLimit(1);//左右各缓存一页

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the second page.
                if (position == 0) {
                    tvMiddle.setText("银行卡");
                } else {
                    tvMiddle.setText("支付宝");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestData() {
        tvMiddle.setText("银行卡");
    }

    @OnClick(R.id.ll_left_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
        }
    }
}
