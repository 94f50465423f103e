/*
 * Pages through a list of image URLs passed in the launching Intent, starting at a given index,
 * and shows a one-based current/total counter under a fixed title. initView reads the extras and
 * attaches an ImagePagerAdapter. requestData then fills the counter and keeps it in step with page
 * changes, so it relies on imageUrlList already being set.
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

public class ImageActivity extends BaseActivity implements ImagePagerAdapter.OnImageClickListener {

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
        // The extra must be an ArrayList of strings. A missing extra leaves the list null, and
        // requestData then fails on size().
        imageUrlList = (ArrayList<String>) getIntent().getSerializableExtra("imageUrlList");
        // Defaults to the first page. The same value seeds the counter in requestData.
        position = getIntent().getIntExtra("position", 0);
        tvMiddle.setText("操作步骤");
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, vp, imageUrlList, this);

        vp.setAdapter(imagePagerAdapter);
        vp.setCurrentItem(position);
    }

    @Override
    public void requestData() {
        // Adding 1 turns the zero-based index into a page number. Index 2 of 5 images shows 3 and
        // 5.
        tvsmall.setText(position + 1 + "");
        tvbig.setText(imageUrlList.size() + "");
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvMiddle.setText("操作步骤");
                } else {
                    tvMiddle.setText("操作步骤");
                }
                // The listener's parameter shadows the field, so the field keeps the start index
                // while the counter follows the selected page.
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
