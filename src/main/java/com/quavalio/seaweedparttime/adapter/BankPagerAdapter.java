package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavalio.seaweedparttime.fragment.FragmentBank;

import java.util.List;

/**
 * Bank-card and Alipay pages of BankListActivity, in FragmentBank's index order.
 */
public class BankPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"银行卡", "支付宝"};
    private List<FragmentBank> fragments;

    public BankPagerAdapter(FragmentManager fm, List<FragmentBank> fragments) {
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
