package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavalio.seaweedparttime.fragment.WithDrawDepositFragment;

import java.util.List;

/**
 * Withdrawal-record pages of WithdrwRecordActivity, in WithDrawDepositFragment's index order.
 */
public class WithdrawDepositPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"全部", "审核中", "已成功", "已失败"};
    private List<WithDrawDepositFragment> fragments;

    public WithdrawDepositPagerAdapter(FragmentManager fm, List<WithDrawDepositFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
