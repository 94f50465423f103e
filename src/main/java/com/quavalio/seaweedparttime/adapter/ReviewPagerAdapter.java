package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavalio.seaweedparttime.fragment.ReviewFragment;

import java.util.List;

/**
 * Task-record pages of ReviewActivity, in ReviewFragment's index order (status 0, 2, 3, all).
 */
public class ReviewPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"进行中", "已通过", "未通过", "全部"};
    private List<ReviewFragment> fragments;

    public ReviewPagerAdapter(FragmentManager fm, List<ReviewFragment> fragments) {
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
