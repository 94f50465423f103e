/*
 * Shows image URLs from the launching Intent (an ArrayList under imageUrlList and a start index
 * under position) in a PreviewPager through ImagePagerAdapter. A one-based page counter sits
 * beside the total. The title is set once in initView. Page changes only update the counter,
 * through a listener added in requestData.
 */
package com.quavalio.seaweedparttime.activity;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavalio.seaweedparttime.R;
import com.quavalio.seaweedparttime.adapter.ImagePagerAdapter;
import com.quavalio.seaweedparttime.view.PreviewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageSoloActivity extends BaseActivity implements ImagePagerAdapter.OnImageClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvMiddle)
    TextView tvMiddle;
    @BindView(R.id.vp)
    PreviewPager vp;
    @BindView(R.id.tvsmall)
    TextView tvsmall;
    @BindView(R.id.tvbig)
    TextView tvbig;

    private Dialog dialog;
    private List<String> imageUrlList;
    private int position;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    public void initView() {
        imageUrlList = (ArrayList<String>) getIntent().getSerializableExtra("imageUrlList");
        position = getIntent().getIntExtra("position", 0);
        tvMiddle.setText("海草兼职");
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, vp, imageUrlList, this);

        vp.setAdapter(imagePagerAdapter);
        // The jump happens before requestData adds its listener, so the listener does not see this
        // first selection. That is why requestData sets the counter directly.
        vp.setCurrentItem(position);
    }

    @Override
    public void requestData() {
        // Starting at index 0 with 4 URLs shows 1 and 4.
        tvsmall.setText(position + 1 + "");
        tvbig.setText(imageUrlList.size() + "");
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the current page number changes. The total is written once because the list
                // is not altered after initView.
                tvsmall.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.ll_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemImageClickListener(int mCurrentPosition) {

    }
}
