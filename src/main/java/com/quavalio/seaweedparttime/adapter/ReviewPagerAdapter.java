package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.FragmentManager;

import com.quavalio.seaweedparttime.fragment.ReviewFragment;

import java.util.List;

/**
 * Task-record pages of ReviewActivity, in ReviewFragment's index order (status 0, 2, 3, all).
 */
public class ReviewPagerAdapter extends TitledFragmentPagerAdapter {
    public ReviewPagerAdapter(FragmentManager fm, List<ReviewFragment> fragments) {
        super(fm, fragments, "进行中", "已通过", "未通过", "全部");
    }
}
