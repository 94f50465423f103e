/*
 * Shows the user's tasks as four pages in a ViewPager under a TabLayout header, each page a
 * ReviewFragment made from its index. initView reads the TYPE extra, which defaults to 0, and
 * opens on that page.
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
import com.quavalio.seaweedparttime.adapter.ReviewPagerAdapter;
import com.quavalio.seaweedparttime.fragment.ReviewFragment;

import java.util.ArrayList;

public class ReviewActivity extends BaseActivity {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.review_tablayout)
    TabLayout reviewTablayout;
    @BindView(R.id.review_viewpager)
    ViewPager vp;
    private ArrayList<ReviewFragment> mFragments = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    public void initView() {
        tvMiddle.setText("我的任务");
        // TYPE must be between 0 and 3, since only four tabs exist and getTabAt returns null for
        // any other index.
        int type = getIntent().getIntExtra("TYPE", 0);
        initViewPager(type);
    }

    private void initViewPager(int type) {
        for (int i = 0; i < 4; i++) {
            ReviewFragment instance = ReviewFragment.getInstance(i);
            mFragments.add(instance);
        }
        // Each run of initViewPager adds four more fragments to mFragments before it is handed to
        // the adapter.
        ReviewPagerAdapter mPagerAdapter = new ReviewPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        // Called after setAdapter so that the tabs are created from the adapter's pages.
        reviewTablayout.setupWithViewPager(vp);
        // A limit of 3 keeps all four pages alive, because no page is more than three away from
        // the current one.
        vp.setOffscreenPageLimit(3);
        vp.setCurrentItem(type);
        reviewTablayout.getTabAt(type).select();

    }

    @Override
    public void requestData() {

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
