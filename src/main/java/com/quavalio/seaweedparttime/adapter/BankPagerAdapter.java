package com.quavalio.seaweedparttime.adapter;

import android.support.v4.app.FragmentManager;

import com.quavalio.seaweedparttime.fragment.FragmentBank;

import java.util.List;

/**
 * Bank-card and Alipay pages of BankListActivity, in FragmentBank's index order.
 */
public class BankPagerAdapter extends TitledFragmentPagerAdapter {
    public BankPagerAdapter(FragmentManager fm, List<FragmentBank> fragments) {
        super(fm, fragments, "银行卡", "支付宝");
    }
}
