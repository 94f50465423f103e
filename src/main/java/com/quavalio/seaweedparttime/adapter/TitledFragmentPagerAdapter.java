/*
 * Serves a fixed list of fragments to a ViewPager with one title per page; subclasses only supply
 * the titles. The page count comes from the fragment list alone, so titles needs at least as many
 * entries as there are fragments, or getPageTitle throws for the extra positions.
 */
package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, each under the tab title of the same index.
 */
public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final String[] titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String... titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles[position];
    }
}
