/*
 * Supplies four tab titles (all, under review, succeeded, failed), so the list it is given should
 * hold four pages.
 */
package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.FragmentManager;

import com.quavalio.seaweedparttime.fragment.WithDrawDepositFragment;

import java.util.List;

/**
 * Withdrawal-record pages of WithdrwRecordActivity, in WithDrawDepositFragment's index order.
 */
public class WithdrawDepositPagerAdapter extends TitledFragmentPagerAdapter {
    public WithdrawDepositPagerAdapter(FragmentManager fm, List<WithDrawDepositFragment> fragments) {
        super(fm, fragments, "全部", "审核中", "已成功", "已失败");
    }
}
